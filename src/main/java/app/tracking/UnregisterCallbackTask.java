/*
 * When run is called, it calls the service's getAppInstanceId with the held callback, which then
 * receives the service's reply. If the task fails, onFailure sends that callback a null bundle
 * instead.
 */
package app.tracking;

import android.os.RemoteException;

import java.util.Objects;

public final class UnregisterCallbackTask extends ServiceTask {

 public final ServiceHost host;

 public final ResultCallback callback;

  public UnregisterCallbackTask(ServiceHost host, ResultCallback callback) {
    super(host, true);
    this.host = host;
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
    // The reply arrives later through the callback; run itself returns nothing.
    service.getAppInstanceId(this.callback);
  }
}
