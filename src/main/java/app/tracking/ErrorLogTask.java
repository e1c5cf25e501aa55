/*
 * Reports a fixed data-collection error message, with one attached object, to the measurement
 * service. The data goes into the first wrapper and the other two carry wrapped nulls. Unlike the
 * other tasks here, it passes false to the ServiceTask constructor.
 */
package app.tracking;

import android.os.RemoteException;

import java.util.Objects;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ErrorLogTask extends ServiceTask {

  public final ServiceHost host;

  public final String message;
  public final Object data;

  public ErrorLogTask(ServiceHost host, Object data) {
    super(host, false);
    this.host = host;
    // Every instance sends this same text; only the data differs.
    this.message = "Error with data collection. Data lost.";
    this.data = data;
  }

  @Override
  public final void run() throws RemoteException {
    MeasurementService service = this.host.service;
    Objects.requireNonNull(service, "null reference");
    // The service takes three wrappers; only the first carries anything here.
    service.logErrorMessage(this.message, ObjectWrapper.wrap(this.data),
        ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
  }
}
