/*
 * StatusException subtype with no added state; its message comes from the parent.
 */
package api;

import com.google.android.gms.common.api.Status;

public final class UnsuccessfulStatusException extends StatusException {
    public UnsuccessfulStatusException(Status status) {
        super(status);
    }
}
