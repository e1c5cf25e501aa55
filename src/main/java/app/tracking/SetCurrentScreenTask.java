/*
 * Tells the service which activity is on screen, under what name and origin. It wraps the activity
 * for the binder call and sends the inherited timestamp rather than elapsedTime. The service is
 * read from the host only when run is called.
 */
package app.tracking;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class SetCurrentScreenTask extends ServiceTask {

  public final ServiceHost host;
  public final Activity activity;
  public final String name;
  public final String origin;

  public SetCurrentScreenTask(ServiceHost host, Activity activity, String name,
      String origin) {
    super(host, true);
    this.host = host;
    this.activity = activity;
    this.name = name;
    this.origin = origin;
  }

  @Override
  public final void run() throws RemoteException {
    MeasurementService service = this.host.service;
    Objects.requireNonNull(service, "null reference");
    // The service takes name before origin, the same order as the constructor.
    service.setCurrentScreen(ObjectWrapper.wrap(this.activity), this.name, this.origin, this.timestamp);
  }
}
