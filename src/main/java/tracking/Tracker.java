package tracking;

import android.content.Context;

import com.anchorfree.sdk.TrackerSettings;

/**
 * Where the SDK's events are counted.
 */
public class Tracker {
    public final Context context;
    public final TrackerSettings settings;

    /**
     * Stores the context and settings as given; nothing is tracked while constructing.
     */
    public Tracker(Context context, TrackerSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
