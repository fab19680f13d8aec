/*
 * Shows one entry of the activity's shared valvoVelInfos list, chosen by the "position" argument,
 * as a full-screen dialog with a map and a tool card. onCreateView reads the entry's trafficType,
 * styles five option cards through applyTypeStyle and wires the listeners. Once the map is ready
 * it draws a route from this entry to the next one, unless the type is 4. drawRoute uses an
 * encoded polyline stored in the entry, or a straight segment when there is none, and its markers
 * are layout views rendered to bitmaps by captureView. onOptionChosen writes the chosen id into
 * the entry and saves it through the ViewModel on the IO dispatcher.
 */
package Fragment.TrafficFragment

import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel

import CustomView.LinearLayoutManagerWrapper

import SelvoVex.databinding.MapMakerLayoutBinding
import SelvoVex.databinding.TrafficActivityBinding

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.LiveDataDispatcher
import app.TaggedClickListener
import app.actions.LiveDataObserver
import app.traffic.ItemSelectListener
import app.traffic.ModeClickListener
import app.traffic.NavigateClickListener
import app.traffic.OptionClickListener
import app.traffic.TimeConfirmClickListener

import com.torvovik.tripforu.R

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import app.dispatch.FragmentTouchListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import java.util.ArrayList

class TrafficDialogFragment : DialogFragment(), ItemSelectListener {
    companion object{
        const val defaultIndex = 0
    }

    /**
     * Set in onCreateView before anything reads it; applyTypeStyle and answerCardColor use it, so
     * calling them before onCreateView throws.
     */
    lateinit var mBinding: TrafficActivityBinding
    /**
     * One marker layout binding is reused for both markers, and its text is changed before each
     * capture.
     */
    private lateinit var mMakerBinding: MapMakerLayoutBinding
    /**
     * Stays null until onCreateView creates the adapter, and applyTypeStyle treats null as "skip
     * the data deletion".
     */
    @JvmField var trafficAdapter: TrafficAdapter? = null
    /**
     * Index into viewModel.valvoVelInfos, read from the arguments; drawRoute also reads the entry
     * at position + 1.
     */
    @JvmField var position= 0
    /**
     * Set in the getMapAsync callback and cleared in onDestroyView; every use goes through ?. so
     * calls made while it is null do nothing.
     */
    var mapHelper: GoogleMap? = null
    /**
     * Copied from the entry in onCreateView; it picks the card style, whether a route is drawn and
     * which save onOptionChosen runs.
     */
    @JvmField var trafficType = 0
    var touchStartY: Float? = null
    val viewModel: ValvoVelDetailViewModel by activityViewModels()
    val startLocation = IntArray(2)
    val endLocation = IntArray(2)
    var isFirstTouch = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = inflater.inflate(R.layout.traffic_activity,container,false)
        mBinding = TrafficActivityBinding.bind(binding)
        // With no arguments bundle the ?. yields null and !! throws; a bundle without the key
        // gives 0.
        position = arguments?.getInt("position")!!
        // The fragment shares the activity's ViewModel, so position indexes the same
        // valvoVelInfos list the activity shows.
        trafficType = viewModel.valvoVelInfos[position].trafficType
        // The adapter is still null here, so this first call only colours the cards and returns
        // before the loading dialog and deletion.
        applyTypeStyle(trafficType)

        viewModel.selectItem(position)

        mBinding.editTimePickerLayout.visibility = View.GONE
        mBinding.editTimePicker.setIs24HourView(true)

        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels

        // New params drop any constraints from the XML layout, which is why the constraint is set
        // right after.
        mBinding.toolCardView.layoutParams = ConstraintLayout.LayoutParams(screenWidth, screenHeight)

        // The tool card fills the screen and is pushed down so only its top part shows over the map.
        val params = mBinding.toolCardView.layoutParams as ConstraintLayout.LayoutParams
        params.bottomToTop = mBinding.googleMap.id
        // For a screen 2000 px tall the margin is -(2000 / 1.25) = -1600 px.
        params.bottomMargin = -(screenHeight / 1.25).toInt()
        mBinding.toolCardView.requestLayout()

        // Click handling lives in listener classes that receive this fragment and an integer;
        // several classes are reused with different integers for different controls.
        mBinding.editTimeCancelButton.setOnClickListener(OptionClickListener(this, 0))
        mBinding.editTimeOkButton.setOnClickListener(TimeConfirmClickListener(this, 0))
        mBinding.mapButton.setOnClickListener(NavigateClickListener(this, 0))
        mBinding.timeButton.setOnClickListener(OptionClickListener(this, 1))

