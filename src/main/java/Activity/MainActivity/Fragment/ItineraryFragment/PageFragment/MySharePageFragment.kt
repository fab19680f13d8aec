/*
 * Shows the schedules the user has joined for shared editing and lets them open, preview, copy or
 * leave each one, or answer a pending invitation. Swipe-to-refresh asks the activity-scoped
 * ViewModel to reload, and the multiEditLiveData observer refills both lists, redraws the
 * RecyclerView and updates the empty-state text. The item menu reports its choice through
 * buttonAction, and the alert buttons report through rightButtonAction and leftButtonAction. Those
 * two branch on listMode, and showItemMenu records the row in selectedIndex for the later
 * callbacks. Copy results arrive on titleLiveData or messageLiveData, which close the loading
 * dialog.
 */
package Activity.MainActivity.Fragment.ItineraryFragment.PageFragment

import Activity.MainActivity.Fragment.ItineraryFragment.Adapter.MyShareRecyclerViewAdapter
import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryViewModel
import Activity.MainActivity.MainActivity
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import CustomView.LinearLayoutManagerWrapper
import DataBase.MultiEdit.JsonInvitingJoinMultiEditTSData
import DataBase.MultiEdit.JsonJoinedMultiEditTSData
import JalraDex.FcmDataObject
import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding
import SelvoVex.databinding.MySharePageFragmentBinding
import UtilService.UtilService
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.torvovik.tripforu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialog.ChooseDialog
import dialog.ShowDialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.itinerary.ItineraryListener

