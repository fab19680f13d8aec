package Activity.UserProFileSettingActivity;

import androidx.lifecycle.MutableLiveData;

import functions.Supplier;

import runtime.LiveDataUtil;

/**
 * Stateless shared supplier; each get() returns a new, empty MutableLiveData.
 */
public final class LiveDataSupplier extends LiveDataUtil implements Supplier {
    public static final LiveDataSupplier INSTANCE = new LiveDataSupplier();

    public LiveDataSupplier() {
        super(0);
    }

    @Override
    public Object get() {
        return new MutableLiveData<>();
    }
}
