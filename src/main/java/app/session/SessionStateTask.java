/*
 * Stateless shared continuation that turns the previous task's SessionState.Snapshot result into a
 * new SessionState. A null result makes Objects.requireNonNull throw, so the continuation faults
 * instead of wrapping null.
 */
package app.session;

import bolts.Continuation;
import bolts.Task;

import com.anchorfree.sdk.SessionState;
import com.anchorfree.sdk.UnifiedSdk;

import java.util.Objects;

import logging.Logger;

public final class SessionStateTask implements Continuation {

    public static final SessionStateTask INSTANCE = new SessionStateTask();

    @Override
    public final Object then(final Task task) {
        final Logger logger = UnifiedSdk.LOGGER;
        final SessionState.Snapshot data = (SessionState.Snapshot) task.getResult();
        return new SessionState(Objects.requireNonNull(data));
    }
}
