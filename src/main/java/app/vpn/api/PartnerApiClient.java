package app.vpn.api;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;

import cache.CacheStorage;
import callbacks.ResponseListener;
import config.ApiConfig;
import config.PersistentStorage;
import config.StorageConfig;
import errors.VpnException;
import params.RequestParams;
import request.Request;
import request.RequestExecutor;
import user.PartnerResponse;
import tasks.ResultListener;
import tasks.Task;
import transport.HttpTransport;
import utils.RequestTracker;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Runs partner API calls over the given transport and tracks each request in the cache storage
 * under a session id.
 */
public final class PartnerApiClient implements RequestExecutor {
    public final HttpTransport transport;
    public final ApiConfig config;
    public final ClientInfo clientInfo;
    public final ClientSettings settings;
    public final ClientEventSink eventSink;
    public final String apiKey;
    public final String sdkVersion;
    public final CacheStorage cacheStorage;
    public final PartnerCelpher cipher;
    public final String packageName;
    public final PersistentStorage persistentStorage;
    public final Executor executor;

    public PartnerApiClient(Context context, HttpTransport httpTransport, ApiConfig config, ClientInfo clientInfo,
                            ClientSettings settings, ClientEventSink eventSink,
                            String apiKey, String sdkVersion, StorageConfig storageConfig,
                            CacheStorage cacheStorage, PartnerCelpher cipher, Executor executor) {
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
        // Each client builds its own PersistentStorage from the context and storage config.
        this.persistentStorage = new PersistentStorage(context, storageConfig);
        this.packageName = context.getPackageName();
    }

    /**
     * The cacheStorage passed in must also implement RequestTracker, or this cast throws
     * ClassCastException. The returned task completes only when the transport calls back.
     */
    public final <T> Task<T> sendRequest(final String apiMethod, final Map<String, String> params,
                                         final Class<T> cls) {
        final ResultListener resultListener = new ResultListener(0);
        // The id is taken before sending so that the callback finishes or fails this same tracked
        // request.
        String sessionId = ((RequestTracker) cacheStorage).startRequest();
        transport.send(sessionId, apiMethod, params,
                new ResponseParser<T>(config, cls,
                        new ResponseCallback<T>(cacheStorage, sessionId, resultListener)));
        return (Task<T>) resultListener.task;
    }

    /**
     * The steps run in order: reset the reconnect flag, provide the request, then save
     * credentials. The later steps are handed to the executor.
     */
    public final Task<PartnerResponse> fetchPartnerInfo(final RequestParams params) {
        ClientSettings settings = this.settings;
        // A null settings throws NullPointerException here, before any task is created.
        Objects.requireNonNull(settings);
        return Task
                .call(new ReconnectFlagReset(settings, 0))
                .onSuccessTask(new ProvideRequest(this, params, 0), executor, null)
                .continueWith(new CredentialsSaver(this, params, 0), executor, null);
    }

    /**
     * Links transport callbacks to the task. It closes the tracked request first, then completes
     * the task with the result or the error.
     */
    public static final class ResponseCallback<T> implements ResponseListener<T> {
        public final CacheStorage storage;
        public final ResultListener taskSource;
        public final String key;

        public ResponseCallback(CacheStorage cacheStorage, String str, ResultListener resultListener) {
            this.storage = cacheStorage;
            this.key = str;
            this.taskSource = resultListener;
        }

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
