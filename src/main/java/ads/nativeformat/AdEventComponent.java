package ads.nativeformat;

/**
 * Holds no state; NativeAdComponent keeps it as its events part.
 */
public class AdEventComponent {
}
