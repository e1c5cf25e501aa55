package ads.nativeformat;

/**
 * The parts one native ad is built from.
 */
public class NativeAdComponent {
    public final AdViewComponent view;
    public final AdConfigComponent config;
    public final AdEventComponent events;
    public final AdSettingsComponent settings;

    /**
     * Each part is set once here and never replaced, and none is checked for null.
     */
    public NativeAdComponent(AdViewComponent view, AdConfigComponent config, AdEventComponent events,
                             AdSettingsComponent settings) {
        this.view = view;
        this.config = config;
        this.events = events;
        this.settings = settings;
    }
}
