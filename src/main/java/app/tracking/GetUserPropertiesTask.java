/*
 * Asks the measurement service for user properties, which come back through the ResultCallback. If
 * the task fails, onFailure sends a null bundle to that same callback, so the failure reaches it
 * as a null result.
 */
package app.tracking;

import android.os.RemoteException;

import java.util.Objects;

public final class GetUserPropertiesTask extends ServiceTask {

 public final ServiceHost host;

  public final ResultCallback callback;

  public GetUserPropertiesTask(ServiceHost host,
      ResultCallback callback) {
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
    service.getUserProperties(this.callback);
  }
}
