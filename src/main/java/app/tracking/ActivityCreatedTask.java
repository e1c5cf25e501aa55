package app.tracking;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Objects;

/**
 * Forwards onActivityCreated, with the activity's saved state, to the service.
 */
public final class ActivityCreatedTask extends ServiceTask {

  public final Bundle bundle;
  public final Activity activity;
  public final ActivityLifecycleObserver observer;

  public ActivityCreatedTask(ActivityLifecycleObserver observer, Bundle bundle, Activity activity) {
    // Passing true makes the host report a failure of this task to the service.
    super(observer.host, true);
    this.observer = observer;
    this.bundle = bundle;
    this.activity = activity;
  }

  @Override
  public final void run() throws RemoteException {
    MeasurementService service = this.observer.host.service;
    // The service may stay unset until it connects. A null here throws, and the host reports that
    // as an error.
    Objects.requireNonNull(service, "null reference");
    service.onActivityCreated(ObjectWrapper.wrap(this.activity), this.bundle, this.elapsedTime);
  }
}
