package ads.core;

import android.content.Context;
import android.widget.Toast;

/**
 * Whether this device is linked for debug signals (linked, guarded by lock).
 */
public class DebugSignalLinker {
    public final Object lock = new Object();
    public boolean linked;

    public boolean isLinked() {
        synchronized (lock) {
            return linked;
        }
    }

    /** Whether the given ids link this device. */
    public boolean links(Context context, String d, String e) {
        // Links only when both ids are non-null and equal. A null d never links, whatever e is.
        return d != null && d.equals(e);
    }

    /**
     * Clears the flag under the same lock isLinked reads; the ids are not consulted.
     */
    public void unlink(Context context, String d, String e) {
        synchronized (lock) {
            this.linked = false;
        }
    }

    public void onLinked(Context context, String e, String f, String d) {
    }

    public void showMessage(Context context, String message, boolean b, boolean c) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
