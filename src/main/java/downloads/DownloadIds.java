package downloads;

import android.content.Context;

import model.ModItem;

/**
 * The DownloadManager id stored for a mod's download, or 0 when none was started.
 */
public final class DownloadIds {

    /**
     * Returns 0 when the key was never stored; the key is "download_" plus the mod's id.
     */
    public static long getDownloadId(Context context, ModItem item) {
        return context.getSharedPreferences("preferences_file", Context.MODE_PRIVATE).getLong(item.getDownloadKey(), 0);
    }
}
