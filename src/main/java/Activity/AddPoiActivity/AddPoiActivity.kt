/*
 * Lets the user fill in a point of interest and add it to one of their trips. onCreate hands the
 * database access objects and the API service to the view model, reads the point from the intent,
 * starts the initial load and observes the view model's live data; the schedule result creates the
 * adapter. Row events from the adapter arrive in onItemTextChange, which opens a list dialog, a
 * fragment or the inline time picker and records which row asked in pendingItemAction. List
 * answers come back through onChoose, and both onChoose and the time picker's OK button push the
 * current fields back into the adapter. Any other action posts the point to the server when the
 * user is logged in.
 */
package Activity.AddPoiActivity

import Activity.ValvoVelDetailActivity.TravelDetailCountFragment
import Activity.ValvoVelDetailActivity.ValvoVelDetailDialogFragment

import BaseActivity.BaseActivity

import DataBase.DataBaseService.GetDataService
import DataBase.DataBaseService.InsertDataService
import DataBase.ValvoVelInfos.ValvoVelInfosData

import SelvoVex.databinding.ValvoVelDetailEditPoiDialogFragmentBinding

import UtilService.UtilService

import app.AddPoiCallback
import app.AddPoiInitCoroutine
import app.AddPoiObserver
import app.LiveDataDispatcher
import app.LiveDataObserver
import app.OnItemTextListener
import app.UiEventObserver
import app.selvovex.api.SelvoVexApiService

import dialog.ChooseDialogListener

import com.torvovik.tripforu.R

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.transition.Scene
import androidx.transition.TransitionManager

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity for adding a Point of Interest to a travel schedule.
 *
 * This Activity is responsible for the overall UI interaction, including:
 * - Displaying dialogs for user input (e.g., name, day, time, category).
 * - Observing ViewModel LiveData to update the UI based on data changes.
 * - Handling user clicks and navigation, and showing toasts or loading dialogs.
 */
public class AddPoiActivity : BaseActivity(), OnItemTextListener, ChooseDialogListener {
    /**
     * Created when the schedule is first observed, so it is null before then; calls made through
     * it here either skip or throw at that point.
     */
    public var adapter: AddPoiAdapter? = null
    public lateinit var mBinding: ValvoVelDetailEditPoiDialogFragmentBinding
    public var scheduleInfo: ValvoVelInfosData? = null
    public var travelId: Int = 0
    public var poiId: Int = 0
    /**
     * Action number of the row that opened the current dialog, fragment or time picker; it is
     * passed to updatePoiInfo together with the current field values.
     */
    public var pendingItemAction: Int = 0
    /**
     * Together with minute, this holds the stay time set in the time picker; it starts at 0 and
     * changes only when the OK button is pressed.
     */
    public var hour: Int = 0
    public var minute: Int = 0
    /**
     * Starts at 1 and is not assigned anywhere in this class; it is read when refreshing the
     * adapter and when submitting.
     */
    public var dayNumber: Int = 1
    /**
     * Read from the disPlayType extra in onCreate; action 1 opens the day picker only when this is
     * not 0.
     */
    public var displayType: Int = 0

    public val viewModel: AddPoiViewModel by viewModels()

    public var poiImageUrl: String = ""
    public var poiName: String = ""
    public var poiCategory: Int = 1
    /**
     * Selects which field onChoose writes: true writes poiCategory (set by action 3), false writes
     * transportType (set by action 5).
     */
    public var isPoiCategoryMode: Boolean = true
    /**
     * The default 4 matches what onChoose stores for value 4 in transport mode.
     */
    public var transportType: Int = 4

