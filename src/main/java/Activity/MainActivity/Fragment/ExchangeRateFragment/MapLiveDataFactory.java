/*
 * Supplies a fresh, empty MutableLiveData when LazyKt.lazy first asks; ExchangeRateViewModel
 * passes the shared INSTANCE for its state map holder.
 */
package Activity.MainActivity.Fragment.ExchangeRateFragment;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MapLiveDataFactory extends Lambda implements Function0 {
    public static final MapLiveDataFactory INSTANCE = new MapLiveDataFactory();

    public MapLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
      return new MutableLiveData<>();
}
}
