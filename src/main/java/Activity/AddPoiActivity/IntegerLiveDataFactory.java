/*
 * Lazy initializer for the view model's integer holder; super(0) marks invoke as taking no
 * arguments, and each call yields a new empty MutableLiveData.
 */
package Activity.AddPoiActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IntegerLiveDataFactory extends Lambda implements Function0 {

  public static final IntegerLiveDataFactory INSTANCE = new IntegerLiveDataFactory();

  public IntegerLiveDataFactory() { super(0); }

  @Override
  public MutableLiveData<Integer> invoke() {
    return new MutableLiveData<Integer>();
  }
}
