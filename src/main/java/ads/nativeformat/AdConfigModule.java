package ads.nativeformat;

/**
 * Provides the ad config component it holds.
 */
public class AdConfigModule implements Provider {
    public final AdConfigComponent component;

    public AdConfigModule(AdConfigComponent component) {
        this.component = component;
    }

    public AdConfigComponent provide() {
        return component;
    }

    @Override
    public Object get() {
        // The untyped get delegates to provide, so both always return the same instance.
        return provide();
    }
}
