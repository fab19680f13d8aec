/*
 * Adds a suppressed exception to a throwable by calling Throwable.addSuppressed(Throwable) through
 * reflection, and does nothing when that method is not found. The lookup runs once, in the static
 * initializer of the nested holder class, which the JVM runs on the holder's first use.
 * createStrategy returns a new DefaultExceptionStrategy on each call.
 */
package errors;

import java.lang.reflect.Method;

import strategy.DefaultExceptionStrategy;
import strategy.ExceptionStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import intrinsics.Intrinsics;

public class ThrowableSuppressor {
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        try {
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            // A null method means this runtime's Throwable has no such addSuppressed, so the call
            // is skipped without error.
            if (method != null) {
                method.invoke((Object)cause, new Object[]{exception});
            }
        }
        catch (Throwable throwable) {
            // Exceptions thrown by addSuppressed itself arrive wrapped in
            // InvocationTargetException and are rethrown as that wrapper. The RuntimeException
            // return type lets the call be written as a throw statement.
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public ExceptionStrategy createStrategy() {
        return new DefaultExceptionStrategy();
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SuppressedMethodHolder {
        @Nullable
        public static final Method addSuppressedMethod;

        static {
            Method[] objectArray = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(objectArray, "throwableMethods");
            Method result = null;
            int n2 = objectArray.length;
            for (int n = 0; n < n2; ++n) {
                Method it = objectArray[n];
                if (!Intrinsics.areEqual(it.getName(), "addSuppressed")) continue;
                Class<?>[] classArray = it.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(classArray, "it.parameterTypes");
                // Only the one-argument overload whose parameter is exactly Throwable is accepted.
                boolean bl = classArray.length == 1 && Intrinsics.areEqual(classArray[0], Throwable.class);
                if (!bl) continue;
                result = it;
                break;
            }
            addSuppressedMethod = result;
            // Looks up getSuppressed as well; the result is not kept
            int n = objectArray.length;
            for (int i = 0; i < n && !Intrinsics.areEqual(objectArray[i].getName(), "getSuppressed"); ++i) {
            }
        }
    }
}
