/*
 * Edits one stop of an itinerary in a dialog that shares the activity's view model, so the row it
 * edits and the photo state it resets are the same objects the detail screen and the crop dialogs
 * use. onCreateView picks the row by the "position" argument, hands it to the adapter and wires
 * the toolbar, buttons and two observers. After that, the adapter drives everything through four
 * callbacks: photo, category, time row and save. The photo callback opens a camera or gallery
 * fragment. The category callback rewrites the adapter's copy of the row. The time callback shows
 * the picker. Save sends the chain of update requests on IO. The adapter is lateinit, so no
 * callback can be handled before onCreateView has built it.
 */
package Activity.ValvoVelDetailActivity

import BaseActivity.BaseActivity
import CustomView.LinearLayoutManagerWrapper
import Fragment.CameraDialogFragment.CameraDialogFragment
import Fragment.GalleryDialogFragment.GalleryDialogFragment
import SelvoVex.databinding.ValvoVelDetailEditPoiDialogFragmentBinding
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.LiveDataObserver
import app.SwitchClickListener
import app.TaggedClickListener
import app.UiEventObserver
import app.itinerary2.ViewClickHandler
import app.valvovel.tasks.EditPoiInitTask
import app.valvovel.tasks.ValvoVelListener
import com.torvovik.tripforu.R
import dialog.ChooseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Edits one stop of the schedule, the detail row at the "position" argument: photo, alias,
 * category, arrival and stay or leave time. Save sends them one after the other and the dialog
 * closes when the schedule has reloaded.
 */
class ValvoVelDetailEditPoiDialogFragment : DialogFragment(), ValvoVelListener {

    companion object {
        const val DEFAULT_INT = 0
        const val defaultResultCode = 0
        // Choose-dialog buttons 1 to 5 and 7 give these category ids.
        private val categoryIds = mapOf(1 to 4, 2 to 1, 3 to 2, 4 to 3, 5 to 5, 7 to 6)
    }

    /**
     * Set in onCreateView. Every later view access uses safe calls, so those steps do nothing
     * while it is null.
     */
    @JvmField var binding: ValvoVelDetailEditPoiDialogFragmentBinding? = null
    /**
     * Its valvoVelInfo is the row being edited: the category and save callbacks read it rather
     * than viewModel.selectedPoi.
     */
    lateinit var mValvoVelDetailEditPoiAdapter: ValvoVelDetailEditPoiAdapter
    /**
     * Activity-scoped, so selectedPoi, selectedPosition, croppedImage and imageUploadFlag written
     * here are the same fields the detail screen and the photo dialogs read.
     */
    val viewModel: ValvoVelDetailViewModel by activityViewModels()
    val editPoiViewModel get() = viewModel
    /**
     * Index into viewModel.valvoVelInfos, the flat list of header, stop and foot rows. It is only
     * meaningful when it points at a stop row.
     */
    var position = 0
    // 3 arrival time, 4 stay or leave time: the row the open time picker writes back to.
    @JvmField var editType = 0
    /**
     * The isCustom flag of the time row that last opened the picker. It is overwritten each time a
     * time row is tapped.
     */
    @JvmField var isUseCustomTime = false
    // The detail rows are observed to close after saving; their current value comes first.
    var skipBackPress = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before content is set, which is why it is done here
        // on the freshly created dialog rather than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ValvoVelDetailEditPoiDialogFragmentBinding.inflate(inflater, container, false)
        // A missing argument gives 0, which is the first day header, not a stop. The index must
        // also be inside valvoVelInfos, or the next line throws IndexOutOfBoundsException.
        position = arguments?.getInt("position") ?: 0
        // The list element itself is stored, so selectedPoi and the list row are one object.
        viewModel.selectedPoi = viewModel.valvoVelInfos[position]
        viewModel.selectedPosition = position
        // A photo cropped earlier for another screen is not this stop's.
        viewModel.croppedImage = null
        // Reset on every opening; only initEditPoi raises it to 1.
        viewModel.imageUploadFlag = 0

        mValvoVelDetailEditPoiAdapter = ValvoVelDetailEditPoiAdapter()
        mValvoVelDetailEditPoiAdapter.listener = this
        // The third argument is the bitmap. It is null on first show, while the category callback
        // passes the adapter's current bitmap so a re-render keeps a photo already picked.
        mValvoVelDetailEditPoiAdapter.refreshItem(viewModel.valvoVelInfos[position], 0, null)
        binding?.recyclerView?.layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        binding?.recyclerView?.adapter = mValvoVelDetailEditPoiAdapter
        // Hours are given 0 to 23, so onTimeChanged can copy its hour straight into the picker.
        binding?.timePicker?.setIs24HourView(true)
        // Stays hidden until a time row is tapped.
        binding?.timePickerLayout?.visibility = View.GONE

