/*
 * Kind 0 replaces a successful task's result with the credentials it holds and rethrows the task's
 * error otherwise. The next step therefore sees either the original credentials or the failure.
 * Other kinds report a fault to the CompletableCallback as a VpnException and yield null; on
 * success they call nothing.
 */
package app.vpn.api;

import callbacks.CompletableCallback;
import errors.VpnException;
import responses.Credentials;
import bolts.Continuation;
import bolts.Task;

// kind 0: passes the credentials on unless the task failed, otherwise: reports a failure to the callback
public final class ResultUnwrapper implements Continuation {
    public final int kind;
    public final Object target;

    @Override
    public final Object then(Task task) {
        try {
            switch (kind) {
                case 0:
                    {
                        Credentials credentials = (Credentials) this.target;
                        if (task.isFaulted()) {
                            // Rethrown through sneakyThrow, so the error keeps its own type and
                            // faults the resulting task.
                            throw task.getError();
                        }
                        return credentials;
                    }
                default:
                    {
                        CompletableCallback callback = (CompletableCallback) this.target;
                        if (task.isFaulted()) {
                            callback.error(VpnException.cast(task.getError()));
                        }
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ResultUnwrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
