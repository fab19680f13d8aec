package Activity.UserProFileSettingActivity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Supplier;

import runtime.LiveDataUtil;

/**
 * Gives the ViewModelLazy the activity's ViewModelStore, fetched when get() is called and not
 * cached here.
 */
public final class ViewModelStoreProvider extends LiveDataUtil implements Supplier {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object get() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
