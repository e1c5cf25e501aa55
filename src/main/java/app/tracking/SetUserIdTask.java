package app.tracking;

import android.os.RemoteException;

import java.util.Objects;

/**
 * Sends the user id to the service.
 */
public final class SetUserIdTask extends ServiceTask {

 public final ServiceHost host;

 public final String userId;

  public SetUserIdTask(ServiceHost host, String userId) {
    super(host, true);
    this.host = host;
    this.userId = userId;
  }

  @Override
  public final void run() throws RemoteException {
    MeasurementService service = this.host.service;
    Objects.requireNonNull(service, "null reference");
    // Uses timestamp, like the user-property tasks: the user id is a user property.
    service.setUserId(this.userId, this.timestamp);
  }
}
