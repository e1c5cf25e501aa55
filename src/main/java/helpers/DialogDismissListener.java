package helpers;

import android.content.DialogInterface;

/**
 * Closes the dialog its button belongs to.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dismiss, not cancel, so a cancel listener on the dialog does not run.
        dialog.dismiss();
    }
}
