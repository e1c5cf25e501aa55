package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.telephony.TelephonyManager;

import com.anchorfree.sdk.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import app.connstate.ConnectionStage;
import app.connstate.StageComparator;
import app.session.VpnStateEvent;
import app.vpn.ConnectionInfo;
import app.vpn.TrafficStats;
import app.vpn.g1_2;
import callbacks.TrafficListener;
import callbacks.VpnCallListener;
import callbacks.VpnStateListener;
import errors.ErrorWrapper;
import logging.Logger;
import network.state.ConnectionInspector;
import network.state.NetworkChangeReporter;
import responses.Credentials;
import transport.LeastRecentlyUsedSelector;
import user.ServerEntry;

import com.google.gson.Gson;

import app.openvpn.OpenVpnLauncher;
import com.anchorfree.vpnsdk.network.probe.DefaultNetworkProbeFactory;
import connection.NetworkProbeFactory;
import handler.VpnHandler;
import network.NetworkComponent;
import policy.VpnPolicy;
import profile.VpnProfile;
import testing.Loopers;
import vpn.CompleteOnlyHandler;
import vpn.ConfigCallback;
import vpn.ProviderSpec;
import vpn.VpnConfig;
import vpn.VpnConfigController;

import app.session.TransportDescriptor;
import app.vpn.ScheduledCancelListener;
import app.vpn.SetConnectingCredentialsTask;
import app.vpn.SetTransportTask;
import app.vpn.SwitchingTransport;
import bolts.CancellationTokenSource;
import bolts.Task;
import bolts.TaskCompletionSource;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.d0_2;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.vpnsdk.vpnservice.h_2;
import com.anchorfree.sdk.exceptions.InvalidTransportException;
import factory.AppContextHolder;
import request.TransportRequest;

import app.session.CredentialsValidator;
import app.session.SessionState;
import callbacks.ConnectCallback;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.x_2;
import connection.Session;
import failures.ErrorResult;
import params.StartParams;
import patching.PatcherConfig;
import transport.TransportManager;
import transport.TransportService;
import vpn.TransportResponse;

import app.connstate.Settings;
import app.session.SdkInitProvider;
import com.anchorfree.sdk.BlstTransportFactory;
import com.anchorfree.sdk.BlstTransportInitProvider;
import com.anchorfree.sdk.UnifiedSdk;
import com.anchorfree.sdk.VpnManager;
import deps.DependencyRegistry;
import session.DefaultRouterFactory;
import session.SessionTransport;

