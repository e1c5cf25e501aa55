package ads.nativeformat;

/**
 * Holds no state; NativeAdComponent keeps it as its settings part.
 */
public class AdSettingsComponent {
}
