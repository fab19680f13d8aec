/*
 * Drives a map screen that lists points of interest by category. A horizontal category strip, a
 * snapping horizontal POI strip, a tall vertical POI list card and Google Map markers all read one
 * shared view model: its zoomLevelStep picks the active category and its selectedIndex tracks the
 * focused item. onCreateView builds the binding by hand, wires three adapters that report back to
 * this fragment, posts the six category entries, restores the panel state from isLoading and
 * starts map setup in a coroutine. Changing category runs getApiData, which loads either
 * favourites or POIs around the visible map corner on the IO dispatcher. Item taps open the add or
 * info activities, choosing standalone or travel-day extras from displayType and the fragment
 * arguments.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import Activity.AddPoiActivity.AddPoiActivity
import Activity.MainActivity.Fragment.SearchPoiMapFragment.Adapter.MapCategoryAdapter
import Activity.MainActivity.Fragment.SearchPoiMapFragment.Adapter.MapPoiItemAdapter
import Activity.PoiInfoActivity.PoiInfoActivity
import Activity.RegisterActivity.RegisterActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import CustomView.LinearLayoutManagerWrapper
import DataBase.FavorMapPoiData.FavorMapPoiData
import DataBase.MapPoiData.MapPoiData
import JalraDex.FcmDataObject
import Fragment.ArticleSearchDialogFragment.ArticleSearchDialogFragment
import Fragment.ScanBookDialogFragment.ScanBookDialogFragment
import Fragment.WebSearchDialogFragment.WebSearchDialogFragment
import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding
import SelvoVex.databinding.KeyboardMapHeaderLayoutBinding
import SelvoVex.databinding.SearchPoiMapFragmentBinding
import UtilService.UtilService
import app.UiUpdateObserver
import app.UiEventObserver
import app.LiveDataObserver
import app.actions.LiveDataObserver as ActionLiveDataObserver
import app.poi.SearchMapCategoryModel
import app.poi.SearchMapResultListener
import app.poi.SearchMapStateListener
import app.poi.PoiSearchTextWatcher
import app.poi.NavigationClickListener
import app.poi.SearchBarClickListener
import app.poi.CategoryFilterClickListener
import app.poi.ToolDialogClickListener
import app.poi.SearchKeyListener
import app.poi.DragTouchListener
import app.poi.LayoutChangeListener
import app.poi.PoiPermissionListener
import app.poi.PoiLocationCallback
import app.poi.MapViewInitCoroutine
import app.poi.BottomPanelSlideHandler
import ui.keyboard.KeyboardWatcher
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Scene
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import com.torvovik.tripforu.R

/// <summary>
/// 名稱︰ SearchPoiMapFragment
/// 用途︰ SearchPoi 的Fragment
/// </summary>
class SearchPoiMapFragment : Fragment(), SearchMapResultListener, SearchMapStateListener {

    /**
     * Feeds the horizontal category strip. It is set in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException. onPageChanged pushes the refreshed selection flags
     * through it.
     */
    lateinit var mMapCategoryAdapter: MapCategoryAdapter
    /**
     * Adapter for the snapping horizontal POI strip (mapItemRecyclerView). Its positions are the
     * ones onPoiFocused and onRangeChanged scroll to and use to index markerList.
     */
    lateinit var poiAdapter: MapPoiItemAdapter
    /**
     * Same adapter type as poiAdapter, but it backs the vertical list inside
     * mapItemVerticalCardView and is the only adapter given viewType 1 here.
     */
    lateinit var poiVerticalAdapter: MapPoiItemAdapter


    // 儀表板
    private var horizontalLayoutManager: LinearLayoutManagerWrapper? = null

    // 底部List
    var listLayoutManager: LinearLayoutManagerWrapper? = null

    private val tag: String = "SearchPoiMapFragment"

    /**
     * Shared with the host activity through activityViewModels. Category step, zoom,
     * selectedIndex, isLoading and lastKeyword therefore outlive this fragment's view, and
     * onCreateView reads them back to restore the screen.
     */
    val viewModelDelegate: SearchPoiMapViewModel by activityViewModels()

    // TraveDetail
    val travelDetailViewModelDelegate: ValvoVelDetailViewModel by activityViewModels()

    /**
     * Holds the size_15dp dimension in pixels once onCreateView has run; it stays 0 until then.
     */
    var size15dp: Float = 0f;

    // Poi定位
    var lastMarker: Marker? = null;
    // Keyboard header: true searches by keyword, false by address.
    var firstOptionChecked = true
    // Where a drag on the list card started.
    var touchStartY: Float? = null
    /**
     * Compared with DEFAULT_FLAG (0). At 0, item taps open activities with travelId 0. Any other
     * value makes them read position and dayNumber from the fragment arguments and look up the
     * travel entry in travelDetailViewModelDelegate.
     */
    var displayType: Int = 0;
    private var context: Context? = null;
    private var savedZoom: Float? = null;

    /**
     * Null until onCreateView assigns it. Members that unwrap it with !! throw if they are called
     * before then.
     */
    var binding: SearchPoiMapFragmentBinding? = null

    /**
     * Set to null in onDestroyView. moveCamera, animateCamera and addMarker go through it with ?.,
     * so they do nothing while it is null.
     */
    var mapController: GoogleMap? = null

    // 當前位置
    var currentLocation: Location = Location("")

    // 地圖Poi
    var mapDataList = ArrayList<MapPoiData>()

    // 我的最愛
    var favorDataList = ArrayList<FavorMapPoiData>()

    // 分類
    var categoryList = ArrayList<SearchMapCategoryModel>()

    /**
     * Markers in the order addMarker created them, each tagged with its list index. onPoiFocused
     * and onRangeChanged index this list with adapter positions, so it must hold one marker per
     * list item in the same order. Otherwise they throw IndexOutOfBoundsException or focus the
     * wrong pin.
     */
    var markerList = ArrayList<Marker>()

    // ListView Position
    var viewLocation = IntArray(2)

    // TopView Position
    var tempLocation = IntArray(2)

    private var isInitial = true

    companion object {
        /**
         * The displayType value for the standalone map, as opposed to a context opened with
         * travel-day arguments.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * @function showArticleSearchDialog
     * @Description 開啟文章搜尋視窗
     */
    override fun showArticleSearchDialog() {
        // Drops focus from the search box and closes the tool dialog before the new screen is
        // stacked on top.
        binding?.searchMapSearchEditView?.clearFocus()
        UtilService.dismissMapToolDialog()
        val manager: FragmentManager = requireActivity().supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        // A fresh dialog fragment is created on every call and kept in the view model, replacing
        // any earlier reference stored there.
        viewModelDelegate.articleSearchDialog = ArticleSearchDialogFragment()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // Added over android.R.id.content, the activity's content root, rather than shown as a
        // dialog. Because it is on the back stack, Back removes it.
        transaction.add(android.R.id.content, viewModelDelegate.articleSearchDialog!!)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Users who are not logged in go to RegisterActivity instead. Logged-in users open
     * AddPoiActivity with the tapped POI's id, image URL, name and category. The standalone map
     * sends travelId 0 and disPlayType 1; the travel context sends the looked-up travel id,
     * dayNumber and disPlayType 0. index and zoomLevelStep are not read.
     */
    override fun onPoiSelected(index: Int, poiId: Int, poiImageURL: String, poiName: String, poiCategory: Int , zoomLevelStep: Int) {

        if (UtilService.isLoggedIn()) {
            if (displayType == DEFAULT_FLAG) {
                val intent = Intent()
                intent.setClass(requireContext(), AddPoiActivity::class.java)
                intent.putExtra("travelId", 0)
                intent.putExtra("isMyTravel", false)
                intent.putExtra("poiId", poiId)
                intent.putExtra("poiImageURL", poiImageURL)
                intent.putExtra("poiName", poiName)
                intent.putExtra("poiCategory", poiCategory)
                intent.putExtra("disPlayType", 1)
                startActivity(intent)
            } else {
                val b: Bundle? = arguments
                // Without arguments, position falls back to 0 and dayNumber to 1.
                // valvoVelInfos must then hold that position, or this throws.
                val position = b?.getInt("position") ?: 0
                // Bundle.getInt returns 0 for a missing key, so the fallback of 1 only applies
                // when arguments is null. A bundle without dayNumber yields 0.
                val dayNumber = b?.getInt("dayNumber") ?: 1
                val intent = Intent()
                intent.setClass(requireContext(), AddPoiActivity::class.java)
                // Example: arguments with position 2 send valvoVelInfos[2].valvoVelId as travelId.
                intent.putExtra(
                    "travelId",
                    travelDetailViewModelDelegate.valvoVelInfos[position].valvoVelId
                )
                intent.putExtra("isMyTravel", false)
                intent.putExtra("poiId", poiId)
                intent.putExtra("poiImageURL", poiImageURL)
                intent.putExtra("poiName", poiName)
                intent.putExtra("poiCategory", poiCategory)
                intent.putExtra("disPlayType", 0)
                intent.putExtra("dayNumber", dayNumber)
                startActivity(intent)
            }
        } else {
            val intent = Intent()
            intent.setClass(requireActivity(), RegisterActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Opens PoiInfoActivity for poiId; index and categoryId are not read. The image and name
     * extras are sent blank, and FcmDataObject's isFcmDisPlay flag is cleared before each start.
     */
    override fun onCategoryChanged(index: Int,poiId: Int,categoryId: Int) {
        val intent = Intent()
        if (displayType == DEFAULT_FLAG) {
            intent.setClass(requireContext(), PoiInfoActivity::class.java)
            intent.putExtra("isMyPoi", false)
            intent.putExtra("travelId", 0)
            intent.putExtra("poiId", poiId)
            intent.putExtra("myPoiImage", "")
            intent.putExtra("myPoiName", "")
            FcmDataObject.fcmDataModel.isFcmDisPlay = false
            startActivity(intent)
        } else {
            // Travel context: the same fallbacks as onPoiSelected apply, including getInt giving 0
            // when the bundle lacks a key.
            val b: Bundle? = arguments
            val pos = b?.getInt("position") ?: 0
            val dayNumber = b?.getInt("dayNumber") ?: 1
            intent.setClass(requireContext(), PoiInfoActivity::class.java)
            intent.putExtra("isMyPoi", false)
            intent.putExtra(
                "travelId",
                travelDetailViewModelDelegate.valvoVelInfos[pos].valvoVelId
            )
            intent.putExtra("poiId", poiId)
            intent.putExtra("myPoiImage", "")
            intent.putExtra("myPoiName", "")
            intent.putExtra("dayNumber", dayNumber)
            FcmDataObject.fcmDataModel.isFcmDisPlay = false
            startActivity(intent)
        }
    }


    /***
     *  Function:顯示底部Panel。
     */
    public fun showBottomPanel() {
        // Setting isLoading to false records that the horizontal strip, not the vertical card, is
        // up. onCreateView reads this flag to choose between showBottomPanel and hideBottomPanel
        // when the view is rebuilt.
        viewModelDelegate.isLoading = false;
        binding?.mapItemRecyclerView?.visibility = View.VISIBLE;
        binding?.searchMapShowListCardView?.visibility = View.VISIBLE;
        // The views are made visible before the 300 ms fade to alpha 1, so the fade starts from
        // whatever alpha hideBottomPanel left.
        binding?.mapItemRecyclerView?.animate()?.alpha(1f)?.duration = 300
        binding?.searchMapShowListCardView?.animate()?.alpha(1f)?.duration = 300
        // 以卡片自身為場景根目錄執行轉場動畫
        TransitionManager.go(
            Scene.getSceneForLayout(binding?.mapItemVerticalCardView!!, binding?.mapItemVerticalCardView?.rootView?.id!!, requireContext()),
            Slide(Gravity.BOTTOM)
        )
        // The vertical list card is hidden, leaving the strip and the show-list card over the map.
        // Every !! above throws if binding is null.
        binding?.mapItemVerticalCardView?.visibility = View.GONE;
        TransitionManager.go(
            Scene.getSceneForLayout(binding?.searchMapDismissListCardView!!, binding?.searchMapDismissListCardView?.rootView?.id!!, requireContext())
        )
        binding?.searchMapDismissListCardView?.visibility = View.GONE;
        TransitionManager.go(
            Scene.getSceneForLayout(binding?.searchMapShowListCardView!!, binding?.searchMapShowListCardView?.rootView?.id!!, requireContext())
        )
        binding?.searchMapShowListTextView?.visibility = View.VISIBLE;
        val p_3 = binding?.searchMapShowListCardView?.layoutParams;
        p_3?.width = -2;
    }


    /***
     *  Function:取得鍵盤高度。
     */
    fun getKeyboardHeight(): Int {
        // Measures the keyboard as the part of the root view below the visible window frame. For
        // example, a root height of 2400 and a visible bottom of 1500 give 900. The !! throws when
        // binding is null.
        val r = Rect();
        binding?.root?.getWindowVisibleDisplayFrame(r);
        val screenHeight = binding?.root?.rootView!!.height;
        val keyBoardHeight = screenHeight - r.bottom
        return keyBoardHeight
    }

    /**
     * @function requestLocation
     * @Description 取得目前位置。
     * @param
     * @return
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // Lint's permission check is suppressed; onCreate requests the permissions. The fused
        // client's lastLocation can succeed with a null value when no fix is cached, and that
        // result goes to PoiLocationCallback along with this fragment.
        val activity: Activity = requireActivity()
        val locationClient = LocationServices.getFusedLocationProviderClient(activity)
        locationClient.lastLocation
            .addOnSuccessListener(PoiLocationCallback(this))
    }

    /**
     * @function hideKeyboard
     * @Description 隱藏鍵盤。
     * @param activity 目前的Activity
     * @return
     */
    fun hideKeyboard(activity: Activity) {
        // With nothing focused, a new View created here stands in, so this path always reaches the
        // input manager call.
        val view = if (activity.currentFocus == null) View(activity) else activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Jumps without animation to the point at the view model's zoomLevel. A null mapController
     * makes it a no-op.
     */
    fun moveCamera(lat: Double, lng: Double) {
        val target = LatLng(lat, lng)
        val cameraPosition = CameraPosition.Builder()
            .target(target)
            .zoom(viewModelDelegate.zoomLevel)
            .build()
        mapController?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Animated counterpart of moveCamera, using the same zoomLevel. It returns early when the map
     * reference is null.
     */
    fun animateCamera(lat: Double, lng: Double) {
        val target = LatLng(lat, lng)
        val mapController1 = mapController?: return
        mapController1.animateCamera(CameraUpdateFactory.newLatLngZoom(target, viewModelDelegate.zoomLevel));
    }

    /**
     * Focuses list item start exactly as onPoiFocused does, then opens PoiInfoActivity with index
     * as the poiId. start selects the list slot and the marker, while index names the POI;
     * zoomLevelStep is not read.
     */
    override fun onRangeChanged(start: Int, index: Int, zoomLevelStep: Int) {
        viewModelDelegate.selectedIndex = start;
        val padding = resources.getDimensionPixelSize(R.dimen.padding10dp);
        val size = resources.getDimensionPixelSize(R.dimen.map_poi_item_size);
        val totalHorizontalMargins = padding + padding;
        // The centring offset comes from the category strip's width. For example, width 1080,
        // padding 30 and item size 300 give 1080 - 60 - 300 = 720, so the item lands 360 px from
        // the left edge.
        val availableWidth = binding?.mapCategoryRecyclerView!!.width - totalHorizontalMargins - size;
        val spacing = availableWidth / 2;
        listLayoutManager?.scrollToPositionWithOffset(start, spacing);
        // Throws IndexOutOfBoundsException when markerList holds fewer than start + 1 markers.
        markerList[start].showInfoWindow()
        moveCamera(markerList[start].position.latitude, markerList[start].position.longitude)
        val intent = Intent()

        if (displayType == DEFAULT_FLAG) {
            intent.setClass(requireContext(), PoiInfoActivity::class.java)
            intent.putExtra("isMyPoi", false)
            intent.putExtra("travelId", 0)
            intent.putExtra("poiId", index)
            intent.putExtra("myPoiImage", "")
            intent.putExtra("myPoiName", "")
            FcmDataObject.fcmDataModel.isFcmDisPlay = false
            startActivity(intent)
        } else {
            val b: Bundle? = arguments
            val pos = b?.getInt("position") ?: 0
            val dayNumber = b?.getInt("dayNumber") ?: 1
            intent.setClass(requireContext(), PoiInfoActivity::class.java)
            intent.putExtra("isMyPoi", false)
            intent.putExtra(
                "travelId",
                travelDetailViewModelDelegate.valvoVelInfos[pos].valvoVelId
            )
            intent.putExtra("poiId", index)
            intent.putExtra("myPoiImage", "")
            intent.putExtra("myPoiName", "")
            intent.putExtra("dayNumber", dayNumber)
            FcmDataObject.fcmDataModel.isFcmDisPlay = false
            startActivity(intent)
        }
    }

    /**
     * Draws the marker for list index idx of the active category. Each marker is appended to
     * markerList, so adding idx 0, 1, 2 and so on in order keeps markerList aligned with the
     * lists.
     */
    fun addMarker(idx: Int) {
        // Removes the marker held in lastMarker, if any. This method does not assign lastMarker
        // itself.
        lastMarker?.remove();
        var title = LatLng(0.0,0.0);
        var snippet: String;
        val icon: Int;
        // Steps 1, 2, 3, 4 and 8 read mapDataList and use the food, shop, hotel, point and
        // baggage-deposit icons. Any other step, including 7 for favourites, reads favorDataList.
        // A null latitude or longitude throws through !!, and so does a null name in step 8, where
        // the other steps turn it into text with toString.
        when(viewModelDelegate.zoomLevelStep) {
            1 ->
            {
                title = LatLng(mapDataList[idx].latitude!!, mapDataList[idx].longitude!!);
                snippet = mapDataList[idx].name.toString();
                icon = R.drawable.icon_map_marker_food;
            }
            2 ->
            {
                title = LatLng(mapDataList[idx].latitude!!, mapDataList[idx].longitude!!);
                snippet = mapDataList[idx].name.toString();
                icon = R.drawable.icon_map_marker_shop;
            }
            3 ->
            {
                title = LatLng(mapDataList[idx].latitude!!, mapDataList[idx].longitude!!);
                snippet = mapDataList[idx].name.toString();
                icon = R.drawable.icon_map_marker_hotel;
            }
            4 ->
            {
                title = LatLng(mapDataList[idx].latitude!!, mapDataList[idx].longitude!!);
                snippet = mapDataList[idx].name.toString();
                icon = R.drawable.icon_map_marker_point;
            }
            8 ->
            {
                title = LatLng(mapDataList[idx].latitude!!, mapDataList[idx].longitude!!);
                snippet = mapDataList[idx].name!!;
                icon = R.drawable.icon_map_marker_baggage_deposit;
            }
            else -> {
                title = LatLng(favorDataList[idx].latitude!!, favorDataList[idx].longitude!!)
                snippet = favorDataList[idx].name.toString();
                icon = R.drawable.icon_map_marker_favor;
            }
        }

        // title is passed as the position and snippet as the marker title. The marker's snippet
        // line is a fixed string resource.
        val mMarkerOp = MarkerOptions();
        mMarkerOp.position(title)
        mMarkerOp.icon(BitmapDescriptorFactory.fromResource(icon))
        mMarkerOp.title(snippet)
        mMarkerOp.snippet(getString(R.string.search_map_snippet_title))
        val marker = mapController?.addMarker(mMarkerOp);
        // The tag keeps idx so a marker can be traced back to its list row. When the map is null,
        // no marker is created and markerList is left unchanged.
        marker?.tag = idx

        if (marker != null) {
            markerList.add(marker)
        };
    }

    /**
     * @function hideBottomPanel
     * @Description 隱藏底部Panel
     * @param
     * @return
     */
    fun hideBottomPanel() {
        // Reverse of showBottomPanel. isLoading true marks that the vertical card is up; the strip
        // and show-list card fade toward 0 and are set GONE at once; the card slides in from the
        // bottom; and the dismiss-list card and its text appear.
        viewModelDelegate.isLoading = true;
        binding?.searchMapShowListCardView?.animate()?.alpha(0f)?.duration = 300;
        binding?.mapItemRecyclerView?.animate()?.alpha(0f)?.duration = 300;
        binding?.mapItemRecyclerView?.visibility = View.GONE;
        binding?.searchMapShowListCardView?.visibility = View.GONE;
        TransitionManager.go(
            Scene.getSceneForLayout(binding?.mapItemVerticalCardView!!, binding?.mapItemVerticalCardView?.rootView?.id!!, requireContext()),
            Slide(Gravity.BOTTOM)
        )
        binding?.mapItemVerticalCardView?.visibility = View.VISIBLE;
        TransitionManager.go(
            Scene.getSceneForLayout(binding?.searchMapDismissListCardView!!, binding?.searchMapDismissListCardView?.rootView?.id!!, requireContext())
        )
        binding?.searchMapDismissListCardView?.visibility = View.VISIBLE;
        TransitionManager.go(
            Scene.getSceneForLayout(binding?.searchMapDismissListCardView!!, binding?.searchMapDismissListCardView?.rootView?.id!!, requireContext())
        )
        binding?.searchMapDismissListTextView?.visibility = View.VISIBLE;
        val p_0 = binding?.searchMapDismissListCardView?.layoutParams;
        p_0?.width = -2;
    }

    /**
     * Makes index the only selected category, stores its step in the view model and fetches again;
     * index must lie within categoryList. For example, step 2 matches none of getApiData's cases,
     * so it queries with a blank keyword and no params.
     */
    override fun onPageChanged(index: Int, zoomLevelStep: Int) {
        viewModelDelegate.zoomLevelStep = zoomLevelStep;
        for (i in categoryList.indices) {
            categoryList[i].isCategoryType = false;
        }
        categoryList[index].isCategoryType = true;
        mMapCategoryAdapter.updateItems(categoryList, 0);
        getApiData();
    }

    /**
     * @function showScanBookDialog
     * @Description 開啟掃描書籍視窗
     */
    override fun showScanBookDialog() {
        // Same sequence as showArticleSearchDialog, but a new ScanBookDialogFragment is stored in
        // scanBookDialog.
        binding?.searchMapSearchEditView?.clearFocus()
        UtilService.dismissMapToolDialog()
        val manager: FragmentManager = requireActivity().supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        viewModelDelegate.scanBookDialog = ScanBookDialogFragment()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.add(android.R.id.content, viewModelDelegate.scanBookDialog!!)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * @function showWebSearchDialog
     * @Description 開啟網頁搜尋視窗
     */
    override fun showWebSearchDialog() {
        // Same sequence again, with a new WebSearchDialogFragment stored in webSearchDialog.
        binding?.searchMapSearchEditView?.clearFocus()
        UtilService.dismissMapToolDialog()
        val manager: FragmentManager = requireActivity().supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        viewModelDelegate.webSearchDialog = WebSearchDialogFragment()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.add(android.R.id.content, viewModelDelegate.webSearchDialog!!)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * @function onPoiFocused
     * @Description 捲動到指定的Poi並移動地圖
     * @param position Poi在列表中的位置
     */
    override fun onPoiFocused(position: Int) {
        // Records position as selectedIndex, scrolls the strip so the item sits at the centring
        // offset, opens its marker's info window and jumps the camera there. Unlike
        // onRangeChanged, it starts no activity.
        viewModelDelegate.selectedIndex = position;
        val padding = resources.getDimensionPixelSize(R.dimen.padding10dp);
        val size = resources.getDimensionPixelSize(R.dimen.map_poi_item_size);
        val totalHorizontalMargins = padding + padding;
        val availableWidth = binding?.mapCategoryRecyclerView!!.width - totalHorizontalMargins - size;
        val spacing = availableWidth / 2;
        listLayoutManager?.scrollToPositionWithOffset(position, spacing);
        // position must index markerList, so markers have to exist for every list item first.
        markerList[position].showInfoWindow()
        moveCamera(markerList[position].position.latitude, markerList[position].position.longitude)
    }

    /**
     * @function onCreate
     * @Description 要求定位權限
     * @param
     * @return
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers the multiple-permissions launcher and launches it at once, so every creation
        // of the fragment, including recreation, asks for fine and coarse location.
        // PoiPermissionListener receives the map of permission results.
        super.onCreate(savedInstanceState)
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), PoiPermissionListener(this))
            .launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
    }

    /**
     * @function onCreateView
     * @Description 產生Fragment View
     * @param
     * @return
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching. The binding below is assembled by looking up each child by
        // id.
        val view = inflater.inflate(R.layout.search_poi_map_fragment, container, false);

        // 找不到必要的View時拋出例外
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        var searchMapGoogleMap = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.google_map)
            ?: missingView(view, R.id.google_map)
        var searchMapKeyboardHeaderConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.keyboard_header_ConstraintLayout)
            ?: missingView(view, R.id.keyboard_header_ConstraintLayout)
        // The header is looked up as a plain View and its children are searched inside it. It is
        // cast to ConstraintLayout when the header binding is built, so any other root type throws
        // ClassCastException.
        var searchMapKeyboardHeaderLayoutBinding = ViewBindings.findChildViewById<View>(view, R.id.keyboard_header_view)
            ?: missingView(view, R.id.keyboard_header_view)
        var searchMapKeyboardDismissImageView = ViewBindings.findChildViewById<ShapeableImageView>(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_dismiss_image_view)
            ?: missingView(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_dismiss_image_view)
        var searchMapKeyboardLeftCardView = ViewBindings.findChildViewById<MaterialCardView>(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_left_card_view)
            ?: missingView(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_left_card_view)
        var searchMapKeyboardLeftImageView = ViewBindings.findChildViewById<ShapeableImageView>(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_left_image_view)
            ?: missingView(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_left_image_view)
        var searchMapKeyboardLeftTextView = ViewBindings.findChildViewById<MaterialTextView>(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_left_text_view)
            ?: missingView(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_left_text_view)
        var searchMapKeyboardRightCardView = ViewBindings.findChildViewById<MaterialCardView>(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_right_card_view)
            ?: missingView(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_right_card_view)
        var searchMapKeyboardRightImageView = ViewBindings.findChildViewById<ShapeableImageView>(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_right_image_view)
            ?: missingView(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_right_image_view)
        var searchMapKeyboardRightTextView = ViewBindings.findChildViewById<MaterialTextView>(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_right_text_view)
            ?: missingView(searchMapKeyboardHeaderLayoutBinding, R.id.keyboard_right_text_view)
        var searchMapKeyboardMaterialDivider3 = ViewBindings.findChildViewById<MaterialDivider>(searchMapKeyboardHeaderLayoutBinding, R.id.material_divider3)
            ?: missingView(searchMapKeyboardHeaderLayoutBinding, R.id.material_divider3)

        // Arguments are positional and must follow the binding constructor's order exactly.
        // Swapping two views of the same type still compiles but wires them wrongly.
        val searchMapKeyboardHeaderLayout = KeyboardMapHeaderLayoutBinding(
            searchMapKeyboardHeaderLayoutBinding as ConstraintLayout,
            searchMapKeyboardDismissImageView,
            searchMapKeyboardLeftCardView,
            searchMapKeyboardLeftImageView,
            searchMapKeyboardLeftTextView,
            searchMapKeyboardRightCardView,
            searchMapKeyboardRightImageView,
            searchMapKeyboardRightTextView,
            searchMapKeyboardMaterialDivider3
        )

        var searchMapCategoryRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.map_category_recycler_view)
            ?: missingView(view, R.id.map_category_recycler_view)
        var searchMapItemRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.map_item_recycler_view)
            ?: missingView(view, R.id.map_item_recycler_view)
        var searchMapItemVerticalCardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.map_item_vertical_card_view)
            ?: missingView(view, R.id.map_item_vertical_card_view)
        var searchMapItemVerticalRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.map_item_vertical_recycler_view)
            ?: missingView(view, R.id.map_item_vertical_recycler_view)
        var searchMapMaterialDivider = ViewBindings.findChildViewById<MaterialDivider>(view, R.id.map_material_divider)
            ?: missingView(view, R.id.map_material_divider)
        var searchMapPoiCountTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.map_poi_count)
            ?: missingView(view, R.id.map_poi_count)
        var searchMapMaterialCard = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.materialCardView3)
            ?: missingView(view, R.id.materialCardView3)
        var searchMapBackCard = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.search_map_back_card_view)
            ?: missingView(view, R.id.search_map_back_card_view)
        var searchMapDismissCard = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.search_map_dismiss_list_card_view)
            ?: missingView(view, R.id.search_map_dismiss_list_card_view)
        var searchMapDismissTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.search_map_dismiss_list_text_view)
            ?: missingView(view, R.id.search_map_dismiss_list_text_view)
        var searchMapSearchCardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.search_map_search_card_view)
            ?: missingView(view, R.id.search_map_search_card_view)
        var searchMapSearchEditView = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.search_map_search_edit_view)
            ?: missingView(view, R.id.search_map_search_edit_view)
        var searchMapShowCardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.search_map_show_list_card_view)
            ?: missingView(view, R.id.search_map_show_list_card_view)
        var searchMapShowListTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.search_map_show_list_text_view)
            ?: missingView(view, R.id.search_map_show_list_text_view)
        var searchMapToolBarCardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.search_map_tool_bar_card_view)
            ?: missingView(view, R.id.search_map_tool_bar_card_view)

        // view is cast to ConstraintLayout, so the layout's root must be one. The 18 child
        // arguments again follow constructor order.
        binding = SearchPoiMapFragmentBinding(
            view as ConstraintLayout,
            searchMapGoogleMap,
            searchMapKeyboardHeaderConstraintLayout,
            searchMapKeyboardHeaderLayout,
            searchMapCategoryRecyclerView,
            searchMapItemRecyclerView,
            searchMapItemVerticalCardView,
            searchMapItemVerticalRecyclerView,
            searchMapMaterialDivider,
            searchMapPoiCountTextView,
            searchMapMaterialCard,
            searchMapBackCard,
            searchMapDismissCard,
            searchMapDismissTextView,
            searchMapSearchCardView,
            searchMapSearchEditView,
            searchMapShowCardView,
            searchMapShowListTextView,
            searchMapToolBarCardView
        );



        // Category strip: horizontal, not reversed, with this fragment as the adapter listener.
        horizontalLayoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        binding?.mapCategoryRecyclerView?.layoutManager = horizontalLayoutManager;
        mMapCategoryAdapter = MapCategoryAdapter();
        mMapCategoryAdapter.mSearchPoiMapAdapterListener = this;
        binding?.mapCategoryRecyclerView?.adapter = mMapCategoryAdapter;

        // The POI strip snaps its nearest item to the centre through the attached
        // LinearSnapHelper. listLayoutManager is kept in a field so focusing can scroll it with an
        // offset.
        listLayoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        binding?.mapItemRecyclerView?.layoutManager = listLayoutManager;
        val startSnapHelper = LinearSnapHelper();
        startSnapHelper.attachToRecyclerView(binding?.mapItemRecyclerView);
        poiAdapter = MapPoiItemAdapter();
        poiAdapter.mSearchPoiMapAdapterListener = this;
        binding?.mapItemRecyclerView?.adapter = poiAdapter;
        binding?.mapItemVerticalRecyclerView?.layoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.VERTICAL, false);
        poiVerticalAdapter = MapPoiItemAdapter();
        poiVerticalAdapter.mSearchPoiMapAdapterListener = this;
        poiVerticalAdapter.viewType = 1;
        binding?.mapItemVerticalRecyclerView?.adapter = poiVerticalAdapter;

        // Not attached to any RecyclerView. It is used only in the listener below to find the
        // child closest to the centre.
        val snapHelper = LinearSnapHelper();

        // 底部
        val monScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            // On every scroll state change, the centred child's adapter position becomes
            // selectedIndex. Nothing is written when findSnapView returns null, for example when
            // the list has no children.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val centerView = snapHelper.findSnapView(layoutManager)
                    if (centerView != null) {
                        val center = layoutManager.getPosition(centerView)
                        viewModelDelegate.selectedIndex = center;
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        }

        binding?.mapItemRecyclerView?.addOnScrollListener(monScrollListener)

        val listRecyclerViewScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a drag on the vertical list closes the soft keyboard; settling
                // and idle states leave it alone.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(requireActivity())
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        }

        binding?.mapItemVerticalRecyclerView?.addOnScrollListener(listRecyclerViewScrollListener);

        // All four observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed and are attached again by the next onCreateView.
        viewModelDelegate.poiLiveData.observe(viewLifecycleOwner, UiUpdateObserver(this, 2))

        viewModelDelegate.favorLiveData.observe(viewLifecycleOwner, UiEventObserver(this, 3))

        viewModelDelegate.pendingLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 3))

        viewModelDelegate.statusLiveData.observe(viewLifecycleOwner, ActionLiveDataObserver(this, 3))

        // 建立分類列表
        val model = viewModelDelegate
        val titles = arrayOf(
            R.string.search_map_point_title,
            R.string.search_map_food_title,
            R.string.search_map_shop_title,
            R.string.search_map_hotel_title,
            R.string.search_map_baggage_deposit_title,
            R.string.search_map_favor_title
        )
        // titles, types and icons are parallel arrays, so entry i pairs titles[i] with types[i]
        // and icons[i]. Type 4 goes with the point title, 1 with food, 2 shop, 3 hotel, 8 baggage
        // deposit and 7 favourites. The entry whose type equals the stored zoomLevelStep starts
        // out selected.
        val types = arrayOf(4, 1, 2, 3, 8, 7)
        val icons = arrayOf(
            R.drawable.icon_outline_landscape_32,
            R.drawable.icon_baseline_restaurant_32,
            R.drawable.icon_outline_store_32,
            R.drawable.icon_outline_hotel_32,
            R.drawable.icon_outline_luggage_32,
            R.drawable.icon_baseline_favorite_enable_32
        )
        val list = ArrayList<SearchMapCategoryModel>()
        // The loop bound of 6 must match the three array lengths; a larger bound throws
        // ArrayIndexOutOfBoundsException.
        for (i in 0 until 6) {
            val selected = types[i] == model.zoomLevelStep
            list.add(SearchMapCategoryModel(titles[i], types[i], icons[i], selected))
        }
        // postValue delivers on the main thread later, after the observer above is attached. The
        // list therefore reaches the screen through pendingLiveData rather than being set on the
        // adapter here.
        model.pendingLiveData.postValue(list)

        // getDimension returns pixels as a Float, so scrollOffset holds the bottom bar height in
        // px.
        viewModelDelegate.scrollOffset = requireActivity().resources.getDimension(R.dimen.bottom_bar_height);
        size15dp = resources.getDimension(R.dimen.size_15dp);
        context =  this.requireContext();

        binding?.searchMapSearchEditView?.setText(viewModelDelegate.lastKeyword);
        binding?.keyboardHeaderView?.keyboardLeftTextView?.text = this.resources.getString(R.string.search_poi_title)
        binding?.keyboardHeaderView?.keyboardRightTextView?.text = this.resources.getString(R.string.search_address_title)

        // 設置列表高度
        val size = resources.displayMetrics.heightPixels / 1.3;
        val width = resources.displayMetrics.widthPixels;
        binding?.mapItemVerticalCardView?.layoutParams = ConstraintLayout.LayoutParams(width,size.toInt());
        // Reads back the params assigned on the line before, so the cast to
        // ConstraintLayout.LayoutParams matches their type.
        val relativeLayout = binding?.mapItemVerticalCardView?.layoutParams as ConstraintLayout.LayoutParams
        relativeLayout.bottomToBottom = binding?.googleMap?.id!!;
        relativeLayout.bottomMargin = -(size/2).toInt();
        binding?.mapItemVerticalCardView?.requestLayout();

        // 檢查動畫執行狀態。
        if(viewModelDelegate.isLoading) {
            // Restores whichever panel was up before the view was rebuilt; isLoading true brings
            // back the vertical card.
            hideBottomPanel();
        } else {
            showBottomPanel();
        }

        // Map setup runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { MapViewInitCoroutine(this@SearchPoiMapFragment).run() }

        // The same listener classes are reused with mode 1 for the cards on the map and mode 0 for
        // the keyboard header cards below. Each receives this fragment.
        binding?.searchMapToolBarCardView?.setOnClickListener(ToolDialogClickListener(this, 1))
        binding?.searchMapSearchCardView?.setOnClickListener(CategoryFilterClickListener(this, 1))
        binding?.searchMapShowListCardView?.setOnClickListener(SearchBarClickListener(this, 1))
        binding?.searchMapDismissListCardView?.setOnClickListener(NavigationClickListener(this, 1))
        binding?.mapItemVerticalCardView?.setOnTouchListener(DragTouchListener(this))
        val vto: ViewTreeObserver? = binding?.root?.viewTreeObserver
        // Each onCreateView adds one more global layout listener to the new root's observer.
        vto!!.addOnGlobalLayoutListener(LayoutChangeListener(this))

        // KeyboardWatcher is built on the activity and handed a BottomPanelSlideHandler that holds
        // this fragment.
        KeyboardWatcher(requireActivity()).setListener(BottomPanelSlideHandler(this));
        binding?.keyboardHeaderView?.keyboardLeftCardView?.setOnClickListener(ToolDialogClickListener(this, 0))
        binding?.keyboardHeaderView?.keyboardRightCardView?.setOnClickListener(CategoryFilterClickListener(this, 0))
        binding?.keyboardHeaderView?.keyboardDismissImageView?.setOnClickListener(SearchBarClickListener(this, 0))
        // Text changes and key events on the search box both go to handlers that hold this
        // fragment.
        binding?.searchMapSearchEditView?.addTextChangedListener(PoiSearchTextWatcher(this))
        binding?.searchMapBackCardView?.setOnClickListener(NavigationClickListener(this, 0))
        binding?.searchMapSearchEditView?.setOnKeyListener(SearchKeyListener(this))

        // Returns the root of the hand-built binding, which is the inflated view itself.
        return binding!!.root
    }

    /**
     * @function getApiData
     * @Description 依目前分類與地圖可視範圍取得地圖資料。
     * @param
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    fun getApiData()
    {
        // Clears the keyword box and keyboard, then picks the request by zoomLevelStep. Step 3
        // adds hotel booking parameters, 7 loads favourites and stops, 8 sets a baggage keyword,
        // and every other step queries with a blank keyword and no params.
        val loadBinding = SelvoVexLoadAlertDialogBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.Load_Dialog_Style)
        // The loading dialog is shown before any branch.
        UtilService.showLoadingDialog(builder, loadBinding, getString(R.string.dialog_loading_message))
        val params = HashMap<String, String>()
        var keyword = "";
        hideKeyboard(requireActivity())
        // The search box is cleared on every fetch, so a typed keyword does not survive a category
        // change.
        binding?.searchMapSearchEditView?.setText("");
        // Only the far-left corner of the visible region is sent. Both values are null when
        // mapController or its projection is missing.
        val latitude = mapController?.projection?.visibleRegion?.farLeft?.latitude;
        val longitude = mapController?.projection?.visibleRegion?.farLeft?.longitude;
        when(viewModelDelegate.zoomLevelStep) {
            3 ->{
                // Check-in is today and check-out the next day, both formatted as yyyy/MM/dd in
                // the default time zone. 1000 * 86400 is 86,400,000 ms, which still fits in an Int
                // before it is added to the Long time.
                val dateString = SimpleDateFormat("yyyy/MM/dd").format(Date()).toString();
                val nextDay = (SimpleDateFormat("yyyy/MM/dd").format(Date(System.currentTimeMillis() + 1000 * 86400)).toString());
                keyword = "BookingHotel";
                params["Adults"] = "1";
                params["Rooms"] = "1";
                params["CheckinDate"] = dateString;
                params["CheckoutDate"] = nextDay;
            }
            7 -> {
                // Favourites load on the IO dispatcher, and the return below skips the coordinate
                // query.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        loadFavorPois()
                    }
                }
                return;
            }
            8 -> {
                keyword = "BaggageDeposit";
            }
        }

        // Launched in the fragment's lifecycleScope, not the view's, so the load keeps running
        // after onDestroyView and is cancelled only when the fragment is destroyed.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                loadPoisByCoordinate(latitude, longitude, keyword, params)
            }
        }
    }

    /**
     * @function onDestroyView
     * @Description 關閉Fragment View
     * @param
     * @return
     */
    override fun onDestroyView() {
        // Removes all map markers and empties markerList together, then drops the map reference so
        // later camera and marker calls become no-ops.
        super.onDestroyView()
        mapController?.clear();
        markerList.clear();
        mapController = null;
    }

}
