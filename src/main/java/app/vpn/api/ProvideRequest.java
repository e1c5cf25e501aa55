/*
 * Kind 0 turns the access token from the previous task into a /user/provide request. It adds
 * optional fields only when they are non-empty, clears the cached credentials, and returns the
 * task from sendRequest. Other kinds run a ProvideCall through the backend's FailoverExecutor.
 * That run uses the default retry policy and the backend's retry settings, and passes 0 and the
 * rotator's current url count.
 */
package app.vpn.api;

import android.text.TextUtils;

import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.sdk.CredentialsPrefs;
import com.anchorfree.sdk.FailoverExecutor;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import core.DefaultRetryPolicy;
import core.ProvideCall;
import models.CredentialsRequest;
import responses.Credentials;
import bolts.Continuation;
import bolts.Task;
import urls.ListUrlRotator;

// kind 0: requests new credentials, otherwise: runs the provide call over all known urls
public final class ProvideRequest implements Continuation {
    public final int kind;
    public final Object target;
    public final CredentialsRequest request;

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                {
                    PartnerApiClient session = (PartnerApiClient) this.target;
                    CredentialsRequest request = this.request;
                    HashMap<String, String> params = new HashMap<>();
                    String token = (String) task.getResult();
                    // A null token faults the returned task before any parameter is built.
                    Objects.requireNonNull((Object) token, (String) null);
                    params.put("access_token", token);
                    params.put("ipaddr", Boolean.toString(true));
                    if (!TextUtils.isEmpty(request.getCountry())) {
                        params.put("country", request.getCountry());
                    }
                    if (!TextUtils.isEmpty(request.getLocation())) {
                        params.put("location", request.getLocation());
                    }
                    params.put("type", request.getConnectionType().value);
                    params.put("app_version", session.appVersion);
                    params.put("sdk_version", session.sdkVersion);
                    HashMap extras = request.extras;
                    // Extras are copied after the fixed parameters. An extra named type with value
                    // x therefore replaces the connection type, while an empty extra value is
                    // skipped and leaves the fixed value in place. private_group is added
                    // afterwards and overrides an extra of that name.
                    for (String name : (Set<String>) extras.keySet()) {
                        String value = (String) extras.get(name);
                        if (!TextUtils.isEmpty(value)) {
                            params.put(name, value);
                        }
                    }
                    if (!TextUtils.isEmpty(request.getPrivateGroup())) {
                        params.put("private_group", request.getPrivateGroup());
                    }
                    ((CredentialsPrefs) session.credentialsHolder).clear();
                    return session.sendRequest("/user/provide", params, Credentials.class);
                }
            default:
                {
                    CarrierBackend backend = (CarrierBackend) this.target;
                    CredentialsRequest request = this.request;
                    FailoverExecutor executor = backend.failoverExecutor;
                    ProvideCall call = new ProvideCall(backend, request);
                    ListUrlRotator rotator = (ListUrlRotator) backend.urlRotator;
                    int size;
                    // The size is read while holding the rotator's monitor.
                    synchronized (rotator) {
                        size = ((LinkedList) rotator.urls()).size();
                    }
                    FailoverExecutor.Options options = new FailoverExecutor.Options(DefaultRetryPolicy.INSTANCE, backend.retrySettings);
                    // A fresh random UUID labels each run, so repeated runs for the same request
                    // get distinct ids.
                    return executor.run("credentials", UUID.randomUUID().toString(), call, 0, size, options);
                }
        }
    }

    public ProvideRequest(Object target, CredentialsRequest request, int kind) {
        this.kind = kind;
        this.target = target;
        this.request = request;
    }
}
