/*
 * Holds a shared default parser chain plus, per instance, a map from TravelPointPostData keys to
 * parser chains and an atomic slot for one such key.
 */
package instanceid;

import androidx.collection.ArrayMap;

import data.TravelPointPostData;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import parse.ParseStep;
import parse.ParserChain;

import convert.DefaultConverter;

public class ParserRegistry {
   /**
    * Every type parameter is Object, and the chain has a single step built with an empty list and
    * a DefaultConverter.
    */
   public static final ParserChain<?, ?, ?> DEFAULT_PARSER = new ParserChain<>(Object.class, Object.class, Object.class, Collections.singletonList(new ParseStep<>(Object.class, Object.class, Object.class, Collections.emptyList(), new DefaultConverter(), null)), null);
   public final AtomicReference<TravelPointPostData> lastKey = new AtomicReference();
   public final ArrayMap<TravelPointPostData, ParserChain<?, ?, ?>> parserCache = new ArrayMap();
}
