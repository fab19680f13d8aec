/*
 * Zero-argument factory handed to LazyKt.lazy; each invoke returns a new, empty
 * MutableLiveData<String>, and the single INSTANCE is shared.
 */
package Activity.PoiInfoActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActionLiveDataInit extends Lambda implements Function0 {
    public final static ActionLiveDataInit INSTANCE = new ActionLiveDataInit();

    public ActionLiveDataInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<String>();
    }
}
