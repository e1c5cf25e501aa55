package models;

/**
 * An HTTP answer as it came: its body text and status code.
 */
public final class RawResponse {

    public final String body;
    /**
     * Any status is kept as received, errors included, so callers must check it.
     */
    public final int code;

    public RawResponse(String body, int code) {
        this.body = body;
        this.code = code;
    }
}
