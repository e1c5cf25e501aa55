/*
 * Second step of TransportService.connect. It takes the TransportEntry that TransportManager
 * loaded and throws an error result built on InvalidTransportException if the load faulted or
 * yielded no transport. Otherwise it saves the chosen descriptor's name in preferences and loads
 * remote config through a registry-provided loader. It then hands the result to
 * PrepareRequestTask, which builds the TransportRequest that the returned task yields.
 */
package transport;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.sdk.s_2;

import java.util.HashMap;
import java.util.Objects;

import connection.Session;
import deps.DependencyRegistry;
import app.session.SessionState;
import bolts.Task;
import bolts.Continuation;
import vpn.Transport;

public final class LoadConfigTask implements Continuation {
    public final TransportService owner;
    public final SessionState sessionState;
    public final boolean reconnect;
    public final Bundle extras;
    public final String transportId;
    public final Session session;
    public final String parentCaid;
    public final String transportName;

    public LoadConfigTask(TransportService owner, SessionState sessionState, boolean reconnect, Bundle extras, String transportId, Session session, String parentCaid, String transportName) {
        this.owner = owner;
        this.sessionState = sessionState;
        this.reconnect = reconnect;
        this.extras = extras;
        this.transportId = transportId;
        this.session = session;
        this.parentCaid = parentCaid;
        this.transportName = transportName;
    }

    @Override
    public final Object then(Task task) {
        try {
            TransportService service = this.owner;
            SessionState state = this.sessionState;
            boolean isReconnect = this.reconnect;
            Bundle bundle = this.extras;
            String id = this.transportId;
            Session currentSession = this.session;
            String caid = this.parentCaid;
            String name = this.transportName;
            Objects.requireNonNull(service);
            TransportEntry transportEntry = (TransportEntry) task.getResult();
            Transport transport;
            if (transportEntry == null) {
                transport = null;
            } else {
                transport = transportEntry.transport;
            }
            // This is reached by a faulted load, by a null entry when no descriptor matched, and
            // by an entry whose transport failed to construct, since TransportCreator then stores
            // a null transport. The error's tracking data holds the parent caid, the requested
            // transport name and the client's carrier id.
            if (task.isFaulted() || transportEntry == null || transport == null) {
                throw service.createErrorResult(new InvalidTransportException(), caid, name, state.getClientInfo().getCarrierId());
            }
            // The stored value is the descriptor's own name, not the requested one, and the same
            // name becomes the request's server protocol in PrepareRequestTask.
            String descriptorName = transportEntry.descriptor.getName();
            s_2.a_2 editor = (s_2.a_2) service.preferences.b();
            editor.c("hydrasdk:creds:transport:last", descriptorName);
            editor.a();
            ClientInfo clientInfo = state.getClientInfo();
            HashMap<String, Object> args = new HashMap<>();
            args.put("client", clientInfo);
            // The loader is looked up with the client info as its only argument; when the registry
            // returns none, a completed task with a null result takes its place.
            RemoteConfigLoader remoteConfigLoader = DependencyRegistry.instance().get(RemoteConfigLoader.class, args);
            // On reconnect the loader gets RemoteConfigRepository.f, otherwise 0L; either way its
            // result reaches PrepareRequestTask as the remote config.
            return (remoteConfigLoader != null ? remoteConfigLoader.a(isReconnect ? RemoteConfigRepository.f : 0L) : Task.forResult(null))
                    .continueWith(new PrepareRequestTask(bundle, state, transport, id, currentSession, caid, descriptorName, transportEntry));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
