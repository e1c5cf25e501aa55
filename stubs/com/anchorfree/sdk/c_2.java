// Stand-in for the VPN SDK's task type, under the obfuscated name the app calls, done with Bolts:
// r and e run a continuation on an executor; a_2 is a completion source whose c() is its task.
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public class c_2<T> {
    final Task<T> task;

    c_2(Task<T> task) {
        this.task = task;
    }

    public static <T> c_2<T> of(T result) {
        return new c_2<>(Task.forResult(result));
    }

    public <R> c_2<R> r(Continuation<T, R> continuation, Executor executor, Object cancellationToken) {
        return new c_2<>(task.continueWith(continuation, executor));
    }

    public <R> c_2<R> e(Continuation<T, R> continuation, Executor executor) {
        return new c_2<>(task.continueWith(continuation, executor));
    }

    public static class a_2<T> {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();

        public boolean setResult(T result) {
            return source.trySetResult(result);
        }

        public boolean setError(Exception error) {
            return source.trySetError(error);
        }

        public c_2<T> c() {
            return new c_2<>(source.getTask());
        }
    }
}
