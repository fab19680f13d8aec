/*
 * Singleton encoder for EncodedRecordJ values. The static initializer creates the shared instance
 * and then builds TagAnnotation objects numbered 1 to 3 under the default scope.
 */
package app.detect;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ObjectEncoderI implements sb.e_2 {

	/**
	 * Shared instance, created before any tag setup runs.
	 */
	public static final ObjectEncoderI INSTANCE;

	static {
		ScopeType scopeType = ScopeType.DEFAULT;
		INSTANCE = new ObjectEncoderI();
		// Each tag is put into a map keyed by its annotation type, and that map is copied into an
		// unmodifiable map.
		Annotation tag1 = new TagAnnotation(1, scopeType);
		Map tagMap1 = new HashMap<>();
		tagMap1.put(tag1.annotationType(), tag1);
		Collections.unmodifiableMap(new HashMap<>(tagMap1));
		Annotation tag2 = new TagAnnotation(2, scopeType);
		Map tagMap2 = new HashMap<>();
		tagMap2.put(tag2.annotationType(), tag2);
		Collections.unmodifiableMap(new HashMap<>(tagMap2));
		// The last tag is passed, with a fresh HashMap, to b_2.k.
		TagAnnotation tagAnnotation = new TagAnnotation(3, scopeType);
		HashMap hashMap = new HashMap();
		androidx.appcompat.widget.b_2.k(tagAnnotation, hashMap, tagAnnotation, hashMap);
	}

	/**
	 * obj must be an EncodedRecordJ and obj2 an sb.f_2, or the casts throw ClassCastException.
	 */
	@Override
	public final void a(Object obj, Object obj2) {
		EncodedRecordJ encodedRecordJ = (EncodedRecordJ) obj;
		sb.f_2 encoderContext = (sb.f_2) obj2;
		throw null;
	}
}
