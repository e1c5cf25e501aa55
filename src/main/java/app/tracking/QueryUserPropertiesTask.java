/*
 * Asks the service for conditional user properties matching an origin and a name; the answer comes
 * back through the ResultCallback. If the task fails, onFailure sends a null bundle to that
 * callback, so the failure reaches it as a null result.
 */
package app.tracking;

import android.os.RemoteException;

import java.util.Objects;

public final class QueryUserPropertiesTask extends ServiceTask {

 public final ServiceHost host;

  public final String name;
  public final String origin;
  public final ResultCallback callback;

  public QueryUserPropertiesTask(ServiceHost host, String name, String origin,
      ResultCallback callback) {
    super(host, true);
    this.host = host;
    this.name = name;
    this.origin = origin;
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
    // The service takes origin before name, the reverse of the constructor's order.
    service.queryConditionalUserProperties(this.origin, this.name, this.callback);
  }
}
