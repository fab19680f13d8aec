/*
 * Shows the exchange-rate list in a titleless dialog and lets the user mark or unmark each
 * currency as added. onCreateView sets up the toolbar and list, asks the activity-scoped view
 * model to load rates, and refreshes the list each time ratesLiveData emits. Tapping a row calls
 * itemAction, which flips that currency's flag on the IO dispatcher and posts the list of added
 * rates to stateLiveData. exchangeRateInfos and the adapter's list must hold the same items in the
 * same order, because row positions index into exchangeRateInfos.
 */
package Fragment.ExchangeRateSettingDialogFragment

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateViewModel
import CustomView.LinearLayoutManagerWrapper
import DataBase.ExchangeRateInfosData.ExchangeRateInfosData
import Fragment.ExchangeRateSettingDialogFragment.Adapter.ExchangeRateSettingAdapter
import SelvoVex.databinding.ExchangeRateSettingDialogFragmentBinding
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.TaggedClickListener
import com.torvovik.tripforu.R
import exchangerate.ExchangeRateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExchangeRateSettingDialogFragment() : DialogFragment(), ExchangeRateListener {
    private var binding: ExchangeRateSettingDialogFragmentBinding? = null

    private var adapter: ExchangeRateSettingAdapter? = null
    /**
     * activityViewModels shares one instance with the host activity, so values posted here reach
     * observers outside this dialog.
     */
    val viewModel: ExchangeRateViewModel by activityViewModels()
    private var exchangeRateInfos: ArrayList<ExchangeRateInfosData> = ArrayList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = ExchangeRateSettingDialogFragmentBinding.inflate(inflater, container, false)
        binding?.navigationToolbarMain?.toolbar?.title = getString(R.string.nav_bottom_exchange_title)

        binding?.navigationToolbarMain?.toolbar?.let {
            it.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.icon_baseline_arrow_back_32)
        }
        // This only starts the request; the list is filled by the ratesLiveData observer below,
        // not by this coroutine.
        lifecycleScope.launch {
            loadExchangeRates()
        }

        binding?.navigationToolbarMain?.toolbar?.setNavigationOnClickListener(TaggedClickListener(this, 10))

        // The emitted value is ignored; each emission re-reads the full info list from the view
        // model.
        viewModel.ratesLiveData.observe(viewLifecycleOwner) {
            getExchangeRateInfo()
        }

        val horizontalLayoutManagaer =
            LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)

        binding?.exchangeRateSettingAdapter?.layoutManager = horizontalLayoutManagaer

        adapter = ExchangeRateSettingAdapter()

        adapter?.listener = this

        binding?.exchangeRateSettingAdapter?.adapter = adapter

        // Safe to assert here because binding was assigned at the top of this method.
        return binding!!.root
    }


    private suspend fun loadExchangeRates() {
        viewModel.getExchangeInfo()
    }


    private fun getExchangeRateInfo() {
        lifecycleScope.launch {
            // If reading or binding fails, rates are requested again, which can lead to another
            // ratesLiveData emission and another attempt.
            runCatching {
                exchangeRateInfos = viewModel.getExchangeRateInfos()
                adapter?.exchangeRates?.clear()
                adapter?.exchangeRates?.addAll(exchangeRateInfos)
                // The whole list is replaced, so the adapter is told every row may have changed.
                adapter?.notifyDataSetChanged()
            }.onFailure {
                viewModel.getExchangeInfo()
            }
        }
    }


    override fun itemAction(position: Int) {
        // position is the adapter row, valid only while exchangeRateInfos matches the adapter's
        // list.
        val add = exchangeRateInfos[position].isAdd
        val currencyCode = exchangeRateInfos[position].currencyCode

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Toggle the favorite state, then publish the updated list of added rates
                if (add!!) {
                    viewModel.setRateFavorite(currencyCode!!, false)
                } else {
                    viewModel.setRateFavorite(currencyCode!!, true)
                }

                // Runs after the flag update, so the fetched list of added rates already reflects
                // this tap.
                val addRates = viewModel.exchangeRateInfosDao.getAddedRates(true)

                val newMap = HashMap<String, Any>()
                newMap["EX_CHANGE_RATE"] = addRates
                newMap["status"] = 200
                // postValue is used because this block runs on the IO dispatcher, not the main
                // thread.
                viewModel.stateLiveData.postValue(newMap)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
