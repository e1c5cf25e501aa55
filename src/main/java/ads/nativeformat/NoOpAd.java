package ads.nativeformat;

/**
 * Renders nothing.
 */
public class NoOpAd implements AdRenderer {
    /**
     * Every call is ignored, so it can stand in wherever a renderer is needed.
     */
    @Override
    public void start() {
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void setExtraData(Object data) {
    }
}
