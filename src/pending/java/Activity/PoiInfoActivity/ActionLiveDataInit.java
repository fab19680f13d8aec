package Activity.PoiInfoActivity;

import androidx.lifecycle.MutableLiveData;

import functions.Producer;

import lambdas.BaseLambda;

/**
 * Supplies the lazily created LiveData that carries the completed favorite action name.
 */
public final class ActionLiveDataInit extends BaseLambda implements Producer {
    public final static ActionLiveDataInit INSTANCE = new ActionLiveDataInit();

    public ActionLiveDataInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<String>();
    }
}
