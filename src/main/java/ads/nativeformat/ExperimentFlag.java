package ads.nativeformat;

public final class ExperimentFlag {
    /**
     * Off by default, so executor listeners stay disabled unless this is set.
     */
    public static final BooleanFlag ENABLED = new BooleanFlag("gads:executor_listeners:enable", false);
}
