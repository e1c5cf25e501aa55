/*
 * Handler that runs two kinds of ApiClient work on a given looper. Message 1 resumes the client
 * under its lock, message 2 reconnects it, and any other what value is ignored.
 */
package app.ads;

import android.os.Looper;
import android.os.Message;

import common.LooperHandler;

public final class LockingHandler extends LooperHandler {
    public final ApiClient owner;

    public LockingHandler(ApiClient owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            ApiClient client = owner;
            // The unlock sits in finally, so the lock is released even if isResuming or resume
            // throws.
            client.lock.lock();
            try {
                if (client.isResuming()) {
                    client.resume();
                }
            } finally {
                client.lock.unlock();
            }
            return;
        }
        if (what == 2) {
            ApiClient.reconnect(owner);
        }
    }
}
