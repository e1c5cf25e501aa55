/*
 * A Transport that delegates to a transport chosen for each session. Each call reads the
 * SessionState from the bundle through sessionStore and asks TransportManager for the matching
 * entry. load chains connect (load transport, remote config, build the request) with ConnectTask
 * (config fetch, patcher validation, error handling), then reports to the caller's callback on the
 * shared static executor. get runs the same load synchronously and calls the chosen transport.
 * Start params are stored as JSON in preferences, and createErrorResult builds the tracking data
 * that the error paths here attach.
 */
package transport;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.anchorfree.sdk.d0_2;
import com.anchorfree.sdk.fireshield.FireshieldCategoryRule;
import com.anchorfree.sdk.gson.BundleTypeAdapterFactory;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.s_2;
import com.anchorfree.sdk.x_2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

import adapters.SerializerFactory;
import callbacks.ConnectCallback;
import connection.Session;
import factory.AppContextHolder;
import failures.ErrorResult;
import errors.ErrorWrapper;
import json.JsonParser;
import json.JsonParserBuilder;
import logging.Logger;
import params.StartParams;
import patching.PatcherConfig;
import app.session.CredentialsPreloader;
import app.session.Patcher;
import app.session.ResultCallback;
import app.session.SessionState;
import bolts.Task;
import vpn.ConnectionAttemptId;
import vpn.Transport;
import vpn.TransportResponse;

public final class TransportService implements Transport {
    public static final Logger logger = new Logger("SwitchableCredentialsSource");
    /**
     * One single-thread executor for all instances; ValidateTask and the final ResultCallback
     * continuation run on it in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AppContextHolder contextHolder;
    public final i0_2 config;
    public final JsonParser jsonParser;
    public final r_2 preferences;
    public final x_2 settings;
    public final d0_2 sessionStore;
    public final TransportManager transportManager;

    public TransportService(JsonParser jsonParser, r_2 preferences, i0_2 config, d0_2 sessionStore, AppContextHolder contextHolder, TransportManager transportManager, x_2 settings) {
        this.jsonParser = jsonParser;
        this.sessionStore = sessionStore;
        this.preferences = preferences;
        this.contextHolder = contextHolder;
        this.transportManager = transportManager;
        this.config = config;
        this.settings = settings;
    }

    /**
     * Instantiates the named Patcher class by reflection through its public Context constructor; a
     * null config gives null, and any lookup or construction failure is logged and also gives
     * null.
     */
    public static Patcher createPatcher(Context context, PatcherConfig<? extends Patcher> patcherConfig) {
        if (patcherConfig == null) {
            return null;
        }
        try {
            logger.debug(null, "Create patcher of class %s", patcherConfig.getClassName());
            return (Patcher) Class.forName(patcherConfig.getClassName()).getConstructor(Context.class).newInstance(context);
        } catch (Throwable th) {
            logger.error(th);
            return null;
        }
    }

    /**
     * Builds a parser with the Fireshield category rule serializer, the shared serializer factory
     * and a Bundle type adapter factory registered.
     */
    public static JsonParser createJsonParser() {
        JsonParserBuilder jsonParserBuilder = new JsonParserBuilder();
        jsonParserBuilder.register(FireshieldCategoryRule.SERIALIZER);
        jsonParserBuilder.register(SerializerFactory.FACTORY);
        jsonParserBuilder.register(new BundleTypeAdapterFactory());
        return jsonParserBuilder.build();
    }

    /**
     * Records the session under its session id, works out the reconnect flag and parent caid, then
     * chains loadTransport with LoadConfigTask; the returned task yields the TransportRequest
     * built by PrepareRequestTask.
     */
    public final Task<TransportRequest> connect(String transportId, Session session, Bundle bundle) {
        SessionState state = this.sessionStore.c(bundle);
        boolean reconnect;
        // A resume is treated the same as a reconnect.
        if (!state.isReconnect() && !state.isResume()) {
            reconnect = false;
        } else {
            reconnect = true;
        }
        d0_2 store = this.sessionStore;
        Objects.requireNonNull(store);
        String sessionId = state.getSessionConfig().getSessionId();
        // The parent caid comes from the session last stored under this id.
        Session previous;
        String parentCaid;
        // A fresh connect with a session id, and any reconnect, look up the previously stored
        // session; a fresh connect without an id gets an empty caid. For example, a reconnect for
        // id "s1" whose stored session has caid "c0" gets parentCaid "c0".
        if (!TextUtils.isEmpty(sessionId) && !reconnect) {
            previous = (Session) store.b.get(sessionId);
            if (previous == null) {
                parentCaid = "";
            } else {
                parentCaid = previous.caid;
            }
        } else if (!reconnect) {
            parentCaid = "";
        } else {
            previous = (Session) store.b.get(sessionId);
            if (previous == null) {
                parentCaid = "";
            } else {
                parentCaid = previous.caid;
            }
        }
        // The put comes after the lookup so the lookup sees the earlier session; the new session
        // then replaces the entry under this id, even when the id is empty.
        store.b.put(sessionId, session);
        String transport = state.getSessionConfig().getTransport();
        // The session config's transport name selects the descriptor; an empty name lets
        // TransportCreator take the first one.
        return this.transportManager.loadTransport(transport, state.getClientInfo(), this.settings)
                .continueWithTask(new LoadConfigTask(this, state, reconnect, bundle, transportId, session, parentCaid, transport));
    }

