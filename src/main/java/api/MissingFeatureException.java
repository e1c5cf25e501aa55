package api;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final d7.d_2 feature;

    public MissingFeatureException(d7.d_2 feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        // String.valueOf keeps a null feature printable, as "Missing null".
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
