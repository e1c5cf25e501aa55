package ads.nativeformat;

/**
 * Work queued to run later.
 */
public class UpdateTask {
    public final Runnable work;

    public UpdateTask(Runnable work) {
        // Stored, not run; whoever holds the task runs the work later.
        this.work = work;
    }
}
