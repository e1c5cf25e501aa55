package app.tracking;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A local binder object that is its own interface.
 */
public abstract class ServiceStub extends Binder implements IInterface {

  @Override
  public IBinder asBinder() {
    // Returning this lets the stub serve directly as its own local binder.
    return this;
  }
}
