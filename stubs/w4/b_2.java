// Stand-in for the VPN SDK's task-to-source continuation, under the obfuscated name the app calls:
// a(source) completes the source with the task's result or error.
package w4;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public class b_2 {

    public static Continuation a(final TaskCompletionSource source) {
        return new Continuation() {
            @Override
            public Object then(Task task) {
                if (task.isFaulted()) {
                    source.trySetError(task.getError());
                } else {
                    source.trySetResult(task.getResult());
                }
                return null;
            }
        };
    }
}
