/*
 * Zero-argument factory for LazyKt.lazy; each invoke returns a new, empty MutableLiveData holding
 * a String-to-Object map, via the shared INSTANCE.
 */
package Activity.PoiInfoActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

public final class InfoLiveDataInit extends Lambda implements Function0 {
    public final static InfoLiveDataInit INSTANCE = new InfoLiveDataInit();

    public InfoLiveDataInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<Map<String, Object>>();
    }
}
