package ads;

/**
 * The splash's side of the config load: the VPN config has arrived, and the whole load has ended.
 */
public interface SplashCallback {
    void onConfigLoaded();

    void onFinished();
}
