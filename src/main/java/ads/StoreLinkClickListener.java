package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the entry target: link-like targets go to a browser, and anything else is treated as a
 * store package id.
 */
public final class StoreLinkClickListener implements View.OnClickListener {
    public final CustomAdItem entry;
    public final Activity activity;
    public StoreLinkClickListener(CustomAdItem e, Activity a) {
        entry = e;
        activity = a;
    }

    @Override
    public void onClick(View v) {
        String target = entry.packageName;
        // Any target containing "http" counts as a link, including one where that text is not a
        // prefix.
        if (target.contains("http")) {
            AdManager.openUrlInBrowser(activity, target);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + target)));
        }
    }
}
