package client;

/**
 * Lets a caller set a native ad callback and read one back.
 */
public interface NativeAdDelegate {

    void setCallback(NativeAdCallback callback);

    NativeAdCallback getCallback();
}
