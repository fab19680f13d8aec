/*
 * A single shared encoder for ErrorMessage values. Its static block runs once on class load and
 * builds field tags 1 to 4 in the default scope. Each of tags 1 to 3 is keyed by its annotation
 * type in a map, and that map is copied into an unmodifiable map. Tag 4 and an empty map go to
 * b_2.k. encode casts its arguments and then throws, so it never returns normally.
 */
package app.detect;

import encoding.EncoderContext;
import encoding.ObjectEncoder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder INSTANCE;

    static {
        ScopeType defaultScope = ScopeType.DEFAULT;
        INSTANCE = new SessionEncoder();
        Annotation fieldOne = new TagAnnotation(1, defaultScope);
        Map<Class<?>, Annotation> fieldOneMap = new HashMap<>();
        fieldOneMap.put(fieldOne.annotationType(), fieldOne);
        Collections.unmodifiableMap(new HashMap<>(fieldOneMap));

        Annotation fieldTwo = new TagAnnotation(2, defaultScope);
        Map<Class<?>, Annotation> fieldTwoMap = new HashMap<>();
        fieldTwoMap.put(fieldTwo.annotationType(), fieldTwo);
        Collections.unmodifiableMap(new HashMap<>(fieldTwoMap));

        Annotation fieldThree = new TagAnnotation(3, defaultScope);
        Map<Class<?>, Annotation> fieldThreeMap = new HashMap<>();
        fieldThreeMap.put(fieldThree.annotationType(), fieldThree);
        Collections.unmodifiableMap(new HashMap<>(fieldThreeMap));

        TagAnnotation fieldFour = new TagAnnotation(4, defaultScope);
        HashMap fieldFourMap = new HashMap<>();
        androidx.appcompat.widget.b_2.k(fieldFour, fieldFourMap, fieldFour, fieldFourMap);
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        // An argument that is not an ErrorMessage fails here with a ClassCastException, before the
        // context cast is reached.
        ErrorMessage message = (ErrorMessage) obj;
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
