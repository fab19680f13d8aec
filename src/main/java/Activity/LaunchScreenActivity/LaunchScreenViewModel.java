/*
 * View model for the launch screen: it holds the DAOs and API service that the activity assigns
 * straight into its public fields, and one integer LiveData that getLiveData and getResponseCode
 * both return.
 */
package Activity.LaunchScreenActivity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.selvovex.api.SelvoVexApiService;

import kotlin.Lazy;
import kotlin.LazyKt;

import member.dao.MemberDao;

import org.jetbrains.annotations.NotNull;

import app.db.valvovel.ValvoVelDayDao;
import app.db.valvovel.ValvoVelDetailDao;
import app.db.valvovel.ValvoVelInfosDao;

/**
 * LaunchScreenViewModel 啟動頁面 ViewModel
 */
public final class LaunchScreenViewModel extends ViewModel {
    public ValvoVelInfosDao mValvoVelInfosDao;
    public ValvoVelDayDao mValvoVelDayInfosDao;
    public ValvoVelDetailDao mValvoVelDetailInfosDao;
    public MemberDao mMemberDataDao;
    public SelvoVexApiService mSelvoVexApiService;

    // 取得目前檔案名稱
    @NotNull
    public final String TAG = "LaunchScreenViewModel";

    // LiveData是為了可從 Observable 對象中讀取資料時，通知Views
    @NotNull
    public final Lazy liveDataLazy = LazyKt.lazy(LiveDataProvider.INSTANCE);

    @NotNull
    public final MutableLiveData<Integer> getLiveData() {
        // Kotlin's lazy builds the MutableLiveData once per view model with synchronized access,
        // so the observer and every writer share one instance.
        return (MutableLiveData<Integer>) liveDataLazy.getValue();
    }

    /** The launch status as LiveDataDispatcher reads it. */
    @NotNull
    public final MutableLiveData<Integer> getResponseCode() { return getLiveData(); }
}
