package app.tracking;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

/**
 * Logs an event as a bundle. The fields are passed in the order name, origin, params.
 */
public final class LogEventTask extends ServiceTask {

 public final ServiceHost host;

  public final String name;
  public final Bundle params;
  public final String origin;

  public LogEventTask(ServiceHost host, String name, String origin,
      Bundle params) {
    super(host, true);
    this.host = host;
    this.name = name;
    this.origin = origin;
    this.params = params;
  }

  @Override
  public final void run() throws RemoteException {
    MeasurementService service = this.host.service;
    Objects.requireNonNull(service, "null reference");
    // The interface declares this as origin, name, params.
    service.logEventBundle(this.name, this.origin, this.params);
  }
}
