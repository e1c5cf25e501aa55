/*
 * Mutable holder for one Activity reference, read and written directly.
 */
package app.ads;

import android.app.Activity;

public final class ActivityHolder {
    public Activity activity;
}
