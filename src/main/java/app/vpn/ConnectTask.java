/*
 * Runs as a continuation that launches the service controller's transport for one connection
 * request and exposes the outcome as a task. A ScheduledCancelListener is assigned to the
 * controller; on complete or error it settles the same task and stops the timer.
 */
package app.vpn;

import errors.ErrorWrapper;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import request.TransportRequest;

import bolts.CancellationToken;
import bolts.TaskCompletionSource;
import bolts.Task;
import bolts.Continuation;

/**
 * Starts the transport and returns the task of a single TaskCompletionSource. Cancellation, the timeout
 * and a startup error can all settle that task.
 */
public final class ConnectTask implements Continuation {
    public final CancellationToken cancelToken;
    public final TransportRequest config;
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;

    public ConnectTask(com.anchorfree.vpnsdk.vpnservice.h_2 serviceController, TransportRequest transportRequest, CancellationToken cancelToken) {
        this.service = serviceController;
        this.config = transportRequest;
        this.cancelToken = cancelToken;
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        ScheduledFuture scheduledFuture;
        com.anchorfree.vpnsdk.vpnservice.h_2 serviceController = this.service;
        TransportRequest transportRequest = this.config;
        CancellationToken cancelToken = this.cancelToken;
        Objects.requireNonNull(serviceController);
        // The timeout is in milliseconds, as the schedule call below uses it. Zero or a negative
        // value means no timer is scheduled.
        int timeout = transportRequest.timeout;
        Transport transport = serviceController.D;
        // A null transport throws NullPointerException before any cancellation hook or timer is
        // set up.
        Objects.requireNonNull(transport, (String) null);
        TaskCompletionSource resultListener = new TaskCompletionSource();
        // Cancellation, the timeout, a transport error or completion can each settle the task, and
        // the first one wins. Bolts' try setters leave a task that is already settled unchanged.
        cancelToken.register(resultListener::trySetCancelled);
        // a timeout is scheduled only when the request sets a positive one
        if (timeout > 0) {
            scheduledFuture = serviceController.t.schedule(new ConnectTimeoutTask(resultListener, timeout), timeout, TimeUnit.MILLISECONDS);
        } else {
            scheduledFuture = null;
        }
        // The listener is built even when no timer was scheduled, because its methods skip
        // cancelling a null future.
        serviceController.I = new ScheduledCancelListener(scheduledFuture, resultListener);
        try {
            transport.startVpn(transportRequest, serviceController.r);
        } catch (ErrorWrapper e) {
            resultListener.trySetError(e);
        }
        return (Task) resultListener.getTask();
    }
}
