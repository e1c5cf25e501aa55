package adsruntime;

import ads.core.AdSettingsProvider;
import ads.nativeformat.Provider;

public final class AdsGlobals {
    public static final AdsGlobals INSTANCE = new AdsGlobals();
    public final Provider settingsProvider;
    private final AdSettingsProvider settings = new AdSettingsProvider();

    private AdsGlobals() {
        // The lambda returns the same settings object on every get.
        settingsProvider = () -> settings;
    }
}
