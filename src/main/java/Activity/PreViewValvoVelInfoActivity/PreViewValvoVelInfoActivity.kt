/*
 * Shows a read-only preview of one itinerary. It hands database DAOs and an API service to a view
 * model, then lets LiveData observers fill a vertical item list and a horizontal day list. The
 * itinerary id and entry type come from the shared push-notification object when its flag is set,
 * and otherwise from the launching intent; the flag and id are reset so they are used once. Dialog
 * callbacks run a copy through the view model, and the mode field decides whether the edit action
 * opens the detail screen. A local broadcast receiver is registered in onCreate and unregistered
 * in onDestroy.
 */
package Activity.PreViewValvoVelInfoActivity

import Activity.PoiInfoActivity.PoiInfoActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity

import BaseActivity.BaseActivity

import CustomView.LinearLayoutManagerWrapper

import DataBase.DataBaseService.GetDataService

import JalraDex.FcmDataObject

import SelvoVex.databinding.PreViewValvoVelInfoActivityBinding

import UtilService.UtilService

import app.ActionClickListener
import app.LiveDataDispatcher
import app.SwitchClickListener
import app.UiEventObserver
import app.UiUpdateObserver
import app.actions.LiveDataObserver
import app.preview.travel.bindDataCoroutine
import app.preview.travel.initViewCoroutine
import app.preview.travel.PositionListener
import app.preview.travel.ValvoVelInfo
import app.selvovex.api.SelvoVexApiService

import dialog.ShowDialogListener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View.GONE

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torvovik.tripforu.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.ArrayList

/**
 * 預覽資訊頁
 */
class PreViewValvoVelInfoActivity : BaseActivity(), PositionListener, ShowDialogListener {

    /**
     * Inflated in onCreate, so reading it before then throws UninitializedPropertyAccessException,
     * as do both adapters below.
     */
    lateinit var mBinding: PreViewValvoVelInfoActivityBinding
    lateinit var infoAdapter: PreViewValvoVelInfoAdapter
    lateinit var dayAdapter: PreViewValvoVelInfoDayAdapter

    //顯示哪個行程
    var valvoVelId: Int = DEFAULT_VALUE

    //從哪個頁面進來
    var displayType: Int = DEFAULT_VALUE

    //按鈕顯示模式(0:複製行程,1:確定修改)
    var mode = 0

    //創建後新行程id
    var newValvoVelId: Int = DEFAULT_VALUE

    /**
     * onPositionDeleted reads pointId from this list at the position a callback reports, so its
     * order must match the items the adapter shows; a position past its end throws.
     */
    var poiList = ArrayList<ValvoVelInfo>()
    var itemList = ArrayList<ValvoVelInfo>()

    /**
     * viewModels() scopes the view model to this activity so it survives configuration changes;
     * updateTheDaoData must run before the observers below can receive anything.
     */
    val viewModel: PreViewValvoVelInfoViewModel by viewModels()

    /**
     * Scrolls the item list so the given position sits at the top, with a pixel offset of 0.
     */
    override fun onPositionChanged(position: Int) {
        UtilService.smoothScrollToOffset(mBinding.preViewValvoVelInfoItemRecyclerView, position, 0)
    }

    /**
     * Opens the point-of-interest screen for the item at this position rather than removing
     * anything.
     */
    override fun onPositionDeleted(position: Int) {
        val pointId = poiList[position].pointId
        val intent = Intent()
        intent.setClass(this, PoiInfoActivity::class.java)
        intent.putExtra("poiId", pointId)
        // Clearing the flag stops a later onCreate from taking its itinerary id from the
        // notification object instead of its own intent.
        FcmDataObject.fcmDataModel.isFcmDisPlay = false
        startActivity(intent)
    }

