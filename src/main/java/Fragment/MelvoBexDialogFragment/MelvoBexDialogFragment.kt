/*
 * Shows a full-screen dialog for entering a custom point of interest and submits it as a new trip
 * stop. Each form event arrives in onFieldChanged as an action code: it writes a text field into
 * the adapter's poiData, opens a child dialog or picker, or validates and submits. Choices from
 * the shared choose dialog come back through onItemChosen, and isPointCategory decides whether
 * they set the category or the traffic type. On submit, addCustomPoi URL-encodes the collected
 * fields and posts them through the travel view model's API service.
 */
package Fragment.MelvoBexDialogFragment

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel
import Activity.ValvoVelDetailActivity.TravelDetailCountFragment
import Activity.ValvoVelDetailActivity.ValvoVelDetailDialogFragment
import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import BaseActivity.BaseActivity
import SelvoVex.databinding.MelvoBexFragmentBinding
import UtilService.UtilService
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.Scene
import androidx.transition.TransitionManager
import app.valvovel.tasks.AddCustomPoiCallback
import com.torvovik.tripforu.R
import app.ActionClickListener
import app.LiveDataDispatcher
import app.LiveDataObserver
import app.UiEventObserver
import app.UiUpdateObserver
import app.melvobex.MelvoBexListener
import app.melvobex.AddPoiInitCoroutine
import dialog.ChooseDialog
import app.itinerary2.ViewClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder

/**
 * Acts as the form's MelvoBexListener and as the ChooseDialog receiver, so both form edits and
 * picker choices land on this instance.
 */
class MelvoBexDialogFragment : DialogFragment(), MelvoBexListener, ChooseDialog {
    var binding: MelvoBexFragmentBinding? = null

    /**
     * Holds the last action code passed to onFieldChanged, starting at 0, so onItemChosen can hand
     * it back to the adapter.
     */
    var actionType = DEFAULT_INDEX

    /**
     * Every edit and the final submit go through adapter's poiData. While adapter is null, the
     * safe calls drop the edits silently.
     */
    var adapter: MelvoBexAdapter? = null

    /**
     * Set to true by action 5 and to false by action 7, so one shared choose dialog can fill
     * either the category or the traffic type.
     */
    var isPointCategory = false

    val travelViewModel: ValvoVelDetailViewModel by activityViewModels()

    val searchMapViewModel: SearchPoiMapViewModel by activityViewModels()