    /**
     * Dispatches an adapter row event by its action number. Actions 0, 3 and 5 open a list dialog
     * whose answer returns through onChoose, 1 and 4 cover the screen with a fragment, 2 stores
     * typed text as the name, 6 shows the time picker, and any other number submits the point.
     */
    override fun onItemTextChange(action: Int, text: String) {
        when (action) {
            0 -> {
                val photoOptions = arrayListOf(
                    getString(R.string.travel_detail_add_Camera_photo),
                    getString(R.string.travel_detail_add_phone_photo),
                    getString(R.string.cancel)
                )
                // Unlike actions 3 and 5, this branch leaves pendingItemAction and
                // isPoiCategoryMode as they were.
                sendEnterTextDialog(this, getString(R.string.dialog_tool_message), photoOptions)
            }
            1 -> {
                // In pick mode with no schedules there is no trip to add to, so a long toast is
                // shown and nothing opens.
                if (viewModel.schedules.size <= 0 && displayType == 1) {
                    Toast.makeText(this, "您尚無行程，請先建立行程", Toast.LENGTH_LONG).show()
                    return
                }
                // In display type 0 the day row does not open the day picker.
                if (displayType == 0) return
                pendingItemAction = action
                val fragmentManager: FragmentManager = supportFragmentManager
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                val fragment: Fragment = TravelDetailCountFragment()
                val startTime = Bundle()
                // The trip's total day count is passed under the key "toTalDay"; the !! throws if
                // the adapter or its schedule data is still null.
                startTime.putInt(
                    "toTalDay",
                    adapter?.scheduleData?.totalDay!!
                )
                startTime.putBoolean("isAdd", true)
                fragment.arguments = startTime
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                // Replacing android.R.id.content covers the whole screen, and addToBackStack lets
                // Back return to this form.
                transaction.replace(android.R.id.content, fragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            2 -> {
                poiName = text
            }
            3 -> {
                pendingItemAction = action
                isPoiCategoryMode = true
                // Six category titles plus cancel; onChoose maps the chosen value to a category
                // code instead of using it directly.
                val items = arrayListOf<String>(
                    getString(R.string.search_map_point_title),
                    getString(R.string.search_map_food_title),
                    getString(R.string.search_map_shop_title),
                    getString(R.string.search_map_hotel_title),
                    getString(R.string.search_map_air_start_title),
                    getString(R.string.search_map_air_end_title),
                    getString(R.string.cancel)
                )
                val categoryTitle = getString(R.string.travel_detail_add_category_dialog_title)
                sendEnterTextDialog(this, categoryTitle, items)
            }
            4 -> {
                pendingItemAction = action
                val fragmentManager: FragmentManager = supportFragmentManager
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                val root: Fragment = ValvoVelDetailDialogFragment()
                val args = Bundle()
                args.putInt(
                    "toTalDay",
                    adapter?.scheduleData?.totalDay!!
                )
                args.putBoolean("isAdd", true)
                root.arguments = args
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                transaction.replace(android.R.id.content, root)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            5 -> {
                pendingItemAction = action
                isPoiCategoryMode = false
                // Five transport labels plus cancel; in transport mode onChoose stores values 1 to
                // 5 unchanged as transportType.
                val startPicker = arrayOf<String>(
                    "開車",
                    "步行",
                    "大眾運輸",
                    "自訂",
                    "搭機",
                    getString(R.string.cancel)
                )
                val transportOptions = arrayListOf(*startPicker)
                val transportTitle = getString(R.string.travel_detail_add_category_dialog_title)
                sendEnterTextDialog(this, transportTitle, transportOptions)
            }
            6 -> {
                pendingItemAction = action
                // Shows the inline time picker with a transition and presets it to the current
                // stay time; the OK and cancel buttons set up in onCreate hide it again.
                val sceneRoot: ConstraintLayout = mBinding.timePickerLayout
                val scene: Scene = Scene.getSceneForLayout(sceneRoot, mBinding.root.rootView?.id!!, this)
                TransitionManager.go(scene)
                mBinding.timePickerLayout.visibility = View.VISIBLE
                mBinding.timePicker.hour = hour
                mBinding.timePicker.minute = minute
            }
            else -> {
                val loadingText: String = getString(R.string.dialog_loading_message)
                loadingDialog(loadingText)
                // Stay time in minutes, sent as StayTime; for example, hour 1 and minute 30 give
                // 90.
                val timeInMinutes = hour * 60 + minute
                lifecycleScope.launch {
                    // The member table read and the request run off the main thread on
                    // Dispatchers.Default.
                    withContext(Dispatchers.Default) {
                        val scheduleId: Int = travelId
                        val dayNum: Int = dayNumber
                        // The !! throws if no schedule info has been loaded yet.
                        val timeStamp: String = scheduleInfo?.timeStamp!!
                        val stayTime: String = timeInMinutes.toString()
                        // When the user is not logged in, no request is sent.
                        if (UtilService.isLoggedIn()) {
                            // Only the name is URL-encoded; the other query values are inserted as
                            // they are, and the same transportType fills both TrafficType and
                            // FromTrafficType.
                            val newPoiEncoded = URLEncoder.encode(poiName, "utf-8")
                            // The member id is taken from the first stored member row, so an empty
                            // member table throws here.
                            val url = "api/ValvoVelDetail?act=add&memberid=" + viewModel.memberDataDao.getAll()[0].memberId + "&ValvoVelID=" + scheduleId + "&DayNumber=" + dayNum + "&TimeStamp=" + timeStamp + "&PointID=" + poiId + "&PointAlias=" + newPoiEncoded + "&PointCategory=" + poiCategory + "&StayTime=" + stayTime + "&TrafficType=" + transportType + "&FromTrafficType=" + transportType + "&sourcetype=db"
                            // AddPoiCallback receives the view model and the schedule id to handle
                            // the server's answer.
                            viewModel.requestService.sendRequest(
                                AddPoiCallback(viewModel, scheduleId),
                                "https://www.travel-planner.example/",
                                url,
                                0,
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(arg0: Bundle?) {
        super.onCreate(arg0)
        // Each access object comes from its own table's database and is given to the view model
        // here, so all of them are set before AddPoiInitCoroutine is launched below.
        val memberDataDao = GetDataService.getDatabase(this, GetDataService.memberTableName).memberDao()
        val valvoVelInfosDao = GetDataService.getDatabase(this, GetDataService.valvoVelInfosTableName).valvoVelInfosDao()
        val valvoVelDayInfosDao = GetDataService.getDatabase(this, GetDataService.valvoVelDayInfosTableName).valvoVelDayDao()
        val valvoVelDetailInfosDao = GetDataService.getDatabase(this, GetDataService.valvoVelDetailInfosTableName).valvoVelDetailDao()
        viewModel.requestService = SelvoVexApiService(this)
        viewModel.memberDataDao = memberDataDao
        viewModel.valvoVelInfosDao = valvoVelInfosDao
        viewModel.valvoVelDayInfosDao = valvoVelDayInfosDao
        viewModel.valvoVelDetailInfosDao = valvoVelDetailInfosDao
        viewModel.insertDataService = InsertDataService()
        mBinding = ValvoVelDetailEditPoiDialogFragmentBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        UtilService.setTransparentStatusBar(window, mBinding.root)
        mBinding.toolbar.title = "新增景點"
        val startIntent: Intent = intent
        travelId = startIntent.getIntExtra("travelId", 0)
        startIntent.getBooleanExtra("isMyTravel", false)
        poiId = startIntent.getIntExtra("poiId", 0)
        // The poiImageURL and poiName extras are required: the !! throws if the caller omits
        // either.
        poiImageUrl = startIntent.getStringExtra("poiImageURL")!!
        poiName = startIntent.getStringExtra("poiName")!!
        poiCategory = startIntent.getIntExtra("poiCategory", 1)
        displayType = startIntent.getIntExtra("disPlayType", 0)
        // The time picker stays hidden until action 6 and runs in 24-hour mode, so hour ranges
        // from 0 to 23.
        mBinding.timePickerLayout.visibility = View.GONE
        mBinding.timePicker.setIs24HourView(true)
        // Loading runs in the activity's lifecycle scope. The loaded schedule then fires and
        // builds the adapter.
        lifecycleScope.launch {
            AddPoiInitCoroutine(this@AddPoiActivity)
        }
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.cancelButton.setOnClickListener {
            // Cancel hides the picker without copying its values, so hour and minute keep what
            // they held before.
            mBinding.timePickerLayout.visibility = View.GONE
        }
        mBinding.okButton.setOnClickListener {
            // OK copies the picker's values and then pushes all current fields to the adapter
            // together with the row that opened the picker.
            hour = mBinding.timePicker.hour
            minute = mBinding.timePicker.minute
            mBinding.timePickerLayout.visibility = View.GONE
            adapter?.updatePoiInfo(poiName, poiImageUrl, poiCategory, dayNumber, transportType, hour, minute, pendingItemAction, displayType)
        }
        // The loaded or chosen schedule builds the list; the add result closes the screen on
        // success. The schedule comes from the intent's trip (display type 0) or is picked
        // among the user's trips (display type 1).
        viewModel.poiLiveData.observe(this, AddPoiObserver(this, startIntent))
        viewModel.scheduleLiveData.observe(this, LiveDataDispatcher(this, 0))
        viewModel.dayLiveData.observe(this, LiveDataDispatcher(this, 0))
        viewModel.nameLiveData.observe(this, LiveDataObserver(this, 0))
        viewModel.integerLiveData.observe(this, UiEventObserver(this, 0))
    }

    /**
     * Stores the chosen list value in poiCategory or in transportType, depending on
     * isPoiCategoryMode. In category mode 1 gives 4, 2 gives 1, 3 gives 2, 4 gives 3 and 5 gives
     * 5; in transport mode 1 to 5 are stored as they are. Value 7 sets poiCategory to 6 in either
     * mode, and any other value changes nothing but still refreshes the adapter and closes the
     * dialog.
     */
    override fun onChoose(values: Int) {
        when (values) {
            1 -> {
                if (isPoiCategoryMode) poiCategory = 4 else transportType = 1
            }
            2 -> {
                if (isPoiCategoryMode) poiCategory = 1 else transportType = 2
            }
            3 -> {
                if (isPoiCategoryMode) poiCategory = 2 else transportType = 3
            }
            4 -> {
                if (isPoiCategoryMode) poiCategory = 3 else transportType = 4
            }
            5 -> {
                if (isPoiCategoryMode) poiCategory = 5 else transportType = 5
            }
            7 -> {
                poiCategory = 6
            }
        }
        // The adapter must already exist, because it is created only when the schedule is
        // first observed. A choice made before that throws here.
        adapter!!.updatePoiInfo(poiName, poiImageUrl, poiCategory, dayNumber, transportType, hour, minute, pendingItemAction, displayType)
        // Closes the list dialog opened by sendEnterTextDialog once the adapter holds the new
        // value.
        dismissDialog()
    }

    /**
     * Cancelling a list dialog needs no handling; all fields keep their values.
     */
    override fun onCancel() {}
}
