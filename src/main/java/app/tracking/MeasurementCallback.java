package app.tracking;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder type for every result and listener callback passed to MeasurementService.
 */
public interface MeasurementCallback extends IInterface {

  void sendResult(Bundle bundle);
}
