package ads.nativeformat;

public interface Provider {

    /**
     * Untyped; AdConfigModule and AdSettingsModule return their component from it.
     */
    Object get();
}
