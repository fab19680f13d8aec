/*
 * Shows a list of exchange rates and a numeric keypad that types an amount, which the list
 * converts against the row the user tapped. The rate list arrives from the activity-scoped view
 * model's state LiveData, is copied into exchangeRates and handed to the adapter. A row tap
 * reaches onPositionSelected through the adapter's clickListener; it slides the keypad in, resets
 * the amount to "1", stores that row's rate and index in the view model, and refocuses the
 * adapter. Each keypad button edits the view model's amountText and then calls updateFocus with
 * the stored index, rate and new amount.
 */
package Activity.MainActivity.Fragment.ExchangeRateFragment

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateAdapter.ExchangeRateAdapter
import CustomView.LinearLayoutManagerWrapper
import DataBase.ExchangeRateInfosData.ExchangeRateInfosData
import SelvoVex.databinding.ExchangeRateFragmentBinding
import app.actions.PositionListener
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import androidx.transition.Scene
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.actions.MultiCallback
import com.torvovik.tripforu.R

class ExchangeRateFragment : Fragment(), PositionListener {

    /**
     * Assigned in onCreateView; the listeners and onPositionSelected read the views through it.
     */
    var binding: ExchangeRateFragmentBinding? = null

    /**
     * Replaced by a fresh copy on each LiveData emission, and the same list is given to the
     * adapter, so a position from the adapter indexes the rows it shows.
     */
    var exchangeRates = arrayListOf<ExchangeRateInfosData>()

    /**
     * Assigned after the observer is registered, but LiveData only delivers once the view
     * lifecycle is started, so the observer finds it set.
     */
    lateinit var mExchangeRateAdapter : ExchangeRateAdapter

    /**
     * Scoped to the activity, so the amount, rate and selected index outlive this fragment's view
     * and are restored on re-creation.
     */
    val viewModel by activityViewModels<ExchangeRateViewModel>()

