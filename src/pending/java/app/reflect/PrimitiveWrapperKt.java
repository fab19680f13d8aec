/*
 * Returns the Java class behind a class wrapper, turning a primitive class into its boxed wrapper
 * class; any non-primitive class comes back unchanged. For example, int gives Integer, and String
 * is returned as it is.
 */
package app.reflect;

import je.d_2;

import app.callback2.b_2;

import org.jetbrains.annotations.NotNull;

public final class PrimitiveWrapperKt {
    @NotNull
    public static final <T> Class<T> toJavaObjectClass(@NotNull b_2<T> receiver) {
        // The receiver must be a d_2; any other b_2 implementation throws ClassCastException here.
        Class jClass = ((d_2) receiver).a();
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        // primitive types map to their boxed wrapper classes
        switch (jClass.getName()) {
            case "double":
                jClass = Double.class;
                break;
            case "int":
                jClass = Integer.class;
                break;
            case "byte":
                jClass = Byte.class;
                break;
            case "char":
                jClass = Character.class;
                break;
            case "long":
                jClass = Long.class;
                break;
            case "void":
                jClass = Void.class;
                break;
            case "boolean":
                jClass = Boolean.class;
                break;
            case "float":
                jClass = Float.class;
                break;
            case "short":
                jClass = Short.class;
                break;
            // All nine names for which isPrimitive returns true are listed above, so this branch
            // only keeps the class as a fallback.
            default:
                break;
        }
        return jClass;
    }
}
