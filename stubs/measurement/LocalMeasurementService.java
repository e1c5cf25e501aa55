// Stand-in for the remote measurement service (a Play-services module, not served): an in-process
// MeasurementService that records what the tasks send and answers their callbacks from what it holds.
package measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Pair;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.tracking.MeasurementCallback;
import app.tracking.MeasurementEvent;
import app.tracking.MeasurementService;

public class LocalMeasurementService extends Binder implements MeasurementService {

  /** Each lifecycle call with the object it was given, in order. */
  public final List<Pair<String, Object>> lifecycle = new CopyOnWriteArrayList<>();
  public final List<String> errors = new CopyOnWriteArrayList<>();
  public final List<MeasurementCallback> eventListeners = new CopyOnWriteArrayList<>();
  public final Bundle userProperties = new Bundle();
  public final Bundle consent = new Bundle();
  public volatile Object screenActivity;
  public volatile String screenName;
  public volatile String screenOrigin;
  public volatile String userId;
  public volatile long userIdTime;
  public volatile String instanceId;

  private void record(String call, IObjectWrapper activity) {
    lifecycle.add(Pair.create(call, ObjectWrapper.unwrap(activity)));
  }

  private static Bundle value(String value) {
    Bundle b = new Bundle();
    b.putString("value", value);
    return b;
  }

  @Override public IBinder asBinder() { return this; }

  @Override public void onActivityCreated(IObjectWrapper a, Bundle bundle, long time) { record("created", a); }
  @Override public void onActivityStarted(IObjectWrapper a, long time) { record("started", a); }
  @Override public void onActivityResumed(IObjectWrapper a, long time) { record("resumed", a); }
  @Override public void onActivityPaused(IObjectWrapper a, long time) { record("paused", a); }
  @Override public void onActivityStopped(IObjectWrapper a, long time) { record("stopped", a); }
  @Override public void onActivityDestroyed(IObjectWrapper a, long time) { record("destroyed", a); }

  /** Answers with the screen it holds for that activity, the state the activity should keep. */
  @Override
  public void retrieveSavedState(IObjectWrapper a, MeasurementCallback callback, long time) {
    record("saved", a);
    callback.sendResult(ObjectWrapper.unwrap(a) == screenActivity ? value(screenName) : null);
  }

  @Override
  public void setCurrentScreen(IObjectWrapper a, String name, String origin, long time) {
    screenActivity = ObjectWrapper.unwrap(a);
    screenName = name;
    screenOrigin = origin;
  }

  @Override public void getCurrentScreenName(MeasurementCallback callback) { callback.sendResult(value(screenName)); }
  @Override public void setUserId(String id, long time) { userId = id; userIdTime = time; }
  @Override public void setInstanceId(String id, long time) { instanceId = id; }
  @Override public void getAppInstanceId(MeasurementCallback callback) { callback.sendResult(value(instanceId)); }

  @Override
  public synchronized void setUserProperties(Bundle params, long time) {
    userProperties.putAll(params);
  }

  @Override
  public synchronized void getUserProperties(MeasurementCallback callback) {
    callback.sendResult(new Bundle(userProperties));
  }

  @Override
  public synchronized void setUserProperty(String name, String origin, boolean overwrite,
      MeasurementCallback callback) {
    if (overwrite || !userProperties.containsKey(name)) {
      userProperties.putString(name, origin);
    }
    callback.sendResult(new Bundle(userProperties));
  }

  @Override
  public synchronized void setUserPropertyWithWrapper(String origin, String name,
      IObjectWrapper value, boolean overwrite, long time) {
    if (overwrite || !userProperties.containsKey(name)) {
      userProperties.putString(name, String.valueOf(ObjectWrapper.unwrap(value)));
    }
  }

  /** Answers with the properties set from that origin under that name. */
  @Override
  public synchronized void queryConditionalUserProperties(String origin, String name,
      MeasurementCallback callback) {
    Bundle b = new Bundle();
    if (origin != null && origin.equals(userProperties.getString(name))) {
      b.putString(name, origin);
    }
    callback.sendResult(b);
  }

  @Override
  public synchronized void getConditionalUserProperties(String origin, MeasurementCallback callback) {
    Bundle b = new Bundle();
    for (String key : userProperties.keySet()) {
      if (origin != null && origin.equals(userProperties.get(key))) {
        b.putString(key, origin);
      }
    }
    callback.sendResult(b);
  }

  @Override
  public synchronized void setConsentParams(Bundle params, long time) {
    consent.putAll(params);
  }

  @Override public void setEventListener(MeasurementCallback callback) { eventListeners.add(callback); }
  @Override public void removeEventListener(MeasurementCallback callback) { eventListeners.remove(callback); }

  /** Hands each event to the registered listeners. */
  @Override
  public void logEventBundle(String origin, String name, Bundle params) {
    Bundle event = new Bundle();
    event.putString("origin", origin);
    event.putString("name", name);
    event.putBundle("params", params);
    for (MeasurementCallback listener : eventListeners) {
      listener.sendResult(event);
    }
  }

  @Override
  public void logCustomEvent(String origin, String name, Bundle params, boolean system,
      boolean persist, long time) {
    logEventBundle(origin, name, params);
  }

  @Override
  public void logEvent(IObjectWrapper a, MeasurementEvent event, long time) {
    logEventBundle(event.origin, event.name, event.params);
  }

  /** Answers with the event's parameters plus the consent it holds. */
  @Override
  public synchronized void retrieveEventParams(Bundle params, MeasurementCallback callback, long time) {
    Bundle b = new Bundle(consent);
    b.putAll(params);
    callback.sendResult(b);
  }

  @Override
  public void logErrorMessage(String message, IObjectWrapper w1, IObjectWrapper w2,
      IObjectWrapper w3) {
    errors.add(message + ": " + ObjectWrapper.unwrap(w1));
  }
}
