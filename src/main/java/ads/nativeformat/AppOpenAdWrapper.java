package ads.nativeformat;

/**
 * A loaded app-open ad.
 */
public class AppOpenAdWrapper implements AppOpenAdLoader {
    public final AdListenerProxy listener;
    public final AdLoaderImpl loader;
    public final Object info;
    public final Object settings;
    public final java.util.concurrent.Executor executor;

    /**
     * Every part is set once here and never replaced, so a different ad needs a new wrapper.
     */
    public AppOpenAdWrapper(AdListenerProxy listener, AdLoaderImpl loader, Object info, Object settings,
                            java.util.concurrent.Executor executor) {
        this.listener = listener;
        this.loader = loader;
        this.info = info;
        this.settings = settings;
        this.executor = executor;
    }
}
