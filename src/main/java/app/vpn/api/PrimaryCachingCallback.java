/*
 * Ties the outcome of one request to the url it was sent to. A failure marks that url failed in
 * the session's ListUrlRotator and faults the task. A success marks it good and completes the task
 * with the raw response body. Each instance should receive only one outcome, because a
 * TaskCompletionSource can be set only once.
 */
package app.vpn.api;

import calls.ApiCallback;
import errors.VpnException;
import models.RawResponse;
import http.Request;
import rotation.UrlRotator;
import bolts.TaskCompletionSource;
import urls.ListUrlRotator;

public final class PrimaryCachingCallback implements ApiCallback {
    public final PartnerApiClient session;
    public final String url;
    public final TaskCompletionSource source;

    @Override
    public final void onFailure(VpnException exception) {
        UrlRotator rotator = session.urlRotator;
        String url = this.url;
        ((ListUrlRotator) rotator).failure(url, exception);
        // The rotator is updated before the task completes, so continuations already see the url's
        // new state.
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

    public PrimaryCachingCallback(PartnerApiClient session, String url, TaskCompletionSource source) {
        this.session = session;
        this.url = url;
        this.source = source;
    }
}
