/*
 * Hands a parameter bundle to the service and receives the service's reply through the
 * ResultCallback. The call carries the inherited timestamp, not elapsedTime. If the task fails,
 * onFailure sends a null bundle to the callback, so the failure reaches it as a null result.
 */
package app.tracking;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class RetrieveEventParamsTask extends ServiceTask {

  public final ServiceHost host;

  public final Bundle params;
  public final ResultCallback callback;

  public RetrieveEventParamsTask(ServiceHost host, Bundle params, ResultCallback callback) {
    super(host, true);
    this.host = host;
    this.params = params;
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
    service.retrieveEventParams(this.params, this.callback, this.timestamp);
  }
}
