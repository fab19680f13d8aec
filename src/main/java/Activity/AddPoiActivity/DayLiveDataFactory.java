/*
 * Supplies the lazy initializer for the view model's day holder: a stateless singleton whose
 * no-argument invoke returns a new empty MutableLiveData on each call.
 */
package Activity.AddPoiActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DayLiveDataFactory extends Lambda implements Function0 {

  public static final DayLiveDataFactory INSTANCE = new DayLiveDataFactory();

  public DayLiveDataFactory() { super(0); }

  @Override
  public MutableLiveData<Integer> invoke() {
    return new MutableLiveData<Integer>();
  }
}
