package ads.nativeformat;

/**
 * Holds no state; NativeAdComponent and AdConfigModule use it as a type.
 */
public class AdConfigComponent {
}
