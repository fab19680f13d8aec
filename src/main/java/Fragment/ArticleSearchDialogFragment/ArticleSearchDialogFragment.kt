/*
 * A dialog fragment that lets the user search articles and pick one from a horizontally scrolling
 * result list. It shares a view model with its host activity. onCreateView builds the view binding
 * by hand, restores the last search text from preferences, and attaches listener objects to the
 * keyboard header, toolbar and layout. Each listener is built from this fragment and an integer
 * code. When a result is chosen, onPositionSelected posts its position to the view model, removes
 * the dialog instance the view model holds, and clears that reference. Everything that touches
 * binding assumes onCreateView has already run.
 */
package Fragment.ArticleSearchDialogFragment

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel
import CustomView.LinearLayoutManagerWrapper
import DataBase.MapPoiData.MapPoiData
import Fragment.WebSearchDialogFragment.Adapter.WebSearchAdapter
import SelvoVex.databinding.ArticleDialogFragmentBinding
import SelvoVex.databinding.KeyboardHeaderLayoutBinding
import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.torvovik.tripforu.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.ActionClickListener
import app.SwitchClickListener
import app.TaggedClickListener
import app.actions.LiveDataObserver
import app.search.GlobalLayoutListener
import app.search.SearchBarSlideToggle
import app.actions.PositionListener
import preferences.AppPreferences
import ui.keyboard.KeyboardWatcher
import app.ui.ActionClickListener as NavigationClickListener

/**
 * Implements PositionListener so the result adapter can report the chosen position back to this
 * fragment.
 */
class ArticleSearchDialogFragment : DialogFragment(), PositionListener {
    /**
     * Set only in onCreateView; methods that dereference it with !! throw if they are called
     * before then.
     */
    var binding: ArticleDialogFragmentBinding? = null
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that activity
     * and outlives this dialog.
     */
    private val searchPoiMapViewModel: SearchPoiMapViewModel by activityViewModels()

    /**
     * Starts at DEFAULT_FLAG, which is 0.
     */
    var searchMode = DEFAULT_FLAG
    var resultCount: Int = 0
    var keyboardShown: Boolean = true
    lateinit var webSearchAdapter: WebSearchAdapter
    /**
     * Starts empty; nothing in this class fills it.
     */
    var poiList: ArrayList<MapPoiData> = ArrayList()
    /**
     * Removes the dialog's title bar. requestWindowFeature has to run before the window gets its
     * content, which DialogFragment sets later.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * Takes the full root view height minus the bottom of the visible window frame. For example, a
     * height of 2400 with a visible bottom of 1500 gives 900. It also throws if binding is null.
     */
    fun getKeyboardHeight(): Int {
        val rect = Rect()
        binding?.root?.getWindowVisibleDisplayFrame(rect)
        return binding?.root?.rootView!!.height - rect.bottom
    }

    /**
     * Lets code outside the fragment that receives this fragment reach the shared view model.
     */
    fun getSearchViewModel(): SearchPoiMapViewModel {
        return searchPoiMapViewModel
    }

