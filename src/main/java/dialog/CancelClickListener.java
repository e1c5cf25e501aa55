package dialog;

import android.content.DialogInterface;

/**
 * Cancels the dialog its button belongs to.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * cancel, not dismiss, so the dialog's cancel listener runs as well.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
