/*
 * Abstract binder base for MeasurementCallback implementations; it declares no members of its own.
 */
package app.tracking;

public abstract class MeasurementCallbackStub extends ServiceStub implements
    MeasurementCallback {

}
