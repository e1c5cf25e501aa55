package ads.nativeformat;

public interface AdLoaderFactory {

    /**
     * Returns the response and its info together as one result.
     */
    AdLoadResult create(AdFormat format, android.content.Context context, AdRequest request, callbacks.CallbackWrapper callback);
}
