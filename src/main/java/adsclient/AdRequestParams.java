package adsclient;

public class AdRequestParams {
    public final Object extraData;

    public AdRequestParams(Object extraData) {
        // Stored as given; the extra data is untyped and may be null.
        this.extraData = extraData;
    }
}