    /**
     * In mode 0 the loading dialog stays up while copySchedule runs on the IO dispatcher;
     * lifecycleScope cancels that work if the activity is destroyed. In any other mode only the
     * loading dialog is closed.
     */
    override fun rightButtonAction() {
        dismissDialog()
        if (this.mode == 0) {
            showLoadingDialog(getString(R.string.dialog_copy_load_message))
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.copySchedule(valvoVelId)
                }
            }
        } else {
            UtilService.dismissLoadDialog()
        }
    }

    override fun openEditScreen() {
        dismissDialog()
        // Edit mode opens the detail screen for newValvoVelId rather than valvoVelId,
        // so that id must be set before mode becomes 1. The intent passes display type 0 with
        // isEdit set to true.
        if (this.mode == 1) {
            // finish() only marks this screen to close, so the detail screen started next still
            // launches from it.
            this.finish()
            val intent = Intent()
            intent.setClass(this, ValvoVelDetailActivity::class.java)
            intent.putExtra("valvoVelId", newValvoVelId)
            intent.putExtra("disPlayType", 0)
            intent.putExtra("isEdit", true)
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Only an entry with display type 1, as set by the notification path in onCreate, reloads
        // data on the IO dispatcher after the default back handling.
        if (displayType == 1) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    bindDataCoroutine()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each DAO is fetched from GetDataService by its table name, and all seven are passed to
        // the view model before any observer is attached.
        val memberDataDao = GetDataService.getInstance(
            this,
            GetDataService.memberTableName
        )
            .memberDao()
        val valvoVelInfosDao =
            GetDataService.getInstance(
                this,
                GetDataService.valvoVelInfosTableName
            )
                .valvoVelInfosDao()
        val valvoVelDayInfosDao =
            GetDataService.getInstance(
                this,
                GetDataService.valvoVelDayInfosTableName
            )
                .valvoVelDayDao()
        val valvoVelDetailInfosDao =
            GetDataService.getInstance(
                this,
                GetDataService.valvoVelDetailInfosTableName
            )
                .valvoVelDetailDao()
        val publishValvoVelDataDao =
            GetDataService.getInstance(
                this,
                GetDataService.publishValvoVelTableName
            )
                .publishValvoVelDao()
        val jsonJoinedMultiEditTSDataDao =
            GetDataService.getInstance(
                this,
                GetDataService.jsonJoinedMultiEditTSTableName
            )
                .multiEditTSDao()
        //處理多人編輯行程相關資料
        val jsonInvitingJoinMultiEditTSDataDao =
            GetDataService.getInstance(
                this,
                GetDataService.jsonInvitingJoinMultiEditTSTableName
            )
                .invitingJoinMultiEditTSDao()
        viewModel.updateTheDaoData(
            SelvoVexApiService(this),
            memberDataDao,
            valvoVelInfosDao,
            valvoVelDayInfosDao,
            valvoVelDetailInfosDao,
            jsonJoinedMultiEditTSDataDao,
            jsonInvitingJoinMultiEditTSDataDao,
            publishValvoVelDataDao
        )
        mBinding = PreViewValvoVelInfoActivityBinding.inflate(layoutInflater)
        this.window.statusBarColor = getColor(R.color.white)
        // The status bar is set to white first and then made transparent over the root view,
        // before the content is attached.
        UtilService.setTransparentStatusBar(this.window, mBinding.root)
        setContentView(mBinding.root)
        mBinding.navigationToolbarMain.toolbar.title = this.resources.getString(R.string.pre_view_travel_nav_title)
        mBinding.navigationToolbarMain.toolbar.navigationIcon = ContextCompat.getDrawable(
            this,
            R.drawable.icon_baseline_arrow_back_32
        )
        // Both lists stay hidden and the progress indicator spins indefinitely until data is
        // bound.
        mBinding.preViewValvoVelInfoItemRecyclerView.visibility = GONE
        mBinding.preViewValvoVelInfoDayRecyclerView.visibility = GONE
        mBinding.preViewCircularProgressIndicator.isIndeterminate = true
        val intent: Intent
        // The notification path wins over the intent; for example, with the flag set and dataId
        // 12, valvoVelId becomes 12, displayType becomes 1, and dataId is reset to 0 so the next
        // launch reads its intent.
        if (FcmDataObject.fcmDataModel.isFcmDisPlay) {
            valvoVelId = FcmDataObject.fcmDataModel.dataId
            displayType = 1
            FcmDataObject.fcmDataModel.isFcmDisPlay = false
            FcmDataObject.fcmDataModel.dataId = 0
        } else {
            intent = this.intent
            // Missing extras fall back to 0, the same as DEFAULT_VALUE.
            valvoVelId = intent.getIntExtra("valvoVelId", 0)
            displayType = intent.getIntExtra("disPlayType", 0)
        }
        // An itinerary id of 5, or a logged-out user, hides the bottom bar together with its
        // divider.
        if (valvoVelId == 5 || !UtilService.isLoggedIn()) {
            mBinding.preViewBottomView.visibility = GONE
            mBinding.materialDivider7.visibility = GONE
        }
        lifecycleScope.launch { initViewCoroutine() }
        mBinding.navigationToolbarMain.toolbar.setNavigationOnClickListener(
            SwitchClickListener(
                this,
                3
            )
        )
        mBinding.preViewCopyButton.setOnClickListener(ActionClickListener(this, 2))
        mBinding.preViewShareButton.setOnClickListener(app.ui.ActionClickListener(this, 1))
        //接viewmodel回傳值
        viewModel.mapLiveData.observe(this, LiveDataObserver(this, 5))
        // Each LiveData is routed to a different observer class built from this activity and its
        // own code.
        viewModel.statusLiveData.observe(this, LiveDataDispatcher(this, 4))
        viewModel.detailListLiveData.observe(this,UiUpdateObserver(this, 6))
        viewModel.dayListLiveData.observe(this,UiEventObserver(this, 7))
        // Orientation 1 is vertical for the item list; the day list below uses 0, which is
        // horizontal.
        val layoutManager = LinearLayoutManagerWrapper(this, 1, false)
        mBinding.preViewValvoVelInfoItemRecyclerView.layoutManager = layoutManager
        infoAdapter = PreViewValvoVelInfoAdapter()
        // Both adapters report taps back to this activity through PositionListener.
        infoAdapter.listener = this
        mBinding.preViewValvoVelInfoItemRecyclerView.adapter = infoAdapter
        val layoutManager2 = LinearLayoutManagerWrapper(this, 0, false)
        mBinding.preViewValvoVelInfoDayRecyclerView.layoutManager = layoutManager2
        dayAdapter = PreViewValvoVelInfoDayAdapter()
        dayAdapter.listener = this
        mBinding.preViewValvoVelInfoDayRecyclerView.adapter = dayAdapter
        //註冊複製廣播監聽
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mPreViewCopyReceiver,
            IntentFilter("PRE_VIEW_TRAVEL_SCHEDULE_INFO_START_ACTIVITY")
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the fields change here; nothing is reloaded and the activity's intent is not
        // replaced. A null intent throws because of the non-null assertion.
        valvoVelId = intent!!.getIntExtra("valvoVelId", DEFAULT_VALUE)
        displayType = intent.getIntExtra("disPlayType", DEFAULT_VALUE)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration at the end of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPreViewCopyReceiver)
    }

    val mPreViewCopyReceiver: BroadcastReceiver = object : BroadcastReceiver(), ShowDialogListener {
        override fun onReceive(context: Context?, intent: Intent?) {}

        override fun rightButtonAction() {}
        override fun openEditScreen() {}
    }

    companion object {
        /**
         * Matches the 0 fallback used when reading intent extras in onCreate, so both paths give 0
         * when no id is present.
         */
        const val DEFAULT_VALUE = 0
    }
}
