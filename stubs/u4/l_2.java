// Stand-in for the VPN SDK's pass-through continuation, under the obfuscated name the app reads:
// it hands on its task's result, or its error.
package u4;

import bolts.Continuation;
import bolts.Task;

public class l_2 {
    public static final Continuation a = new Continuation() {
        @Override
        public Object then(Task task) throws Exception {
            if (task.isFaulted()) {
                throw task.getError();
            }
            return task.getResult();
        }
    };
}
