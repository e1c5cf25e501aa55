// Stand-in for a Google Mobile Ads internal class (the ad cache folder, found when first needed), under the obfuscated name the ad SDK code calls.
package p7;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class e8_2 implements DiskBasedCache.FileSupplier {
    private final Context context;

    public e8_2(Context context) {
        this.context = context;
    }

    @Override
    public File get() {
        return new File(context.getCacheDir(), "admob_volley");
    }
}
