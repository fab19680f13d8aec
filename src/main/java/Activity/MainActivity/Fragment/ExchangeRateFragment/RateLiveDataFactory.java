/*
 * Supplies the empty MutableLiveData that ExchangeRateViewModel lazily creates for its currency
 * list; each lazy calls invoke once, so every view model gets its own holder.
 */
package Activity.MainActivity.Fragment.ExchangeRateFragment;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RateLiveDataFactory extends Lambda implements Function0 {


    public static final RateLiveDataFactory INSTANCE = new RateLiveDataFactory();

    public RateLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
      return new MutableLiveData<>();
    }
}
