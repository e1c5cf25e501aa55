// Stand-in for a Google Mobile Ads internal class (a future the SDK returns), under the obfuscated name the ad SDK code calls.
package p7;

import java.util.concurrent.Future;

public interface t12 extends Future<Object> {
}