import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class VpnServicePiecesTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final List<Runnable> queued = new ArrayList<>();
  /**
   * This executor only queues, so a test can check nothing is delivered before runQueued.
   */
  private final Executor executor = queued::add;
  private final Logger logger = new Logger("test");

  private void runQueued() {
    // A copy is run, so tasks queued during the run do not disturb iteration. clear() then drops
    // those too.
    new ArrayList<>(queued).forEach(Runnable::run);
    queued.clear();
  }

  private void connect(int type, int subtype) {
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
  }

  @Test
  public void networkStateReportsTheConnectionTypeAndItsChanges() {
    ConnectionInspector inspector = new ConnectionInspector(app);
    connect(ConnectivityManager.TYPE_WIFI, 0);
    // getConnectionType is 1 for Wi-Fi, 0 for mobile and -1 with no active network.
    // getCellularGeneration gives 18 for LTE and 21 with none.
    assertEquals(1, inspector.getConnectionType());
    connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
    assertEquals(0, inspector.getConnectionType());
    assertEquals(18, inspector.getCellularGeneration());
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    assertEquals(-1, inspector.getConnectionType());
    assertEquals(21, inspector.getCellularGeneration());

    NetworkChangeReporter reporter = new NetworkChangeReporter();
    List<Integer> reported = new ArrayList<>();
    // Before a helper and callback are set, a change is ignored without throwing.
    reporter.onNetworkChange(null);
    reporter.connectionHelper = inspector;
    reporter.callback = type -> {
      reported.add(type);
      // The reporter catches the callback's exception. The type is still recorded exactly once and
      // the call returns normally.
      throw new IllegalStateException("a failing callback stays with the reporter");
    };
    connect(ConnectivityManager.TYPE_WIFI, 0);
    reporter.onNetworkChange(null);
    assertEquals(List.of(1), reported);
  }

  @Test
  public void connectionStagesAreOrderedAndLookedUp() {
    // Codes 1 to 6 round-trip through their names. Code 7 prints "null", and an unknown name
    // throws.
    for (int code = 1; code <= 6; code++) {
      assertEquals(code, ConnectionStage.stageFromName(ConnectionStage.stageName(code)));
    }
    assertEquals("null", ConnectionStage.stageNameOrNull(7));
    assertThrows(IllegalArgumentException.class, () -> ConnectionStage.stageFromName("unknown"));
    assertEquals(':', ConnectionStage.getSeparator(2));
    List<Integer> stages = new ArrayList<>(Arrays.asList(5, 186, 3));
    // The comparator orders 186 before 5 before 3.
    stages.sort(new StageComparator(null));
    assertEquals(List.of(186, 5, 3), stages);
    // The third argument decides the result: with 1 these two infos are equivalent, with 0 they
    // are not.
    assertTrue(ConnectionStage.INSTANCE.areEquivalent(new model.ConnectionInfo(2, 5),
        new model.ConnectionInfo(4, 5), 1));
    assertFalse(ConnectionStage.INSTANCE.areEquivalent(new model.ConnectionInfo(2, 5),
        new model.ConnectionInfo(4, 5), 0));
  }

  @Test
  public void dispatchersDeliverOnTheirExecutor() {
    List<Object> heard = new ArrayList<>();
    VpnStateListener stateListener = new VpnStateListener() {
      @Override
      public void onVpnStateChanged(g1_2 state) {
        heard.add(state);
      }

      @Override
      public void onError(ErrorWrapper error) {
        heard.add(error.getMessage());
      }
    };
    m_2 stats = new m_2();
    VpnStateDispatcher states = new VpnStateDispatcher(List.of(stateListener), stats, logger, executor);
    states.onVpnStateChanged(g1_2.CONNECTED);
    states.onError(ErrorWrapper.withMessage("lost"));
    // Listener calls wait for the executor. The stats event is recorded at once.
    assertTrue(heard.isEmpty());
    assertEquals(g1_2.CONNECTED, ((VpnStateEvent) stats.events.get(0)).state);
    runQueued();
    assertEquals(List.of(g1_2.CONNECTED, "lost"), heard);

    List<Long> traffic = new ArrayList<>();
    TrafficListener failing = (tx, rx) -> {
      throw new IllegalStateException();
    };
    TrafficListener counting = (tx, rx) -> traffic.addAll(List.of(tx, rx));
    // A throwing listener does not stop delivery to the next one.
    new TrafficUpdateDispatcher(List.of(failing, counting), logger, executor).onTrafficUpdate(10, 20);
    runQueued();
    assertEquals(List.of(10L, 20L), traffic);

    List<Object> calls = new ArrayList<>();
    VpnCallListener callListener = calls::add;
    Bundle call = new Bundle();
    new VpnCallDispatcher(List.of(callListener), logger, executor).onEvent(call);
    runQueued();
    // The listener receives the same Bundle instance.
    assertSame(call, calls.get(0));
  }

  @Test
  public void connectionInfoAndTrafficStatsSurviveAParcel() {
    ConnectionInfo info = new ConnectionInfo("vpn.example", List.of("10.0.0.1", "10.0.0.2"));
    Parcel parcel = Parcel.obtain();
    // Both objects share one parcel, so they must be read back in the order written.
    info.writeToParcel(parcel, 0);
    new TrafficStats(5, 7).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    ConnectionInfo infoCopy = ConnectionInfo.CREATOR.createFromParcel(parcel);
    TrafficStats statsCopy = TrafficStats.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    assertEquals(info, infoCopy);
    assertEquals("10.0.0.1", infoCopy.getFirstIp());
    assertEquals(List.of(5L, 7L), List.of(statsCopy.bytesTx, statsCopy.bytesRx));
  }

  @Test
  public void serverSelectionPutsTheLeastRecentlyUsedFirst() {
    Credentials provided = new Gson().fromJson(
        "{\"servers\":[{\"name\":\"a\"},{\"name\":\"b\"},{\"name\":\"c\"}]}", Credentials.class);
    LeastRecentlyUsedSelector selector = new LeastRecentlyUsedSelector();
    List<String> firsts = new ArrayList<>();
    // Each pass stamps the first server with a newer time, so the next pass puts an unused one
    // first: a, b, then c.
    for (int i = 0; i < 3; i++) {
      List<ServerEntry> sorted = selector.sortServers(provided);
      firsts.add(sorted.get(0).getName());
      selector.lastUsedTimes.put(sorted.get(0).getName(), (long) i + 1);
    }
    assertEquals(List.of("a", "b", "c"), firsts);
    // Sorting leaves the credentials' own list at three servers.
    assertEquals(3, provided.getServers().size());
  }

  @Test
  public void vpnConfigControllerAppliesABroadcastAndFallsBackOnError() throws Exception {
    List<Object> applied = new ArrayList<>();
    ConfigCallback callback = new ConfigCallback() {
      @Override
      public void applyProbe(NetworkComponent info, NetworkProbeFactory probe) {
        applied.add(probe);
      }

      @Override
      public void applyHandler(VpnHandler handler) {
        applied.add(handler);
      }

      @Override
      public void applyPolicy(VpnPolicy policy) {
        applied.add(policy);
      }
    };
    // Runnable::run makes the first broadcast apply synchronously.
    VpnConfigController controller = new VpnConfigController(app, Runnable::run);
    controller.listener = callback;
    // A null probe factory spec still yields the default probe factory.
    VpnConfig config = new VpnConfig(new ProviderSpec("network.NetworkComponent"), null,
        new ProviderSpec("vpn.CompleteOnlyHandler"), new VpnPolicy());
    controller.onReceive(app, new android.content.Intent(VpnConfigController.getConfigChangedAction(app))
        .putExtra(VpnConfigController.EXTRA_VPN_CONFIG, config));
    assertTrue(applied.get(0) instanceof DefaultNetworkProbeFactory);
    assertTrue(applied.get(1) instanceof CompleteOnlyHandler);
    assertSame(config, controller.currentConfig);

    applied.clear();
    // network.Missing cannot be loaded, so applying this config fails and the controller falls
    // back.
    VpnConfig broken = new VpnConfig(new ProviderSpec("network.Missing"), null, null, new VpnPolicy());
    // This intent carries no action and is still handled.
    controller.onReceive(app, new android.content.Intent().putExtra(VpnConfigController.EXTRA_VPN_CONFIG, broken));
    // the provider's config replaces the broken one: only what differs from the current is applied
    Loopers.idleUntil(() -> applied.size() == 2);
    assertSame(CompleteOnlyHandler.INSTANCE, applied.get(0));
    assertTrue(applied.get(1) instanceof VpnPolicy);
    // After the fallback, the current config has no handler spec.
    assertEquals(null, controller.currentConfig.getHandlerSpec());
  }

  @Test
  public void openVpnLauncherCannotStartWithoutItsBinary() {
    OpenVpnLauncher launcher = new OpenVpnLauncher(app, null, null);
    // With no binary available, start2 returns false.
    assertFalse(launcher.start2(new VpnProfile("client", "user", "pass", null, "openvpn"), null, null,
        line -> { }));
    // For "ip" the field is taken from the third comma-separated part of the status line.
    assertEquals("10.0.0.1", launcher.extractField("ip", "1,CONNECTED,10.0.0.1"));
  }

  @Test
  public void switchingTransportConnectsAndStopsThroughTheChosenTransport() throws Exception {
    Gson gson = new Gson();
    // Factory and credentials source are named by class name, so the descriptor fails only when a
    // class cannot be found.
    TransportDescriptor local = new TransportDescriptor("hydra",
        "com.anchorfree.vpnsdk.transport.LocalTransport$Factory", "com.anchorfree.vpnsdk.transport.LocalCredentialsSource");
    SessionConfig.b_2 session = new SessionConfig.b_2();
    session.i = "hydra";
    Bundle bundle = new Bundle();
    // The session config travels as JSON under extra:session_config. prepare picks "hydra" from
    // it, and that transport reports the name "local".
    bundle.putString("extra:session_config", gson.toJson(session.a()));
    SwitchingTransport switching = new SwitchingTransport(new AppContextHolder(app),
        new d0_2(ClientInfo.newBuilder().a("http://127.0.0.1/").b()), new i0_2(List.of(local)), null, null, null);
    switching.prepare(bundle);
    assertEquals("local", switching.getName());
    h_2 controller = new h_2(app, switching);
    switching.addListener(controller);

    Bundle extras = new Bundle();
    extras.putString("extra:transportid", gson.toJson(local));
    // Connecting credentials are set before connecting. The controller must see
    // CONNECTING_CREDENTIALS and then CONNECTED, nothing else.
    Task<Object> connect = Task.forResult(null)
        .continueWith(new SetConnectingCredentialsTask(controller))
        .continueWithTask(new app.vpn.ConnectTask(controller, new TransportRequest(extras, 5000),
            new CancellationTokenSource().getToken()));
    connect.waitForCompletion();
    assertFalse(connect.isFaulted());
    assertTrue(switching.isActive());
    assertEquals(List.of(g1_2.CONNECTING_CREDENTIALS, g1_2.CONNECTED), controller.states);

    // SetTransportTask with false stops the active transport, and its result is false.
    Task<Object> stop = Task.forResult(null).continueWithTask(new SetTransportTask(controller, false));
    stop.waitForCompletion();
    assertEquals(false, stop.getResult());
    assertFalse(switching.isActive());

    // a transport nobody can build fails the connect instead of hanging it
    extras.putString("extra:transportid", gson.toJson(new TransportDescriptor("x", "missing.Factory", "missing.Source")));
    Task<Object> invalid = Task.forResult(null).continueWithTask(new app.vpn.ConnectTask(controller,
        new TransportRequest(extras, 0), new CancellationTokenSource().getToken()));
    invalid.waitForCompletion();
    assertTrue(invalid.getError() instanceof InvalidTransportException);
  }

  @Test
  public void aConnectEndedByItsTimeoutIgnoresTheLateOutcome() {
    TaskCompletionSource<Object> pending = new TaskCompletionSource<>();
    ScheduledCancelListener listener = new ScheduledCancelListener(null, pending);
    pending.trySetError(new errors.VpnException("timed out"));
    // The timeout has already set the error. Later complete and error calls are ignored, and the
    // first error stays.
    listener.complete();
    listener.error(new errors.VpnException("late"));
    assertEquals("timed out", pending.getTask().getError().getMessage());
  }

  /** A check that refuses every session. */
  public static final class RefusingValidator implements CredentialsValidator {
    @Override
    public void validate(String transportId, boolean reconnect, SessionState state) {
      throw new IllegalStateException("refused");
    }
  }

  /**
   * load answers on another thread. Polling runs up to 500 times 10 ms, about five seconds. If
   * nothing arrives, get(0) throws.
   */
  private static Object loaded(TransportService service, Bundle bundle) throws InterruptedException {
    // A copy-on-write list, because the callback thread writes it while this thread reads it.
    List<Object> results = new java.util.concurrent.CopyOnWriteArrayList<>();
    service.load("hydra", new Session("caid-1"), bundle, new ConnectCallback<TransportResponse>() {
      @Override
      public void onSuccess(Object result) {
        results.add(result);
      }

      @Override
      public void onError(ErrorWrapper error) {
        results.add(error);
      }
    });
    for (int i = 0; i < 500 && results.isEmpty(); i++) {
      Thread.sleep(10);
    }
    return results.get(0);
  }

  @Test
  public void transportServiceLoadsCredentialsThroughTheNamedSource() throws Exception {
    TransportDescriptor hydra = new TransportDescriptor("hydra",
        "com.anchorfree.vpnsdk.transport.LocalTransport$Factory", "com.anchorfree.vpnsdk.transport.LocalCredentialsSource");
    com.anchorfree.sdk.i0_2 registry = new com.anchorfree.sdk.i0_2(List.of(hydra));
    ClientInfo.b_2 client = ClientInfo.newBuilder();
    client.a = "carrier-1";
    AppContextHolder holder = new AppContextHolder(app);
    android.content.SharedPreferences prefs = app.getSharedPreferences("sdk", 0);
    TransportService service = new TransportService(TransportService.createJsonParser(), new r_2(prefs), registry,
        new d0_2(client.a("http://127.0.0.1/").b()), holder, new TransportManager(registry, Runnable::run, holder, null),
        new x_2());
    SessionConfig.b_2 session = new SessionConfig.b_2();
    session.i = "hydra";
    Bundle bundle = new Bundle();
    bundle.putString("extra:session_config", new Gson().toJson(session.a()));
    // The provider registers the key-value store. The cached remote config is stored under a key
    // that ends in the carrier id.
    Robolectric.setupContentProvider(SdkInitProvider.class);
    ((com.anchorfree.sdk.PrefsStorage) DependencyRegistry.instance().get(com.anchorfree.sdk.KeyValueStore.class, null)).prefs
        .edit().putString("sdk:config:remote:carrier-1", new Gson().toJson(new models.RawResponse("{\"d\":1}", 200))).commit();

    TransportResponse response = (TransportResponse) loaded(service, bundle);
    // The cached body is copied into the bundle as extra:remote:config.
    assertEquals("{\"d\":1}", ((java.util.Map<?, ?>) bundle.getSerializable("extra:remote:config")).get("body"));
    assertEquals("local credentials for hydra of carrier-1", response.info);
    assertEquals("carrier-1", response.trackingData.getString("partner_carrier"));
    // The transport id of the last load is kept in the prefs passed to the service.
    assertEquals("hydra", prefs.getString("hydrasdk:creds:transport:last", null));

    // A validator that throws turns the load into an ErrorResult. It still carries the carrier in
    // its tracking data.
    registry.validators.add(new PatcherConfig<>(RefusingValidator.class.getName()));
    ErrorResult refused = (ErrorResult) loaded(service, bundle);
    assertEquals("carrier-1", refused.trackingData.get("partner_carrier"));

    StartParams.Builder start = StartParams.builder();
    start.reason = "m_ui";
    start.attemptId = vpn.ConnectionAttemptId.create();
    // Start params round-trip through the service, so the reason stored is the one loaded back.
    service.storeStartParams(start.build());
    assertEquals("m_ui", service.loadStartParams().reason);
  }

  @Test
  public void initProvidersRunTheirStartUp() {
    SdkInitProvider sdkInit = Robolectric.setupContentProvider(SdkInitProvider.class);
    // Setting up the provider initialises the SDK singleton and registers a VpnManager.
    assertSame(SdkInitProvider.sdk, UnifiedSdk.getInstance());
    assertTrue(DependencyRegistry.instance().get(VpnManager.class, null) instanceof VpnManager);
    assertTrue(sdkInit.call("init", null, null).getBoolean("done"));

    Robolectric.setupContentProvider(BlstTransportInitProvider.class);
    // Once the transport provider has run, the factory builds a SessionTransport with the shared
    // Settings and the default router factory.
    SessionTransport transport = (SessionTransport) new BlstTransportFactory()
        .create(app, new connection.ConnectionParams(), null, null);
    assertSame(Settings.INSTANCE, transport.settings);
    assertTrue(transport.routerFactory instanceof DefaultRouterFactory);
  }
}
