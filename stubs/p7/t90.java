// Stand-in for a Google Mobile Ads internal class (a settable future, on Volley's side a response listener), under the obfuscated name the ad SDK code calls.
package p7;

import java.util.concurrent.CompletableFuture;

public class t90 extends CompletableFuture<Object> implements t12 {

    /** Completes the future with the value. */
    public void b(Object value) {
        complete(value);
    }
}
