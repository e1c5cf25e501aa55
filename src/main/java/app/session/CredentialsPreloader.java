package app.session;

import android.os.Bundle;

import bolts.Continuation;
import bolts.Task;
import transport.TransportEntry;

/**
 * Asks the loaded credentials source to fetch credentials ahead of a connect.
 */
public final class CredentialsPreloader implements Continuation<TransportEntry, Task<Void>> {
    public final String transportId;
    public final Bundle bundle;
    public final int kind;

    public CredentialsPreloader(String transportId, Bundle bundle, int kind) {
        this.transportId = transportId;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Task<TransportEntry> task) {
        TransportEntry entry = task.getResult();
        // A null entry or null transport skips preloading. Either way the returned task succeeds
        // with null.
        if (entry != null && entry.transport != null) {
            entry.transport.preloadCredentials(transportId, bundle);
        }
        return Task.forResult(null);
    }
}
