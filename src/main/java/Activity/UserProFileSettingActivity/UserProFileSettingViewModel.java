/*
 * View model for the profile settings screen, built on BaseViewModel. It holds a tag string and a
 * LiveData of setting rows. LiveDataSupplier creates that LiveData lazily on the first getLiveData
 * call, and later calls reuse it.
 */
package Activity.UserProFileSettingActivity;

import Activity.BaseViewModel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import setting.UserProfileSettingItem;

import org.jetbrains.annotations.NotNull;

public final class UserProFileSettingViewModel extends BaseViewModel {
    @NotNull
    public final String tag = "UserProFileSettingViewModel";
    @NotNull
    private final Lazy liveData = LazyKt.lazy(LiveDataSupplier.INSTANCE);

    /** The rows of the profile settings list. */
    @NotNull
    public final MutableLiveData<ArrayList<UserProfileSettingItem>> getLiveData() {
        return (MutableLiveData) liveData.getValue();
    }
}
