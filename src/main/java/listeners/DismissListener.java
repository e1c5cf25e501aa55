package listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The "saved" dialog's "never show again": remembers the choice and closes the dialog.
 */
public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // apply writes in the background; the flag goes into the same file that holds the download
        // ids, before the dialog closes.
        dialog.getContext().getSharedPreferences("preferences_file", Context.MODE_PRIVATE).edit()
                .putBoolean("dont_show_again", true).apply();
        dialog.dismiss();
    }
}
