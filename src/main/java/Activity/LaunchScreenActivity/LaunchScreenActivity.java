package Activity.LaunchScreenActivity;

import BaseActivity.BaseActivity;

import DataBase.DataBaseService.GetDataService;

import SelvoVex.databinding.LaunchScreenActivityBinding;

import UtilService.UtilService;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.selvovex.api.SelvoVexApiService;
import app.LiveDataDispatcher;
import callbacks.LaunchScreenJob;
import app.ui.callbacks.ScreenCallbacks;
import com.torvovik.tripforu.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import member.dao.MemberDao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import preferences.AppPreferences;

import app.db.valvovel.ValvoVelDayDao;
import app.db.valvovel.ValvoVelDetailDao;
import app.db.valvovel.ValvoVelInfosDao;

/**
 * LaunchScreenActivity 啟動頁面
 */
@SuppressLint("CustomSplashScreen")
public final class LaunchScreenActivity extends BaseActivity {

    //region 變數宣告
    public static final int DEFAULT_INDEX = 0;

    /** ViewBinding 宣告全域變數 */
    public LaunchScreenActivityBinding mBinding;

    /** LaunchScreenViewModel 宣告全域變數 */
    public final LaunchScreenViewModel getViewModel() {
        // The cast matches the class passed to ViewModelLazy below; the first call creates or
        // fetches the view model, and later calls return the cached one.
        return (LaunchScreenViewModel) viewModelLazy.getValue();
    }
    /**
     * Built at construction but resolved only on the first getValue, because the activity's
     * ViewModelStore is not available until the activity is attached; the first request here comes
     * from onCreate.
     */
    @NotNull
    public final Lazy viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(LaunchScreenViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this)
    );
    //endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = LaunchScreenActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // 設置透明化後的 狀態列內容
        UtilService.setTransparentStatusBar(getWindow(), mBinding.getRoot());

        // 取得年份
        String mThisYear = (new SimpleDateFormat("yyyy")).format(new Date()).toString();
        // 取得 版權資訊
        String mCopyrightTemp = getResources().getString(R.string.launch_Screen_copyright_title);
        // 取得 歸屬公司 資訊
        String mLlcTitle = getResources().getString(R.string.launch_Screen_llc_title);
        // 版權及 歸屬公司 資訊
        mBinding.launchScreenLlcTextview.setText(mCopyrightTemp+" "+mThisYear+" "+mLlcTitle);

        // 取得資料庫
        MemberDao mMemberDataDao = GetDataService.INSTANCE.executeBuildDatabase(this, GetDataService.MEMBER_TABLE_NAME).getMemberDataDao();
        // Each DAO comes from its own executeBuildDatabase call with a different table-name
        // constant, and all four calls run on the main thread inside onCreate.
        ValvoVelInfosDao mValvoVelInfosDao = GetDataService.INSTANCE.executeBuildDatabase(this, GetDataService.TRAVEL_SCHEDULE_INFOS_TABLE_NAME).getValvoVelInfosDao();
        ValvoVelDayDao mValvoVelDayInfosDao = GetDataService.INSTANCE.executeBuildDatabase(this, GetDataService.TRAVEL_SCHEDULE_DAY_INFOS_TABLE_NAME).getValvoVelDayDao();
        ValvoVelDetailDao mValvoVelDetailInfosDao = GetDataService.INSTANCE.executeBuildDatabase(this, GetDataService.TRAVEL_SCHEDULE_DETAIL_INFOS_TABLE_NAME).getValvoVelDetailDao();

        // 綁定: 註冊訊息api service 與 會員資訊資料庫 與 行程表資料庫 與 行程表日資料庫 與 行程表日目的資料庫
        LaunchScreenViewModel viewModel = getViewModel();
        // A new service is built on every onCreate, so after a configuration change the retained
        // view model has this service and these DAOs replaced by fresh ones.
        SelvoVexApiService selvoVexApiService = new SelvoVexApiService(this);
        viewModel.mSelvoVexApiService = selvoVexApiService;
        viewModel.mMemberDataDao = mMemberDataDao;
        viewModel.mValvoVelInfosDao = mValvoVelInfosDao;
        viewModel.mValvoVelDayInfosDao = mValvoVelDayInfosDao;
        viewModel.mValvoVelDetailInfosDao = mValvoVelDetailInfosDao;

        // 在 ViewModel 的協程範圍內啟動
        LaunchScreenViewModel launchViewModel = getViewModel();
        // Placed after the field assignments so the job, which receives the view model, starts
        // with them set. viewModelScope cancels the job when the view model is cleared, and each
        // onCreate, including one after a rotation, launches another job in the same scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(launchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchScreenJob(launchViewModel, null));

        // Observes with this activity as lifecycle owner, so updates only arrive while it is
        // started and the observer is removed on destroy; added once here, so a stop and start
        // before the launch result arrives does not handle it twice.
        LiveData<Integer> liveData = getViewModel().getLiveData();
        liveData.observe(this, new LiveDataDispatcher(this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Initializes Firebase on every start, ahead of the FirebaseMessaging lookup below, which
        // needs the default app.
        FirebaseApp.initializeApp(this);

        // 綁訂母 firebase Cloud Messaging (FCM) Token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ScreenCallbacks(this, 0));

        // 設定 語言 與 國家
        SharedPreferences preferences = AppPreferences.preferences;
        // A missing key yields the default empty string, so the defaults are written only while
        // LANGUAGE is unset or empty; any stored language skips the block.
        if (String.valueOf(preferences.getString("LANGUAGE", "")).length() <= 0) {
            SharedPreferences preferences2 = AppPreferences.preferences;
            preferences2.edit().putString("LANGUAGE", "zh_TW").commit();                                                // 加入 預設語言
            // Country code of the device's default locale, such as TW; Locale gives an empty
            // string when the locale has no country, and that value is stored as is.
            String tempCountry = Locale.getDefault().getCountry();                                                      // 查詢預設國家
            SharedPreferences preferences3 = AppPreferences.preferences;
            preferences3.edit().putString("COUNTRY", tempCountry).commit();                                             // 加入 預設國家
            SharedPreferences preferences4 = AppPreferences.preferences;
            preferences4.getString("LANGUAGE", "");                                                                     // 取得 預設語言
            SharedPreferences preferences5 = AppPreferences.preferences;
            preferences5.getString("COUNTRY", "");                                                                      // 取得 預設國家
        }
    }
}
