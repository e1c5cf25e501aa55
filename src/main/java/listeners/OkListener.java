package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The "saved" dialog's OK: closes the dialog.
 */
public final class OkListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public OkListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only dismisses; unlike DismissListener, it writes no preference.
        dialog.dismiss();
    }
}
