/*
 * A dialog that either lists day numbers to pick from or lists the existing days of a ValvoVel so
 * one can be removed, depending on the "isAdd" argument. In pick mode, a tapped day number is
 * posted to AddPoiViewModel or ValvoVelDetailViewModel, depending on "disPlayType", and then the
 * host's back action runs. In remove mode, a tapped day is passed to removeDay on an IO coroutine
 * after a loading dialog is shown. Both view models are scoped to the activity, so they are shared
 * with the host, and the dialog dismisses itself when selectedDayLiveData emits after its first
 * value.
 */
package Activity.ValvoVelDetailActivity

import Activity.AddPoiActivity.AddPoiViewModel
import BaseActivity.BaseActivity
import CustomView.LinearLayoutManagerWrapper
import SelvoVex.databinding.ValvoVelDetailDialogFregmentBinding
import UtilService.UtilService
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvovik.tripforu.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.valvovel.tasks.ValvoVelListener
import app.ui.ActionClickListener

class ValvoVelDetailDialogFragment : DialogFragment(), ValvoVelListener {

    /**
     * Set in onCreateView and read with ?. or !! everywhere else.
     */
    private var binding: ValvoVelDetailDialogFregmentBinding? = null
    var isAdd = false

    companion object {
        const val DEFAULT_DAY = 0
    }

    private lateinit var mValvoVelDetailDayAdapter: ValvoVelDetailDialogFragmentAdapter
    /**
     * Lets updateUiForSelection ignore its first value, because an observed LiveData that already
     * holds a value delivers it as soon as the observer becomes active, which would otherwise
     * dismiss the dialog at once.
     */
    private var isFirstLoad = true

    /**
     * activityViewModels returns the host activity's instance, so days, removeDay and the posted
     * LiveData values are shared with the activity.
     */
    val valvoVelViewModel: ValvoVelDetailViewModel by activityViewModels()
    private val addPoiViewModel: AddPoiViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before the dialog gets its content, so it is done
        // here before onCreateView runs.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ValvoVelDetailDialogFregmentBinding.inflate(inflater, container, false)
        // Observing with viewLifecycleOwner removes the observer when the dialog's view is
        // destroyed.
        valvoVelViewModel.selectedDayLiveData.observe(viewLifecycleOwner) { index ->
            updateUiForSelection(index)
        }
        val layoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.layoutManager = layoutManager
        mValvoVelDetailDayAdapter = ValvoVelDetailDialogFragmentAdapter()
        mValvoVelDetailDayAdapter.listener = this

        // Null when the argument bundle is absent; in add mode it is unwrapped with !! below.
        val totalDay = arguments?.getInt("toTalDay")
        isAdd = arguments?.getBoolean("isAdd")!!
        if (isAdd) {
            binding?.alertMessage?.text = getString(R.string.travel_add_and_edit_edit_poi_day)
            binding?.addDayButton?.visibility = View.GONE
            binding?.dismissButton?.setText(R.string.cancel)

            val dayNumbers = ArrayList<Int>()
            // Builds 1-based labels, so a totalDay of 3 gives [1, 2, 3].
            for (i in 0 until totalDay!!) {
                val num = i + 1
                dayNumbers.add(num)
            }

            mValvoVelDetailDayAdapter.selectionMode = isAdd

            mValvoVelDetailDayAdapter.dayNumbers.clear()
            mValvoVelDetailDayAdapter.dayNumbers = dayNumbers

        } else {
            // Remove mode shows the view model's day list and refreshes rows from DEFAULT_DAY (0)
            // across its size.
            val valvoVelInfos = valvoVelViewModel.valvoVelDays
            mValvoVelDetailDayAdapter.days.clear()
            mValvoVelDetailDayAdapter.days = valvoVelInfos
            mValvoVelDetailDayAdapter.notifyItemRangeChanged(DEFAULT_DAY, valvoVelInfos.size)
        }

        binding?.recyclerView?.adapter = mValvoVelDetailDayAdapter

        binding?.dismissButton?.setOnClickListener {
            dismiss()
        }

        binding?.addDayButton?.setOnClickListener {
            addDayAction()
        }

        return binding!!.root
    }

    private fun addDayAction() {
        val baseActivity = requireActivity() as? BaseActivity
        // Logged-in users get the add action from ActionClickListener; others get the loading
        // dialog cancelled and an error toast.
        if (UtilService.isLoggedIn()) {
            ActionClickListener(this, 4).onClick(binding!!.addDayButton)
        } else {
            baseActivity?.cancelLoadingDialog()
            val errorMessage = getString(R.string.add_travel_schedule_day_error_message)
            baseActivity?.showToast(errorMessage)
        }
    }

    private fun updateUiForSelection(selectedIndex: Int) {
        if (isFirstLoad) {
            isFirstLoad = false
            return
        }

        // Any later value closes the dialog; the index itself is not used.
        dismiss()
    }

    override fun onItemClick(position: Int, view: View) {

        fun onViewAction() {
            requireActivity().onBackPressed()
        }

        if (isAdd) {
            // A missing "disPlayType" reads as DEFAULT_DAY, the add-POI screen's day picker.
            val displayType = arguments?.getInt("disPlayType" , DEFAULT_DAY) ?: DEFAULT_DAY

            // position indexes the 1-based list, so tapping position 0 posts day 1.
            val dayNumber = mValvoVelDetailDayAdapter.dayNumbers[position]
            if (displayType == DEFAULT_DAY) {
                // postValue can be called from any thread, and observers receive the value on the
                // main thread.
                addPoiViewModel.nameLiveData.postValue(dayNumber)
            } else {
                valvoVelViewModel.addPoiLiveData.postValue(dayNumber)
            }

            // The host's back press runs right after the value is posted, so the receiving screen
            // gets it on return.
            onViewAction()
        } else {
            // This is a hard cast, so remove mode only works when the host is
            // ValvoVelDetailActivity.
            val baseActivity = activity as ValvoVelDetailActivity
            // timeStamp is read on the main thread before launching, while dayNumber is read
            // inside the IO block from the same position.
            val timeStamp = valvoVelViewModel.valvoVelDays[position].timeStamp
            baseActivity.showLoadingDialog(getString(R.string.dialog_loading_message))
            // lifecycleScope ties the removal coroutine to the fragment's lifecycle.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    val dayNumber = valvoVelViewModel.valvoVelDays[position].dayNumber
                    valvoVelViewModel.removeDay(dayNumber,
                        valvoVelViewModel.valvoVelId,
                        timeStamp)
                }
            }
        }
    }

    /**
     * This callback and the other listener callbacks below are left empty, so they have no effect
     * in this dialog.
     */
    override fun onItemLongClick(position: Int, view: View) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveTravelDay(
        dayNumber: Int,
        orderInDay: Int,
        dayColor: Int,
        isCustom: Boolean,
        timeStamp: String
    ) {

    }

    override fun onItemSelected(position: Int) {

    }

    override fun onItemChecked(position: Int) {

    }

    override fun onItemRemoved(position: Int) {

    }
}
