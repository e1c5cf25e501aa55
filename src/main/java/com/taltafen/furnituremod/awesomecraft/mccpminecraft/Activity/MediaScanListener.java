/*
 * Media scanner completion callback that ignores the scanned path and URI, so a finished scan
 * triggers nothing.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
