/*
 * Shows one trip's detail screen: a horizontal list of days and a vertical list of stops, both
 * filled from LiveData on ValvoVelDetailViewModel. The activity builds the view models' DAOs and
 * API service in onCreate, reads the trip id, display type and edit flag from the Intent, then
 * registers observers, adapters and drag helpers. Item callbacks from the adapters open a
 * place-search panel, a traffic panel, a place-info screen or a popup menu, each refused with a
 * toast when the screen is read-only. Drags in both lists share three activity fields and are
 * saved on release through the view model on the IO dispatcher. A local broadcast reloads the trip
 * while the activity exists.
 */
package Activity.ValvoVelDetailActivity

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel
import Activity.PoiInfoActivity.PoiInfoActivity
import BaseActivity.BaseActivity
import CustomView.LinearLayoutManagerWrapper
import DataBase.DataBaseService.GetDataService
import DataBase.DataBaseService.InsertDataService
import JalraDex.FcmDataObject
import Fragment.TrafficFragment.TrafficDialogFragment
import SelvoVex.databinding.ValvoVelDetailActivityBinding
import UtilService.UtilService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.torvovik.tripforu.R
import app.ui.ActionClickListener as ClickDispatcher
import app.selvovex.api.SelvoVexApiService
import app.ActionClickListener
import app.LiveDataDispatcher
import app.LiveDataObserver
import app.UiEventObserver
import app.UiUpdateObserver
import app.itinerary2.ViewClickHandler
import app.actions.LiveDataObserver as DataObserver
import preferences.AppPreferences
import app.valvovel.tasks.initView
import app.valvovel.tasks.PopupItemClickListener
import app.valvovel.tasks.ValvoVelListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the ValvoVelListener for both adapters, so every row action in either list comes back to
 * the overrides below.
 */
class ValvoVelDetailActivity : BaseActivity(), ValvoVelListener {

