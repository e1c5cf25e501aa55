// Stand-in for a Google Mobile Ads internal class (the SDK's service holder: m the debug-signal linker, j the clock), under the obfuscated name the ad SDK code calls.
package o6;

import ads.core.DebugSignalLinker;

public final class s_2 {
    public static final s_2 C = new s_2();
    public final DebugSignalLinker m = new DebugSignalLinker();
    public final Object j = new Object();
}
