package ads.core;

import ads.nativeformat.AdDebugState;
import ads.nativeformat.UpdateTask;

public class AdDebugUpdater {
    public final android.content.Context context;

    public AdDebugUpdater(android.content.Context context) {
        this.context = context;
    }

    /** Turns debug logging on, as a queued task. */
    public UpdateTask update() {
        return new UpdateTask(() -> {
            synchronized (AdDebugState.LOCK) {
                AdDebugState.enabled = true;
            }
        });
    }
}
