package responses;

/**
 * The status part every partner API answer has.
 */
public class BaseResponse {

    /**
     * Gson fills these from the answer. Fields missing from the JSON stay null.
     */
    private String result;
    private String error;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
