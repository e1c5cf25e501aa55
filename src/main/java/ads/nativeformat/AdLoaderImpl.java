package ads.nativeformat;

public class AdLoaderImpl {
    public final Object response;
    /**
     * Both values are stored as given; neither is checked for null.
     */
    public final java.util.concurrent.Executor executor;

    public AdLoaderImpl(Object response, java.util.concurrent.Executor executor) {
        this.response = response;
        this.executor = executor;
    }
}
