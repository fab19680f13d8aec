package Activity.PoiInfoActivity;

import androidx.lifecycle.MutableLiveData;

import functions.Producer;

import java.util.Map;

import lambdas.BaseLambda;

/**
 * Supplies the lazily created LiveData that holds the point information as a key-value map.
 */
public final class InfoLiveDataInit extends BaseLambda implements Producer {
    public final static InfoLiveDataInit INSTANCE = new InfoLiveDataInit();

    public InfoLiveDataInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<Map<String, Object>>();
    }
}
