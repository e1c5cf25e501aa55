/*
 * Unregisters the held ResultCallback as a service event listener through removeEventListener. If
 * the task fails, onFailure sends a null bundle to that callback, so the failure reaches it as a
 * null result.
 */
package app.tracking;

import android.os.RemoteException;

import java.util.Objects;

public final class RemoveEventListenerTask extends ServiceTask {

 public final ServiceHost host;

  public final ResultCallback callback;

  public RemoveEventListenerTask(ServiceHost host, ResultCallback callback) {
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
    // Removal is by callback object, so this must be the same instance that was registered.
    service.removeEventListener(this.callback);
  }
}
