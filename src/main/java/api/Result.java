/*
 * Contract for any outcome object that can report its Status.
 */
package api;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
