// Stand-in for a Google Mobile Ads internal class (the once-per-process notification cancel flag), under the obfuscated name the ad SDK code calls.
package d7;

import java.util.concurrent.atomic.AtomicBoolean;

public final class i_2 {
    public static final AtomicBoolean a = new AtomicBoolean();
}
