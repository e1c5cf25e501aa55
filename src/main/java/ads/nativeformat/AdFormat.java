package ads.nativeformat;

public enum AdFormat {
    /**
     * The only constant, so every AdLoaderFactory call passes AppOpen.
     */
    AppOpen
}