        // The map fragment is looked up in childFragmentManager, so it must be declared inside
        // this fragment's layout under R.id.google_map.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val map = childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment

            map.getMapAsync { googleMap ->

                mapHelper = googleMap

                // Type 4 shows the map button and draws nothing; every other type draws right
                // away, after mapHelper is set, because drawRoute goes through it.
                if (trafficType == 4) {
                    mBinding.mapButton.visibility = View.VISIBLE
                } else {
                    mBinding.mapButton.visibility = View.GONE
                    drawRoute()
                }
            }
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // rather than when the fragment is.
        viewModel.trafficRouteLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 10))
        viewModel.trafficTypeLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 10))

        val layoutManagerWrapper = LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)

        mBinding.trafficeRecycle.layoutManager = layoutManagerWrapper
        // Created after applyTypeStyle has run, so only later calls to applyTypeStyle reach the
        // deletion path.
        trafficAdapter = TrafficAdapter()
        trafficAdapter?.editListener = this
        mBinding.trafficeRecycle.adapter = trafficAdapter

        mBinding.closeCardView.setOnClickListener(TimeConfirmClickListener(this, 1))
        mBinding.traffic01CardView.setOnClickListener(NavigateClickListener(this, 1))
        mBinding.traffic02CardView.setOnClickListener(OptionClickListener(this, 2))
        mBinding.traffic03CardView.setOnClickListener(ModeClickListener(this, 1))
        mBinding.traffic04CardView.setOnClickListener(ModeClickListener(this, 0))
        mBinding.traffic05CardView.setOnClickListener(TaggedClickListener(this, 13))
        mBinding.toolCardView.setOnTouchListener(FragmentTouchListener(this, 1))

        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog gets its content, which
        // DialogFragment sets later from onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    // Renders a view that is not attached to a window into a bitmap.
    private fun captureView(view: View): Bitmap? {
        val displayMetrics = DisplayMetrics()
        (requireContext() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Measures and lays out the view against the full display size, then sizes the bitmap from
        // the measured width and height.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        view.buildDrawingCache()
        // ARGB_8888 keeps transparency, so parts of the marker layout outside its drawn content
        // stay see-through on the map.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Only types 4 and 5 react; any other trafficType ignores the choice. Both branches update the
     * entry at this fragment's position.
     */
    override fun onOptionChosen(position: Int, id: String) {
        when (trafficType) {
            4 -> {
                val mValvoVelInfo = viewModel.valvoVelInfos[this.position]
                // The in-memory entry is changed first, so the save below reads the new id back
                // from the list and passes it on.
                mValvoVelInfo.customTraffic = id
                // Uses the fragment's lifecycleScope, so the save keeps running after the view is
                // destroyed and is cancelled only with the fragment.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        with(viewModel) {
                            viewModel.saveCustomTraffic(
                                detailId = viewModel.valvoVelInfos[this@TrafficDialogFragment.position].valvoVelDetailId,
                                mTravelType = trafficType,
                                mTravelStamp = viewModel.valvoVelInfos[this@TrafficDialogFragment.position].timeStamp,
                                mSchedule = viewModel.valvoVelInfos[this@TrafficDialogFragment.position].valvoVelId,
                                mDateTime = viewModel.valvoVelInfos[this@TrafficDialogFragment.position].customTrafficTime,
                                mCustomizeTarvel = viewModel.valvoVelInfos[this@TrafficDialogFragment.position].customTraffic
                            )
                        }

                    }
                }
            }
            // Type 5 stores the id as the entry's trafficRoute and saves it with trafficTime,
            // where type 4 uses customTraffic and customTrafficTime.
            5 -> {
                val mValvoVelInfo = viewModel.valvoVelInfos[this.position]
                mValvoVelInfo.trafficRoute = id
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        with(viewModel) {
                            viewModel.saveTrafficRoute(
                                detailId = viewModel.valvoVelInfos[this@TrafficDialogFragment.position].valvoVelDetailId,
                                mTravelType = trafficType,
                                mTravelStamp = viewModel.valvoVelInfos[this@TrafficDialogFragment.position].timeStamp,
                                mSchedule = viewModel.valvoVelInfos[this@TrafficDialogFragment.position].valvoVelId,
                                mDateTime = viewModel.valvoVelInfos[this@TrafficDialogFragment.position].trafficTime,
                                mGuideRoute = viewModel.valvoVelInfos[this@TrafficDialogFragment.position].trafficRoute
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the map and dropping the reference turns later drawRoute calls into no-ops once
        // the view is gone.
        mapHelper?.clear()
        mapHelper = null
    }

    fun drawRoute() {

        // Clearing first means a redraw replaces earlier markers and lines instead of stacking on
        // them.
        mapHelper?.clear()

        val binding = layoutInflater.inflate(R.layout.map_maker_layout, null, false)

        mMakerBinding = MapMakerLayoutBinding.bind(binding)

        // The first marker, at this entry's point, gets this label; the second marker, at the next
        // entry's point, gets a different one set before its own capture.
        mMakerBinding.makerTextView.text = "起"

        val latLng = LatLng(
            viewModel.valvoVelInfos[position].poiLatitude,
            viewModel.valvoVelInfos[position].poiLongitude
        )
        val title1 = viewModel.valvoVelInfos[position].poiName

        val markerOptions1 = MarkerOptions().apply {
            position(latLng)
            icon(captureView(mMakerBinding.root)?.let { BitmapDescriptorFactory.fromBitmap(it) })
            title(title1)
            snippet(getString(R.string.search_map_snippet_title))
        }

        mapHelper?.addMarker(markerOptions1)

        // Drawing needs the entry after this one as the destination, so position must not be the
        // last item in valvoVelInfos.
        val latLng2 = LatLng(
            viewModel.valvoVelInfos[position + 1].poiLatitude,
            viewModel.valvoVelInfos[position + 1].poiLongitude
        )

        val title2 = viewModel.valvoVelInfos[position + 1].poiName

        val markerOptions2 = MarkerOptions().apply {
            // The text is set before icon() captures the view, so the second bitmap shows the new
            // label while the first marker keeps its own bitmap.
            mMakerBinding.makerTextView.text = "終"
            position(latLng2)
            icon(captureView(mMakerBinding.root)?.let { BitmapDescriptorFactory.fromBitmap(it) })
            title(title2)
            snippet(getString(R.string.search_map_snippet_title))
        }

        mapHelper?.addMarker(markerOptions2)

        // For types below 4 this must be a JSON string; text that isn't JSON makes the JSONObject
        // constructor throw.
        val poly = viewModel.valvoVelInfos[position].trafficRoute

        // Takes routes[0].overview_polyline.points; a missing array, object or field, or a type of
        // 4 or more, gives an empty string.
        val overview = if (trafficType < 4) {
            var points: String? = null
            val jsonObject = JSONObject(poly)
            val routes = jsonObject.optJSONArray("routes")
            points = kotlin.run {
                val route = routes?.optJSONObject(0)
                val overviewPolyline = route?.optJSONObject("overview_polyline")
                overviewPolyline?.optString("points")
            }
            points ?: ""
        } else {
            ""
        }

        // With no encoded path the route falls back to one straight segment between the two
        // markers.
        if (overview.length <= 0) {
            mapHelper?.addPolyline(
                PolylineOptions()
                    .color(requireContext().getColor(R.color.goTravel_main_color))
                    .width(20.0f)
                    .add(latLng, latLng2)
            )
            mapHelper?.addPolyline(
                PolylineOptions()
                    .color(requireContext().getColor(R.color.white))
                    .width(5.0f)
                    .add(latLng, latLng2)
            )
        } else {

            // Decodes the encoded polyline of the route into points.
            var used: Int
            // Decodes the encoded polyline algorithm format. Each pass of the outer loop reads one
            // latitude and one longitude delta, so the string must hold complete pairs.
            val len = overview.length
            val path: MutableList<LatLng> = ArrayList()
            var index = 0
            var lat = 0
            var lng = 0

        do{
            var shift = 0
            // Starting at 1 and taking 64 from each character matches adding each 5-bit chunk of
            // (code - 63).
            var result = 1
            do {
                // For '?' (code 63) used is -1, so result becomes 0 and the loop stops; for 'A'
                // (65) used is 1 and result is 2. A character with code 95 or more makes used at
                // least 31 and continues the value.
                used = overview[index++].code - 63 - 1
                result += used shl shift
                shift += 5
            } while (used >= 0x1f)

            // The low bit holds the sign: result 2 gives +1, result 1 gives ~0 = -1, and result 0
            // gives 0. Deltas add up into the running lat and lng.
            lat += if ((result and 1) != 0) (result shr 1).inv() else result shr 1
            shift = 0
            result = 1

            do {
                used = overview[index++].code - 63 - 1
                result += used shl shift
                shift += 5
            } while (used >= 0x1f)

            lng += if ((result and 1) != 0) (result shr 1).inv() else result shr 1

            // Values are stored in units of 1e-5 degrees, so an accumulated lat of 3512345 becomes
            // 35.12345.
            val position = LatLng(
                lat.toDouble() * 1e-5,
                lng.toDouble() * 1e-5
            )

            path.add(position)

        }while (index < len)

            // Same two-line style as the straight fallback: a wide line in the main colour and a
            // thin white line over the same points.
            mapHelper?.run {
                addPolyline(
                    PolylineOptions()
                        .color(requireContext().getColor(R.color.goTravel_main_color))
                        .width(20.0f)
                        .addAll(path)
                )
                addPolyline(
                    PolylineOptions()
                        .color(requireContext().getColor(R.color.white))
                        .width(5.0f)
                        .addAll(path)
                )
            }
        }
    }



    fun applyTypeStyle(type: Int)    {
        when (type) {
            1 -> {
                answerCardColor(R.color.goTravel_main_color, R.color.white, R.color.white, R.color.white, R.color.white, R.color.white, R.color.goTravel_main_color, R.color.goTravel_main_color, R.color.goTravel_main_color, R.color.goTravel_main_color
                )
            }

            2 -> {
                answerCardColor(R.color.white, R.color.goTravel_main_color, R.color.white, R.color.white, R.color.white, R.color.goTravel_main_color, R.color.white, R.color.goTravel_main_color, R.color.goTravel_main_color, R.color.goTravel_main_color
                )
            }

            3 -> {
                answerCardColor(R.color.white, R.color.white, R.color.goTravel_main_color, R.color.white, R.color.white, R.color.goTravel_main_color, R.color.goTravel_main_color, R.color.white, R.color.goTravel_main_color, R.color.goTravel_main_color
                )
            }

            4 -> {
                answerCardColor(R.color.white, R.color.white, R.color.white, R.color.white, R.color.goTravel_main_color, R.color.goTravel_main_color, R.color.goTravel_main_color, R.color.goTravel_main_color, R.color.goTravel_main_color, R.color.white
                )
            }

            else -> {
                answerCardColor(R.color.white, R.color.white, R.color.white, R.color.goTravel_main_color, R.color.white, R.color.goTravel_main_color, R.color.goTravel_main_color, R.color.goTravel_main_color, R.color.white, R.color.goTravel_main_color)
            }
        }
        // Only the first call, from onCreateView, runs before the adapter exists; later calls also
        // show the loading dialog and delete the stored route prediction.
        trafficAdapter ?: return

        // This cast requires the host activity to be a ValvoVelDetailActivity, or it throws.
        val mProgress = requireActivity() as ValvoVelDetailActivity
        // The loading dialog appears before the deletion starts on the IO dispatcher.
        mProgress.showLoadingDialog(getString(R.string.dialog_loading_message))
        // Runs in the fragment's lifecycleScope; the deletion uses the entry at position and the
        // trafficType field as they are when the block runs.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.deleteRoutePredictionData(
                    valvoVelDetailId = viewModel.valvoVelInfos[position].valvoVelDetailId,
                    mSchedule = viewModel.valvoVelInfos[position].valvoVelId,
                    mTravelType = trafficType,
                    timeStamp = viewModel.valvoVelInfos[position].timeStamp
                )
            }
        }
    }

    /**
     * Takes colour resource ids, not colour values. The ten ids are five card backgrounds, four
     * icon tints and the fifth card's text colour. Each type gives its selected card the main
     * colour and a white icon, with the rest inverted: types 1, 2 and 3 select cards 1, 2 and 3,
     * type 4 selects card 5, and any other type selects card 4.
     */
    private fun answerCardColor(card01Color: Int, card02Color: Int, card03Color: Int, card04Color: Int, card05Color: Int,
                                image01Color: Int, image02Color: Int, image03Color: Int, image04Color: Int,
                                textColor: Int
    ) {
        mBinding.traffic01CardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), card01Color))
        mBinding.traffic02CardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), card02Color))
        mBinding.traffic03CardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), card03Color))
        mBinding.traffic04CardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), card04Color))
        mBinding.traffic05CardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), card05Color))
        // SRC_IN keeps each icon's shape and alpha but replaces its colour with the given one.
        mBinding.traffic01ImageView.setColorFilter(ContextCompat.getColor(requireContext(), image01Color), PorterDuff.Mode.SRC_IN)
        mBinding.traffic02ImageView.setColorFilter(ContextCompat.getColor(requireContext(), image02Color), PorterDuff.Mode.SRC_IN)
        mBinding.traffic03ImageView.setColorFilter(ContextCompat.getColor(requireContext(), image03Color), PorterDuff.Mode.SRC_IN)
        mBinding.traffic04ImageView.setColorFilter(ContextCompat.getColor(requireContext(), image04Color), PorterDuff.Mode.SRC_IN)
        // The fifth card shows text rather than an image, so its last colour is a text colour.
        mBinding.traffic05ImageView.setTextColor(requireContext().getColor(textColor))
    }

}
