package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, for answers that arrive from other threads. */
public final class Loopers {

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The wait is capped at 10 seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // Each round idles the main looper for 10 ms and then sleeps 10 ms, so other threads
            // get time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The next activity the given one starts, once the main looper has got to it. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        final Intent[] next = new Intent[1];
        // The one-slot array keeps the result, which the lambda cannot assign to a local. Each
        // read takes the intent off the queue, so it is kept as read.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
