/*
 * Forwards an activity-started lifecycle event to the measurement service.
 * ActivityLifecycleObserver.onActivityStarted builds it for its host's execute. When run is
 * called, it reads the service from the observer's host and sends the wrapped activity with the
 * inherited elapsedTime.
 */
package app.tracking;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityStartedTask extends ServiceTask {

  public final Activity activity;
  public final ActivityLifecycleObserver observer;

  public ActivityStartedTask(ActivityLifecycleObserver observer, Activity activity) {
    super(observer.host, true);
    this.observer = observer;
    this.activity = activity;
  }

  @Override
  public final void run() throws RemoteException {
    MeasurementService service = this.observer.host.service;
    // If the host holds no service when run is called, this throws a NullPointerException out of
    // run.
    Objects.requireNonNull(service, "null reference");
    service.onActivityStarted(ObjectWrapper.wrap(this.activity), this.elapsedTime);
  }
}