    /**
     * Blocking variant that waits on the calling thread for the transport load and calls get on
     * the chosen transport. It returns null when no entry or no transport was produced, and it
     * skips connect's session records and remote config.
     */
    @Override
    public final TransportResponse get(String transportId, Session session, Bundle bundle) throws IOException, JSONException {
        SessionState state = this.sessionStore.c(bundle);
        Task<TransportEntry> loadTask = this.transportManager.loadTransport(state.getSessionConfig().getTransport(), state.getClientInfo(), this.settings);
        try {
            loadTask.waitForCompletion();
        } catch (InterruptedException e) {
            // The interrupt flag is restored before the interrupt is reported as
            // InterruptedIOException, which fits the IOException signature.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
        TransportEntry entry = loadTask.getResult();
        if (entry != null) {
            Transport transport = entry.transport;
            if (transport != null) {
                return transport.get(transportId, session, bundle);
            }
        }
        return null;
    }

    /**
     * Builds the whole chain and returns at once; failures inside the tasks travel down the chain
     * to ResultCallback, so the catch only sees exceptions raised while the chain is being set up.
     */
    @Override
    public final void load(String transportId, Session session, Bundle bundle, ConnectCallback<TransportResponse> connectCallback) {
        try {
            SessionState state = this.sessionStore.c(bundle);
            boolean reconnect = state.isReconnect() || state.isResume();
            connect(transportId, session, bundle).continueWithTask(new ConnectTask(this, transportId, reconnect, state)).continueWith(new ResultCallback(connectCallback, 1), executor);
        } catch (Throwable th) {
            logger.error(th);
            // This error has empty parent caid and carrier, and uses the bundle's
            // "extra:transportid" string as server protocol.
            connectCallback.onError(createErrorResult(ErrorWrapper.cast(th), "", bundle.getString("extra:transportid"), ""));
        }
    }

    /**
     * Loads the session's transport and passes the result to a CredentialsPreloader in the
     * background; the caller neither waits for it nor sees its outcome.
     */
    @Override
    public final void preloadCredentials(String transportId, Bundle bundle) {
        SessionState state = this.sessionStore.c(bundle);
        this.transportManager.loadTransport(state.getSessionConfig().getTransport(), state.getClientInfo(), this.settings).continueWithTask(new CredentialsPreloader(transportId, bundle, 1));
    }

    @Override
    public final void storeStartParams(StartParams startParams) {
        // A null value leaves the stored params unchanged.
        if (startParams != null) {
            r_2.a_2 editor = this.preferences.b();
            String json = this.jsonParser.toJson(startParams);
            s_2.a_2 sdkEditor = (s_2.a_2) editor;
            sdkEditor.c("key:last_start_params", json);
            sdkEditor.a();
        }
    }

    // Stored params that are incomplete are replaced by defaults.
    @Override
    public final StartParams loadStartParams() {
        String json = this.preferences.e("key:last_start_params", "");
        logger.debug(null, "loadStartParams from %s", json);
        StartParams startParams = (StartParams) this.jsonParser.fromJson(json, StartParams.class);
        // An empty stored value returns the parse result as is; otherwise params missing reason or
        // attempt id are replaced, so stored JSON without a reason yields a new attempt id, reason
        // "m_ui" and an empty location.
        if (TextUtils.isEmpty(json) || (startParams != null && startParams.reason != null && startParams.attemptId != null)) {
            return startParams;
        }
        StartParams.Builder builder = StartParams.builder();
        builder.attemptId = ConnectionAttemptId.create();
        builder.reason = "m_ui";
        builder.location = "";
        return builder.build();
    }

    /**
     * Parent caid is added only when non-empty; server protocol and partner carrier are always
     * put, even when null or empty.
     */
    public final ErrorResult createErrorResult(ErrorWrapper errorWrapper, String parentCaid, String serverProtocol, String partnerCarrier) {
        HashMap<String, String> trackingData = new HashMap<>();
        if (!TextUtils.isEmpty(parentCaid)) {
            trackingData.put("parent_caid", parentCaid);
        }
        trackingData.put("server_protocol", serverProtocol);
        trackingData.put("partner_carrier", partnerCarrier);
        return new ErrorResult(trackingData, errorWrapper);
    }
}
