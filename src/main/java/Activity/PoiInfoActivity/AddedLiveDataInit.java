/*
 * Zero-argument factory for LazyKt.lazy; each invoke returns a new, empty MutableLiveData<Boolean>
 * through the shared INSTANCE.
 */
package Activity.PoiInfoActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AddedLiveDataInit extends Lambda implements Function0 {
    public final static AddedLiveDataInit INSTANCE = new AddedLiveDataInit();

    public AddedLiveDataInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<Boolean>();
    }
}
