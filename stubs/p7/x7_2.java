// Stand-in for a Google Mobile Ads internal class (Volley's DiskBasedCache), under the obfuscated name the ad SDK code calls.
package p7;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class x7_2 extends DiskBasedCache {

    public x7_2(File directory) {
        super(directory);
    }

    public x7_2(DiskBasedCache.FileSupplier directory) {
        super(directory);
    }
}
