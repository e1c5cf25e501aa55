package ads.nativeformat;

/**
 * NoOpAd implements it by ignoring every call, and RenderedAd by storing what it is given.
 */
public interface AdRenderer {

    void start();

    void setMode(int mode);

    void setExtraData(Object data);
}
