package ads.nativeformat;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs on the main thread.
 */
public final class MainExecutor implements Executor {
    public static final MainExecutor INSTANCE = new MainExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // Always posts, even from the main thread, so the command runs later and never inline.
        handler.post(command);
    }
}
