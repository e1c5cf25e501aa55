package ads.nativeformat;

public class AdLoadResult {
    /**
     * Both are set once at construction and never changed.
     */
    public final Object response;
    public final Object info;

    public AdLoadResult(Object response, Object info) {
        this.response = response;
        this.info = info;
    }
}
