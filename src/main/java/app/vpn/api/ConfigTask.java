/*
 * A Bolts continuation whose kind picks one config step. The step can send the remote config
 * request using the token from the previous task, post a carrier event, pass a resolved
 * SessionConfig to the next processing task, or gather stored remote configs for a list of
 * clients. The type target must have depends on kind, and a mismatch fails with ClassCastException
 * inside then(). Kinds 0 and 2 return a Task, so they chain with continueWithTask; the other kinds
 * return plain values.
 */
package app.vpn.api;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SessionConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import config.ConfigProvider;
import core.CarrierEvent;
import core.SessionConfigProcessor;
import core.SessionContinuation;
import jobs.ConfigCallable;
import models.RawResponse;
import remote.RemoteConfigLoader;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import urls.ListUrlRotator;

// kind 0: remote config request, 1: carrier event, 2: session config processing, otherwise: cached remote configs
public final class ConfigTask implements Continuation {
    public final int kind;
    public final Object target;

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                {
                    PartnerApiClient session = (PartnerApiClient) this.target;
                    HashMap<String, String> params = new HashMap<>();
                    String token = (String) task.getResult();
                    // The previous task must yield a non-null access token. A null one throws
                    // NullPointerException, and Bolts turns that into a faulted result before any
                    // request is sent.
                    Objects.requireNonNull((Object) token, (String) null);
                    params.put("access_token", token);
                    params.put("carrier_id", session.clientInfo.getCarrierId());
                    params.put("device_type", "android");
                    // The returned task stays pending until PrimaryCachingCallback sets a result
                    // or an error on this source when the HTTP call answers.
                    TaskCompletionSource source = new TaskCompletionSource();
                    // The chosen url is passed to the callback so that the outcome is reported
                    // against that same url.
                    String url = ((ListUrlRotator) session.urlRotator).provide();
                    session.transport.get(url, "/user/remoteConfig", params,
                            new PrimaryCachingCallback(session, url, source));
                    return (Task) source.getTask();
                }
            case 1:
                {
                    CarrierBackend backend = (CarrierBackend) this.target;
                    backend.eventBus.post(new CarrierEvent(backend.clientInfo.getCarrierId()));
                    return null;
                }
            case 2:
                {
                    SessionConfigProcessor processor = (SessionConfigProcessor) this.target;
                    SessionConfig config = (SessionConfig) task.getResult();
                    ConfigProvider provider = processor.configHolder.provider;
                    // ConfigCallable kind 1 runs first. SessionContinuation receives the config
                    // only if that call succeeds; a failure skips it and faults the returned task.
                    return Task.call(new ConfigCallable(provider, 1)).onSuccessTask(new SessionContinuation(processor, config, 1));
                }
            default:
                {
                    RemoteConfigLoader loader = (RemoteConfigLoader) this.target;
                    ArrayList list = new ArrayList<>();
                    List clients = (List) task.getResult();
                    // A null client list gives an empty list rather than an error. Clients whose
                    // repository read returns null are dropped, so three clients with one missing
                    // config give a list of two.
                    if (clients != null) {
                        for (ClientInfo info : (List<ClientInfo>) clients) {
                            RawResponse config = new RemoteConfigRepository(loader.serializer, loader.storage, info.getCarrierId()).read();
                            if (config != null) {
                                list.add(config);
                            }
                        }
                    }
                    return list;
                }
        }
    }

    public ConfigTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
