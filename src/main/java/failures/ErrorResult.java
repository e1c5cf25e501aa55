package failures;

import java.util.Map;

import errors.ErrorWrapper;

/**
 * A failed connect with the tracking data that goes with it.
 */
public class ErrorResult extends ErrorWrapper {
    public final Map<String, String> trackingData;

    public ErrorResult(Map<String, String> trackingData, ErrorWrapper cause) {
        // The cause keeps the underlying error; trackingData is held by reference, not copied.
        super(cause);
        this.trackingData = trackingData;
    }
}
