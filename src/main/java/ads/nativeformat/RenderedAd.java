package ads.nativeformat;

public class RenderedAd implements AdRenderer {
    public final android.content.Context context;
    public final int type;
    public boolean started;
    public int mode;
    /**
     * Replaced by each setExtraData call, with null stored as given.
     */
    public Object extraData;

    public RenderedAd(android.content.Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void start() {
        // Only records state and draws nothing; calling start again changes nothing.
        started = true;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setExtraData(Object data) {
        this.extraData = data;
    }
}
