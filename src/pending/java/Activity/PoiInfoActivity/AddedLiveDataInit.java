package Activity.PoiInfoActivity;

import androidx.lifecycle.MutableLiveData;

import functions.Producer;

import lambdas.BaseLambda;

/**
 * Supplies the lazily created LiveData that says whether the point is in favorites.
 */
public final class AddedLiveDataInit extends BaseLambda implements Producer {
    public final static AddedLiveDataInit INSTANCE = new AddedLiveDataInit();

    public AddedLiveDataInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<Boolean>();
    }
}
