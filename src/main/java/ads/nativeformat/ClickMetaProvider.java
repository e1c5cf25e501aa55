package ads.nativeformat;

public interface ClickMetaProvider {

    /**
     * Returns the click metadata as an untyped object.
     */
    Object getClickMeta();
}
