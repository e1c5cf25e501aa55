package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The first-run flags the start screens share, in the "intro_slider-welcome" file.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE);
        // One shared editor. Its changes are saved only when commit or apply is called.
        editor = preferences.edit();
    }
}
