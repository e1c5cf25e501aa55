package scheduler;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DefaultTaskScheduler implements TaskScheduler {
    public final Context context;
    public final ScheduledExecutorService executor;

    public DefaultTaskScheduler(Context context, ScheduledExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public void schedule(Runnable task, long delayMs) {
        // Returns at once and drops the future, so a task scheduled here cannot be cancelled
        // through this class.
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
