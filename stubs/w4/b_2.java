// Stand-in for the VPN SDK's task-to-source continuation, under the obfuscated name the app calls:
// a(source) completes the source with the task's result or error.
package w4;

import com.anchorfree.sdk.c_2;

import bolts.Continuation;
import bolts.Task;

public class b_2 {

    public static Continuation a(final c_2.a_2 source) {
        return new Continuation() {
            @Override
            public Object then(Task task) {
                if (task.isFaulted()) {
                    source.setError(task.getError());
                } else {
                    source.setResult(task.getResult());
                }
                return null;
            }
        };
    }
}
