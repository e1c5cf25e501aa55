package tasks;

import com.google.android.gms.tasks.Task;

/**
 * A continuation waiting on a task: its function and the result it completes.
 */
public final class ContinuationEntry {
    public final Function function;
    public final Result result = new Result();

    public ContinuationEntry(Function function) {
        this.function = function;
    }

    public interface Function {
        Object apply(Task<?> task) throws Exception;
    }

    /**
     * No setter clears the others, so a result can be canceled and still hold an error or a value.
     */
    public static final class Result {
        public boolean canceled;
        public Exception error;
        public Object value;

        public void cancel() {
            canceled = true;
        }

        public void setError(Exception error) {
            this.error = error;
        }

        public void setResult(Object value) {
            this.value = value;
        }
    }
}
