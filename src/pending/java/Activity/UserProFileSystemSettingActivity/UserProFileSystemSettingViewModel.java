package Activity.UserProFileSystemSettingActivity;

import Activity.BaseViewModel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import lazy.LazyUtil;
import lazy.LazyViewModel;

public final class UserProFileSystemSettingViewModel extends BaseViewModel {
   @NotNull
   public final String tag = "UserProFileSystemSettingViewModel";
   @NotNull
   public final LazyViewModel liveData$delegate = LazyUtil.lazy(LiveDataFactory.INSTANCE);
   @NotNull
   public final LazyViewModel intLiveData$delegate = LazyUtil.lazy(IntLiveDataFactory.INSTANCE);

   @NotNull
   public final MutableLiveData<Integer> getIntLiveData() {
      // The delegate builds the MutableLiveData on first access and later calls return that same
      // instance.
      return (MutableLiveData)this.intLiveData$delegate.getValue();
   }
}
