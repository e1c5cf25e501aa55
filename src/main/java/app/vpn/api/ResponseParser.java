/*
 * Adapts a raw HTTP response into a typed callback. The body is parsed once as BaseResponse to
 * read its result status. Only for OK or UNLIMITED is it parsed again as the requested type and
 * passed to the wrapped callback. UNAUTHORIZED and NOT_AUTHORIZED become a NotAuthorizedException,
 * other statuses a RequestException with the HTTP code, status and error text, and any parse
 * exception a PARSE_EXCEPTION with code 0. Every failure is logged before it is forwarded.
 */
package app.vpn.api;

import java.util.Arrays;
import java.util.HashSet;

import calls.ApiCallback;
import errors.VpnException;
import errors.RequestException;
import errors.NotAuthorizedException;
import logging.Logger;
import models.RawResponse;
import network.ApiClient;
import network.JsonApiClient;
import http.Request;
import responses.BaseResponse;
import text.Strings;

public final class ResponseParser<T> implements ApiCallback<RawResponse> {
    public static final Logger LOG = new Logger("NetworkCallback");
    /**
     * Matching is exact, so a lowercase "ok" takes the failure path.
     */
    public static final HashSet OK_STATUSES = new HashSet<>(Arrays.asList(new String[]{"OK", "UNLIMITED"}));
    public final ApiClient client;
    public final ApiCallback<T> callback;
    public final Class<T> type;

    @Override
    public final void onSuccess(Request request, RawResponse response) {
        String body = response.body;
        try {
            BaseResponse user = ((JsonApiClient) this.client).parser.parse(body, BaseResponse.class);
            // A null result status is not in the set and also takes the failure path.
            if (OK_STATUSES.contains(user.getResult())) {
                Object parsed = ((JsonApiClient) this.client).parser.parse(body, this.type);
                this.callback.onSuccess(request, (T) parsed);
            } else {
                int code = response.code;
                String status = user.getResult();
                boolean isGenericError = !"UNAUTHORIZED".equals(status) && !"NOT_AUTHORIZED".equals(status);
                onFailure(isGenericError ? new RequestException(request, code, user.getResult(), user.getError())
                        : new NotAuthorizedException(request));
            }
        } catch (Exception e) {
            LOG.error(e);
            onFailure(new RequestException(request, 0, "PARSE_EXCEPTION", Strings.concat("Unable to parse: ", body)));
        }
    }

    public ResponseParser(ApiClient client2, Class<T> type2, ApiCallback<T> callback2) {
        this.client = client2;
        this.callback = callback2;
        this.type = type2;
    }

    @Override
    public final void onFailure(VpnException exception) {
        LOG.error(exception);
        this.callback.onFailure(exception);
    }
}
