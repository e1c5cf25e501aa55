package ads.nativeformat;

/**
 * No ad.
 */
public class EmptyAd implements AppOpenAdLoader {
}
