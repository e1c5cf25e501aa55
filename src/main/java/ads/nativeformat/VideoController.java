package ads.nativeformat;

/**
 * A native ad's video, as far as its wrapper asks.
 */
public interface VideoController {

    /**
     * Both are floats read on demand; nothing here caches them.
     */
    float getCurrentTime();

    float getAspectRatio();
}
