/*
 * Holds two LiveData streams, a list of setting items and an integer. Each is created on first
 * access through LazyKt.lazy and a factory singleton, and the same instance is returned on every
 * later call.
 */
package Activity.UserProFileSystemSettingActivity;

import Activity.BaseViewModel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import setting.UserProfileSettingItem;

public final class UserProFileSystemSettingViewModel extends BaseViewModel {
   @NotNull
   public final String tag = "UserProFileSystemSettingViewModel";
   /**
    * LazyKt.lazy without a mode synchronizes initialization, so concurrent first calls still share
    * one MutableLiveData.
    */
   @NotNull
   private final Lazy liveData$delegate = LazyKt.lazy(LiveDataFactory.INSTANCE);
   @NotNull
   private final Lazy intLiveData$delegate = LazyKt.lazy(IntLiveDataFactory.INSTANCE);
   @NotNull
   public final MutableLiveData<ArrayList<UserProfileSettingItem>> getLiveData() {
      return (MutableLiveData)this.liveData$delegate.getValue();
   }

   @NotNull
   public final MutableLiveData<Integer> getIntLiveData() {
      return (MutableLiveData)this.intLiveData$delegate.getValue();
   }
}
