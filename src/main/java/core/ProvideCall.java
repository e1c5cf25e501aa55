package core;

import com.anchorfree.sdk.CarrierBackend;

import java.util.concurrent.Callable;

import bolts.Task;
import models.CredentialsRequest;
import responses.Credentials;

/**
 * One attempt at fetching credentials through the carrier's partner API client.
 */
public final class ProvideCall implements Callable<Task<Credentials>> {

    public final CarrierBackend backend;
    public final CredentialsRequest request;

    public ProvideCall(CarrierBackend backend, CredentialsRequest request) {
        this.backend = backend;
        this.request = request;
    }

    /**
     * Each call sends a new fetch with the same request; nothing is kept from an earlier call.
     */
    @Override
    public Task<Credentials> call() {
        return backend.client.fetchPartnerInfo(request);
    }
}
