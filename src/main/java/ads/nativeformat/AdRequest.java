package ads.nativeformat;

/**
 * Holds no fields; AdLoaderFactory receives it as the request.
 */
public class AdRequest {
}
