package app.tracking;

import android.os.IInterface;

/**
 * Marker binder type for every result and listener callback passed to MeasurementService.
 */
public interface MeasurementCallback extends IInterface {
}
