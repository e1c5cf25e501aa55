/*
 * Attaches one throwable to another as a suppressed exception by calling Throwable.addSuppressed
 * through reflection, and returns a Kotlin Random from createStrategy. The Method is looked up
 * once, in a nested holder whose static block runs on first use, and the call is skipped when no
 * match was found. Failures, including null arguments, leave unchecked through a generic rethrow.
 */
package app.exceptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

public class SuppressionHelper {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressed = SuppressedMethodHolder.addSuppressedMethod;
            if (addSuppressed != null) {
                addSuppressed.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Returning a RuntimeException lets this be written as a throw, so the compiler sees
            // the path end. The original throwable leaves unchanged, for example an
            // InvocationTargetException from invoke.
            throw rethrow(thrown);
        }
    }

    public Random createStrategy() {
        return new FallbackThreadLocalRandom();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so this cast is never checked at run time.
        throw (T) thrown;
    }

    public static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            Method topSuppressedMethod = null;
            for (Method method : methods) {
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class[] types = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(types, "it.parameterTypes");
                    if (types.length == 1 && Intrinsics.areEqual(((Object) types[0]), Throwable.class)) {
                        topSuppressedMethod = method;
                        break;
                    }
                }
            }
            addSuppressedMethod = topSuppressedMethod;

            for (Method method2 : methods) {
                if (Intrinsics.areEqual(method2.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }
}
