/*
 * A zero-argument function that returns a new, empty MutableLiveData on each call. The view model
 * hands the shared INSTANCE to a Kotlin lazy, so it runs once per view model.
 */
package Activity.UserProFileSettingActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LiveDataSupplier extends Lambda implements Function0 {
    public static final LiveDataSupplier INSTANCE = new LiveDataSupplier();

    public LiveDataSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
