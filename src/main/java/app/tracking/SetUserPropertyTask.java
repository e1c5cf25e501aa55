/*
 * Sets one user property through the service's setUserProperty, passing name, origin, a boolean
 * and the ResultCallback that receives the outcome. If the task fails, onFailure sends a null
 * bundle to that callback, so the failure reaches it as a null result.
 */
package app.tracking;

import android.os.RemoteException;

import java.util.Objects;

public final class SetUserPropertyTask extends ServiceTask {

 public final ServiceHost host;

 public final ResultCallback callback;
 public final String name;
 public final String origin;
 /**
  * Sent as the service's overwrite argument.
  */
 public final boolean value;

  public SetUserPropertyTask(ServiceHost host, String name, String origin,
      boolean value, ResultCallback callback) {
    super(host, true);
    this.host = host;
    this.name = name;
    this.origin = origin;
    this.value = value;
    this.callback = callback;
  }

  @Override
  public final void onFailure() {
    this.callback.sendResult(null);
  }

  @Override
  public final void run() throws RemoteException {
    MeasurementService service = this.host.service;
    Objects.requireNonNull(service, "null reference");
    // Argument order matches the service's setUserProperty: name, origin, overwrite, callback.
    service.setUserProperty(this.name, this.origin, this.value, this.callback);
  }
}
