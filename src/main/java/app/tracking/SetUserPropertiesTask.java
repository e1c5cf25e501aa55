/*
 * Passes a bundle of user properties to the measurement service with the inherited timestamp. It
 * takes no callback and overrides no onFailure, so nothing reports back from it.
 */
package app.tracking;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class SetUserPropertiesTask extends ServiceTask {

  public final ServiceHost host;
  public final Bundle params;

  public SetUserPropertiesTask(ServiceHost host, Bundle params) {
    super(host, true);
    this.host = host;
    this.params = params;
  }

  @Override
  public final void run() throws RemoteException {
    MeasurementService service = this.host.service;
    Objects.requireNonNull(service, "null reference");
    // If the host holds no service when run is called, the requireNonNull call above throws first.
    service.setUserProperties(this.params, this.timestamp);
  }
}
