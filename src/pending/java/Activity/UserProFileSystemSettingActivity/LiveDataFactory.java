package Activity.UserProFileSystemSettingActivity;

import androidx.lifecycle.MutableLiveData;

import functions.Supplier;

import internal.FunctionBase;

/**
 * Supplier handed to LazyUtil.lazy; each invoke call returns a new, empty MutableLiveData with no
 * initial value.
 */
public final class LiveDataFactory extends FunctionBase implements Supplier {
   public static final LiveDataFactory INSTANCE = new LiveDataFactory();

   public LiveDataFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new MutableLiveData();
   }
}
