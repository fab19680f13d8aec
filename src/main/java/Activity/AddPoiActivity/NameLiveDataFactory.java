/*
 * Lazy initializer for the view model's name holder: the shared INSTANCE returns a new, empty
 * MutableLiveData of String on each invoke.
 */
package Activity.AddPoiActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NameLiveDataFactory extends Lambda implements Function0 {

  public static final NameLiveDataFactory INSTANCE = new NameLiveDataFactory();

  public NameLiveDataFactory() { super(0); }

  @Override
  public MutableLiveData<String> invoke() {
    return new MutableLiveData<String>();
  }
}