    companion object {
        /**
         * Passed as the disPlayType extra when starting PoiInfoActivity.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Assigned in onCreate before setContentView; any use before that throws because the property
     * is lateinit.
     */
    lateinit var mBinding: ValvoVelDetailActivityBinding

    // region "ViewModelInitialization"
    val valvoVelDetailViewModel: ValvoVelDetailViewModel by viewModels()
    /**
     * Created in onCreate after the LiveData observers are registered; this works because
     * observers bound to this lifecycle are not called before the activity is started, which is
     * after onCreate returns.
     */
    lateinit var mValvoVelDetailAdapter: ValvoVelDetailAdapter
    lateinit var mValvoVelDetailDayAdapter: ValvoVelDetailDayAdapter
    // endregion

    // region "SearchPoiViewModelInitialization"
    private val searchPoiMapViewModel: SearchPoiMapViewModel by viewModels()
    // endregion

    // TODO: region "broadcastReceiverVariable"
    @JvmField
    val mViewReloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Reloads the trip by the id held in the view model at the time of the broadcast, running
        // the load on the IO dispatcher inside lifecycleScope.
        override fun onReceive(context: Context?, intent: Intent?) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    valvoVelDetailViewModel.loadValvoVel(valvoVelDetailViewModel.valvoVelId)
                }
            }
        }
    }
    // endregion

    // TODO: region "TS_InfoBar"
    var displayType: Int = 0
    /**
     * Read by every row action and by both drag callbacks' getMovementFlags; false turns actions
     * into a view-only toast and disables dragging.
     */
    var editable: Boolean = false
    // endregion

    override fun onNoteChanged(position: Int)
    {
        // Scrolls the stop list so the row at position sits with offset 0.
        UtilService.smoothScrollToOffset(mBinding.travelDetailItemRecyclerView,position, 0)
    }

    // TODO: 景點順序拖曳排序通用
    var dragFromPosition = 0
    /**
     * Filled by onMove of whichever drag callback is active and read back in its clearView; the
     * stop list and the day list share these fields, so only one drag can be tracked at a time.
     */
    var dragToPosition = 0
    /**
     * Set on the first onMove of a drag so later moves update only dragToPosition, and cleared in
     * clearView.
     */
    var dragStarted = false

    /**
     * Opens SearchPoiMapFragment over the whole content view, with the dialog references cleared
     * first so onBackPressed sees no dialog open.
     */
    override fun onItemDeleted(position: Int) {

        // The same edit check opens onItemMenuClicked, onItemRemoved and onPopMenuShown.
        if (!editable)
        {
            Toast.makeText(this, "您目前只有檢視的權限", Toast.LENGTH_LONG).show()
            return
        }

        val fragmentManager: FragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val searchPoiMapFragment = SearchPoiMapFragment()

        // TODO: 移除面板 開的時候是打開狀態 所以這邊直接 assgin true
        searchPoiMapViewModel.isEnabled = true

        // NOTE: 初始化面板控制器
        searchPoiMapViewModel.articleSearchDialog = null
        // All four references start at null here; onBackPressed treats a non-null one as an open
        // dialog.
        searchPoiMapViewModel.webSearchDialog = null
        searchPoiMapViewModel.scanBookDialog = null
        searchPoiMapViewModel.preViewDialog = null

        val args = Bundle()
        var ip = 0

        // The fragment gets the position one less than the adapter position when the list has
        // items, for example 3 becomes 2; with an empty list it stays 0.
        if (valvoVelDetailViewModel.valvoVelInfos.size > 0 )
             ip = position - 1

        // This reads valvoVelInfos at position with no bounds check, so the adapter
        // and the view model list must keep the same indexes.
        val dayNumber = valvoVelDetailViewModel.valvoVelInfos[position].dayNumber

        // disPlayType 1 and the dayNumber of the tapped row are passed together with the adjusted
        // position.
        args.putInt("position", ip)
        args.putInt("disPlayType", 1)
        args.putInt("dayNumber" , dayNumber)

        searchPoiMapFragment.arguments = args

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // Added to the back stack, so back press removes the fragment instead of closing the
        // activity.
        fragmentTransaction.add(android.R.id.content, searchPoiMapFragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Copies the row's point id, image, name and trip id into the Intent and opens PoiInfoActivity
     * as the user's own place.
     */
    override fun onItemMenuClicked(position: Int, view: View) {

        if (!editable)
        {
            Toast.makeText(this, "您目前只有檢視的權限", Toast.LENGTH_LONG).show()
            return
        }

        val myPoiID : Int = valvoVelDetailViewModel.valvoVelInfos[position].pointId
        val myPoiImage : String = valvoVelDetailViewModel.valvoVelInfos[position].pointUrl
        val myPoiName : String = valvoVelDetailViewModel.valvoVelInfos[position].poiName
        val tripID = valvoVelDetailViewModel.valvoVelInfos[position].valvoVelId

        val mIntent = Intent()
        mIntent.setClass(this, PoiInfoActivity::class.java)
        mIntent.putExtra("isMyPoi", true)
        mIntent.putExtra("travelId",tripID)
        mIntent.putExtra("poiId",myPoiID)
        mIntent.putExtra("myPoiImage",myPoiImage)
        mIntent.putExtra("myPoiName",myPoiName)
        mIntent.putExtra("disPlayType",DEFAULT_INT)
        // This shared flag is set to false before the new screen starts.
        FcmDataObject.fcmDataModel.fcmDisPlay = false
        startActivity(mIntent)
    }

    /**
     * Checks the search dialogs in a fixed order (preview, article, web, scan book) and clears
     * only the first one found before passing the back press on.
     */
    override fun onBackPressed() {

        // NOTE: 有彈出 搜尋地點的任何dialog 就直接隱藏
        if (searchPoiMapViewModel.preViewDialog != null)
        {
            searchPoiMapViewModel.preViewDialog = null
            onBackPressedDispatcher.onBackPressed()
        }
        else if (searchPoiMapViewModel.articleSearchDialog != null)
        {
            searchPoiMapViewModel.articleSearchDialog = null
            onBackPressedDispatcher.onBackPressed()
        }
        else if (searchPoiMapViewModel.webSearchDialog != null)
        {
            searchPoiMapViewModel.webSearchDialog = null
            onBackPressedDispatcher.onBackPressed()
        }
        else if (searchPoiMapViewModel.scanBookDialog != null)
        {
            searchPoiMapViewModel.scanBookDialog = null
            onBackPressedDispatcher.onBackPressed()
        }
        else
        {
            // NOTE: 如果是預覽 需要刪除資料
            if (displayType == 1)
            {
                // In preview mode (displayType 1) the stored trip is cleared on IO. The back press
                // is not held back until this finishes.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        valvoVelDetailViewModel.clearPreviewValvoVel(valvoVelDetailViewModel.valvoVelId)
                        // Writes 0 back to the saved preview trip id with a synchronous commit.
                        AppPreferences.sharedPreferences!!.edit().putInt("PRE_VIEW_TRAVEL_ID" ,0).commit()
                    }
                }

            }
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        // Each DAO comes from GetDataService.buildDatabase called with its own table name; the
        // member DAO goes to both view models.
        val memberDao = GetDataService.buildDatabase(this, GetDataService.memberTableName).memberDataDao()
        val valvoVelInfosDao = GetDataService.buildDatabase(this, GetDataService.valvoVelInfosTableName).valvoVelInfosDao()
        val valvoVelDayInfosDao = GetDataService.buildDatabase(this, GetDataService.valvoVelDayInfosTableName).valvoVelDayInfosDao()
        val valvoVelDetailInfosDao = GetDataService.buildDatabase(this, GetDataService.valvoVelDetailInfosTableName).valvoVelDetailInfosDao()
        val publishValvoVelDataDao = GetDataService.buildDatabase(this, GetDataService.publishValvoVelTableName).publishValvoVelDataDao()
        val jsonJoinedMultiEditTSDataDao = GetDataService.buildDatabase(this, GetDataService.jsonJoinedMultiEditTSTableName).jsonJoinedMultiEditTSDataDao()
        val jsonInvitingJoinMultiEditTSDataDao = GetDataService.buildDatabase(this, GetDataService.jsonInvitingJoinMultiEditTSTableName).jsonInvitingJoinMultiEditTSDataDao()

        // NOTE: 初始化 baseViewModel
        valvoVelDetailViewModel.initDependencies(
            apiService = SelvoVexApiService(this),
            memberDataDao = memberDao,
            valvoVelInfosDao = valvoVelInfosDao,
            valvoVelDayInfosDao = valvoVelDayInfosDao,
            valvoVelDetailInfosDao = valvoVelDetailInfosDao,
            jsonJoinedMultiEditTSDataDao = jsonJoinedMultiEditTSDataDao,
            jsonInvitingJoinMultiEditTSDataDao = jsonInvitingJoinMultiEditTSDataDao,
            publishValvoVelDataDao = publishValvoVelDataDao,
            insertDataService = InsertDataService()
        )

        val favorMapPoiDao = GetDataService.buildDatabase(this, GetDataService.favorMapPoiTableName).favorMapPoiDao()
        val mapPoiDao = GetDataService.buildDatabase(this, GetDataService.mapPoiTableName).mapPoiDao()

        // Both view models receive their dependencies here, before the screen is built and before
        // any observer or broadcast can cause a load.
        searchPoiMapViewModel.initDependencies(SelvoVexApiService(this), memberDao, mapPoiDao, favorMapPoiDao)

        mBinding = ValvoVelDetailActivityBinding.inflate(layoutInflater)
        window.statusBarColor = getColor(R.color.white)
        val window = window
        UtilService.setTransparentStatusBar(window, mBinding.root)

        // Status bar color and transparency are set on the window before the content view is
        // attached.
        setContentView(mBinding.root)

        // TODO: navigationToolbar
        mBinding.navigationToolbarMain.toolbar.setTitle(resources.getString(R.string.travel_detail_title))

        val closeToolbar = mBinding.navigationToolbarMain.toolbar
        closeToolbar.setNavigationIcon(ContextCompat.getDrawable(this,
            R.drawable.icon_baseline_arrow_back_32
        ))

        val args : Intent = intent

        // A missing valvoVelId gives 0 and a missing disPlayType gives 0. When isEdit is
        // absent the screen can be edited.
        valvoVelDetailViewModel.valvoVelId = args.getIntExtra("valvoVelId", 0)
        displayType = args.getIntExtra("disPlayType", 0)

        editable = args.getBooleanExtra("isEdit" , true)

        mBinding.travelDetailCircularProgressIndicator.setIndeterminate(true) // 預設為true 因為一開始需要打開loading
        mBinding.travelDetailCoordinatorLayout.setVisibility(View.GONE)

        // A trip id of 5 always opens read-only, whatever isEdit says.
        if (valvoVelDetailViewModel.valvoVelId == 5)
             editable  = false

        if (!editable)
            editable  = false


        // initView runs in lifecycleScope with this activity, after the Intent values above are
        // set.
        lifecycleScope.launch { initView(this@ValvoVelDetailActivity) }

        mBinding.navigationToolbarMain.toolbar.setNavigationOnClickListener(ActionClickListener(this, 3))
        mBinding.travelDetailAddDayTextView.setOnClickListener(ClickDispatcher(this, 3))
        mBinding.travelDetailHeaderImageView.setOnClickListener(ViewClickHandler(this, 2))

        // Five observers cover UI state, trip info, days, details and messages; each gets this
        // activity and a number.
        valvoVelDetailViewModel.uiState.observe(this, LiveDataDispatcher(this , 5))
        valvoVelDetailViewModel.getValvoVelInfo().observe(this, UiUpdateObserver(this , 8))
        valvoVelDetailViewModel.getValvoVelDays().observe(this, UiEventObserver(this , 8))
        valvoVelDetailViewModel.getValvoVelDetails().observe(this, LiveDataObserver(this,6))
        valvoVelDetailViewModel.getMessage().observe(this, DataObserver(this,6))

        // TODO: mValvoVelDetailAdapter
        val layoutManager = LinearLayoutManagerWrapper(this, RecyclerView.VERTICAL , false)
        mBinding.travelDetailItemRecyclerView.setLayoutManager(layoutManager)
        // The adapter reports row events back to this activity through listener.
        mValvoVelDetailAdapter = ValvoVelDetailAdapter().apply {
            this@ValvoVelDetailActivity.let {
                listener = it
            }
        }

        // The helper is attached before the adapter is set. Which rows can move is decided by the
        // overridden getMovementFlags below.
        val itemDragCallback = ItemDragCallback(this, 3)
        val itemTouchHelper = ItemTouchHelper(itemDragCallback)
        itemTouchHelper.attachToRecyclerView(mBinding.travelDetailItemRecyclerView)

        mBinding.travelDetailItemRecyclerView.setAdapter(mValvoVelDetailAdapter)

        // TODO: mValvoVelDetailDayAdapter
        val layoutManagerDays = LinearLayoutManagerWrapper(this, RecyclerView.HORIZONTAL, false)
        mBinding.travelDetailDayRecyclerView.setLayoutManager(layoutManagerDays)
        mValvoVelDetailDayAdapter = ValvoVelDetailDayAdapter().apply {
            this@ValvoVelDetailActivity.let {
                listener = it
            }
        }

        // The day list gets its own helper; its movement flags come from
        // DayDragCallback.getMovementFlags.
        val dayDragCallback = DayDragCallback(this, 3)
        val dayItemTouchHelper = ItemTouchHelper(dayDragCallback)
        dayItemTouchHelper.attachToRecyclerView(mBinding.travelDetailDayRecyclerView)

        mBinding.travelDetailDayRecyclerView.setAdapter(mValvoVelDetailDayAdapter)

        // 确保注册广播接收器，以便接收广播
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mViewReloadReceiver, IntentFilter("TRAVEL_DETAIL_RELOAD"))
    }

    // region "ItemDragCallback"
    class ItemDragCallback(private val activity: ValvoVelDetailActivity ,  dragDirs: Int) : ItemTouchHelper.SimpleCallback(dragDirs, 0) {

        /**
         * Rows whose viewType is 0 or 2 never move, and no row moves when the screen is read-only;
         * other rows move up or down, and swiping is off.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            if (activity.mValvoVelDetailAdapter.items[viewHolder.adapterPosition].viewType == 0 || activity.mValvoVelDetailAdapter.items[viewHolder.adapterPosition].viewType == 2 || !activity.editable)
                return makeMovementFlags(0, 0)

            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun onMove(recyclerView: RecyclerView, from: ViewHolder, to: ViewHolder): Boolean {

            // Refuses to let a row pass over a viewType 0 or 2 row, so stops can't cross those
            // rows.
            if (activity.mValvoVelDetailAdapter.items[to.adapterPosition].viewType == 0 || activity.mValvoVelDetailAdapter.items[to.adapterPosition].viewType == 2)
                return false

            val fromPosition = from.adapterPosition
            val toPosition = to.adapterPosition

            // A drag from 4 to 5 to 6 calls onMove twice: the first call records dragFromPosition
            // 4, the second leaves it and sets dragToPosition 6.
            if (!activity.dragStarted) {
                activity.dragFromPosition = from.adapterPosition
                activity.dragStarted = true
            }

            activity.dragToPosition = to.adapterPosition

            // Only notifyItemMoved is called and items is not reordered here, so in clearView
            // items[dragFromPosition] is still the dragged row and items[dragToPosition] the row
            // at the drop point.
            activity.mValvoVelDetailAdapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        /**
         * Runs when the drag ends or the row is released. It reads the source and target rows
         * before resetting dragStarted, because the positions point into the adapter's items list.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            viewHolder.itemView.alpha = 1.0f
            val detailId = activity.mValvoVelDetailAdapter.items[activity.dragFromPosition].valvoVelDetailId
            val targetDayNumber = activity.mValvoVelDetailAdapter.items[activity.dragToPosition].dayNumber
            val targetOrderInDay = activity.mValvoVelDetailAdapter.items[activity.dragToPosition].orderInDay
            val dayNumber =  activity.mValvoVelDetailAdapter.items[activity.dragFromPosition].dayNumber // 原本的 daynumber
            val orderInDay =  activity.mValvoVelDetailAdapter.items[activity.dragFromPosition].orderInDay // 原本的 order
            val timeStamp = activity.mValvoVelDetailAdapter.items[activity.dragFromPosition].timeStamp
            // Cleared here so the next drag records a new starting position.
            activity.dragStarted = false

            // A row with no positive detail id is not saved. This also covers a release with no
            // move, which leaves both positions at 0.
            if (detailId <= 0)
                return

            // The loading dialog opens before the update is sent on IO.
            activity.showLoadingDialog(activity.getString(R.string.dialog_loading_message))

            activity.lifecycleScope.launch {
                withContext(Dispatchers.IO) {

                    val viewModel = activity.valvoVelDetailViewModel

                    // The target day and order come first, then the row's own day and order, then
                    // its timeStamp; the argument order must match what updateValvoVelDetail
                    // expects.
                    viewModel.updateValvoVelDetail(
                        "update_orderinday",
                        viewModel.valvoVelId,
                        detailId,
                        targetDayNumber,
                        targetOrderInDay,
                        dayNumber,
                        orderInDay,
                        timeStamp
                    )

                    // Positions return to 0 only after the update call returns.
                    activity.dragFromPosition = 0
                    activity.dragToPosition = 0
                }
            }

            super.clearView(recyclerView, viewHolder)
        }

        override fun onMoved(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, fromPos: Int, to: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
            super.onMoved(recyclerView, from, fromPos, to, toPos, x, y)
        }

        /**
         * Dims the row to half opacity while it is being dragged; clearView brings it back to full
         * opacity.
         */
        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) viewHolder?.itemView?.alpha = 0.5f
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}
    }
    // endregion

    // region "DayDragCallback"
    class DayDragCallback(private val activity: ValvoVelDetailActivity , dragDirs: Int) : ItemTouchHelper.SimpleCallback(dragDirs, 0) {

        /**
         * Unlike the stop list, every day may pass over every other day; the first move fixes the
         * start position and each later move updates the target.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            target: ViewHolder
        ): Boolean {

            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition

            activity.mValvoVelDetailDayAdapter.notifyItemMoved(fromPosition, toPosition)

            if (!activity.dragStarted) {
                activity.dragFromPosition = fromPosition
                activity.dragStarted = true
            }

            activity.dragToPosition = toPosition

            return true
        }

        /**
         * Days move left or right only, and not at all when the screen is read-only.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

            if (!activity.editable)
                return makeMovementFlags(0, 0)

            return makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0 )
        }

        /**
         * Saves a day move using the trip id, original day number and timeStamp of the dragged day
         * and the day number at the drop position.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            viewHolder.itemView.alpha = 1.0f
            // days is read at the saved positions the same way as items in ItemDragCallback, since
            // onMove here also only notifies the adapter.
            val valvoVelId = activity.mValvoVelDetailDayAdapter.days[activity.dragFromPosition].valvoVelId
            val targetDayNumber = activity.mValvoVelDetailDayAdapter.days[activity.dragToPosition].dayNumber
            val dayNumber =  activity.mValvoVelDetailDayAdapter.days[activity.dragFromPosition].dayNumber // 原本的 daynumber
            val timeStamp = activity.mValvoVelDetailDayAdapter.days[activity.dragFromPosition].timeStamp

            activity.dragStarted = false
            // dragStarted is cleared and the loading dialog shown before the update starts on IO.
            activity.showLoadingDialog(activity.getString(R.string.dialog_loading_message))

            activity.lifecycleScope.launch {
                withContext(Dispatchers.IO) {

                    val viewModel = activity.valvoVelDetailViewModel

                    viewModel.updateValvoVelDay(
                        "update_daynumber",
                        valvoVelId,
                        targetDayNumber,
                        dayNumber,
                        timeStamp
                    )

                    // Reset after the day update returns, as in the stop list.
                    activity.dragFromPosition = 0
                    activity.dragToPosition = 0
                }
            }
            super.clearView(recyclerView, viewHolder)
        }

        override fun onMoved(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, fromPos: Int, to: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
            super.onMoved(recyclerView, from, fromPos, to, toPos, x, y)
        }

        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) viewHolder?.itemView?.alpha = 0.5f
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}
    }
    // endregion

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver registered at the end of onCreate, so no reload runs after the
        // activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mViewReloadReceiver)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Opens TrafficDialogFragment over the content view with the unchanged adapter position and
     * disPlayType 1, and adds it to the back stack.
     */
    override fun onItemRemoved(position: Int) {

        if (!editable)
        {
            Toast.makeText(this, "您目前只有檢視的權限", Toast.LENGTH_LONG).show()
            return
        }

        val fragmentManager: FragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val trffic = TrafficDialogFragment()

        val args = Bundle()
        // Unlike onItemDeleted, the position is passed without subtracting one.
        args.putInt("position", position)
        args.putInt("disPlayType", 1)

        trffic.arguments = args

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        fragmentTransaction.add(android.R.id.content, trffic)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun onTimeChanged(
        position: Int,
        dayNumber: Int,
        orderInDay: Int,
        isDaySwitch: Boolean,
        timeStamp: String
    ) {
    }

    /**
     * Shows a popup anchored on the tapped view with four actions for the stop: delete, edit,
     * nearby places and notes.
     */
    override fun onPopMenuShown(position: Int, view: View) {

        if (!editable)
        {
            Toast.makeText(this, "您目前只有檢視的權限", Toast.LENGTH_LONG).show()
            return
        }

        // timeStamp and detail id are read before the popup is built and given to
        // PopupItemClickListener, so the click handler works on this row's values.
        val timeStamp = valvoVelDetailViewModel.valvoVelInfos[position].timeStamp
        val detailId = valvoVelDetailViewModel.valvoVelInfos[position].valvoVelDetailId

        val popup : ListPopupWindow = ListPopupWindow(this)
        popup.anchorView = view

        val list = listOf("刪除景點", "編輯景點", "附近景點" ,"景點筆記")
        popup.setAdapter(ArrayAdapter(this, R.layout.list_popup_window_item, list))

        // NOTE: 設置popwindow 背景
        val drawable = ContextCompat.getDrawable( this , R.drawable.pop_menu_background)
        popup.setBackgroundDrawable (drawable)

        // The listener also receives the popup itself, along with the row position.
        popup.setOnItemClickListener(
            PopupItemClickListener(this, position, popup, detailId, timeStamp))

        // show the popuWindow list
        popup.show()
    }
}
