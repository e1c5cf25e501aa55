/*
 * Bridges a transport's connect callback to a TaskCompletionSource. An error becomes an
 * ErrorResult with tracking data and faults the task. A success gets the serialized session state
 * and descriptor plus tracking fields added, then completes the task.
 */
package transport;

import android.text.TextUtils;

import callbacks.ConnectCallback;
import failures.ErrorResult;
import errors.ErrorWrapper;
import bolts.TaskCompletionSource;
import vpn.TransportResponse;

public final class TransportCallbacks implements ConnectCallback {
    public final TaskCompletionSource callback;
    public final TransportService provider;
    public final TransportRequest request;

    public TransportCallbacks(TransportService provider, TransportRequest request, TaskCompletionSource callback) {
        this.provider = provider;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorWrapper errorWrapper) {
        // The tracking data is taken from the request, so the result looks the same as the ones
        // LoadConfigTask and load build.
        ErrorResult errorResult = this.provider.createErrorResult(errorWrapper, this.request.parentCaid, this.request.serverProtocol, this.request.sessionState.getClientInfo().getCarrierId());
        TransportService.logger.error(errorWrapper);
        this.callback.setError(errorResult);
    }

    @Override
    public final void onSuccess(Object obj) {
        TransportResponse transportResponse = (TransportResponse) obj;
        // The session state and the chosen descriptor are serialized to JSON with the service's
        // parser and written into the response extras, not into the tracking data.
        transportResponse.extras.putString("key:transport:factories", this.provider.jsonParser.toJson(this.request.sessionState));
        transportResponse.extras.putString("extra:transportid", this.provider.jsonParser.toJson(this.request.connection.descriptor));
        // Parent caid is added only when non-empty, as in createErrorResult; server protocol and
        // partner carrier are always written, even when empty.
        if (!TextUtils.isEmpty(this.request.parentCaid)) {
            transportResponse.trackingData.putString("parent_caid", this.request.parentCaid);
        }
        transportResponse.trackingData.putString("server_protocol", this.request.serverProtocol);
        transportResponse.trackingData.putString("partner_carrier", this.request.sessionState.getClientInfo().getCarrierId());
        TransportService.logger.debug(null, transportResponse.info);
        this.callback.setResult(transportResponse);
    }
}
