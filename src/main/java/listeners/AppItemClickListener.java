package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.BackActivity;

import java.util.ArrayList;

import ads.MoreAppItem;
import launcher.PrivacyUtils;

/**
 * A tap on a "more apps" entry opens that app's store page.
 */
public final class AppItemClickListener implements AdapterView.OnItemClickListener {
    public final BackActivity activity;
    /**
     * Held, not copied, so its order must match the grid's entries.
     */
    public final ArrayList<MoreAppItem> apps;

    public AppItemClickListener(BackActivity activity, ArrayList<MoreAppItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes apps directly; a position past the end of the list throws
        // IndexOutOfBoundsException.
        PrivacyUtils.openPlayStore(activity, apps.get(position).packageName);
    }
}
