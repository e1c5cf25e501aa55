// Stand-in for a Kotlin runtime helper (Result's exceptionOrNull), under the obfuscated name the ad SDK code calls.
package wb;

public final class b_2 {

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
