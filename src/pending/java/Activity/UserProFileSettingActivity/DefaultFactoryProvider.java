package Activity.UserProFileSettingActivity;

import androidx.activity.ComponentActivity;

import functions.Supplier;

import runtime.LiveDataUtil;

/**
 * Gives the ViewModelLazy the default view model factory of the activity, fetched each time get()
 * is called.
 */
public final class DefaultFactoryProvider extends LiveDataUtil implements Supplier {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object get() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
