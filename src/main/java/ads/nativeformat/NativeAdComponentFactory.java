/*
 * Builds a NativeAdComponent on each get() call by taking view, config, event and settings
 * components from four injected providers and passing them to its constructor in that order.
 */
package ads.nativeformat;

import app.ads2.NetworkUtils;

public final class NativeAdComponentFactory
implements Factory {
    public final Provider viewProvider;
    public final Provider configProvider;
    public final Provider eventProvider;
    public final Provider settingsProvider;

    @Override
    public final Object get() {
        AdViewComponent adViewComponent = (AdViewComponent) this.viewProvider.get();
        // The config provider must be an AdConfigModule and the settings provider an
        // AdSettingsModule, or these casts throw ClassCastException; settings are read through
        // that module's inner provider field.
        AdConfigComponent adConfigComponent = ((AdConfigModule) configProvider).provide();
        AdEventComponent adEventComponent = (AdEventComponent) eventProvider.get();
        AdSettingsComponent adSettingsComponent = (AdSettingsComponent) ((AdSettingsModule) this.settingsProvider).provider.get();
        NetworkUtils.requireProvided(adSettingsComponent);
        return new NativeAdComponent(adViewComponent, adConfigComponent, adEventComponent, adSettingsComponent);
    }

    public NativeAdComponentFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.viewProvider = provider;
        this.configProvider = provider2;
        this.eventProvider = provider3;
        this.settingsProvider = provider4;
    }
}
