package app.session;

import com.anchorfree.sdk.SessionState;
import com.anchorfree.sdk.UnifiedSdk;

import java.util.Objects;

import logging.Logger;

public final class SessionStateTask implements d3.i_2 {

    public static final SessionStateTask INSTANCE = new SessionStateTask();

    @Override
    public final Object a(final d3.k_2 task) {
        final Logger logger = UnifiedSdk.LOGGER;
        // The preceding task must yield a non-null snapshot; a null result throws here and faults
        // this continuation.
        final SessionState.Snapshot data = (SessionState.Snapshot) task.m();
        return new SessionState(Objects.requireNonNull(data));
    }
}
