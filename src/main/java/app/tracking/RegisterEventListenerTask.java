/*
 * Registers the held ResultCallback with the service as its event listener through
 * setEventListener. If the task fails, onFailure sends a null bundle to that callback, so the
 * failure reaches it as a null result.
 */
package app.tracking;

import android.os.RemoteException;

import java.util.Objects;

public final class RegisterEventListenerTask extends ServiceTask {

 public final ServiceHost host;

  public final ResultCallback callback;

  public RegisterEventListenerTask(ServiceHost host, ResultCallback callback) {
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
    // The same callback object is what RemoveEventListenerTask must pass later to unregister it.
    service.setEventListener(this.callback);
  }
}
