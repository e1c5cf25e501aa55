package app.tracking;

import android.os.RemoteException;
import android.os.SystemClock;

/**
 * A call to the service that the host runs on its own thread. Not a Runnable: run() may throw
 * RemoteException, which the host reports.
 */
public abstract class ServiceTask {

  public final boolean reportErrors;
  // Wall clock and elapsed clock at construction; each task sends the one its call expects.
  public final long timestamp;
  public final long elapsedTime;

  public ServiceTask(ServiceHost host, boolean reportErrors) {
    this.reportErrors = reportErrors;
    // Both clocks are read at construction, not when the task runs, so time spent in the queue is
    // not counted.
    this.timestamp = System.currentTimeMillis();
    this.elapsedTime = SystemClock.elapsedRealtime();
  }

  public abstract void run() throws RemoteException;

  /**
   * Called after run() failed. Tasks with a callback answer it with null here.
   */
  public void onFailure() {
  }
}
