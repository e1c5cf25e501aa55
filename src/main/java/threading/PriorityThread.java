/*
 * Runs a Runnable on a thread that, once started, sets its own Android priority to background plus
 * one more-favorable step, 10 + (-1) = 9.
 */
package threading;

import android.os.Process;

public final class PriorityThread extends Thread {

    public PriorityThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }
}
