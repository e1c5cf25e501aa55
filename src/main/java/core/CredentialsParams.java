package core;

import models.CredentialsRequest;

/**
 * What a credentials source was asked for.
 */
public final class CredentialsParams {

    /**
     * The request as it was given, kept unchanged.
     */
    public final CredentialsRequest request;

    public CredentialsParams(CredentialsRequest request) {
        this.request = request;
    }
}
