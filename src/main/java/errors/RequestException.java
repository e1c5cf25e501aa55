/*
 * Carries a failed request's numeric code, name and description as public fields on a VpnException
 * whose message names the request.
 */
package errors;

import http.Request;
import util.StringBuilders;

public class RequestException extends VpnException {
    public final int code;
    public final String description;
    public final String name;

    public RequestException(Request request, int code, String name, String description) {
        // The message holds the request's toString and the name, such as "Error on request
        // <request> NOT_AUTHORIZED"; the description is not part of it.
        super(StringBuilders.of("Error on request ").append(request.toString()).append(" ").append(name).toString());
        this.name = name;
        this.description = description;
        this.code = code;
    }
}
