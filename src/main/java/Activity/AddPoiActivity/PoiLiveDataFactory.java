/*
 * Lazy initializer for the view model's POI holder; invoke takes no arguments and returns a new
 * MutableLiveData typed for Object, with no initial value.
 */
package Activity.AddPoiActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PoiLiveDataFactory extends Lambda implements Function0 {

  public static final PoiLiveDataFactory INSTANCE = new PoiLiveDataFactory();

  public PoiLiveDataFactory() { super(0); }

  @Override
  public MutableLiveData<Object> invoke() {
    return new MutableLiveData<Object>();
  }
}