    /**
     * Hides the soft keyboard using the focused view's window token, falling back to a fresh View
     * when nothing has focus.
     */
    fun Activity.hideKeyboard() {
        val view = if (currentFocus == null) View(this) else currentFocus
        if (view != null) {
            val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Runs a 300 ms ChangeBounds transition on a scene built from the root layout, then goes to a
     * scene for the reveal layout with the default transition. It needs binding and both layouts
     * to be present.
     */
    fun animateLayoutChanges() {
        val scene = Scene.getSceneForLayout(binding?.root!!, binding?.root?.rootView?.id!!, requireContext())
        val transition: Transition = ChangeBounds()
        transition.duration = 300L
        TransitionManager.go(scene, transition)

        TransitionManager.go(Scene.getSceneForLayout(binding?.revealLayout!!, binding?.revealLayout?.rootView?.id!!, requireContext()))
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because DialogFragment attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.article_dialog_fragment, container, false)

        // Each lookup fails straight away with the missing resource name, so a layout mismatch
        // surfaces here rather than as a later null access.
        val articlePoiCount = view.findViewById<MaterialTextView>(R.id.article_poi_count)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.article_poi_count))
        val articleSearchEditText = view.findViewById<AppCompatEditText>(R.id.article_search_edit_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.article_search_edit_text))
        val articleViewRecyclerView = view.findViewById<RecyclerView>(R.id.article_view_recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.article_view_recycler_view))
        val articleViewToolBar = view.findViewById<MaterialToolbar>(R.id.article_view_tool_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.article_view_tool_bar))
        val itemView = view.findViewById<CircularRevealLinearLayout>(R.id.item_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_view))
        val keyboardHeaderLayoutConstraintLayout = view.findViewById<ConstraintLayout>(R.id.keyboard_header_ConstraintLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.keyboard_header_ConstraintLayout))
        val keyboardHeader = view.findViewById<View>(R.id.keyboard_header_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.keyboard_header_view))
        // These children are searched inside the included header view only, not the whole layout.
        val keyboardDismissImageView = keyboardHeader.findViewById<ShapeableImageView>(R.id.keyboard_dismiss_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + keyboardHeader.resources.getResourceName(R.id.keyboard_dismiss_image_view))
        val keyboardLeftCardView = keyboardHeader.findViewById<MaterialCardView>(R.id.keyboard_left_card_view)
            ?: throw NullPointerException("Missing required view with ID: " + keyboardHeader.resources.getResourceName(R.id.keyboard_left_card_view))
        val keyboardLeftTextView = keyboardHeader.findViewById<MaterialTextView>(R.id.keyboard_left_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + keyboardHeader.resources.getResourceName(R.id.keyboard_left_text_view))
        val keyboardRightCardView = keyboardHeader.findViewById<MaterialCardView>(R.id.keyboard_right_card_view)
            ?: throw NullPointerException("Missing required view with ID: " + keyboardHeader.resources.getResourceName(R.id.keyboard_right_card_view))
        val keyboardRightTextView = keyboardHeader.findViewById<MaterialTextView>(R.id.keyboard_right_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + keyboardHeader.resources.getResourceName(R.id.keyboard_right_text_view))
        val keyboardHeaderDivider = keyboardHeader.findViewById<MaterialDivider>(R.id.material_divider3)
            ?: throw NullPointerException("Missing required view with ID: " + keyboardHeader.resources.getResourceName(R.id.material_divider3))

        // Builds the header binding by hand; the cast throws if the included header's root is not
        // a ConstraintLayout.
        val keyboardHeaderLayout = KeyboardHeaderLayoutBinding(
            keyboardHeader as ConstraintLayout,
            keyboardDismissImageView,
            keyboardLeftCardView,
            keyboardLeftTextView,
            keyboardRightCardView,
            keyboardRightTextView,
            keyboardHeaderDivider
        )

        val materialCardView4 = view.findViewById<MaterialCardView>(R.id.materialCardView4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.materialCardView4))
        val materialDivider=view.findViewById<MaterialDivider>(R.id.material_divider)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.material_divider))
        val materialDivider2=view.findViewById<MaterialDivider>(R.id.material_divider2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.material_divider2))
        val materialDivider3 = view.findViewById<MaterialDivider>(R.id.material_divider3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.material_divider3))

        // Arguments are positional, so their order must match the binding constructor's parameter
        // order.
        binding = ArticleDialogFragmentBinding(
            view as ConstraintLayout,
            articlePoiCount,
            articleSearchEditText,
            articleViewRecyclerView,
            articleViewToolBar,
            itemView,
            keyboardHeaderLayoutConstraintLayout,
            keyboardHeaderLayout,
            materialCardView4,
            materialDivider,
            materialDivider2,
            materialDivider3
        )
        binding?.articleViewToolBar?.title = getString(R.string.article_nav_title)
        binding?.keyboardHeaderView?.keyboardLeftTextView?.text = getString(R.string.keyboard_clear)
        binding?.keyboardHeaderView?.keyboardRightTextView?.text = getString(R.string.keyboard_scan)
        // Requires AppPreferences.sharedPreferences to be initialised before this dialog opens;
        // when the key is missing the text defaults to an empty string.
        val articleText = AppPreferences.sharedPreferences!!.getString("ARTICLE_SEARCH_TEXT", "")
        binding?.searchEditText?.setText(articleText)
        // Registered on the root's view tree, so it is invoked on layout passes of this dialog.
        binding?.root?.viewTreeObserver!!.addOnGlobalLayoutListener(GlobalLayoutListener(this, 0))

        // The watcher is created on the host activity, not on the dialog window.
        KeyboardWatcher(requireActivity()).setListener(SearchBarSlideToggle(this))
        // Bound to viewLifecycleOwner, so updates stop when this dialog's view is destroyed even
        // though the view model lives on.
        getSearchViewModel().poiLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 8))
        //鍵盤快捷鍵
        binding?.keyboardHeaderView?.keyboardLeftCardView?.setOnClickListener(TaggedClickListener(this, 8))
        // The integer passed with each listener is the only thing distinguishing otherwise shared
        // listener classes, so changing one changes which action runs.
        binding?.keyboardHeaderView?.keyboardRightCardView?.setOnClickListener(SwitchClickListener(this, 9))
        binding?.keyboardHeaderView?.keyboardDismissImageView?.setOnClickListener(ActionClickListener(this, 6))
        //退出事件
        binding?.articleViewToolBar?.setNavigationOnClickListener(NavigationClickListener(this, 5))
        //初始化recyclerView
        val manager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.HORIZONTAL, false)
        // Horizontal and not reversed, so results scroll sideways from the start edge.
        binding?.articleViewRecyclerView?.layoutManager = manager
        // The adapter calls back into this fragment through onPositionSelected, so the fragment must
        // outlive any click on a result.
        webSearchAdapter = WebSearchAdapter().apply {
            listener = this@ArticleSearchDialogFragment
        }
        binding?.articleViewRecyclerView?.adapter = webSearchAdapter

        // The same inflated view passed into the binding.
        return binding!!.root
    }

    override fun onPositionSelected(position: Int) {
        // postValue delivers on the main thread later; if several positions are posted before
        // delivery, observers see only the last.
        getSearchViewModel().statusLiveData.postValue(position)
        // If the fragment is detached and activity is null, no transaction runs, but the stored
        // dialog reference is still cleared below.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            // Uses the closing fragment animation for the removal.
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            // This removes the dialog instance stored in the view model, not necessarily this one.
            // Nothing is removed if articleSearchDialog is already null, for example when a second
            // selection arrives after the first has cleared it.
            getSearchViewModel().articleSearchDialog?.let { remove(it) }
            commit()
        }
        // Cleared after the removal is scheduled, so a repeated selection finds nothing to remove.
        getSearchViewModel().articleSearchDialog = null
    }

    companion object {
        /**
         * Initial value for searchMode.
         */
        const val DEFAULT_FLAG = 0
    }
}
