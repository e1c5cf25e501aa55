// Stand-in for a Kotlin runtime helper (Result's failure factory), under the obfuscated name the ad SDK code calls.
package l0;

public final class a_2 {

    public static Object b(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
