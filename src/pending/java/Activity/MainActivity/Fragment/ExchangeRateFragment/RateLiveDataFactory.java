package Activity.MainActivity.Fragment.ExchangeRateFragment;

import androidx.lifecycle.MutableLiveData;

import ie.a_2;

import je.m_2;

/**
 * Each a() call returns a new, empty MutableLiveData, which backs ratesLiveData in
 * ExchangeRateViewModel.
 */
public final class RateLiveDataFactory extends m_2 implements a_2 {


    public static final RateLiveDataFactory INSTANCE = new RateLiveDataFactory();

    public RateLiveDataFactory() {
        super(0);
    }

    public Object a() {
      return new MutableLiveData<>();
    }
}