    var isAddEnabled = true


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requests no title bar on the window before the dialog is shown, so only the layout's own
        // toolbar appears.
        return super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
    }

    override fun onFieldChanged(actionType: Int, actionData: String) {
        // Stored before branching so that a later onItemChosen refresh reports the action that
        // opened the picker.
        this.actionType = actionType
        when (actionType) {
            // 選擇行程
            0 -> {
                // When a positive travelId argument was passed, the trip is already fixed and the
                // trip picker is not opened.
                if ((arguments?.getInt("travelId") ?: 0) > 0) return
                // 建立 FragmentManager 及其事件
                val fragmentManager = requireActivity().supportFragmentManager
                // 開啟對話盒頁面
                fragmentManager.beginTransaction().apply {
                    // 選取想要的動畫樣式
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

                    // 注意前兩個參數, 參數1為要替換到哪一個 container 裡面, 而參數2則是要加入的 Fragment
                    // 也可以使用 add 則會直接疊加在 FragmentManager 裡面
                    val travelDetailCountFragment = TravelDetailCountFragment()
                    // The new fragment is kept on the activity-scoped view model, so the reference
                    // stays reachable after this dialog's view goes away.
                    searchMapViewModel.travelDetailCountDialog = travelDetailCountFragment
                    val bundle = Bundle().apply {
                        putInt("disPlayType", 1)
                    }
                    travelDetailCountFragment.arguments = bundle
                    // Adding to android.R.id.content overlays the activity's whole content, and
                    // the back stack entry lets Back remove it.
                    add(android.R.id.content, travelDetailCountFragment)

                    // 要不要加到 backstack ?
                    addToBackStack(null)
                    // 提交
                    commit()
                }
            }
            // 景點名稱
            1 -> {
                adapter?.poiData?.customPoiName = actionData
            }
            // 景點地址
            2 -> {
                adapter?.poiData?.customPoiAddress = actionData
            }
            // 景點電話
            3 -> {
                adapter?.poiData?.customPoiPhone = actionData
            }
            // 景點營業時間
            4 -> {
                adapter?.poiData?.customPoiBusiness = actionData
            }
            // 景點分類
            5 -> {
                // Marks the next choice as a category pick; the list has six categories plus a
                // final cancel entry.
                isPointCategory = true
                val categoryList = arrayListOf(
                    getString(R.string.search_map_point_title),
                    getString(R.string.search_map_food_title),
                    getString(R.string.search_map_shop_title),
                    getString(R.string.search_map_hotel_title),
                    getString(R.string.search_map_air_start_title),
                    getString(R.string.search_map_air_end_title),
                    getString(R.string.cancel),
                )
                (requireActivity() as BaseActivity).showChooseDialog(
                    this,
                    getString(R.string.travel_detail_add_category_dialog_title),
                    categoryList,
                )
            }
            // 景點日期
            6 -> {
                // 建立 FragmentManager 及其事件
                val fragmentManager = requireActivity().supportFragmentManager
                // 開啟對話盒頁面
                fragmentManager.beginTransaction().apply {
                    // 選取想要的動畫樣式
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

                    // 注意前兩個參數, 參數1為要替換到哪一個 container 裡面, 而參數2則是要加入的 Fragment
                    // 也可以使用 add 則會直接疊加在 FragmentManager 裡面
                    val valvoVelDetailDialogFragment = ValvoVelDetailDialogFragment()
                    searchMapViewModel.valvoVelDetailDialog = valvoVelDetailDialogFragment
                    val bundle = Bundle().apply {
                        // Passes the trip's day count so the date picker can limit its range; it
                        // falls back to 1 when poiData is missing.
                        putInt("toTalDay", adapter?.poiData?.travelTotalDay ?: 1)
                        putBoolean("isAdd", true)
                        putInt("disPlayType", 1)
                    }
                    valvoVelDetailDialogFragment.arguments = bundle
                    add(android.R.id.content, valvoVelDetailDialogFragment)

                    // 要不要加到 backstack ?
                    addToBackStack(null)
                    // 提交
                    commit()
                }
            }
            // 移動
            7 -> {
                // Marks the next choice as a traffic type pick, offering five modes plus cancel.
                isPointCategory = false
                (requireActivity() as BaseActivity).showChooseDialog(this, getString(R.string.travel_detail_add_category_dialog_title), arrayListOf("開車", "步行", "大眾運輸", "自訂", "搭機", getString(R.string.cancel)))
            }
            // 時間
            8 -> {
                // 設定 constraint layout 過度動畫
                TransitionManager.go(
                    Scene.getSceneForLayout(binding?.editTimePickerLayout!!, binding?.root?.rootView?.id!!, requireContext())
                )
                // The time picker layout stays hidden from onCreateView until this action animates
                // it in.
                binding?.editTimePickerLayout?.isVisible = true
                // 設定時間
                binding?.editTimePicker?.apply {
                    // The picker is preloaded with the stored stay duration, or 0:00 when no data
                    // is present.
                    setHour(adapter?.poiData?.customHour ?: 0)
                    setMinute(adapter?.poiData?.customMinute ?: 0)
                }
            }
            // 新增
            else -> {
                // Both a null name and an empty name yield null, so either one blocks submission.
                val poiName = adapter?.poiData?.customPoiName?.takeIf { it.isNotEmpty() }
                // 判斷景點有沒有填名稱
                if (poiName == null) {
                    // Shows a long toast asking for a point alias, and nothing is sent.
                    Toast.makeText(requireContext(), "請輸入景點別名", Toast.LENGTH_LONG).show()
                    return
                }
                // 開啟 loading dialog
                (requireActivity() as BaseActivity).showLoadingDialog(getString(R.string.dialog_loading_message))
                // 開啟協程
                lifecycleScope.launch {
                    // 新增
                    addCustomPoi()
                }
            }
        }
    }

    /**
     * 新增自訂 POI
     */
    suspend fun addCustomPoi() {
        // Encoding and the network call run on the IO dispatcher, off the main thread. The loading
        // dialog was opened by the caller before this launch.
        withContext(Dispatchers.IO) {
            // 實體化自訂資料
            val poiData = adapter?.poiData!!
            // When no user is logged in, no request is built or sent.
            if (UtilService.isLoggedIn()) {
                // 取得使用者資訊
                val memberId = travelViewModel.memberData()[0].memberId.toString()
                // Converts the picked hours and minutes to total minutes; for example, 1 hour 30
                // minutes gives 1 * 60 + 30 = 90, sent as StayTime.
                val minute = poiData.customHour * 60 + poiData.customMinute
                // URL Encode address, name, phone 與 openTime
                val encodeCustomPoiAddress = URLEncoder.encode(poiData.customPoiAddress, "utf-8")
                val encodeCustomPoiName = URLEncoder.encode(poiData.customPoiName, "utf-8")
                // Phone and business hours go through toString before encoding, unlike name and
                // address.
                val encodeCustomPoiPhone = URLEncoder.encode(poiData.customPoiPhone.toString(), "utf-8")
                val encodeCustomPoiBusiness = URLEncoder.encode(poiData.customPoiBusiness.toString(), "utf-8")


                // 建立 url
                val url = "api/ValvoVelDetail?act=add&" +
                        "sourcetype=userdefine&memberid=${memberId}&DayNumber=${poiData.customTravelDay}&" +
                        "TimeStamp=${poiData.travelTimeStamp}&PointAlias=${encodeCustomPoiName}&pointName=${encodeCustomPoiName}&" +
                        "pointAddress=${encodeCustomPoiAddress}&PointCategory=${poiData.customPoiCategory}&latitude=${poiData.customLatitude}&" +
                        "longitude=${poiData.customLongitude}&phone=${encodeCustomPoiPhone}&openTime=${encodeCustomPoiBusiness}&" +
                        "StayTime=${minute}&TrafficType=${poiData.customTrafficType}&FromTrafficType=4&ValvoVelID=${poiData.travelId}"

                // 呼叫
                travelViewModel.apiService.callPostNormalWithoutToken(
                    AddCustomPoiCallback(travelViewModel, poiData),
                    "https://www.trip-planner.example/",
                    url,
                    0,
                    null
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 建立自訂對話盒
        val view = inflater.inflate(R.layout.custom_add_poi_fragment, container, false)
        // Binds the generated binding to the inflated view; every later view access goes through
        // this binding.
        binding = MelvoBexFragmentBinding.bind(view)
        // 設定標題
        binding?.navigationToolbar?.toolbar?.title = "自訂景點"
        // 設定返回圖示顏色
        binding?.navigationToolbar?.toolbar?.setNavigationIconTint(requireContext().getColor(R.color.goTravel_main_color))
        // 設定返回圖示
        binding?.navigationToolbar?.toolbar?.navigationIcon = requireContext().getDrawable(R.drawable.icon_baseline_close_32)
        // 取得輸入參數
        val arguments = arguments
        // 先隱藏時間選擇器
        binding?.editTimePickerLayout?.isGone = true

        // 設定時間為 24 小時
        binding?.editTimePicker?.setIs24HourView(true)
        // 初始化新增自訂景點頁面
        lifecycleScope.launch {
            // 初始化 View
            AddPoiInitCoroutine(
                arguments = arguments,
                fragment = this@MelvoBexDialogFragment,
            )
        }

        // 設定按鈕事件
        binding?.editTimeCancelButton?.setOnClickListener(ActionClickListener(this, 8))
        binding?.editTimeOkButton?.setOnClickListener(app.ui.ActionClickListener(this, 7))
        binding?.navigationToolbar?.toolbar?.setOnClickListener(ViewClickHandler(this, 5))

        // All four observers use viewLifecycleOwner, so they detach when the dialog's view is
        // destroyed. Each passes this fragment plus a numeric code (9, 11, 10, 10) to its handler.
        travelViewModel.chooseTravelLiveData().observe(viewLifecycleOwner, LiveDataDispatcher(this@MelvoBexDialogFragment, 9))
        travelViewModel.chooseDayLiveData.observe(viewLifecycleOwner, UiUpdateObserver(this@MelvoBexDialogFragment, 11))
        travelViewModel.addPoiLiveData.observe(viewLifecycleOwner, UiEventObserver(this@MelvoBexDialogFragment, 10))
        travelViewModel.messageLiveData().observe(viewLifecycleOwner, LiveDataObserver(this@MelvoBexDialogFragment, 10))
        // 回傳自訂對話盒
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Maps the chosen option to a stored code. Options 1 to 5 set category 4, 1, 2, 3, 5 or
     * traffic type 1 to 5, depending on isPointCategory, and option 7 always sets category 6.
     */
    override fun onItemChosen(option: Int) {
        val poi = adapter?.poiData
        when (option) {
            1 -> {
                if (isPointCategory) {
                    poi?.customPoiCategory = 4
                } else {
                    poi?.customTrafficType = 1
                }
            }
            2 -> {
                if (isPointCategory) {
                    poi?.customPoiCategory = 1
                } else {
                    poi?.customTrafficType = 2
                }
            }
            3 -> {
                if (isPointCategory) {
                    poi?.customPoiCategory = 2
                } else {
                    poi?.customTrafficType = 3
                }
            }
            4 -> {
                if (isPointCategory) {
                    poi?.customPoiCategory = 3
                } else {
                    poi?.customTrafficType = 4
                }
            }
            5 -> {
                if (isPointCategory) {
                    poi?.customPoiCategory = 5
                } else {
                    poi?.customTrafficType = 5
                }
            }
            7 -> poi?.customPoiCategory = 6
        }
        // Pushes the updated poiData back into the adapter with the action code that opened the
        // picker (5 or 7), then closes the choose dialog.
        adapter?.setPoiData(adapter?.poiData!!, actionType)
        (requireActivity() as BaseActivity).dismissChooseDialog()
    }

    /**
     * Cancelling changes nothing: poiData and isPointCategory stay as they were.
     */
    override fun onChooseCanceled() {}

    companion object {
        /**
         * The starting action code for actionType.
         */
        const val DEFAULT_INDEX = 0
    }
}
