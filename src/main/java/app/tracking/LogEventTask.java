/*
 * Sends a named event, its parameter bundle and its origin to the service through logEventBundle.
 * Unlike the activity tasks, it passes no time value. The constructor and the service call take
 * name and origin in opposite orders.
 */
package app.tracking;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

/**
 * Logs an event as a bundle.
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
    // The service takes origin before name, the reverse of the constructor's order; swapping them
    // would send each value in the other's place.
    service.logEventBundle(this.origin, this.name, this.params);
  }
}
