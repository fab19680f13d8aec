/*
 * A single shared encoder for MetricMessage values. Its static block runs once on class load and
 * builds field tags 1 to 6 in the default scope. Each of tags 1 to 5 is put in its own map keyed
 * by its annotation type, and that map is copied into an unmodifiable map. encode casts both
 * arguments to their expected types and then throws, so it never returns normally.
 */
package app.detect;

import encoding.EncoderContext;
import encoding.ObjectEncoder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ErrorEncoder implements ObjectEncoder {
    public static final ErrorEncoder INSTANCE;

    static {
        ScopeType defaultScope = ScopeType.DEFAULT;
        INSTANCE = new ErrorEncoder();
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

        Annotation fieldFour = new TagAnnotation(4, defaultScope);
        Map<Class<?>, Annotation> fieldFourMap = new HashMap<>();
        fieldFourMap.put(fieldFour.annotationType(), fieldFour);
        Collections.unmodifiableMap(new HashMap<>(fieldFourMap));

        Annotation fieldFive = new TagAnnotation(5, defaultScope);
        Map<Class<?>, Annotation> fieldFiveMap = new HashMap<>();
        fieldFiveMap.put(fieldFive.annotationType(), fieldFive);
        Collections.unmodifiableMap(new HashMap<>(fieldFiveMap));

        // Only the last tag, number 6, is passed with an empty map to b_2.k instead of following
        // the map-and-copy steps used for tags 1 to 5.
        TagAnnotation fieldSix = new TagAnnotation(6, defaultScope);
        HashMap fieldSixMap = new HashMap<>();
        androidx.appcompat.widget.b_2.k(fieldSix, fieldSixMap, fieldSix, fieldSixMap);
    }

    /**
     * Any argument that is not a MetricMessage fails at the first cast with a ClassCastException,
     * before the context cast is reached.
     */
    @Override
    public final void encode(Object obj, Object encoderContext) {
        MetricMessage message = (MetricMessage) obj;
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
