package threading;

import static org.junit.Assert.assertEquals;

import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamedExecutorServiceTest {

    @Test
    public void runsTasksOnNamedBackgroundThreads() throws Exception {
        NamedExecutorService.NamedThreadFactory factory = new NamedExecutorService.NamedThreadFactory(
                new NamedExecutorService.PriorityThreadFactory(), "source", false);
        // The pool has one thread, so the task runs on the factory's first thread, index 0.
        ExecutorService service = new NamedExecutorService(Executors.newFixedThreadPool(1, factory));
        try {
            String seen = service.submit(new Callable<String>() {
                @Override
                public String call() {
                    // The name and priority are read inside the task, so they belong to the pool's
                    // thread and not to the test's.
                    return Thread.currentThread().getName() + "/" + Process.getThreadPriority(Process.myTid());
                }
            }).get();
            // The expected priority is background adjusted by one step more favourable: 10 + (-1)
            // = 9.
            assertEquals("glide-source-thread-0/"
                    + (Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE), seen);
        } finally {
            service.shutdown();
        }
    }
}
