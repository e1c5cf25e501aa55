/*
 * The binder interface through which every task in this package reaches the measurement service;
 * any method can throw RemoteException, which propagates out of the task's run. Activities travel
 * as IObjectWrapper values made by ObjectWrapper.wrap. Results come back asynchronously through a
 * MeasurementCallback's sendResult. The long time arguments come from a task's elapsedTime or
 * timestamp, depending on the task.
 */
package app.tracking;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MeasurementService extends IInterface {

  /**
   * The activity lifecycle calls receive the calling task's elapsedTime.
   */
  void onActivityStarted(IObjectWrapper activity, long time)
      throws RemoteException;

  void onActivityResumed(IObjectWrapper activity, long time)
      throws RemoteException;

  void onActivityCreated(
      IObjectWrapper activity, Bundle bundle, long time)
      throws RemoteException;

  void getUserProperties(MeasurementCallback callback)
      throws RemoteException;

  void onActivityDestroyed(IObjectWrapper activity, long time)
      throws RemoteException;

  void getConditionalUserProperties(String origin, MeasurementCallback callback)
      throws RemoteException;

  void queryConditionalUserProperties(
      String origin, String name, MeasurementCallback callback)
      throws RemoteException;

  void setCurrentScreen(
      IObjectWrapper activity, String name, String origin, long time)
      throws RemoteException;

  /**
   * The state bundle goes to the callback. ActivityLifecycleObserver waits up to 50 ms for it
   * before merging it into the saved state.
   */
  void retrieveSavedState(
      IObjectWrapper activity, MeasurementCallback callback, long time)
      throws RemoteException;

  void onActivityStopped(IObjectWrapper activity, long time)
      throws RemoteException;

  void setEventListener(MeasurementCallback callback)
      throws RemoteException;

  void logCustomEvent(
      String origin, String name, Bundle params, boolean system, boolean persist, long time)
      throws RemoteException;

  void getCurrentScreenName(MeasurementCallback callback)
      throws RemoteException;

  void setConsentParams(Bundle params, long time)
      throws RemoteException;

  void setUserId(String id, long time)
      throws RemoteException;

  void retrieveEventParams(Bundle params, MeasurementCallback callback, long time)
      throws RemoteException;

  /**
   * ErrorLogTask puts its data only in the first wrapper and passes wrapped nulls for the other
   * two.
   */
  void logErrorMessage(String message,
      IObjectWrapper wrapper1,
      IObjectWrapper wrapper2,
      IObjectWrapper wrapper3)
      throws RemoteException;

  void setUserProperties(Bundle params, long time)
      throws RemoteException;

  /**
   * The event travels as a MeasurementEvent written field by field with ids 1 to 8.
   */
  void logEvent(IObjectWrapper activity, MeasurementEvent event, long time)
      throws RemoteException;

  void setUserPropertyWithWrapper(
      String origin, String name, IObjectWrapper value, boolean overwrite, long time)
      throws RemoteException;

  void getAppInstanceId(MeasurementCallback callback)
      throws RemoteException;

  /**
   * SetUserPropertyTask passes its boolean field as overwrite and gets the outcome through the
   * callback.
   */
  void setUserProperty(String name, String origin, boolean overwrite,
      MeasurementCallback callback)
      throws RemoteException;

  void onActivityPaused(IObjectWrapper activity, long time)
      throws RemoteException;

  /**
   * Takes no time argument, unlike most of the calls here.
   */
  void logEventBundle(String origin, String name, Bundle params)
      throws RemoteException;

  void setInstanceId(String instanceId, long time)
      throws RemoteException;

  void removeEventListener(MeasurementCallback callback)
      throws RemoteException;
}
