package ads.nativeformat;

/**
 * Provides the ad settings component through the provider it wraps.
 */
public class AdSettingsModule implements Provider {
    public final Provider provider;

    public AdSettingsModule(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Asks the wrapped provider on every call, so it returns whatever that provider returns
        // now.
        return provider.get();
    }
}
