package Activity.MainActivity.Fragment.ExchangeRateFragment;

import androidx.lifecycle.MutableLiveData;

import ie.a_2;

import je.m_2;

/**
 * Each a() call returns a new, empty MutableLiveData, which backs stateLiveData in
 * ExchangeRateViewModel.
 */
public final class MapLiveDataFactory extends m_2 implements a_2 {
    public static final MapLiveDataFactory INSTANCE = new MapLiveDataFactory();

    public MapLiveDataFactory() {
        super(0);
    }

    public Object a() {
      return new MutableLiveData<>();
}
}
