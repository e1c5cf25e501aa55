package app.session;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import errors.ErrorWrapper;
import transport.TransportCallbacks;
import transport.TransportRequest;
import transport.TransportService;
import vpn.TransportResponse;

/**
 * After the session passed its checks, loads the credentials from the request's source; a failed
 * check ends the connect with its error result.
 */
public final class ConnectErrorHandler implements Continuation<Object, Task<TransportResponse>> {
    public final TransportService service;
    public final TransportRequest request;
    public final int kind;

    public ConnectErrorHandler(TransportService service, TransportRequest request, int kind) {
        this.service = service;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Task<TransportResponse> then(Task<Object> task) {
        // A failed check becomes an error result carrying the request's parent id, protocol and
        // carrier. The credentials are then never loaded.
        if (task.isFaulted()) {
            return Task.forError(service.createErrorResult(ErrorWrapper.cast(task.getError()), request.parentCaid,
                    request.serverProtocol, request.sessionState.getClientInfo().getCarrierId()));
        }
        // The returned task finishes only when TransportCallbacks sets this source, not when load
        // returns.
        TaskCompletionSource<TransportResponse> source = new TaskCompletionSource<>();
        request.transport.load(request.transportId, request.session, request.extras,
                new TransportCallbacks(service, request, source));
        return source.getTask();
    }
}
