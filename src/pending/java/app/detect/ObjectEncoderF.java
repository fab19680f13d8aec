/*
 * Singleton encoder for EncodedRecordD values. The static initializer creates the shared instance
 * and then builds TagAnnotation objects numbered 1 and 2 under the default scope.
 */
package app.detect;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ObjectEncoderF implements sb.e_2 {

	/**
	 * Shared instance, created before any tag setup runs.
	 */
	public static final ObjectEncoderF INSTANCE;

	static {
		ScopeType scopeType = ScopeType.DEFAULT;
		INSTANCE = new ObjectEncoderF();
		// Tag 1 is put into a map keyed by its annotation type, which is copied into an
		// unmodifiable map.
		Annotation tag1 = new TagAnnotation(1, scopeType);
		Map tagMap1 = new HashMap<>();
		tagMap1.put(tag1.annotationType(), tag1);
		Collections.unmodifiableMap(new HashMap<>(tagMap1));
		// Tag 2 is passed, with a fresh HashMap, to b_2.k.
		TagAnnotation tagAnnotation = new TagAnnotation(2, scopeType);
		HashMap hashMap = new HashMap();
		androidx.appcompat.widget.b_2.k(tagAnnotation, hashMap, tagAnnotation, hashMap);
	}

	/**
	 * obj must be an EncodedRecordD and obj2 an sb.f_2, or the casts fail.
	 */
	@Override
	public final void a(Object obj, Object obj2) {
		EncodedRecordD encodedRecordD = (EncodedRecordD) obj;
		sb.f_2 encoderContext = (sb.f_2) obj2;
		throw null;
	}
}
