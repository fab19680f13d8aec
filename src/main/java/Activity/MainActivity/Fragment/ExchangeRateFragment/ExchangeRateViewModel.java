/*
 * Holds the exchange screen's state and keeps ratesLiveData in step with the stored currency
 * table. getExchangeInfo and setRateFavorite both publish the DAO's full getAll list through
 * postValue. getExchangeRateInfos copies whatever list was last published. Both LiveData holders
 * are created on first access through their factory objects, and LazyKt.lazy runs each factory
 * once per view model.
 */
package Activity.MainActivity.Fragment.ExchangeRateFragment;

import Activity.BaseViewModel.BaseViewModel;

import DataBase.ExchangeRateInfosData.ExchangeRateInfosData;

import Fragment.ExchangeRateSettingDialogFragment.ExchangeRateSettingDialogFragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ExchangeRateViewModel extends BaseViewModel {

    public final String TAG = "ExchangeRateViewModel";
    public ExchangeRateSettingDialogFragment settingDialog;

    public int selectedIndex = 0;
    public String amountText = "0";
    public double parsedAmount = 0.0;

    public boolean autoRefresh = true;

    private final Lazy stateLiveData;
    public final MutableLiveData<Map<String, Object>> getStateLiveData() {
        return (MutableLiveData) stateLiveData.getValue();
    }

    private final Lazy ratesLiveData;

    /** All stored currencies, as the currency settings list shows them. */
    public final MutableLiveData<List<ExchangeRateInfosData>> getRatesLiveData() {
        return (MutableLiveData) ratesLiveData.getValue();
    }

    /** Loads the stored currencies off the main thread into ratesLiveData. */
    public final void getExchangeInfo() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            // postValue is needed because this runs on the IO dispatcher, where setValue would
            // throw; observers still receive the list on the main thread.
            getRatesLiveData().postValue(getExchangeRateInfosDao().getAll());
            return Unit.INSTANCE;
        });
    }

    /** The currencies last loaded into ratesLiveData. */
    public final ArrayList<ExchangeRateInfosData> getExchangeRateInfos() {
        // Returns a copy, so callers can reorder it without touching the published list; before
        // any list is posted getValue is null and the copy constructor throws
        // NullPointerException.
        return new ArrayList<>(getRatesLiveData().getValue());
    }


    public ExchangeRateViewModel () {
        stateLiveData = LazyKt.lazy(MapLiveDataFactory.INSTANCE);
        ratesLiveData = LazyKt.lazy(RateLiveDataFactory.INSTANCE);

    }
    /**
     * Only the text is stored; parsedAmount is left unchanged here.
     */
    public final void setAmountText(String value) {
        this.amountText = value;
    }

    /**
     * Only the first row returned by getByName gets the new isAdd flag. With no match nothing is
     * updated, yet the full list is still reloaded and posted, so observers always receive a fresh
     * list.
     */
    public final void setRateFavorite(String isName,boolean isAdd) {
        List<ExchangeRateInfosData> setispos = getExchangeRateInfosDao().getByName(isName);
        int setsize2 = setispos.size();
        if(setsize2>0){
                setispos.get(0).isAdd = isAdd;
                getExchangeRateInfosDao().update(setispos.get(0));
        }
        List<ExchangeRateInfosData> setrisepos = getExchangeRateInfosDao().getAll();
            ((MutableLiveData) ratesLiveData.getValue()).postValue(setrisepos);
    }

}
