package listeners;

import android.widget.BaseAdapter;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.BackActivity;

/**
 * Puts the "more apps" adapter on the Back screen's grid.
 */
public final class AppListRunnable implements Runnable {
    public final BackActivity activity;
    public final BaseAdapter adapter;

    public AppListRunnable(BackActivity activity, BaseAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // This touches a view, so it must run on the main thread, e.g. posted through
        // runOnUiThread.
        activity.gridView.setAdapter(adapter);
    }
}
