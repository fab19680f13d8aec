/*
 * Runs a full-screen dialog for creating a ValvoVel entry or editing an existing one, and shares
 * the activity's ValvoVelDetailViewModel with its host. The "isAddTravel" argument picks the mode,
 * and the mode also fixes which host activity the code casts to: MainActivity when adding,
 * ValvoVelDetailActivity when editing. The adapter holds the form's working record and reports row
 * taps back through itemAction. itemAction opens a date picker, fills in fields, or starts a
 * create or update on the IO dispatcher. Live data from the view model closes the dialog or
 * refreshes the cover image.
 */
package Fragment.ValvoVelAddAndEditDialogFragment

import Activity.MainActivity.MainActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel

import CustomView.LinearLayoutManagerWrapper

import DataBase.ValvoVelInfos.ValvoVelInfosData

import Fragment.CameraDialogFragment.CameraDialogFragment
import Fragment.GalleryDialogFragment.GalleryDialogFragment

import SelvoVex.databinding.ValvoVelDetailAddAndEditDialogFragmentBinding

import dialog.ChooseDialog

import schedule.ScheduleListener

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Scene
import androidx.transition.TransitionManager

import com.torvovik.tripforu.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.SimpleDateFormat
import java.util.GregorianCalendar

class ValvoVelAddAndEditDialogFragment : DialogFragment(), ScheduleListener,
    ChooseDialog {

    /**
     * Holds the view binding, which is set in onCreateView; the click listeners and observers
     * reach the views through it.
     */
    private var binding: ValvoVelDetailAddAndEditDialogFragmentBinding? = null
    /**
     * The adapter is created in onCreateView before it is given this fragment as its listener, so
     * itemAction never runs before it exists.
     */
    private lateinit var mValvoVelAddAndEditAdapter: ValvoVelAddAndEditAdapter
    private val viewModel: ValvoVelDetailViewModel by activityViewModels()
    /**
     * Starts true and is cleared the first time the finish signal is observed, so this flag works
     * only as a skip-first marker.
     */
    private var dialogTitleVisible: Boolean = true
    private var isAddMode = false
    /**
     * Tells the OK button which field to write: 2 writes startDate, 3 writes endDate, and any
     * other value writes neither.
     */
    private var pendingItemAction = 0 // 儲存當前要執行的 ItemAction

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window's own title bar is removed so the toolbar in the layout acts as the header.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = ValvoVelDetailAddAndEditDialogFragmentBinding.inflate(
            inflater, container, false
        )
        binding = viewBinding
        viewBinding.addEditViewToolBar.title =
            resources.getString(R.string.travel_add_and_edit_edit_title)
        binding?.addEditViewToolBar?.setNavigationOnClickListener {
            dismiss()
        }
        //開起的view與開啟時所帶來的資訊
        val bundle = arguments
        // The arguments bundle must be set, or the !! throws. A missing key falls back to edit
        // mode.
        isAddMode = bundle!!.getBoolean("isAddTravel", false)

        val context = requireContext()
        val layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false)
        binding?.addEditRecyclerView?.layoutManager = layoutManager

        mValvoVelAddAndEditAdapter = ValvoVelAddAndEditAdapter()
        // In add mode the adapter starts from an empty ValvoVelInfosData and shows the date rows.
        // In edit mode it starts from the view model's travelInfo, which must be non-null.
        if (isAddMode) {
            //新增模式-需要將預設資料填入其中，以供我處理
            val scheduleInfo = ValvoVelInfosData()
            mValvoVelAddAndEditAdapter.apply {
                this.showDates = isAddMode
                this.scheduleInfo = null
                this.scheduleInfo = scheduleInfo.copy()
                // 精準通知資料變更
                this.notifyItemRangeChanged(0, 5)
            }
        } else {
            //編輯模式
            val scheduleInfo: ValvoVelInfosData = viewModel.travelInfo!!
            mValvoVelAddAndEditAdapter.apply {
                this.scheduleInfo = null
                this.scheduleInfo = scheduleInfo.copy()
                // 精準通知資料變更
                this.notifyItemRangeChanged(0, 4)
            }
        }

        mValvoVelAddAndEditAdapter.listener = this
        binding?.addEditRecyclerView?.adapter = mValvoVelAddAndEditAdapter
        binding?.editTimeOkButton?.setOnClickListener {
            // DatePicker months run from 0 to 11, the same as GregorianCalendar's, so no shift is
            // needed here. For example, picker month 2 formats as "03".
            binding?.addEditTimeDate?.let { picker ->
                val pickedDate = SimpleDateFormat("yyyy/MM/dd")
                    .format(GregorianCalendar(picker.year, picker.month, picker.dayOfMonth).time)
                if (pendingItemAction == 2) {
                    mValvoVelAddAndEditAdapter.scheduleInfo?.startDate = pickedDate
                } else if (pendingItemAction == 3) {
                    mValvoVelAddAndEditAdapter.scheduleInfo?.endDate = pickedDate
                }
                // Rebinds every row so the new date text shows in the list.
                mValvoVelAddAndEditAdapter.notifyDataSetChanged()
            }
            binding?.addEditTimeDateLayout?.visibility = View.GONE
        }
        binding?.editTimeCancelButton?.setOnClickListener {
            binding?.addEditTimeDateLayout?.visibility = View.GONE
        }

        // Either finish signal closes both the host activity's dialog and this fragment; the host
        // is MainActivity in add mode and ValvoVelDetailActivity in edit mode, and any other
        // host makes the cast throw.
        viewModel.finishValvoVelAddAndEditDialogFragment.observe(viewLifecycleOwner) {
            // The shared view model replays the value it holds when the dialog opens; only a
            // later value closes the dialog.
            if (dialogTitleVisible) {
                dialogTitleVisible = false
                return@observe
            }
            if (isAddMode) {
                (requireActivity() as MainActivity).dismissDialog()
            } else {
                (requireActivity() as ValvoVelDetailActivity).dismissDialog()
            }
            dismiss()
        }

        // The cropped cover from the camera or gallery preview is shown in the header.
        viewModel.getScanCompleted().observe(viewLifecycleOwner) {
            // scheduleInfo is always assigned above before this observer is registered, so the !!
            // holds. The cropped image goes into row 0.
            mValvoVelAddAndEditAdapter.updateSchedule(mValvoVelAddAndEditAdapter.scheduleInfo!!, 0, viewModel.croppedImage)
        }

        // Does the same skip-first job for the view-finish signal that dialogTitleVisible does for
        // the other signal.
        var viewReplayed = true
        viewModel.finishValvoVelAddAndEditDialogFragmentView.observe(viewLifecycleOwner) {
            if (viewReplayed) {
                viewReplayed = false
                return@observe
            }
            if (isAddMode) {
                (requireActivity() as MainActivity).dismissDialog()
            } else {
                (requireActivity() as ValvoVelDetailActivity).dismissDialog()
            }
            dismiss()
        }

        return binding!!.root
    }

    override fun itemAction(action: Int, value: String) {
        when (action) {
            // Action 0 asks the host activity to show a three-item chooser: camera, phone photo
            // and cancel. The choice comes back through onPhotoSourceSelected.
            0 -> {
                val activity = requireActivity()
                val itemValues = arrayListOf(
                    requireContext().getString(R.string.travel_detail_add_Camera_photo),
                    requireContext().getString(R.string.travel_detail_add_phone_photo),
                    requireContext().getString(R.string.cancel)
                )
                if (isAddMode) {
                    //ChooseDialog
                    (activity as MainActivity)
                        .showChooseDialog(
                            this,
                            getString(R.string.dialog_tool_message), itemValues
                        )
                } else {
                    //ChooseDialog
                    (activity as ValvoVelDetailActivity)
                        .showChooseDialog(
                            this,
                            getString(R.string.dialog_tool_message), itemValues
                        )
                }
            }
            1 -> {
                //直接設定名字
                mValvoVelAddAndEditAdapter.scheduleInfo?.valvoVelName = value
            }
            // Action 2 picks the start date. It opens the picker scene, clears any lower bound,
            // and prefills the current start date if one is set.
            2 -> {
                pendingItemAction = action  // 保存當前的 ItemAction
                TransitionManager.go(
                    Scene.getSceneForLayout(
                        binding?.addEditTimeDateLayout!!,
                        binding?.root?.rootView?.id!!,
                        requireContext()
                    )
                )

                binding?.addEditTimeDateLayout?.visibility = View.VISIBLE
                binding?.addEditTimeDate?.minDate = 0L

                // Throws if startDate is null. An empty string skips the prefill and leaves the
                // picker on its current date.
                if (mValvoVelAddAndEditAdapter.scheduleInfo?.startDate?.length!! > 0) {
                    val timeParts = mValvoVelAddAndEditAdapter.scheduleInfo?.startDate
                        ?.split("/".toRegex())?.toTypedArray()
                    //需1-12...依此類推
                    binding?.addEditTimeDate?.updateDate(
                        timeParts!![0].toInt(), timeParts[1].toInt() - 1,
                        timeParts[2].toInt()
                    )
                }
            }
            // Action 3 behaves differently in the two modes. In add mode it picks an end date, and
            // only once a start date exists. In edit mode it derives the end date and saves the
            // record.
            3 -> {
                if (isAddMode) {
                    if (mValvoVelAddAndEditAdapter.scheduleInfo?.startDate?.length!! > 0) {
                        pendingItemAction = action  // 保存當前的 ItemAction
                        TransitionManager.go(
                            Scene.getSceneForLayout(
                                binding?.addEditTimeDateLayout!!,
                                binding?.root?.rootView?.id!!,
                                requireContext()
                            )
                        )

                        binding?.addEditTimeDateLayout?.visibility = View.VISIBLE
                        val timeParts = mValvoVelAddAndEditAdapter.scheduleInfo?.startDate
                            ?.split("/".toRegex())?.toTypedArray()
                        //需1-12...依此類推
                        binding?.addEditTimeDate?.updateDate(
                            timeParts!![0].toInt(), timeParts[1].toInt() - 1,
                            timeParts[2].toInt()
                        )
                        //選擇開始時間，結束時間必須要大於開始時間
                        val millisecond = SimpleDateFormat("yyyy/MM/dd")
                            .parse(mValvoVelAddAndEditAdapter.scheduleInfo?.startDate!!).time
                        // The start date's millisecond value becomes the picker's minimum, so no
                        // earlier end date can be picked.
                        binding?.addEditTimeDate?.minDate = millisecond
                    }
                } else {
                    //編輯模式
                    val scheduleInfo = mValvoVelAddAndEditAdapter.scheduleInfo
                    val valvoVelId = scheduleInfo?.valvoVelId
                    val valvoVelName = scheduleInfo?.valvoVelName
                    val startDate = scheduleInfo?.startDate
                    val timeStamp = scheduleInfo?.timeStamp

                    //去推算結束時間-天數判定
                    val startTime = SimpleDateFormat("yyyy/MM/dd").parse(startDate).time
                    val totalDay = mValvoVelAddAndEditAdapter.scheduleInfo?.totalDay
                    // The end date is the start date plus totalDay minus 1 days of 86,400,000 ms.
                    // For example, totalDay 3 puts the end date two days after the start date, and
                    // totalDay 1 makes the two dates equal.
                    val endTime = startTime + (totalDay!! - 1) * 86400000L
                    // DateFormat.format accepts the Long as epoch milliseconds and produces the
                    // same "yyyy/MM/dd" pattern as the start date.
                    val endDate = SimpleDateFormat("yyyy/MM/dd").format(endTime).toString()
                    (requireActivity() as ValvoVelDetailActivity).showLoadingDialog(
                        getString(
                            R.string.dialog_loading_message
                        )
                    )

                    // The loading dialog is shown first, and the database update then runs on the
                    // IO dispatcher inside the fragment's lifecycle scope.
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            viewModel.updateValvoVel(
                                valvoVelId!!, valvoVelName!!,
                                startDate!!, endDate, timeStamp!!
                            )
                        }
                    }
                }
            }

            // Action 4 creates a new entry, and it is reached only from the add-mode form since
            // the cast below needs MainActivity.
            4 -> {
                val scheduleInfo = mValvoVelAddAndEditAdapter.scheduleInfo
                val valvoVelName = scheduleInfo?.valvoVelName
                val startDate = scheduleInfo?.startDate
                val endDate = scheduleInfo?.endDate

                // Each check here returns without any message: when the view model has no
                // travelNewScheduleId, or when the name, start date or end date is empty. A null
                // field throws at its !! instead.
                if (viewModel.travelNewScheduleId == null) {
                    return
                }
                if (valvoVelName?.length!! <= 0) {
                    return
                }
                if (startDate?.length!! <= 0) {
                    return
                }
                if (endDate?.length!! <= 0) {
                    return
                }

                (requireActivity() as MainActivity).showLoadingDialog(getString(R.string.dialog_loading_message))

                // createValvoVel runs on the IO dispatcher after the loading dialog is shown.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        viewModel.createValvoVel(valvoVelName, startDate, endDate)
                    }
                }
            }
        }
    }

    /**
     * Action 1 adds the camera dialog and action 2 adds the gallery dialog, each over the
     * activity's content view. Each is added to the back stack, so Back removes it.
     */
    override fun onPhotoSourceSelected(action: Int) {
        if (action == 1) {
            //開啟Camera的fragmentDialog
            requireActivity().supportFragmentManager.commit {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                add(android.R.id.content, CameraDialogFragment())
                addToBackStack(null)
            }
        } else if (action == 2) {
            //開啟Gallery的fragmentDialog
            requireActivity().supportFragmentManager.commit {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                add(android.R.id.content, GalleryDialogFragment())
                addToBackStack(null)
            }
        }

        // Whatever the choice, the host's chooser dialog is closed afterwards. Any value other
        // than 1 or 2 does nothing else.
        if (isAddMode) {
            (requireActivity() as MainActivity).dismissDialog()
        } else {
            (requireActivity() as ValvoVelDetailActivity).dismissDialog()
        }
    }

    override fun onDialogDismissed() {

    }

    companion object {
        const val defaultRequestCode: Int = 0
    }
}
