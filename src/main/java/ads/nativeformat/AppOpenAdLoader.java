package ads.nativeformat;

/**
 * An app-open ad, or none.
 */
public interface AppOpenAdLoader {
}
