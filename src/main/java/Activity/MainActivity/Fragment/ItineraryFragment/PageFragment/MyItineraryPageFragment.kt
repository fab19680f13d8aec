/*
 * Shows the user's itineraries in a paged RecyclerView with swipe-to-refresh and handles each
 * row's action menu. Data comes from the activity-scoped ItineraryViewModel: refreshData and the
 * scroll listener ask it for pages on an IO coroutine, and four LiveData observers tied to the
 * view lifecycle receive the results. Tapping a row's menu records selectedPosition. The chooser
 * callback onItemSelected then turns the picked entry into an activity launch, a share link or a
 * confirm dialog, and onRightButtonClick copies or deletes that row, with isCopyAction choosing
 * which. The host must be MainActivity, since every dialog call casts requireActivity() to it.
 */
package Activity.MainActivity.Fragment.ItineraryFragment.PageFragment

import Activity.MainActivity.Fragment.ItineraryFragment.Adapter.MyItineraryRecyclerViewAdapter
import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryViewModel
import Activity.MainActivity.MainActivity
import Activity.MultiEditActivity.MultiEditActivity
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity
import Activity.RegisterActivity.RegisterActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import CustomView.LinearLayoutManagerWrapper
import DataBase.ValvoVelInfos.ValvoVelInfosData
import JalraDex.FcmDataObject
import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding
import SelvoVex.databinding.MyItineraryPageFragmentBinding
import UtilService.UtilService
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.LiveDataDispatcher as DataObserver
import app.LiveDataObserver
import app.UiEventObserver
import dialog.ChooseDialog
import dialog.ShowDialogListener
import app.actions.LiveDataObserver as ItineraryObserver
import app.itinerary.DeleteScheduleCallback
import app.itinerary.ItineraryListener
import app.itinerary2.ItineraryShareListener
import com.torvovik.tripforu.R
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyItineraryPageFragment : Fragment(),ItineraryListener,ChooseDialog,
    ShowDialogListener {
    private val TAG:String="MyItineraryPageFragment"
    /**
     * Set in onCreateView; binding exposes it as nullable, so view access elsewhere goes through
     * safe calls.
     */
    private var _binding: MyItineraryPageFragmentBinding? = null
    val binding get() = _binding
    lateinit var adapter: MyItineraryRecyclerViewAdapter
    private var layoutManager: LinearLayoutManagerWrapper?=null
    /**
     * Index into itineraryList of the row that the chooser and confirm callbacks act on. It is set
     * by showItemMenu, by the scroll listener and by refreshData, so it must be written before any
     * dialog callback reads it.
     */
    var selectedPosition=DEFAULT_FLAG
    val dataViewModel by activityViewModels<ItineraryViewModel>()
    val viewModel get() = dataViewModel
    /**
     * Kept on the fragment and handed to the adapter as its dataList, so positions from adapter
     * callbacks index this same list.
     */
    var itineraryList: ArrayList<ValvoVelInfosData> = arrayListOf()
    /**
     * Chooses the branch in onRightButtonClick: true copies, false deletes. It is set whenever a
     * confirm dialog is shown.
     */
    private var isCopyAction=true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onLeftButtonClick() {
        (requireActivity() as MainActivity).dismissConfirmDialog()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MyItineraryPageFragmentBinding.inflate(inflater, container, false)
        binding?.apply {
            // The swipe indicator cycles through the three colors given: the main color twice,
            // then the dark variant.
            activity?.let { myItinerarySwipeRefreshLayout.setColorSchemeColors(it.getColor(R.color.goTravel_main_color),requireContext().getColor(R.color.goTravel_main_color),requireContext().getColor(R.color.goTravel_main_dark_color)) }
            layoutManager=LinearLayoutManagerWrapper(requireContext(),LinearLayoutManager.VERTICAL,false)
            myItineraryRecyclerView.layoutManager=layoutManager
            adapter = MyItineraryRecyclerViewAdapter()
            adapter.clickListener=this@MyItineraryPageFragment
            adapter.dataList = itineraryList
            // The field outlives the view, so it is cleared here so that a recreated view does not
            // start with rows from the previous one.
            itineraryList.clear()
            myItineraryRecyclerView.adapter=adapter
        }
        // The observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // and are not stacked when the view is recreated. Each one is given this fragment and a
        // number.
        dataViewModel.itineraryListLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
        dataViewModel.scheduleInfosLiveData.observe(viewLifecycleOwner, UiEventObserver(this, 1))
        dataViewModel.loadStateLiveData.observe(viewLifecycleOwner, ItineraryObserver(this, 1))
        dataViewModel.messageLiveData.observe(viewLifecycleOwner, DataObserver(this, 2))

        return binding!!.root
    }



    /**
     * Reloads from page 1. The network work runs on Dispatchers.IO inside the view's lifecycle
     * scope, so it is cancelled if the view goes away. It needs a live view, because
     * viewLifecycleOwner throws without one.
     */
    fun refreshData(){
        if(UtilService.isLoggedIn()){
            dataViewModel.currentPage=1
            selectedPosition=0
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO){
                    dataViewModel.fetchAllValvoVelInfos(dataViewModel.currentPage,true)
                }
            }
        }else{
            // A logged-out user gets no fetch, so the spinner started by the pull gesture is
            // stopped here, or it would keep spinning.
            binding?.myItinerarySwipeRefreshLayout?.isRefreshing=false
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the row index so a stale position is not reused.
        selectedPosition=0
    }

    /**
     * Opens the detail screen for the tapped row, passing its id, display type 0 and edit mode on.
     */
    override fun openValvoVelDetail(position: Int) {
        val valvoVelId=itineraryList[position].valvoVelId
        val showInfo= Intent()
        showInfo.setClass(requireActivity(), ValvoVelDetailActivity::class.java)
        showInfo.putExtra("valvoVelId",valvoVelId)
        showInfo.putExtra("disPlayType",DEFAULT_FLAG)
        showInfo.putExtra("isEdit",true)
        startActivity(showInfo)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // The refresh listener is handed this fragment, which it uses to trigger the reload.
            myItinerarySwipeRefreshLayout.setOnRefreshListener(ItineraryShareListener(this@MyItineraryPageFragment))
            myItineraryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The page is requested once scrolling settles on the last row. For example,
                    // with 20 rows loaded and index 19 visible, currentPage goes from 1 to 2.
                    val pastVisiblesItems=layoutManager?.findLastVisibleItemPosition()
                    if(  !dataViewModel.isLastPage  ){
                        // Load the next page once the last item is visible
                        if (pastVisiblesItems != null &&pastVisiblesItems == itineraryList.size - 1){
                            // Remembers where the list ended before the next page is appended.
                            selectedPosition=pastVisiblesItems
                            dataViewModel.currentPage++
                            dataViewModel.isLastPage=true
                            viewLifecycleOwner.lifecycleScope.launch {
                                withContext(Dispatchers.IO){
                                    dataViewModel.fetchAllValvoVelInfos(dataViewModel.currentPage,false)
                                }
                            }
                        }
                    }
                }
            })


        }
    }



    companion object {
        const val DEFAULT_FLAG=0

    }
    override fun remove(position: Int) {

    }
    override fun moveTime(position: Int) {

    }
    override fun notifyItemChange(position: Int) {

    }
    /**
     * Builds the menu text for the tapped row. A row whose id equals 5 gets three entries
     * (preview, copy, cancel). Any other row gets six (multi-edit, share, preview, delete, copy,
     * cancel). onItemSelected reads the picked entry by its 1-based number, so the order here must
     * match its branches.
     */
    override fun showItemMenu(position: Int) {
        val valvoVelId=itineraryList[position].valvoVelId
        val items= ArrayList<String>()
        if(valvoVelId != null && valvoVelId==5){
            items.add(getString(R.string.dialog_pre_view))
            items.add(getString(R.string.dialog_copy))
            items.add(getString(R.string.cancel))
        }else{
            items.add(getString(R.string.dialog_multip))
            items.add(getString(R.string.poi_info_share))
            items.add(getString(R.string.dialog_pre_view))
            items.add(getString(R.string.dialog_delete))
            items.add(getString(R.string.dialog_copy))
            items.add(getString(R.string.cancel))
        }

        (requireActivity() as MainActivity).showChooseDialog(
            this,getString(R.string.dialog_tool_message),items)
        // Recorded after the dialog is shown, but before any choice can come back through
        // onItemSelected.
        selectedPosition=position
    }

    override fun onItemSelected(selectItem: Int) {
        (requireActivity() as MainActivity).dismissChooseDialog()
        // Menu entries are numbered from 1
        when (selectItem) {
            // Entry 1 is preview for the three-entry menu and multi-edit for the six-entry one.
            // The same id check tells them apart.
            1 -> {
                val valvoVelId=itineraryList[selectedPosition].valvoVelId
                if(valvoVelId != null && valvoVelId==5){
                    val showInfo= Intent()
                    showInfo.setClass(requireActivity(), PreViewValvoVelInfoActivity::class.java)
                    showInfo.putExtra("valvoVelId",valvoVelId)
                    showInfo.putExtra("disPlayType",DEFAULT_FLAG)
                    // Clears a shared flag before the preview screen opens.
                    FcmDataObject.fcmDataModel.fcmDisPlay=false
                    startActivity(showInfo)
                }else{
                    val editIntent = Intent()
                    editIntent.setClass(requireActivity(), MultiEditActivity::class.java)
                    editIntent.putExtra("valvoVelId", valvoVelId)
                    editIntent.putExtra("imageURL", itineraryList[selectedPosition].coverImgUrl)
                    startActivity(editIntent)
                }
            }
            // Entry 2 is copy for the three-entry menu, which first requires login and otherwise
            // opens registration. In the six-entry menu it is share.
            2 -> {
                val valvoVelId=itineraryList[selectedPosition].valvoVelId
                if(valvoVelId != null && valvoVelId==5){
                    if(UtilService.isLoggedIn()){
                        val alertDisPlay=(requireActivity() as MainActivity).dialogId
                        (requireActivity() as MainActivity).showConfirmDialog(this,alertDisPlay,getString(R.string.dialog_travel_copy_message),getString(R.string.cancel),getString(R.string.ok_title))
                        isCopyAction=true
                    }else {
                        val loginIntent = Intent()
                        loginIntent.setClass(requireActivity(), RegisterActivity::class.java)
                        startActivity(loginIntent)
                    }

                }else{
                    // Builds a long dynamic link for the row id and shortens it with Firebase
                    // Dynamic Links. The result is delivered on the main thread to
                    // ItineraryShareListener.
                    val uri=UtilService.buildDynamicLink("preView","tsid", java.lang.String.valueOf(valvoVelId))
                    FirebaseDynamicLinks.getInstance().shortLinkAsync {
                        longLink = Uri.parse(uri.toString())
                    }.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                        ItineraryShareListener(this))

                }
            }
            3 -> {
                val valvoVelId=itineraryList[selectedPosition].valvoVelId
                val showInfo= Intent()
                showInfo.setClass(requireActivity(), PreViewValvoVelInfoActivity::class.java)
                showInfo.putExtra("valvoVelId",valvoVelId)
                showInfo.putExtra("disPlayType",DEFAULT_FLAG)
                FcmDataObject.fcmDataModel.fcmDisPlay=false
                startActivity(showInfo)
            }
            // Entries 4 (delete) and 5 (copy) only show a confirm dialog. The work waits for the
            // right-button click and is chosen by isCopyAction.
            4 -> {
                val alertDisPlay=(requireActivity() as MainActivity).dialogId
                (requireActivity() as MainActivity).showConfirmDialog(this,alertDisPlay,getString(R.string.dialog_travel_delete_message),getString(R.string.cancel),getString(R.string.ok_title))
                isCopyAction=false
            }
            5->{
                val alertDisPlay=(requireActivity() as MainActivity).dialogId
                (requireActivity() as MainActivity).showConfirmDialog(this,alertDisPlay,getString(R.string.dialog_travel_copy_message),getString(R.string.cancel),getString(R.string.ok_title))
                isCopyAction=true
            }
        }
    }

    override fun onCancel() {
    }

    /**
     * Confirm handler. It reads the row at selectedPosition, shows a loading dialog, starts a copy
     * or delete on an IO coroutine, then closes the confirm dialog without waiting for the
     * request.
     */
    override fun onRightButtonClick() {
        (requireActivity() as MainActivity).apply {
            // The id must be non-null, and for delete the timestamp too, because both are
            // unwrapped with !! inside the coroutine.
            val valvoVelId=itineraryList[selectedPosition].valvoVelId
            val timeStamp=itineraryList[selectedPosition].timeStamp
            if(isCopyAction){
                val loadBinding =
                    SelvoVexLoadAlertDialogBinding.inflate(
                        this@MyItineraryPageFragment.layoutInflater
                    )
                val builders =
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.Load_Dialog_Style
                    )
                UtilService.showLoadDialog(builders,loadBinding,getString(R.string.dialog_copy_load_message))
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO){
                        dataViewModel.copyValvoVel(valvoVelId!!)
                    }
                }
            }else{
                val loadBinding =
                    SelvoVexLoadAlertDialogBinding.inflate(
                        this@MyItineraryPageFragment.layoutInflater
                    )
                val builders =MaterialAlertDialogBuilder(requireContext(),
                        R.style.Load_Dialog_Style)
                UtilService.showLoadDialog(builders,loadBinding,"刪除中，請稍候...")
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO){
                        val scheduleId = valvoVelId!!
                        val stamp = timeStamp!!
                        // Builds the delete path from the first stored member, so at least one
                        // member must exist. For example, member M1, id 42 and stamp T give
                        // "api/ValvoVel?act=delete&MemberID=M1&ValvoVelID=42&TimeStamp=T".
                        val update = "api/ValvoVel?act=delete&MemberID=" + dataViewModel.memberDataDao.getMembers()[0]
                            .memberId + "&ValvoVelID=" + scheduleId + "&TimeStamp=" + stamp
                        // The result goes to DeleteScheduleCallback, which is given the view
                        // model.
                        dataViewModel.selvovexApiService.getJSONObjectData(
                            DeleteScheduleCallback(dataViewModel),
                            "https://www.trip-service.example/",
                            update,
                            0,
                            null
                        )
                    }
                }
            }
            // Runs right after both coroutines are launched, inside the MainActivity apply block.
            dismissConfirmDialog()
        }
    }

}
