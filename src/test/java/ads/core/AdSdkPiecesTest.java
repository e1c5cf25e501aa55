package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.nativeformat.MatcherFactory;
import ads.nativeformat.NativeAdWrapper;
import ads.nativeformat.SequenceIterable;
import ads.nativeformat.TokenSource;
import ads.nativeformat.VideoController;
import app.ads.ListenerHolder;
import app.ads.ListenerRegistry;
import app.ads2.ConstraintVisibilityHelper;
import app.ads2.NetworkUtils;
import com.bumptech.glide.load.FileDescriptorTypeReader;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderReaders;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import p7.t90;
import testing.Loopers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AdSdkPiecesTest {

  /**
   * Only the header bytes a parser reads to type an image. Both checks below expect PNG_A.
   */
  private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 0x0d, 0x0a, 0x1a, 0x0a, 0, 0, 0, 0x0d,
      'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0};
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Volley posts results to the main looper, so loopers are idled until the future is done. Only
   * then is get() called.
   */
  private static NetworkResponse await(t90 future) throws Exception {
    Loopers.idleUntil(future::isDone);
    return (NetworkResponse) future.get();
  }

  @Test
  public void requestQueueIsSharedAndItsRequestsReachALocalServer() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    // The request queue is static. The second manager, built from another context, must reuse the
    // first one's queue.
    new RequestQueueManager(activity);
    RequestQueue queue = RequestQueueManager.requestQueue;
    RequestQueueManager manager = new RequestQueueManager(app);
    assertSame(queue, RequestQueueManager.requestQueue);

    MockWebServer server = new MockWebServer();
    // Loopback on port 0 picks a free port, so no outside network is involved.
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    try {
      server.enqueue(new MockResponse().setBody("config"));
      NetworkResponse answer = await((t90) manager.performRequest(0, server.url("/ads").toString(), null, null));
      assertEquals(200, answer.statusCode);
      assertEquals("config", new String(answer.data, StandardCharsets.UTF_8));

      server.enqueue(new MockResponse().setResponseCode(200).setBody("logged"));
      t90 listener = new t90();
      // The same future type serves as the response listener, so the logged body can be awaited
      // like the first request.
      queue.add(new LoggingVolleyRequest(server.url("/log").toString(), listener));
      assertEquals("logged", new String(await(listener).data, StandardCharsets.UTF_8));
    } finally {
      server.shutdown();
    }
  }

  @Test
  public void workManagerProxyAndStubAgreeOverABinder() throws Exception {
    List<Object> uploads = new ArrayList<>();
    WorkManagerUtilStub stub = new WorkManagerUtilStub() {
      @Override
      public boolean zzf(IObjectWrapper context, String uri, String gwsQueryId) {
        return ObjectWrapper.unwrap(context) == app && uri.equals("https://ping") && gwsQueryId.equals("q");
      }

      @Override
      public void zze(IObjectWrapper context) {
        uploads.add(ObjectWrapper.unwrap(context));
      }
    };
    WorkManagerUtilProxy proxy = new WorkManagerUtilProxy(stub);
    // Each call goes through the stub's binder. The stub's answer comes back, so a different uri
    // yields false.
    assertTrue(proxy.zzf(ObjectWrapper.wrap(app), "https://ping", "q"));
    assertFalse(proxy.zzf(ObjectWrapper.wrap(app), "https://other", "q"));
    proxy.zze(ObjectWrapper.wrap(app));
    // zze reaches the stub with the same unwrapped context object.
    assertEquals(List.of(app), uploads);

    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    Parcel reply = Parcel.obtain();
    // transact answers false for code 3, even with the expected interface token written first.
    assertFalse(stub.transact(3, data, reply, 0));
  }

  @Test
  public void screenStateReceiverFollowsUnlockAndScreenOffOnly() {
    ScreenMonitor monitor = new ScreenMonitor();
    ScreenStateReceiver receiver = new ScreenStateReceiver(monitor);
    // Only USER_PRESENT sets unlocked and only SCREEN_OFF clears it. SCREEN_ON leaves it as it
    // was.
    receiver.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
    assertTrue(monitor.unlocked);
    receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
    assertTrue(monitor.unlocked);
    receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
    assertFalse(monitor.unlocked);
  }

  @Test
  public void debugResetMakesTheNextUpdateTurnTheRequestLoggerOn() {
    // The flag is static, so finally restores it to keep later tests unaffected.
    ads.nativeformat.FeatureFlag.ENABLED.value = true;
    try {
      // Both fields start true. With development settings off, the reset leaves d() false; once
      // the global setting is 1, the next reset makes it true.
      p7.f90.c = p7.f90.d = true;
      new DebugResetReceiver().onReceive(app, new Intent());
      assertFalse(p7.f90.d());

      android.provider.Settings.Global.putInt(app.getContentResolver(), "development_settings_enabled", 1);
      new DebugResetReceiver().onReceive(app, new Intent());
      assertTrue(p7.f90.d());
    } finally {
      ads.nativeformat.FeatureFlag.ENABLED.value = false;
    }
  }

  @Test
  public void choiceClickListenerKeepsTheLastIndex() {
    AtomicInteger selected = new AtomicInteger(-1);
    ChoiceClickListener listener = new ChoiceClickListener(selected);
    // Each click overwrites the stored index, so the last one wins: 2, then 0, leaves 0.
    listener.onClick(null, 2);
    listener.onClick(null, 0);
    assertEquals(0, selected.get());
  }

  @Test
  public void sequenceIterableJoinsItsTokensAndRejectsNulls() {
    // Tokens print in list form, "a,b" gives "[a, b]" and no tokens give "[]". A null token throws
    // NullPointerException.
    MatcherFactory split = (source, text) -> Arrays.asList(text.toString().split(",")).iterator();
    assertEquals("[a, b]", new SequenceIterable(new TokenSource(split), "a,b").toString());
    MatcherFactory none = (source, text) -> new ArrayList<>().iterator();
    assertEquals("[]", new SequenceIterable(new TokenSource(none), "").toString());
    MatcherFactory nulls = (source, text) -> Arrays.asList("a", null).iterator();
    assertThrows(NullPointerException.class, () -> new SequenceIterable(new TokenSource(nulls), "").toString());
  }

  @Test
  public void nativeAdWrapperAnswersFromItsVideoController() {
    VideoController video = new VideoController() {
      @Override
      public float getCurrentTime() {
        return 12.5f;
      }

      @Override
      public float getAspectRatio() {
        return 1.5f;
      }
    };
    // Time and aspect ratio come from the controller, and getDuration throws RemoteException.
    // Without a controller the aspect ratio is 0.
    NativeAdWrapper wrapper = new NativeAdWrapper(null, video);
    assertEquals(12.5f, wrapper.getCurrentTime(), 0f);
    assertEquals(1.5f, wrapper.getAspectRatio(), 0f);
    assertThrows(RemoteException.class, wrapper::getDuration);
    NativeAdWrapper without = new NativeAdWrapper(null, null);
    assertEquals(0f, without.getAspectRatio(), 0f);
  }

  @Test
  public void listenerRegistryDropsAHolderOnceUnreachable() throws Exception {
    ListenerRegistry registry = new ListenerRegistry();
    // The holder has no other reference, so the registry must drop it once it is collected.
    registry.listenerKeys.add(new ListenerHolder<String>());
    // One System.gc() call does not guarantee collection. It is retried up to 50 times, 20 ms
    // apart, about one second in all.
    for (int i = 0; i < 50 && !registry.listenerKeys.isEmpty(); i++) {
      System.gc();
      Thread.sleep(20);
    }
    assertTrue(registry.listenerKeys.isEmpty());
  }

  @Test
  public void constraintVisibilityHelperPassesVisibilityAndElevationToItsViews() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ConstraintLayout layout = new ConstraintLayout(activity);
    View child = new View(activity);
    child.setId(View.generateViewId());
    layout.addView(child);
    ConstraintVisibilityHelper helper = new ConstraintVisibilityHelper(activity, null) {};
    helper.setReferencedIds(new int[] {child.getId()});
    // Both flags are set before the helper joins the layout. Its visibility and elevation then
    // reach the referenced child.
    helper.applyVisibility = true;
    helper.applyElevation = true;
    helper.setVisibility(View.INVISIBLE);
    helper.setElevation(4f);
    layout.addView(helper);
    activity.setContentView(layout);
    assertEquals(View.INVISIBLE, child.getVisibility());
    // Only a lower bound is checked on the child's translationZ.
    assertTrue(child.getTranslationZ() >= 4f);

    // Visibility keeps following the helper after layout.
    helper.setVisibility(View.VISIBLE);
    assertEquals(View.VISIBLE, child.getVisibility());
  }

  @Test
  public void networkUtilsFollowsTheConnectivity() {
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    // An active connected Wi-Fi network counts as connected. No active network counts as not
    // connected.
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    assertTrue(NetworkUtils.isNetworkConnected(app));
    shadowOf(connectivity).setActiveNetworkInfo(null);
    assertFalse(NetworkUtils.isNetworkConnected(app));
  }

  @Test
  public void glideHeaderHelpersTakeTheFirstKnownAnswerAndRewind() throws Exception {
    ImageHeaderParser unknown = new ImageHeaderParser() {
      @Override
      public ImageType getType(InputStream is) {
        return ImageType.UNKNOWN;
      }

      @Override
      public ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
      }

      @Override
      public int getOrientation(InputStream is, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) {
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
      }

      @Override
      public int getOrientation(ByteBuffer byteBuffer, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) {
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
      }
    };
    // The first parser answers UNKNOWN for everything, so the type must come from the next parser
    // in the list.
    List<ImageHeaderParser> parsers = List.of(unknown, new DefaultImageHeaderParser());
    LruArrayPool pool = new LruArrayPool();
    assertEquals(ImageHeaderParser.ImageType.PNG_A, ImageHeaderReaders.getType(parsers, new ByteArrayInputStream(PNG), pool));

    // A real file in the cache dir lets a file descriptor be opened on it.
    File file = new File(app.getCacheDir(), "header.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(PNG);
    }
    // The reader rewinds the descriptor before it reads: moved on through a duplicate that shares its
    // offset, the header is still found.
    ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    ParcelFileDescriptor duplicate = descriptor.dup();
    // Three bytes read through the duplicate move the shared offset away from the start of the
    // file.
    assertEquals(3, new FileInputStream(duplicate.getFileDescriptor()).read(new byte[3]));
    ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(descriptor);
    assertEquals(ImageHeaderParser.ImageType.PNG_A,
        ImageHeaderReaders.getType(List.of(new DefaultImageHeaderParser()), new FileDescriptorTypeReader(rewinder, pool)));
  }
}
