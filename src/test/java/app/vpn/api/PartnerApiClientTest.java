package app.vpn.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.util.Base64;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.sdk.CredentialsPrefs;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.PrefsStorage;
import com.anchorfree.sdk.PrefsTokenStorage;
import com.anchorfree.sdk.SdkConfigStore;
import com.google.gson.Gson;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import bolts.Task;
import cache.CacheStorage;
import config.ApiConfig;
import config.StorageConfig;
import errors.NotAuthorizedException;
import errors.RequestException;
import legacy.LegacyNotificationConfig;
import models.ConnectionType;
import models.CredentialsRequest;
import models.RawResponse;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import remote.RemoteConfigLoader;
import responses.Credentials;
import responses.LoginResponse;
import transport.HttpTransport;
import urls.ListUrlRotator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartnerApiClientTest {

  /**
   * Preference key for an empty storage key; a key such as "a" is stored under this name plus
   * ".a".
   */
  private static final String TOKEN_KEY = "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN";
  private final Application app = RuntimeEnvironment.getApplication();
  private final Gson gson = new Gson();
  private final SharedPreferences prefs = app.getSharedPreferences("partner", 0);
  private final PrefsStorage storage = new PrefsStorage(prefs);
  private final CredentialsPrefs credentials = new CredentialsPrefs(storage, gson, "US");
  private final CredentialsRequest request =
      new CredentialsRequest("US", null, ConnectionType.HYDRA_TCP, null);
  private MockWebServer server;
  private String base;
  private ListUrlRotator rotator;

  @Before
  public void startServer() throws Exception {
    server = new MockWebServer();
    // Port 0 picks a free loopback port, and base is the real URL of this server.
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    base = server.url("/").toString();
    rotator = new ListUrlRotator(List.of(base));
  }

  @After
  public void stopServer() throws Exception {
    server.shutdown();
  }

  /**
   * The rotator field is read when this is called, so a test that swaps the rotator must do so
   * first.
   */
  private PartnerApiClient client(TokenStorage tokens) {
    ClientInfo.b_2 builder = ClientInfo.newBuilder();
    builder.a = "carrier-1";
    ClientInfo info = builder.a(base).b();
    return new PartnerApiClient(app, new HttpTransport(new OkHttpClient(), rotator),
        new ApiConfig(gson), info, tokens, null, "key", "sdk-1", new StorageConfig("partner"),
        new CacheStorage(), new PartnerCelpher(), Executors.newSingleThreadExecutor(), rotator,
        credentials, "app-1");
  }

  private PartnerApiClient client() {
    return client(new PrefsTokenStorage(storage, ""));
  }

  private static <T> Task<T> done(Task<T> task) throws InterruptedException {
    // The tasks finish on other threads, and blocking here lets the test read the result or error
    // directly.
    task.waitForCompletion();
    return task;
  }

  private void answer(String json) {
    server.enqueue(new MockResponse().setBody(json));
  }

  private String credentialsJson(String user) {
    // expire_time is one hour (3,600,000 ms) ahead, so these credentials count as valid.
    return "{\"result\":\"OK\",\"username\":\"" + user + "\",\"password\":\"pw\",\"expire_time\":"
        + (System.currentTimeMillis() + 3_600_000) + "}";
  }

  @Test
  public void loginStoresTheTokenUnderItsKeyedNameAndTheCheckSeesIt() throws Exception {
    PartnerApiClient plain = client();
    // Before any login no token is stored, so the check reads false.
    assertFalse((Boolean) new TokenPresentCheck(plain.settings).call());
    answer("{\"result\":\"OK\",\"access_token\":\"tok-1\"}");
    Task<LoginResponse> login = done(plain.<LoginResponse>sendRequest("/user/login",
        Map.of("login", "anonymous"), LoginResponse.class).continueWith(new CredentialsStore(plain, 0)));
    assertEquals("tok-1", login.getResult().getAccessToken());
    RecordedRequest sent = server.takeRequest();
    assertEquals("POST /user/login HTTP/1.1", sent.getRequestLine());
    assertEquals("tok-1", prefs.getString(TOKEN_KEY, null));
    assertTrue((Boolean) new TokenPresentCheck(plain.settings).call());
    // With 0 this callable returns the stored token; with 1 (see below) it returns the reconnect
    // flag.
    assertEquals("tok-1", new ReconnectFlagCallable(plain.settings, 0).call());

    PartnerApiClient keyed = client(new PrefsTokenStorage(storage, "a"));
    answer("{\"result\":\"OK\",\"access_token\":\"tok-a\"}");
    done(keyed.<LoginResponse>sendRequest("/user/login", Map.of(), LoginResponse.class)
        .continueWith(new CredentialsStore(keyed, 0)));
    // Storage key "a" writes under TOKEN_KEY + ".a" and leaves the unkeyed token in place.
    assertEquals("tok-a", prefs.getString(TOKEN_KEY + ".a", null));
    assertEquals("tok-1", prefs.getString(TOKEN_KEY, null));
  }

  @Test
  public void withNothingCachedCredentialsAreFetchedAndStored() throws Exception {
    // The token is stored before the client is built, and the provide request sends it as
    // access_token.
    prefs.edit().putString(TOKEN_KEY, "tok-2").commit();
    PartnerApiClient client = client();
    answer(credentialsJson("fresh"));
    // A null previous result means nothing is cached, so the loader goes straight to
    // /user/provide.
    Task<Credentials> loaded = done(Task.<Credentials>forResult(null)
        .continueWithTask(new CredentialsLoader(client, request, 0)));
    assertEquals("fresh", loaded.getResult().getUsername());
    String form = server.takeRequest().getBody().readUtf8();
    // HYDRA_TCP is sent as type=hydra-tcp, and both versions come from the client constructor.
    for (String param : List.of("access_token=tok-2", "ipaddr=true", "country=US", "type=hydra-tcp",
        "app_version=app-1", "sdk_version=sdk-1")) {
      assertTrue(form, form.contains(param));
    }
    assertTrue(credentials.isValid());
    assertEquals("fresh", credentials.load().getUsername());
  }

  @Test
  public void cachedCredentialsAreVerifiedFirstAndRefetchedOnlyWhenInvalidOrUnavailable()
      throws Exception {
    PartnerApiClient client = client();
    Credentials cached = gson.fromJson(credentialsJson("cached"), Credentials.class);
    answer("{\"result\":\"OK\"}");
    Task<Credentials> verified = done(Task.forResult(cached)
        .continueWithTask(new CredentialsLoader(client, request, 0)));
    // On an OK verify the cached object itself is returned, not a fresh one.
    assertSame(cached, verified.getResult());
    assertEquals("/user/verify", server.takeRequest().getPath());

    // Each of these statuses triggers a refetch, which costs one verify request and one provide
    // request.
    for (String status : List.of("INVALID", "SERVER_UNAVAILABLE")) {
      answer("{\"result\":\"" + status + "\"}");
      answer(credentialsJson("renewed"));
      Task<Credentials> renewed = done(Task.forResult(cached)
          .continueWithTask(new CredentialsLoader(client, request, 0)));
      assertEquals("renewed", renewed.getResult().getUsername());
      assertEquals("/user/verify", server.takeRequest().getPath());
      assertEquals("/user/provide", server.takeRequest().getPath());
    }

    // Any other non-OK verify status becomes the task's error, and nothing is refetched.
    answer("{\"result\":\"TRAFFIC_EXCEED\",\"error\":\"limit\"}");
    Task<Credentials> refused = done(Task.forResult(cached)
        .continueWithTask(new CredentialsLoader(client, request, 0)));
    assertEquals("TRAFFIC_EXCEED", ((RequestException) refused.getError()).name);
    // 1 verify + 2 × (verify + provide) + 1 verify = 6 requests.
    assertEquals(6, server.getRequestCount());
  }

  /**
   * Returns a loopback URL whose server is already shut down, so connections to it are refused.
   */
  private static String refusingUrl() throws Exception {
    MockWebServer dead = new MockWebServer();
    dead.start(InetAddress.getByName("127.0.0.1"), 0);
    String deadUrl = dead.url("/").toString();
    dead.shutdown();
    return deadUrl;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void credentialsFailOverToTheRotatorsNextAddress() throws Exception {
    String deadUrl = refusingUrl();
    rotator = new ListUrlRotator(List.of(deadUrl, base));
    prefs.edit().putString(TOKEN_KEY, "tok-2").commit();
    PartnerApiClient client = client();
    answer(credentialsJson("second"));
    // The dead address is tried first and fails, and the request then goes to the next address.
    Task<Credentials> loaded = done((Task<Credentials>) new ProvideRequest(
        new CarrierBackend(client, client.clientInfo, rotator, 2, event -> { }), request, 1).then(null));
    assertEquals("second", loaded.getResult().getUsername());
    assertEquals("/user/provide", server.takeRequest().getPath());
    // After the failover the working address moves to the front of the list.
    assertEquals(List.of(base, deadUrl), rotator.urls());
  }

  @Test
  public void remoteConfigGoesToTheRotatorsUrlAndStoredConfigsAreReadPerCarrier()
      throws Exception {
    String deadUrl = refusingUrl();
    rotator = new ListUrlRotator(List.of(deadUrl, base));
    PartnerApiClient client = client();

    // The first try goes to the dead address and fails without a retry, but the rotator then
    // offers base.
    Task<Object> failed = done(Task.<Object>forResult("tok-3").continueWithTask(new ConfigTask(client, 0)));
    assertTrue(failed.isFaulted());
    assertEquals(base, rotator.provide());
    answer("{\"result\":\"OK\",\"config\":1}");
    Task<Object> fetched = done(Task.<Object>forResult("tok-3").continueWithTask(new ConfigTask(client, 0)));
    // The body comes back as the raw JSON string, unparsed.
    assertEquals("{\"result\":\"OK\",\"config\":1}", fetched.getResult());
    okhttp3.HttpUrl asked = server.takeRequest().getRequestUrl();
    assertEquals("/user/remoteConfig", asked.encodedPath());
    assertEquals(List.of("tok-3", "carrier-1", "android"), List.of(asked.queryParameter("access_token"),
        asked.queryParameter("carrier_id"), asked.queryParameter("device_type")));
    assertEquals(List.of(base, deadUrl), rotator.urls());

    // Stored remote configs are kept per carrier, under sdk:config:remote: followed by the carrier
    // id.
    prefs.edit().putString("sdk:config:remote:carrier-1", gson.toJson(new RawResponse("one", 200)))
        .commit();
    assertEquals("one", ((RawResponse) new CacheFileLoader(client, 0).call()).body);
    ClientInfo.b_2 other = ClientInfo.newBuilder();
    other.a = "carrier-2";
    // carrier-2 has nothing stored, so only carrier-1's config comes back.
    Task<Object> stored = done(Task.<Object>forResult(List.of(client.clientInfo, other.b()))
        .continueWith(new ConfigTask(new RemoteConfigLoader(gson, storage), 3)));
    List<?> configs = (List<?>) stored.getResult();
    assertEquals(1, configs.size());
    assertEquals("one", ((RawResponse) configs.get(0)).body);
  }

  private SdkConfigStore storeWith(android.os.Parcelable stored) {
    String encoded = "";
    if (stored != null) {
      Parcel parcel = Parcel.obtain();
      // The store reads the config back as the Base64 text of a marshalled Parcel.
      parcel.writeParcelable(stored, 0);
      encoded = Base64.encodeToString(parcel.marshall(), 0);
      parcel.recycle();
    }
    prefs.edit().putString("sdk:config:extra:notification", encoded).commit();
    return new SdkConfigStore(storage);
  }

  @Test
  public void notificationConfigIsReadStoredOrLegacyOrDefault() {
    NotificationConfig current = NotificationConfig.newBuilder().title("VPN").channelId("vpn")
        .inConnected("On", "Protected").build();
    NotificationConfig read = (NotificationConfig) new NotificationConfigLoader(storeWith(current), 1).call();
    assertEquals("VPN", read.title);
    // Each state's texts form a string array; index 1 is the second text passed to inConnected.
    assertEquals("Protected", read.stateTexts.getStringArray("connected")[1]);

    LegacyNotificationConfig legacy = new LegacyNotificationConfig();
    legacy.channelId = "old";
    legacy.disabled = true;
    legacy.idleState = new LegacyNotificationConfig.StateTexts("Idle", "Off");
    legacy.smallIconId = 7;
    // A stored legacy object is converted to a NotificationConfig, and its fields carry over.
    NotificationConfig converted = (NotificationConfig) new NotificationConfigLoader(storeWith(legacy), 1).call();
    assertEquals("old", converted.channelId);
    assertTrue(converted.disabled);
    assertEquals("Idle", converted.stateTexts.getStringArray("idle")[0]);
    assertEquals(7, converted.smallIconId);

    // With nothing stored the defaults apply: no channel id and not disabled.
    NotificationConfig fallback = (NotificationConfig) new NotificationConfigLoader(storeWith(null), 1).call();
    assertNull(fallback.channelId);
    assertFalse(fallback.disabled);
  }

  @Test
  public void reconnectFlagReadsOnWhenUnset() {
    SdkConfigStore store = new SdkConfigStore(storage);
    // An unset flag reads as true, and a stored 0 turns it off.
    assertTrue((Boolean) new ReconnectFlagCallable(store, 1).call());
    prefs.edit().putLong("sdk:config:extra:reconnect", 0L).commit();
    assertFalse((Boolean) new ReconnectFlagCallable(store, 1).call());
  }

  @Test
  public void answersThatAreNotOkBecomeTheirErrors() throws Exception {
    CacheStorage tracker = new CacheStorage();
    ClientInfo.b_2 builder = ClientInfo.newBuilder();
    builder.a = "carrier-1";
    ClientInfo info = builder.a(base).b();
    PartnerApiClient client = new PartnerApiClient(app, new HttpTransport(new OkHttpClient(), rotator),
        new ApiConfig(gson), info, new PrefsTokenStorage(storage, ""), null, "key", "sdk-1",
        new StorageConfig("partner"), tracker, new PartnerCelpher(), Executors.newSingleThreadExecutor(),
        rotator, credentials, "app-1");

    answer("{\"result\":\"NOT_AUTHORIZED\"}");
    Task<LoginResponse> refused = done(client.sendRequest("/user/login", Map.of(), LoginResponse.class));
    // NOT_AUTHORIZED maps to its own exception type rather than a plain RequestException.
    assertTrue(refused.getError() instanceof NotAuthorizedException);
    answer("not json");
    Task<LoginResponse> garbled = done(client.sendRequest("/user/login", Map.of(), LoginResponse.class));
    // A body that is not JSON fails with the name PARSE_EXCEPTION.
    assertEquals("PARSE_EXCEPTION", ((RequestException) garbled.getError()).name);
    // Both failed requests are recorded as failed, and none is left pending.
    assertEquals(2, tracker.failed.size());
    assertTrue(tracker.pending.isEmpty());
  }
}
