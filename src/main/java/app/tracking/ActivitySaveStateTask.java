/*
 * Asks the measurement service for the saved state of an activity. The service delivers that state
 * through the ResultCallback that ActivityLifecycleObserver.onActivitySaveInstanceState waits on
 * for up to 50 ms. The service is read from the observer's host only when run is called.
 */
package app.tracking;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivitySaveStateTask extends ServiceTask {

  public final Activity activity;
  /**
   * Shared with the waiting observer. The service's bundle arrives through this object, not as a
   * return value of run.
   */
  public final ResultCallback callback;
  public final ActivityLifecycleObserver observer;

  public ActivitySaveStateTask(ActivityLifecycleObserver observer, Activity activity,
      ResultCallback callback) {
    super(observer.host, true);
    this.observer = observer;
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public final void run() throws RemoteException {
    MeasurementService service = this.observer.host.service;
    Objects.requireNonNull(service, "null reference");
    // Sends elapsedTime as the time argument, like the other lifecycle tasks.
    service.retrieveSavedState(ObjectWrapper.wrap(this.activity), this.callback, this.elapsedTime);
  }
}
