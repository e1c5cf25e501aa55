/*
 * Reports one request's outcome for the url it was sent to. On failure it passes the url and
 * exception to the session's ListUrlRotator and faults the task; on success it marks the url good
 * and completes the task with the response body. Its logic is identical to PrimaryCachingCallback.
 */
package app.vpn.api;

import calls.ApiCallback;
import errors.VpnException;
import models.RawResponse;
import http.Request;
import rotation.UrlRotator;
import bolts.TaskCompletionSource;
import urls.ListUrlRotator;

public final class SecondaryCachingCallback implements ApiCallback {
    public final PartnerApiClient session;
    public final String url;
    public final TaskCompletionSource source;

    @Override
    public final void onFailure(VpnException exception) {
        UrlRotator rotator = session.urlRotator;
        String url = this.url;
        ((ListUrlRotator) rotator).failure(url, exception);
        // The rotator is told first, so continuations on the task run after the url state has
        // changed.
        source.setError(exception);
    }

    @Override
    public final void onSuccess(Request request, Object result) {
        RawResponse response = (RawResponse) result;
        UrlRotator rotator = session.urlRotator;
        String url = this.url;
        ((ListUrlRotator) rotator).success(url);
        source.setResult(response.body);
    }

    public SecondaryCachingCallback(PartnerApiClient session, String url, TaskCompletionSource source) {
        this.session = session;
        this.url = url;
        this.source = source;
    }
}