        binding?.toolbar?.setNavigationOnClickListener(ViewClickHandler(this, 3))
        binding?.cancelButton?.setOnClickListener(SwitchClickListener(this, 5))
        binding?.okButton?.setOnClickListener(TaggedClickListener(this, 5))

        // Bound to viewLifecycleOwner, so the observers stop with the view and are not stacked up
        // if the view is created again.
        viewModel.getValvoVelInfo().observe(viewLifecycleOwner, LiveDataObserver(this, 7))
        viewModel.getScanCompleted().observe(viewLifecycleOwner, UiEventObserver(this, 9))
        return binding!!.root
    }

    // A new photo is in the form: it is uploaded on save.
    suspend fun initEditPoi() {
        // Raised before the task runs, so whatever the task triggers already sees the new-photo
        // state.
        viewModel.imageUploadFlag = 1
        EditPoiInitTask(this)()
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws ClassCastException. The entries
     * go to showChooseDialog, whose button numbers become the option values below.
     */
    private fun choose(chooser: ChooseDialog, title: String, items: ArrayList<String>) =
        (requireActivity() as BaseActivity).showChooseDialog(chooser, title, items)

    // The photo: camera or gallery, then the crop dialog posts getScanCompleted.
    override fun onItemClick(position: Int, view: View) {
        // Three entries fill the three-button layout: option 1 is the camera, 2 is the gallery,
        // and any other value returns without a transaction.
        choose(object : ChooseDialog {
            override fun onItemChosen(option: Int) {
                (requireActivity() as BaseActivity).dismissChooseDialog()
                val fragment = when (option) {
                    1 -> CameraDialogFragment()
                    2 -> GalleryDialogFragment()
                    else -> return
                }
                // The fragment is added over the whole activity content rather than replacing it.
                // Being on the back stack, Back removes it and returns to this dialog.
                requireActivity().supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit()
            }
        }, getString(R.string.dialog_tool_message), arrayListOf(
            getString(R.string.travel_detail_add_Camera_photo),
            getString(R.string.travel_detail_add_phone_photo),
            getString(R.string.cancel)))
    }

    // The category row.
    override fun onItemMenuClicked(position: Int, view: View) {
        // Seven entries take the seven-button layout. The first five titles report options 1 to 5,
        // and the sixth reports 7, because it sits on button 7. For example, choosing the sixth
        // entry gives option 7, which maps to category id 6.
        choose(object : ChooseDialog {
            override fun onItemChosen(option: Int) {
                (requireActivity() as BaseActivity).dismissChooseDialog()
                // With no row in the adapter the choice is dropped after the dialog closes.
                val info = mValvoVelDetailEditPoiAdapter.valvoVelInfo ?: return
                // An option not in categoryIds leaves the category as it was and skips the
                // re-render.
                info.categoryId = categoryIds[option] ?: return
                mValvoVelDetailEditPoiAdapter.refreshItem(info, 0, mValvoVelDetailEditPoiAdapter.bitmap)
            }
        }, getString(R.string.travel_detail_add_category_dialog_title), arrayListOf(
            getString(R.string.search_map_point_title),
            getString(R.string.search_map_food_title),
            getString(R.string.search_map_shop_title),
            getString(R.string.search_map_hotel_title),
            getString(R.string.search_map_air_start_title),
            getString(R.string.search_map_air_end_title),
            getString(R.string.cancel)))
    }

    // A time row: the picker opens at the time shown; its OK button writes it back.
    override fun onTimeChanged(position: Int, hour: Int, minute: Int, isCustom: Boolean, text: String) {
        // The row number decides which value the picker's OK writes back, and a tap on another row
        // replaces it.
        editType = position
        isUseCustomTime = isCustom
        // The picker opens at the row's current time, not the clock time.
        binding?.timePicker?.hour = hour
        binding?.timePicker?.minute = minute
        binding?.timePickerLayout?.visibility = View.VISIBLE
    }

    // Save: the first stop of a day sets the day's start time first.
    override fun onItemChecked(position: Int) {
        // Without a row nothing is sent and no loading dialog is shown.
        val info = mValvoVelDetailEditPoiAdapter.valvoVelInfo ?: return
        (requireActivity() as BaseActivity).showLoadingDialog(getString(R.string.dialog_loading_message))
        // The requests run on IO after the loading dialog has been shown on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // The first stop's arrival is the day's start time, so it goes through
            // updateDayStartTime, whose callback continues with updateStartTime. Later stops go
            // straight to updateStartTime.
            if (info.orderInDay == 1)
                viewModel.updateDayStartTime(info)
            else
                viewModel.updateStartTime(info.valvoVelId, info.valvoVelDetailId, info.useCustomArrivalTime, info.timeStamp, info)
        }
    }
}
