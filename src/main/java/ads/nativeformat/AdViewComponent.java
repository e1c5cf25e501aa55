package ads.nativeformat;

/**
 * Holds no state; NativeAdComponent keeps it as its view part.
 */
public class AdViewComponent {
}
