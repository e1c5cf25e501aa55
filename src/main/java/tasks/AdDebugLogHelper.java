package tasks;

import ads.nativeformat.UpdateTask;

public final class AdDebugLogHelper {
    /** Runs the task, logging its failure under the name given. */
    public static void attach(UpdateTask task, String name) {
        try {
            task.work.run();
        } catch (RuntimeException e) {
            android.util.Log.w("Ads", name, e);
        }
    }
}
