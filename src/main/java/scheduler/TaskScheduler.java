package scheduler;

/**
 * Runs the SDK's delayed jobs.
 */
public interface TaskScheduler {

    /**
     * delayMs is in milliseconds, as the default scheduler reads it.
     */
    void schedule(Runnable task, long delayMs);
}
