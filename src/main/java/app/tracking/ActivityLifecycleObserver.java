/*
 * Turns each Application activity lifecycle callback into a service task and passes it to the
 * shared ServiceHost through execute, so no callback calls the service directly. Each task keeps
 * this observer and reaches the service through its host field. Saving instance state is the one
 * callback that waits for an answer: it hands the task a ResultCallback and merges the returned
 * bundle into the activity's outgoing state.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

  /**
   * The host whose execute receives every task built here, and whose service field those tasks
   * read in run.
   */
  public final ServiceHost host;

  public ActivityLifecycleObserver(ServiceHost host) {
    this.host = host;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    this.host.execute(new ActivityCreatedTask(this, bundle, activity));
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    this.host.execute(new ActivityStartedTask(this, activity));
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    this.host.execute(new ActivityResumedTask(this, activity));
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    this.host.execute(new ActivityPausedTask(this, activity));
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    this.host.execute(new ActivityStoppedTask(this, activity));
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    // A new callback for each save, so each call waits only on its own result.
    ResultCallback callback = new ResultCallback();
    this.host.execute(new ActivitySaveStateTask(this, activity, callback));
    // Waits up to 50 ms for the state returned by the service.
    Bundle cachedBundle = callback.awaitBundle(50L);
    // A null result leaves the outgoing state unchanged. Otherwise putAll copies every entry into
    // it, replacing any keys that are already there.
    if (cachedBundle != null) {
      bundle.putAll(cachedBundle);
    }
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    this.host.execute(new ActivityDestroyedTask(this, activity));
  }
}
