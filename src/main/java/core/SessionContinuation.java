package core;

import com.anchorfree.sdk.SessionConfig;

import bolts.Continuation;
import bolts.Task;

/**
 * After the provider's config has loaded, goes on with the session config being processed.
 */
public final class SessionContinuation implements Continuation<Object, Task<SessionConfig>> {

    public final SessionConfigProcessor processor;
    public final SessionConfig config;
    public final int kind;

    public SessionContinuation(SessionConfigProcessor processor, SessionConfig config, int kind) {
        this.processor = processor;
        this.config = config;
        this.kind = kind;
    }

    /**
     * The result of task is not read; the same session config comes back whichever way the load
     * ended.
     */
    @Override
    public Task<SessionConfig> then(Task<Object> task) {
        return Task.forResult(config);
    }
}