class MySharePageFragment : Fragment(), ChooseDialog,
    ItineraryListener, ShowDialogListener {

    /**
     * Set in onCreateView. Every later access uses a safe call, so callbacks that arrive without a
     * view do nothing to the UI.
     */
    private var binding: MySharePageFragmentBinding? = null
    val viewModel: ItineraryViewModel by activityViewModels() // Activity 作用域
    /**
     * The observer refills this list in place with clear and addAll, then calls
     * notifyDataSetChanged on the adapter that was given this list as its dataList.
     */
    private var joinedSchedules = ArrayList<JsonJoinedMultiEditTSData>()
    /**
     * Only the first element is used: it is shown in the invitation prompt and answered by either
     * alert button.
     */
    private var invitingSchedules = ArrayList<JsonInvitingJoinMultiEditTSData>()

    private var recyclerAdapter: MyShareRecyclerViewAdapter? = null
    /**
     * Row chosen in showItemMenu. buttonAction options 1 and 2 and the copy branch of
     * rightButtonAction read it; onDestroyView resets it to 0.
     */
    private var selectedIndex = 0
    /**
     * The observer sets this to 1 when invitations exist, and buttonAction option 3 sets it to 0.
     * The alert buttons then act on the invitation or on the copy.
     */
    private var listMode = DEFAULT_ID // 0：複製行程；1：回應共同編輯邀請


    companion object {
        const val DEFAULT_ID = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = MySharePageFragmentBinding.inflate(inflater, container, false)
        // The block runs only when the fragment is attached, which is what the later !! calls
        // depend on.
        activity?.getColor(R.color.goTravel_main_color)?.let { color ->
            binding?.myShareSwipeRefreshLayout?.setColorSchemeColors(
                color,
                activity?.getColor(R.color.goTravel_main_color)!!,
                activity?.getColor(R.color.goTravel_main_dark_color)!!
            )
        }

        binding?.myShareSwipeRefreshLayout?.setOnRefreshListener { onRefresh() } // 設置滑動刷新監聽器

        val adapter = MyShareRecyclerViewAdapter() // 創建RecyclerView的Adapter
        recyclerAdapter = adapter
        adapter.dataList = joinedSchedules
        // Empties the list after handing it to the adapter, so the screen starts blank until the
        // LiveData delivers data.
        joinedSchedules.clear()
        recyclerAdapter?.clickListener = this // 設置監聽器
        val layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false)
        binding?.myShareRecyclerView?.layoutManager = layoutManager // 設置RecyclerView的佈局管理器
        binding?.myShareRecyclerView?.adapter = recyclerAdapter // 設置RecyclerView的Adapter
        updateEmptyState() // 更新空狀態
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // registered again with each new view, without duplicates.
        initializeObserver()
        return binding!!.root // 返回根視圖
    }

    private fun initializeObserver() {
        viewModel.multiEditLiveData.observe(viewLifecycleOwner) { data ->
            // 處理API回應
            binding?.myShareSwipeRefreshLayout?.isRefreshing = false // 停止刷新動畫
            data?.let {
                joinedSchedules.clear()
                // Expects the map to hold list values under "multiEdit" and "joinMultiEdit". The
                // casts are unchecked, and a missing key makes the cast throw.
                joinedSchedules.addAll(it["multiEdit"] as List<JsonJoinedMultiEditTSData>)
                invitingSchedules.clear()
                invitingSchedules.addAll(it["joinMultiEdit"] as List<JsonInvitingJoinMultiEditTSData>)
                recyclerAdapter?.notifyDataSetChanged()
                updateEmptyState()
                // Only the first invitation is offered. With three pending invitations, only
                // invitingSchedules[0] appears in the prompt.
                if (invitingSchedules.size > 0) {
                    listMode = 1
                    val activity = requireActivity() as MainActivity
                    val inviteString = "${invitingSchedules[0].tsOwnerNickName}邀請您共同編輯/檢視\n${invitingSchedules[0].tsName}行程"
                    activity.showChooseDialog(this, activity.chooseDialog, inviteString, getString(R.string.cancel), getString(R.string.ok_title))
                }
            }
        }
        // "true" and "false" close the loading dialog opened for a copy and toast the matching
        // result. Any other string is ignored.
        viewModel.titleLiveData.observe(viewLifecycleOwner) { message ->
            when (message) {
                // MainActivity posts this once a member has signed in on the register screen.
                "REGISTER_LOGIN" -> onRefresh()
                "true" -> {
                    UtilService.dismissLoadDialog()
                    UtilService.showLongToast(requireContext(), getString(R.string.copy_message))
                }

                "false" -> {
                    UtilService.dismissLoadDialog()
                    UtilService.showLongToast(requireContext(), getString(R.string.copy_fail_message))
                }
            }
        }
        // Every message closes the loading dialog, whichever request produced it.
        viewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            UtilService.dismissLoadDialog()
            UtilService.showLongToast(requireContext(), message.toString())
        }
    }

    /**
     * SwipeRefreshLayout的刷新事件
     */
    private fun onRefresh() {
        // Runs on the IO dispatcher and is cancelled with the view. The result comes back through
        // multiEditLiveData, whose observer stops the spinner.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.getJoinedTravelSchedules() // 重新獲取行程列表
            }
        }
    }

    /**
     * 列表項目的點擊事件
     */
    override fun onItemClick(position: Int) {
    }

    /**
     * 羣組列表項目的拖放事件
     */
    override fun onItemDrag(position: Int) {
    }

    /**
     * 列表項目的移動事件
     */
    override fun onItemMove(position: Int) {
    }


    /**
     * 顯示行程的操作選單
     */
    override fun showItemMenu(position: Int) {
        // buttonAction treats option 1 as leave, 2 as preview and 3 as copy. Any other option only
        // hides the dialog.
        val items =
            arrayListOf(
                getString(R.string.dialog_back_travel),
                getString(R.string.dialog_pre_view),
                getString(R.string.dialog_copy),
                getString(R.string.cancel)
            )
        (requireActivity() as MainActivity).showChooseDialog(
            this,
            getString(R.string.dialog_tool_message), items
        )
        // Stored after the dialog opens, which is fine because the choice arrives later through
        // buttonAction.
        selectedIndex = position // 保存選中的索引

    }

    /**
     * 處理Fragment的生命週期回調
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Fragment創建完成後的回調
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment創建完成，可以在此進行進一步的初始化
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Makes the next view start from the first row, in case a callback arrives before a row is
        // chosen.
        selectedIndex = 0
    }

    /**
     * 處理來自活動的動作選擇結果
     */
    override fun buttonAction(option: Int) {
        val context = (requireActivity() as MainActivity)
        // The dialog is hidden before any branch runs, including options that match no branch.
        context.hideChooseDialog()
        when (option) {
            1 -> {
                // 將自己從共同編輯行程中移除
                val travelData = joinedSchedules[selectedIndex]
                val scheduleID = travelData.valvoVelId

                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        // The list is not changed here. It changes only after the next refresh or
                        // when the ViewModel publishes new data.
                        viewModel.removeSelfFromSchedule(scheduleID)
                    }
                }
            }

            2 -> {
                val travelData = joinedSchedules[selectedIndex]
                val scheduleID = travelData.valvoVelId
                // 跳轉到預覽
                Intent().apply {
                    setClass(requireActivity(), PreViewValvoVelInfoActivity::class.java)
                    putExtra("valvoVelId", scheduleID)
                    // displayType 1 is also sent by openScheduleDetail.
                    putExtra("disPlayType", 1)
                    // Clears a process-wide flag just before the preview starts.
                    FcmDataObject.fcmDataModel.fcmDisPlay = false
                }.run {
                    startActivity(this)
                }
            }

            3 -> {
                // Switches the alert to copy mode so that its positive button copies the schedule
                // instead of answering an invitation.
                listMode = 0
                // 顯示複製對話框
                context.showAlertDialog(
                    this,
                    options = context.options,
                    message = getString(R.string.dialog_travel_copy_message),
                    negativeText = getString(R.string.cancel),
                    positiveText = getString(R.string.ok_title)
                )
            }
        }
    }

    /**
     * 處理警告對話框的正按鈕點擊事件
     */
    override fun rightButtonAction() {
        (requireActivity() as MainActivity).hideAlertDialog()
        val mode = listMode
        if (mode == 0) {
            val travelData = joinedSchedules[selectedIndex]
            val scheduleID = travelData.valvoVelId

            // The loading dialog stays up until titleLiveData or messageLiveData reports a result.
            val load = SelvoVexLoadAlertDialogBinding.inflate(layoutInflater)
            val builder = MaterialAlertDialogBuilder(requireContext(), R.style.Load_Dialog_Style)
            UtilService.showLoadDialog(
                builder, load,
                getString(R.string.dialog_copy_load_message)
            )
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.copyValvoVel(scheduleID)
                }
            }
        } else {
            // Accepts the first pending invitation, sending "agree" for its valvoVelId.
            val travelData = invitingSchedules[0]
            val scheduleID = travelData.valvoVelId
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.respondToJoinRequest(scheduleID, "agree")
                }
            }
        }


    }

    /**
     * 處理警告對話框的負按鈕點擊事件
     */
    override fun leftButtonAction() {
        val mode = listMode
        // In copy mode the negative button only closes the alert. In invitation mode it rejects
        // invitingSchedules[0].
        if (mode == 1) {
            val travelData = invitingSchedules[0]
            val scheduleID = travelData.valvoVelId
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.respondToJoinRequest(scheduleID, "reject")
                }
            }
        }
        (requireActivity() as MainActivity).hideAlertDialog()
    }

    /**
     * 更新空狀態顯示
     */
    private fun updateEmptyState() {
        // Hides the text first, then shows it only when no joined schedules exist. It says whether
        // to log in or that no shared data exists.
        binding?.myShareNoDataTextview?.visibility = View.GONE
        if (joinedSchedules.size < 1) {
            binding?.myShareNoDataTextview?.text = if (!UtilService.isLoggedIn()) {
                "您尚未登入，請先登入"
            } else {
                activity?.getString(R.string.multi_edit_no_data_message)
            }
            binding?.myShareNoDataTextview?.visibility = View.VISIBLE
        } else {
            binding?.myShareNoDataTextview?.visibility = View.GONE
        }
    }

    /**
     * 開啟行程詳情頁面
     */
    override fun openScheduleDetail(position: Int) {
        // Uses the position passed by the adapter, not selectedIndex.
        val scheduleId = joinedSchedules[position].valvoVelId
        // Edit rights need accessAuthority to be exactly "rw". "r" or any other value opens the
        // detail page read-only.
        val isEditable = joinedSchedules[position].accessAuthority == "rw"
        // 跳轉到行程詳情頁面
        Intent().apply {
            setClass(requireActivity(), ValvoVelDetailActivity::class.java)
            putExtra("valvoVelId", scheduleId)
            putExtra("disPlayType", 1)
            putExtra("isEdit", isEditable)
        }.run {
            startActivity(this)

        }
    }
}
