package Activity.UserProFileSystemSettingActivity;

import androidx.lifecycle.MutableLiveData;

import functions.Supplier;

import internal.FunctionBase;

/**
 * Supplier handed to LazyUtil.lazy; each invoke call returns a new, empty MutableLiveData with no
 * initial value.
 */
public final class IntLiveDataFactory extends FunctionBase implements Supplier {
   public static final IntLiveDataFactory INSTANCE = new IntLiveDataFactory();

   public IntLiveDataFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new MutableLiveData();
   }
}
