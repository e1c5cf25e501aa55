/*
 * Sends an instance id to the measurement service with the inherited elapsedTime. If the host has
 * no service at that point, run fails with a NullPointerException.
 */
package app.tracking;

import android.os.RemoteException;

import java.util.Objects;

public final class SetInstanceIdTask extends ServiceTask {

  public final ServiceHost host;

  public final String instanceId;

  public SetInstanceIdTask(ServiceHost host, String instanceId) {
    super(host, true);
    this.host = host;
    this.instanceId = instanceId;
  }

  @Override
  public final void run() throws RemoteException {
    MeasurementService service = this.host.service;
    Objects.requireNonNull(service, "null reference");
    service.setInstanceId(this.instanceId, this.elapsedTime);
  }
}
