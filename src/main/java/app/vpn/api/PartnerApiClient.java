/*
 * Sends partner API calls over an HTTP transport and exposes each result as a Task. sendRequest
 * opens a tracked request on the cache storage, which must also be a RequestTracker. It hands the
 * call to the transport with a ResponseParser that decodes into the requested class, and
 * ResponseCallback then closes the tracked request and completes the task. fetchPartnerInfo builds
 * a credentials fetch as a chain of task steps. All fields are set once in the constructor and
 * shared by every request.
 */
package app.vpn.api;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;

import cache.CacheStorage;
import calls.ApiCallback;
import config.ApiConfig;
import config.PersistentStorage;
import config.StorageConfig;
import errors.VpnException;
import http.Request;
import models.CredentialsRequest;
import request.RequestExecutor;
import responses.Credentials;
import rotation.UrlRotator;
import bolts.TaskCompletionSource;
import bolts.Task;
import transport.HttpTransport;
import utils.RequestTracker;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class PartnerApiClient implements RequestExecutor {
    public final HttpTransport transport;
    public final ApiConfig config;
    public final ClientInfo clientInfo;
    public final TokenStorage settings;
    public final ClientEventSink eventSink;
    public final String apiKey;
    public final String sdkVersion;
    public final CacheStorage cacheStorage;
    public final PartnerCelpher cipher;
    public final String packageName;
    public final PersistentStorage persistentStorage;
    public final Executor executor;
    public final UrlRotator urlRotator;
    public final CredentialsHolder credentialsHolder;
    public final String appVersion;

    /**
     * Keeps no reference to the context: only its package name and a PersistentStorage built from
     * it with storageConfig are stored.
     */
    public PartnerApiClient(Context context, HttpTransport httpTransport, ApiConfig config, ClientInfo clientInfo,
                            TokenStorage settings, ClientEventSink eventSink,
                            String apiKey, String sdkVersion, StorageConfig storageConfig,
                            CacheStorage cacheStorage, PartnerCelpher cipher, Executor executor,
                            UrlRotator urlRotator, CredentialsHolder credentialsHolder, String appVersion) {
        this.transport = httpTransport;
        this.config = config;
        this.clientInfo = clientInfo;
        this.settings = settings;
        this.eventSink = eventSink;
        this.apiKey = apiKey;
        this.sdkVersion = sdkVersion;
        this.cacheStorage = cacheStorage;
        this.cipher = cipher;
        this.executor = executor;
        this.urlRotator = urlRotator;
        this.credentialsHolder = credentialsHolder;
        this.appVersion = appVersion;
        this.persistentStorage = new PersistentStorage(context, storageConfig);
        this.packageName = context.getPackageName();
    }

    /**
     * The same sessionId keys the tracker entry and the callback, so the finish or failure is
     * recorded against the request opened here. The cast throws ClassCastException if the cache
     * storage is not a RequestTracker. The completion source is raw, so the result is cast
     * unchecked to Task<T>.
     */
    public final <T> Task<T> sendRequest(final String apiMethod, final Map<String, String> params,
                                         final Class<T> cls) {
        final TaskCompletionSource resultListener = new TaskCompletionSource();
        String sessionId = ((RequestTracker) cacheStorage).startRequest();
        transport.send(sessionId, apiMethod, params,
                new ResponseParser<T>(config, cls,
                        new ResponseCallback<T>(cacheStorage, sessionId, resultListener)));
        return (Task<T>) resultListener.getTask();
    }

    /**
     * The steps run in order: read the stored access token, provide the request, then save
     * credentials. The later steps are handed to the executor.
     */
    public final Task<Credentials> fetchPartnerInfo(final CredentialsRequest params) {
        TokenStorage settings = this.settings;
        // Throws NullPointerException before any step is built if no token storage was given.
        Objects.requireNonNull(settings);
        // onSuccessTask skips ProvideRequest when the first step fails and passes the error on,
        // while continueWith runs CredentialsSaver whether the earlier steps succeeded or failed.
        return Task
                .call(new ReconnectFlagCallable(settings, 0))
                .onSuccessTask(new ProvideRequest(this, params, 0), executor, null)
                .continueWith(new CredentialsSaver(this, params, 0), executor, null);
    }

    /**
     * Bridges the transport callback to the task; the key is the session id returned by
     * startRequest.
     */
    public static final class ResponseCallback<T> implements ApiCallback<T> {
        public final CacheStorage storage;
        public final TaskCompletionSource taskSource;
        public final String key;

        public ResponseCallback(CacheStorage cacheStorage, String str, TaskCompletionSource resultListener) {
            this.storage = cacheStorage;
            this.key = str;
            this.taskSource = resultListener;
        }

        /**
         * Tracking is closed before the task completes, so code continuing from the task sees the
         * request already finished or failed.
         */
        @Override
        public final void onSuccess(Request request, T t) {
            ((RequestTracker) this.storage).finishRequest(this.key);
            this.taskSource.setResult(t);
        }

        @Override
        public final void onFailure(VpnException vpnException) {
            ((RequestTracker) this.storage).failRequest(this.key, vpnException);
            this.taskSource.setError(vpnException);
        }
    }
}
