/*
 * A single shared encoder for StatusMessage values. Its static block runs once on class load and
 * builds field tags 1 to 3 in the default scope. Tags 1 and 2 are each keyed by their annotation
 * type in a map, and that map is copied into an unmodifiable map. Tag 3 and an empty map go to
 * b_2.k. encode casts its arguments and then throws, so it never returns normally.
 */
package app.detect;

import encoding.EncoderContext;
import encoding.ObjectEncoder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FrameEncoder implements ObjectEncoder {
    public static final FrameEncoder INSTANCE;

    static {
        ScopeType defaultScope = ScopeType.DEFAULT;
        INSTANCE = new FrameEncoder();
        Annotation fieldOne = new TagAnnotation(1, defaultScope);
        Map<Class<?>, Annotation> fieldOneMap = new HashMap<>();
        fieldOneMap.put(fieldOne.annotationType(), fieldOne);
        Collections.unmodifiableMap(new HashMap<>(fieldOneMap));

        Annotation fieldTwo = new TagAnnotation(2, defaultScope);
        Map<Class<?>, Annotation> fieldTwoMap = new HashMap<>();
        fieldTwoMap.put(fieldTwo.annotationType(), fieldTwo);
        Collections.unmodifiableMap(new HashMap<>(fieldTwoMap));

        TagAnnotation fieldThree = new TagAnnotation(3, defaultScope);
        HashMap fieldThreeMap = new HashMap<>();
        androidx.appcompat.widget.b_2.k(fieldThree, fieldThreeMap, fieldThree, fieldThreeMap);
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        // An argument that is not a StatusMessage fails here with a ClassCastException.
        StatusMessage message = (StatusMessage) obj;
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
