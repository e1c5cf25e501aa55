/*
 * Wraps a message listener. For each message, it hands a DeliverMessageTask holding this wrapper
 * and the text to the executor, instead of doing the work on the caller's thread.
 */
package app.vpn;

import java.util.concurrent.Executor;

public final class AsyncLogger implements messaging.MessageListener {
    public final messaging.MessageListener delegate;
    public final Executor executor;

    public AsyncLogger(messaging.MessageListener messageListener, Executor executor) {
        this.delegate = messageListener;
        this.executor = executor;
    }

    @Override // messaging.MessageListener
    public final void onMessage(String str) {
        this.executor.execute(new DeliverMessageTask(this, str));
    }
}
