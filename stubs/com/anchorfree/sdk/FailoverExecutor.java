// Stand-in for the VPN SDK's failover runner: runs a call for each attempt in [from, to) until one
// succeeds or the retry policy gives up; the last error is the result then.
package com.anchorfree.sdk;

import java.util.concurrent.Callable;

import bolts.Task;
import core.DefaultRetryPolicy;

public class FailoverExecutor {

    public <T> Task<T> run(String name, String id, Callable<Task<T>> call, int from, int to, Options options) {
        Task<T> task;
        try {
            task = call.call();
        } catch (Exception e) {
            task = Task.forError(e);
        }
        int next = from + 1;
        return task.continueWithTask(t -> t.isFaulted() && next < Math.min(to, options.retries + 1)
                && options.policy.shouldRetry(t.getError()) ? run(name, id, call, next, to, options) : t);
    }

    public static class Options {
        final DefaultRetryPolicy policy;
        final int retries;

        public Options(DefaultRetryPolicy policy, int retries) {
            this.policy = policy;
            this.retries = retries;
        }
    }
}
