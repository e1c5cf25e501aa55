package app.session;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadRunner {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
