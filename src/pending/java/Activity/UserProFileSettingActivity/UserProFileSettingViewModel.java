package Activity.UserProFileSettingActivity;

import Activity.BaseViewModel.BaseViewModel;

import lazy.LazyFactory;
import lazy.LazyViewModel;

import org.jetbrains.annotations.NotNull;

public final class UserProFileSettingViewModel extends BaseViewModel {
    @NotNull
    public final String tag = "UserProFileSettingViewModel";
    @NotNull
    public final LazyViewModel liveData = LazyFactory.lazyRef(LiveDataSupplier.INSTANCE);
}
