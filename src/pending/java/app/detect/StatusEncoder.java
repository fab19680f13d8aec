/*
 * A shared encoder for SessionMessage values. INSTANCE's initializer runs before the static block,
 * which passes tag 1 in the default scope and an empty map to b_2.k. encode casts its arguments
 * and then throws.
 */
package app.detect;

import encoding.EncoderContext;
import encoding.ObjectEncoder;

import java.util.HashMap;

public final class StatusEncoder implements ObjectEncoder {
    public static final StatusEncoder INSTANCE = new StatusEncoder();

    static {
        ScopeType defaultScope = ScopeType.DEFAULT;
        TagAnnotation fieldOne = new TagAnnotation(1, defaultScope);
        HashMap fieldOneMap = new HashMap<>();
        androidx.appcompat.widget.b_2.k(fieldOne, fieldOneMap, fieldOne, fieldOneMap);
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        SessionMessage message = (SessionMessage) obj;
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
