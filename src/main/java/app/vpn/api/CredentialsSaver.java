/*
 * Runs after a credentials or carrier request ends. Kind 0 writes the credentials into
 * CredentialsPrefs together with the request's connection type and returns them unchanged for the
 * next step. Kind 1 only logs the result and any error, then yields null. Other kinds defer to
 * HydraCredentialsSource.handleResult. Every branch runs inside one try, so any Throwable, checked
 * or not, is rethrown through sneakyThrow and faults the resulting task.
 */
package app.vpn.api;

import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.sdk.CredentialsPrefs;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.PrefsStorage;

import java.util.Objects;

import core.CredentialsParams;
import logging.Logger;
import models.ConnectionType;
import models.CredentialsRequest;
import responses.Credentials;
import bolts.Continuation;
import bolts.Task;

// kind 0: stores received credentials, 1: logs the result of a carrier request, otherwise: hydra result step
public final class CredentialsSaver implements Continuation {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final Object then(Task task) {
        try {
            switch (kind) {
                case 0:
                    {
                        PartnerApiClient session = (PartnerApiClient) this.target;
                        CredentialsRequest request = (CredentialsRequest) this.argument;
                        // A faulted input is rethrown unchanged, so nothing is stored and the
                        // original error continues down the chain.
                        if (task.isFaulted()) {
                            throw task.getError();
                        }
                        CredentialsHolder holder = session.credentialsHolder;
                        Credentials credentials = (Credentials) task.getResult();
                        // A successful task with a null result throws NullPointerException here,
                        // before storage is touched.
                        Objects.requireNonNull((Object) credentials, (String) null);
                        ConnectionType connectionType = request.getConnectionType();
                        String privateGroup = request.getPrivateGroup();
                        CredentialsPrefs prefs = (CredentialsPrefs) holder;
                        CredentialsPrefs.LOGGER.debug(null,
                                "Store creds connection_type: %s reqCountry: %s privateGroup: %s", connectionType, prefs.country, privateGroup);
                        // Every entry goes into this single editor and is handed over together by
                        // the apply() call below. Each name passes through prefs.key(), so the
                        // stored key names come from that method.
                        KeyValueStorage.Editor editor = prefs.storage.edit();
                        String expireKey = prefs.key("com.anchorfree.hydrasdk.credentials.EXP_DATE");
                        long expireTime = credentials.getExpireTime();
                        PrefsStorage.PrefsEditor prefsEditor = (PrefsStorage.PrefsEditor) editor;
                        prefsEditor.putLong(expireKey, expireTime);
                        prefsEditor.putString(prefs.key("com.anchorfree.hydrasdk.credentials.CREDENTIALS"), prefs.serializer.toJson(credentials));
                        prefsEditor.putString(prefs.key("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), prefs.country);
                        String versionKey = prefs.key("com.anchorfree.hydrasdk.credentials.VERSION");
                        prefsEditor.values.put(versionKey, 3L);
                        prefsEditor.putString(prefs.key("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"), connectionType.value);
                        prefsEditor.apply();
                        return (Credentials) task.getResult();
                    }
                case 1:
                    {
                        CarrierBackend backend = (CarrierBackend) this.target;
                        CredentialsRequest request = (CredentialsRequest) this.argument;
                        Logger logger = CarrierBackend.LOGGER;
                        logger.debug(null, "Got credentials for carrier: %s request: %s", backend.clientInfo.getCarrierId(), request.toString());
                        Credentials credentials = (Credentials) task.getResult();
                        if (credentials != null) {
                            logger.debug(null, credentials.toString());
                        }
                        // Result and error are checked separately. On a faulted task the result is
                        // null, so only the error is logged.
                        if (task.getError() != null) {
                            logger.error(task.getError());
                        }
                        // The branch yields null whether the request succeeded or failed.
                        return null;
                    }
                default:
                    return HydraCredentialsSource.handleResult((HydraCredentialsSource) this.target, (CredentialsParams) this.argument, task);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CredentialsSaver(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is. The RuntimeException
        // return type exists only so that callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
