package ads.core;

import ads.nativeformat.UpdateTask;
import p7.f90;

public class AdDebugUpdater {
    public final android.content.Context context;

    public AdDebugUpdater(android.content.Context context) {
        this.context = context;
    }

    /** Turns debug logging on, as a queued task. */
    public UpdateTask update() {
        // Nothing changes until whoever holds the returned task runs its work.
        return new UpdateTask(() -> {
            // Both flags are set under f90.b, so readers holding that lock see them change
            // together.
            synchronized (f90.b) {
                f90.c = true;
                f90.d = true;
            }
        });
    }
}
