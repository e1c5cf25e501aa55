/*
 * Provides an ExecutorService that forwards every call to a wrapped delegate, plus thread
 * factories for worker threads. NamedThreadFactory wraps each task so it can run under a strict
 * network policy and hands any throwable to an ErrorHandler instead of letting it end the thread.
 * It also numbers the threads it names. PriorityThreadFactory makes PriorityThread instances, and
 * getThreadCount gives a pool size computed once and cached in a static field.
 */
package threading;

import android.os.StrictMode;
import android.util.Log;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedExecutorService implements ExecutorService {

    /**
     * Ten seconds expressed in milliseconds, that is 10000.
     */
    public static final long keepAliveMillis = TimeUnit.SECONDS.toMillis(10);
    public static volatile int cachedThreadCount;
    /**
     * Every ExecutorService method below forwards to this delegate unchanged, so shutdown and task
     * state belong to it.
     */
    public final ExecutorService delegate;

    /**
     * Computes min(4, processor count) on first use, so 8 cores give 4 and 2 cores give 2. Because
     * availableProcessors is at least 1, the cached value is never 0 after the first call and
     * later calls return it directly.
     */
    public static int getThreadCount() {
        if (cachedThreadCount == 0) {
            cachedThreadCount = Math.min(4, Runtime.getRuntime().availableProcessors());
        }
        return cachedThreadCount;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);

    }

    public NamedExecutorService(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    public <T> Future<T> submit(Callable<T> task) {
        return delegate.submit(task);
    }

    public <T> Future<T> submit(Runnable task, T result) {
        return delegate.submit(task, result);
    }

    public Future<?> submit(Runnable task) {
        return delegate.submit(task);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    public static final class NamedThreadFactory implements ThreadFactory {

        /**
         * Counter for thread names, starting at 0 and shared by all threads this factory makes.
         */
        public final AtomicInteger threadIndex = new AtomicInteger();
        public final ThreadFactory delegate;
        public final String threadPrefix;
        public final ErrorHandler exceptionHandler;
        public final boolean strictMode;

        public NamedThreadFactory(ThreadFactory delegate, String threadPrefix, boolean strictMode) {
            this.delegate = delegate;
            this.threadPrefix = threadPrefix;
            // Every factory uses the logging default handler; the constructor offers no way to
            // choose another.
            this.exceptionHandler = ErrorHandler.defaultHandler;
            this.strictMode = strictMode;
        }

        @Override
        public Thread newThread(final Runnable runnable) {
            Thread result = delegate.newThread(new Runnable() {
                @Override
                public void run() {
                    // The policy is set on the worker thread itself before the task runs. With
                    // penaltyDeath, any network access detected on that thread stops the process.
                    if (strictMode) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }

                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        // Throwables from the task go to the handler instead of ending the thread.
                        // The default handler logs them.
                        exceptionHandler.handle(t);
                    }
                }
            });
            // Names end with the prefix, the word thread and the counter, so the first two threads
            // for prefix disk end in disk-thread-0 and disk-thread-1.
            result.setName("glide-" + threadPrefix + "-thread-" + threadIndex.getAndIncrement());
            return result;
        }
    }

    public static final class PriorityThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable);
        }
    }

    /**
     * Receives throwables from factory threads. defaultHandler logs them.
     */
    public interface ErrorHandler {
        ErrorHandler noOpHandler = new ErrorHandler() {
            @Override
            public void handle(Throwable t) {
                // do nothing
            }
        };

        ErrorHandler defaultHandler = new ErrorHandler() {
            @Override
            public void handle(Throwable t) {
                Log.e("GlideExecutor", "Request threw uncaught throwable", t);
            }
        };

        /**
         * Called whenever a thread created by the factory throws an exception.
         */
        void handle(Throwable t);
    }
}
