package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Pair;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import measurement.LocalMeasurementService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

  private final LocalMeasurementService service = new LocalMeasurementService();
  private final ServiceHost host = new ServiceHost(service);

  /** Waits until every task queued before it has run (the host runs them in order). */
  private Bundle answer(ServiceHost host, ResultCallback callback) {
    host.execute(new GetCurrentScreenTask(host, callback));
    return callback.awaitBundle(5000);
  }

  @Test
  public void activityLifecycleReachesTheServiceWithThatActivity() {
    Application app = RuntimeEnvironment.getApplication();
    ActivityLifecycleObserver observer = new ActivityLifecycleObserver(host);
    app.registerActivityLifecycleCallbacks(observer);
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    controller.pause().stop().destroy();
    app.unregisterActivityLifecycleCallbacks(observer);
    // The drain comes after unregistering so that every lifecycle task queued so far has reached
    // the service.
    answer(host, new ResultCallback());

    List<String> calls = new ArrayList<>();
    for (Pair<String, Object> call : service.lifecycle) {
      // Every recorded call must carry the activity instance itself, whatever the kind of call.
      assertSame(controller.get(), call.second);
      calls.add(call.first);
    }
    // Whether a save-state call happens depends on the lifecycle path, so it is dropped before the
    // order is compared.
    calls.remove("saved");
    assertEquals(List.of("created", "started", "resumed", "paused", "stopped", "destroyed"), calls);
  }

  @Test
  public void savingStateMergesTheServiceBundleAndGivesUpAfterItsWait() {
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    // The screen set here is what the service hands back under "value" when state is saved.
    host.execute(new SetCurrentScreenTask(host, activity, "home", "app"));
    Bundle outState = new Bundle();
    outState.putString("own", "kept");
    new ActivityLifecycleObserver(host).onActivitySaveInstanceState(activity, outState);
    // The service's bundle is merged in, and keys already in outState stay as they were.
    assertEquals("home", outState.getString("value"));
    assertEquals("kept", outState.getString("own"));

    // This service never answers the callback, so the observer has to stop waiting on its own.
    ServiceHost silent = new ServiceHost(new LocalMeasurementService() {
      @Override
      public void retrieveSavedState(IObjectWrapper a, MeasurementCallback callback, long time) {
      }
    });
    Bundle untouched = new Bundle();
    long start = System.currentTimeMillis();
    new ActivityLifecycleObserver(silent).onActivitySaveInstanceState(activity, untouched);
    // The observer waits at least 50 ms, then gives up and adds nothing to the bundle.
    assertTrue(System.currentTimeMillis() - start >= 50);
    assertTrue(untouched.isEmpty());
  }

  @Test
  public void tasksReachTheServiceWithTheirValues() {
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    long before = System.currentTimeMillis();
    host.execute(new SetCurrentScreenTask(host, activity, "detail", "app"));
    host.execute(new SetUserIdTask(host, "user-1"));
    host.execute(new SetInstanceIdTask(host, "instance-1"));
    Bundle properties = new Bundle();
    properties.putString("tier", "free");
    host.execute(new SetUserPropertiesTask(host, properties));
    Bundle consent = new Bundle();
    consent.putString("ad_storage", "denied");
    host.execute(new SetConsentParamsTask(host, consent));
    ResultCallback set = new ResultCallback();
    // The answer to setting a property also holds the one set before it ("tier").
    host.execute(new SetUserPropertyTask(host, "theme", "origin-a", true, set));
    assertEquals("origin-a", set.awaitBundle(5000).getString("theme"));
    assertEquals("free", set.awaitBundle(5000).getString("tier"));

    // name and origin reach the service in the order it declares
    ResultCallback query = new ResultCallback();
    host.execute(new QueryUserPropertiesTask(host, "theme", "origin-a", query));
    assertEquals("origin-a", query.awaitBundle(5000).getString("theme"));
    ResultCallback listener = new ResultCallback();
    // The listener is registered before the event is logged so that it receives that event.
    host.execute(new RegisterEventListenerTask(host, listener));
    host.execute(new LogEventTask(host, "open", "origin-b", new Bundle()));
    Bundle event = listener.awaitBundle(5000);
    assertEquals("open", event.getString("name"));
    assertEquals("origin-b", event.getString("origin"));

    // Drains the queue so the tasks above that give no answer have reached the service.
    answer(host, new ResultCallback());
    assertSame(activity, service.screenActivity);
    assertEquals("detail", service.screenName);
    assertEquals("app", service.screenOrigin);
    assertEquals("user-1", service.userId);
    // the user id goes with the wall-clock time, as a user property does
    assertTrue(service.userIdTime >= before);
    assertEquals("instance-1", service.instanceId);
    assertEquals("denied", service.consent.getString("ad_storage"));
  }

  @Test
  public void gettersReceiveTheAnswerOrNullOnFailure() {
    host.execute(new SetInstanceIdTask(host, "instance-2"));
    ResultCallback id = new ResultCallback();
    // This task answers the callback with the instance id set above, under "value".
    host.execute(new UnregisterCallbackTask(host, id));
    assertEquals("instance-2", id.awaitBundle(5000).getString("value"));

    // A host with no service must still answer, with null, well within the five-second wait.
    ServiceHost unconnected = new ServiceHost(null);
    ResultCallback failed = new ResultCallback();
    long start = System.currentTimeMillis();
    unconnected.execute(new GetUserPropertiesTask(unconnected, failed));
    assertNull(failed.awaitBundle(5000));
    assertTrue(System.currentTimeMillis() - start < 5000);
  }

  @Test
  public void aFailedTaskIsReportedOnceEvenWhenTheReportFails() {
    List<String> reports = new ArrayList<>();
    LocalMeasurementService failing = new LocalMeasurementService() {
      @Override
      public void setUserId(String id, long time) {
        throw new IllegalStateException("refused");
      }

      @Override
      public void logErrorMessage(String message, IObjectWrapper w1, IObjectWrapper w2,
          IObjectWrapper w3) {
        reports.add(message);
        throw new IllegalStateException("report refused");
      }
    };
    ServiceHost host = new ServiceHost(failing);
    // setUserId throws, and the error report throws as well.
    host.execute(new SetUserIdTask(host, "user-2"));
    answer(host, new ResultCallback());
    // A second drain shows that the host still runs tasks and that the failure is not reported
    // again.
    answer(host, new ResultCallback());
    assertEquals(List.of("Error with data collection. Data lost."), reports);
  }

  @Test
  public void measurementEventSurvivesAParcel() {
    Bundle params = new Bundle();
    params.putString("k", "v");
    // Every value differs, so a field read back into the wrong slot shows up.
    MeasurementEvent event = new MeasurementEvent(1L, 2L, true, "o", "n", "a", params, "e");
    Parcel parcel = Parcel.obtain();
    event.writeToParcel(parcel, 0);
    // Rewinding is needed because reading from the write position would find no data.
    parcel.setDataPosition(0);
    MeasurementEvent copy = MeasurementEvent.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    assertEquals(List.of(1L, 2L, true, "o", "n", "a", "v", "e"), List.of(copy.timestamp,
        copy.eventTime, copy.consent, copy.origin, copy.name, copy.appId,
        copy.params.getString("k"), copy.eventId));
  }
}
