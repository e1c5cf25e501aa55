/*
 * A request failure fixed to code 401, name NOT_AUTHORIZED and an empty description.
 */
package errors;

import http.Request;

public final class NotAuthorizedException extends RequestException {
    public NotAuthorizedException(Request request) {
        super(request, 401, "NOT_AUTHORIZED", "");
    }
}