    companion object {
        // Default row for the initial rate and the first argument of every updateFocus call.
        const val INITIAL_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("MissingPermission")
    fun vibrateDevice() {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A 1 ms one-shot pulse at the default amplitude, used as key-press feedback.
        vibrator.vibrate(VibrationEffect.createOneShot(1, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /**
     * Called by the adapter when a row is tapped.
     */
    override fun onPositionSelected(position: Int) {
        // Slides the keypad in from the bottom of the screen
        TransitionManager.go(
            Scene.getSceneForLayout(
                binding?.keyboardLayout!!,
                binding?.keyboardLayout?.rootView?.id!!,
                requireContext()
            ),
            Slide(Gravity.BOTTOM)
        )
        binding?.keyboardLayout?.visibility = View.VISIBLE
        // A new row always starts from an amount of one unit; its exchangeRateToTWD must be
        // non-null or the !! throws.
        viewModel.setAmountText("1")
        viewModel.parsedAmount = exchangeRates[position].exchangeRateToTWD!!
        binding?.exchangeRateRecyclerView?.smoothScrollToPosition(position)
        viewModel.selectedIndex = position
        // The amount is "1" here, so the adapter gets 1.0 as the typed value.
        mExchangeRateAdapter.updateFocus(
            INITIAL_POSITION,
            viewModel.selectedIndex,
            viewModel.parsedAmount,
            viewModel.amountText.toDouble()
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {

        // Not attached to container; the fragment manager adds the returned root.
        binding = ExchangeRateFragmentBinding.inflate(inflater, container, false)

        binding?.navigationToolbarMain?.toolbar?.title = "匯率計算"

        // Assumes the toolbar menu has at least one item; that item gets the icon here and the
        // tint below.
        binding?.navigationToolbarMain?.toolbar?.menu?.getItem(0)
            ?.setIcon(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_outline_price_change_32
                )
            )

        binding?.navigationToolbarMain?.toolbar?.menu?.getItem(0)?.icon
            ?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.goTravel_main_color
                )
            )

        // The menu button opens the currency settings over the screen.
        binding?.navigationToolbarMain?.toolbar?.setOnMenuItemClickListener(MultiCallback(this, 0))

        // Tied to viewLifecycleOwner so the observer goes away with the view; the state is a map
        // and the rate list sits under the "EX_CHANGE_RATE" key.
        viewModel.getStateLiveData().observe(viewLifecycleOwner) {
            exchangeRates = ArrayList(it["EX_CHANGE_RATE"] as List<ExchangeRateInfosData>)
            // Until a row is tapped, the list starts as a tap on its first row leaves it.
            if (viewModel.parsedAmount == 0.0 && exchangeRates.isNotEmpty()) {
                viewModel.setAmountText("1")
                viewModel.parsedAmount = exchangeRates[INITIAL_POSITION].exchangeRateToTWD!!
            }
            // The stored rate is set before the items change, then the whole list is redrawn.
            mExchangeRateAdapter.focusValue = viewModel.parsedAmount
            mExchangeRateAdapter.items = exchangeRates
            mExchangeRateAdapter.notifyDataSetChanged()
        }

        binding?.exchangeRateRecyclerView?.layoutManager =
            LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Row taps on the adapter are routed back to onPositionSelected.
        mExchangeRateAdapter = ExchangeRateAdapter().apply { clickListener = this@ExchangeRateFragment }
        binding?.exchangeRateRecyclerView?.adapter = mExchangeRateAdapter

        // Only hides the keypad; the typed amount and selected row stay in the view model.
        binding?.keyboardDownImageView?.setOnClickListener {
            vibrateDevice()
            binding?.keyboardLayout?.visibility = View.GONE
        }

        binding?.keyboard0Button?.setOnClickListener {
            vibrateDevice()
            // Digits are appended as text and reparsed, e.g. "1" then 2 gives "12" and 12.0; a
            // leading zero parses away, "05" gives 5.0.
            viewModel.setAmountText("${viewModel.amountText}0")
            mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
        }

        binding?.keyboard01Button?.setOnClickListener {
            vibrateDevice()
            viewModel.setAmountText("${viewModel.amountText}1")
            mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
        }

        binding?.keyboard02Button?.setOnClickListener {
            vibrateDevice()
            viewModel.setAmountText("${viewModel.amountText}2")
            mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
        }

        binding?.keyboard03Button?.setOnClickListener {
            vibrateDevice()
            viewModel.setAmountText("${viewModel.amountText}3")
            mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
        }

        binding?.keyboard04Button?.setOnClickListener {
            vibrateDevice()
            viewModel.setAmountText("${viewModel.amountText}4")
            mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
        }

        binding?.keyboard05Button?.setOnClickListener {
            vibrateDevice()
            viewModel.setAmountText("${viewModel.amountText}5")
            mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
        }

        binding?.keyboard06Button?.setOnClickListener {
            vibrateDevice()
            viewModel.setAmountText("${viewModel.amountText}6")
            mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
        }

        binding?.keyboard07Button?.setOnClickListener {
            vibrateDevice()
            viewModel.setAmountText("${viewModel.amountText}7")
            mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
        }

        binding?.keyboard08Button?.setOnClickListener {
            vibrateDevice()
            viewModel.setAmountText("${viewModel.amountText}8")
            mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
        }

        binding?.keyboard09Button?.setOnClickListener {
            vibrateDevice()
            viewModel.setAmountText("${viewModel.amountText}9")
            mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
        }

        binding?.keyboardDoubleButton?.setOnClickListener {
            vibrateDevice()
            // Only one decimal point is allowed in the amount
            if (!viewModel.amountText.contains(".")) {
                viewModel.setAmountText("${viewModel.amountText.ifEmpty { "0" }}.")
                mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
            }
        }

        binding?.keyboardDeleteButton?.setOnClickListener {
            vibrateDevice()
            if (viewModel.amountText.length <= 1) {
                viewModel.setAmountText("")
                mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, 0.0)
            } else {
                // Drops the last character, e.g. "12.5" becomes "12." and parses to 12.0.
                viewModel.setAmountText(viewModel.amountText.substring(0, viewModel.amountText.length - 1))
                mExchangeRateAdapter.updateFocus(INITIAL_POSITION, viewModel.selectedIndex, viewModel.parsedAmount, viewModel.amountText.toDouble())
            }
        }

        // The binding was set above, so the !! holds here.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
