package ads.nativeformat;

public final class FeatureFlag {
    /**
     * Off by default, so debug logging stays disabled until this is set.
     */
    public static final BooleanFlag ENABLED = new BooleanFlag("gads:debug_logging_feature:enable", false);
}
