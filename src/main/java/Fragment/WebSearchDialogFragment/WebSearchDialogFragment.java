/*
 * Shows a title-less dialog that loads a web search in a WebView, with back, forward, home and
 * reload toolbar items and a RecyclerView backed by a WebSearchAdapter. onCreateView finds the
 * nine views by ID and builds the binding. It reads a saved keyword from shared preferences and
 * picks the start URL from the shared view model's keyword or a search URL built from that
 * keyword, then wires the toolbar, WebView client, adapter and a LiveData observer. The view model
 * is resolved from the activity through the two supplier classes, so its keyword, status and
 * dialog reference are shared with anything else taking SearchPoiMapViewModel from that activity.
 * updateNavigationButtons tints the arrows from WebView history and needs the binding to exist,
 * and a selected position is posted to the view model before the dialog the view model holds is
 * removed.
 */
package Fragment.WebSearchDialogFragment;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel;

import CustomView.LinearLayoutManagerWrapper;

import DataBase.MapPoiData.MapPoiData;

import Fragment.WebSearchDialogFragment.Adapter.WebSearchAdapter;

import SelvoVex.databinding.WebSearchDialogFragmentBinding;

import UtilService.UtilService;

import app.MiscUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Scene;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.torvovik.tripforu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.actions.LiveDataObserver;

import java.util.ArrayList;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.callbacks.ScreenCallbacks;

import app.TaggedClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import preferences.AppPreferences;

import app.actions.PositionListener;

import ui.search.SearchWebViewClient;

import androidx.viewbinding.ViewBindings;

/**
 * Implements PositionListener and is stored as the adapter's listener in onCreateView;
 * onPositionSelected at the end handles the reported position.
 */
public final class WebSearchDialogFragment extends DialogFragment implements PositionListener {

    public static final int NO_ACTION = 0;

    /**
     * Built only in onCreateView after every required view is found, so it is null before then;
     * updateNavigationButtons and runLayoutTransitions throw through checkNotNull if it is still
     * null.
     */
    public @Nullable WebSearchDialogFragmentBinding binding;
    /**
     * Assigned in onCreateView, where this fragment is set as its listener before it is attached
     * to the RecyclerView.
     */
    public WebSearchAdapter adapter;
    /**
     * Looked up from the toolbar menu in onCreateView; each stays null if the menu has no matching
     * item, and tinting or titling of that item is then skipped.
     */
    public @Nullable MenuItem backMenuItem;
    public @Nullable MenuItem forwardMenuItem;
    public @Nullable MenuItem homeMenuItem;

    public boolean isPageLoading = false;

    /**
     * Search term for the start URL and the toolbar title; onCreateView replaces it with any
     * non-empty keyword saved under WEB_SEARCH_KEY_WORD.
     */
    public @NotNull String defaultKeyword = "大阪 必去 景點";
    /**
     * Set in onCreateView to the view model's keyword when that is non-empty, otherwise to the
     * search URL built from defaultKeyword, and then loaded into the WebView.
     */
    public @NotNull String currentUrl = "";
    public @NotNull ArrayList<MapPoiData> mapPoiList = new ArrayList<>();

    /**
     * Resolves SearchPoiMapViewModel from the activity's store and factory rather than this
     * fragment's, so the instance outlives the dialog; it is created on the first getValue call.
     */
    public final @NotNull Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchPoiMapViewModel.class),
            new ViewModelStoreSupplier(this),
            new DefaultFactorySupplier(this));

    public boolean isFirstLoad = true;

    @Override
    public @NotNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Removing the title bar has to happen before content is added to the dialog's window, so
        // it is done on the freshly created dialog before it is returned.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * The first call creates or fetches the activity-scoped view model, and the suppliers call
     * requireActivity, so this must only run while the fragment is attached.
     */
    public final SearchPoiMapViewModel getViewModel() {
        return (SearchPoiMapViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Tints the back and forward icons from the WebView's history, using the main color when a
     * step is possible and light gray when not. With no back history it also runs the layout
     * transitions and shows itemView only when the view model keyword is non-empty.
     */
    public final void updateNavigationButtons() {
        Boolean canGoForward = null;
        Boolean canGoBack;
        if (binding != null && binding.webView != null) {
            canGoBack = binding.webView.canGoBack();
        } else {
            canGoBack = null;
        }
        // Throws when binding or its WebView is missing, so this method may only be called after
        // onCreateView has built the binding.
        Intrinsics.checkNotNull(canGoBack);
        if (canGoBack) {
            if (backMenuItem != null) {
                Drawable icon = backMenuItem.getIcon();
                if (icon != null) {
                    icon.setColorFilter(ContextCompat.getColor(requireContext(),
                            R.color.goTravel_main_color), PorterDuff.Mode.SRC_IN);
                }
            }
        } else {
            // Reached only when there is no back history, such as on the first page; the
            // transitions run before itemView is shown or hidden.
            runLayoutTransitions();
            // Example: keyword "" sets itemView to GONE so it takes no layout space, while any
            // non-empty keyword makes it VISIBLE.
            if (getViewModel().keyword.length() > 0) {
                if (binding != null) {
                    if (binding.itemView != null) {
                        binding.itemView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (binding != null) {
                    if (binding.itemView != null) {
                        binding.itemView.setVisibility(View.GONE);
                    }
                }
            }

            if (backMenuItem != null) {
                Drawable icon = backMenuItem.getIcon();
                if (icon != null) {
                    icon.setColorFilter(ContextCompat.getColor(requireContext(),
                            R.color.goTravel_Light_system_Gray_color), PorterDuff.Mode.SRC_IN);

                }
            }

        }

        if (binding != null && binding.webView != null) {
            canGoForward = binding.webView.canGoForward();
        }
        // canGoForward stays null and throws here under the same condition as canGoBack, when the
        // binding or WebView is absent.
        Intrinsics.checkNotNull(canGoForward);
        // The forward icon follows the same two-color rule, but without any layout change.
        if (canGoForward) {
            if (forwardMenuItem != null) {
                Drawable icon = forwardMenuItem.getIcon();
                if (icon != null) {
                    icon.setColorFilter(ContextCompat.getColor(requireContext(),
                            R.color.goTravel_main_color), PorterDuff.Mode.SRC_IN);
                }
            }
        } else {
            if (forwardMenuItem != null) {
                Drawable icon = forwardMenuItem.getIcon();
                if (icon != null) {
                    icon.setColorFilter(ContextCompat.getColor(requireContext(),
                            R.color.goTravel_Light_system_Gray_color), PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public final void runLayoutTransitions() {
        Transition transition;
        View sceneRootView;

        ConstraintLayout constraintLayout = binding != null ? binding.rootView : null;
        Intrinsics.checkNotNull(constraintLayout);

        Integer constraintSceneResId;
        Scene constraintScene;

        if (binding != null && binding.rootView != null && (sceneRootView = binding.rootView.getRootView()) != null) {
            constraintSceneResId = sceneRootView.getId();
        } else {
            constraintSceneResId = null;
        }
        Intrinsics.checkNotNull(constraintSceneResId);

        // Scene.getSceneForLayout caches scenes on the scene root per ID, so repeated calls return
        // the same Scene for this layout and ID.
        constraintScene = Scene.getSceneForLayout(constraintLayout, constraintSceneResId, requireContext());
        // ChangeBounds animates changes in size and position of the views inside the scene root.
        transition = new ChangeBounds();
        transition.setDuration(300L);
        TransitionManager.go(constraintScene, transition);

        CircularRevealLinearLayout itemLayout = binding != null ? binding.itemView : null;
        Intrinsics.checkNotNull(itemLayout);

        Integer itemSceneResId = null;
        Scene itemScene;

        if (binding != null && binding.itemView != null && (sceneRootView = binding.itemView.getRootView()) != null) {
            itemSceneResId = sceneRootView.getId();
        }
        Intrinsics.checkNotNull(itemSceneResId);

        itemScene = Scene.getSceneForLayout(itemLayout, itemSceneResId, requireContext());
        // Uses the default transition of TransitionManager
        TransitionManager.go(itemScene);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public @NotNull View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; DialogFragment adds the returned root view
        // to the dialog itself.
        View view = inflater.inflate(R.layout.web_search_dialog_fragment, container, false);

        // id is set to each view's ID just before its lookup, so when a lookup fails the exception
        // at the end names exactly that view.
        int id = R.id.item_view;
        CircularRevealLinearLayout itemPayView = (CircularRevealLinearLayout) ViewBindings.findChildViewById(view, R.id.item_view);
        if (itemPayView != null) {
            id = R.id.material_divider;
            MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(view, R.id.material_divider);
            if (materialDivider != null) {
                id = R.id.material_divider2;
                MaterialDivider materialDivider2 = (MaterialDivider) ViewBindings.findChildViewById(view, R.id.material_divider2);
                if (materialDivider2 != null) {
                    id = R.id.material_divider3;
                    MaterialDivider materialDivider3 = (MaterialDivider) ViewBindings.findChildViewById(view, R.id.material_divider3);
                    if (materialDivider3 != null) {
                        id = R.id.web_poi_count;
                        MaterialTextView webPoiCount = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.web_poi_count);
                        if (webPoiCount != null) {
                            id = R.id.web_view;
                            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                            if (webView != null) {
                                id = R.id.web_view_recycler_view;
                                RecyclerView webSearchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.web_view_recycler_view);
                                if (webSearchRecyclerView != null) {
                                    id = R.id.web_view_tool_bar;
                                    MaterialToolbar webViewToolBar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.web_view_tool_bar);
                                    if (webViewToolBar != null) {
                                        // All nine views were found. The binding is built only on
                                        // this path, so every later binding null check in this
                                        // method passes.
                                        binding = new WebSearchDialogFragmentBinding((ConstraintLayout) view, itemPayView, materialDivider, materialDivider2, materialDivider3, webPoiCount, webView, webSearchRecyclerView, webViewToolBar);

                                        UtilService utilService2 = UtilService.INSTANCE;
                                        Window GenericDoublePosPayDialogActivity = requireActivity().getWindow();
                                        Intrinsics.checkNotNullExpressionValue(GenericDoublePosPayDialogActivity, "requireActivity().window");
                                        ConstraintLayout rootLayout = binding != null ? binding.rootView : null;
                                        Intrinsics.checkNotNull(rootLayout);
                                        UtilService.setTransparentStatusBar(GenericDoublePosPayDialogActivity, rootLayout);

                                        Menu menu;
                                        // findItem returns null for an ID not in the toolbar's
                                        // menu, and the later null checks then skip that item.
                                        if (binding != null && binding.webViewToolBar != null && (menu = binding.webViewToolBar.getMenu()) != null) {
                                            backMenuItem = menu.findItem(R.id.back_button);
                                        } else {
                                            backMenuItem = null;
                                        }
                                        if (binding != null && binding.webViewToolBar != null && (menu = binding.webViewToolBar.getMenu()) != null) {
                                            forwardMenuItem = menu.findItem(R.id.forward_button);
                                        } else {
                                            forwardMenuItem = null;
                                        }

                                        if (binding != null && binding.webViewToolBar != null && (menu = binding.webViewToolBar.getMenu()) != null) {
                                            homeMenuItem = menu.findItem(R.id.home_button);
                                        } else {
                                            homeMenuItem = null;
                                        }
                                        MenuItem reloadMenuItem;
                                        if (binding != null && binding.webViewToolBar != null && (menu = binding.webViewToolBar.getMenu()) != null) {
                                            reloadMenuItem = menu.findItem(R.id.reload_button);
                                        } else {
                                            reloadMenuItem = null;
                                        }
                                        // Fresh drawables are set before any tinting;
                                        // updateNavigationButtons later tints these same drawables
                                        // through getIcon.
                                        if (backMenuItem != null) {
                                            backMenuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_twotone_arrow_back_ios_32));
                                        }
                                        if (forwardMenuItem != null) {
                                            forwardMenuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_twotone_arrow_forward_ios_32));
                                        }
                                        if (reloadMenuItem != null) {
                                            reloadMenuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_baseline_refresh_32));
                                        }

                                        // Settings for WebView
                                        WebSettings webSettings = binding != null && binding.webView != null ? binding.webView.getSettings() : null;
                                        if (webSettings != null) {
                                            // JavaScript is enabled before the first loadUrl
                                            // below, so the first page already runs its scripts.
                                            webSettings.setJavaScriptEnabled(true);
                                        }
                                        // Only reload and home get titles here; back and forward
                                        // titles are not changed.
                                        if (reloadMenuItem != null) {
                                            String reloadTitle = "重新整理";
                                            reloadMenuItem.setTitle(reloadTitle);
                                        }
                                        if (homeMenuItem != null) {
                                            String homeTitle = "返回首頁";
                                            homeMenuItem.setTitle(homeTitle);
                                        }

                                        // Throws if AppPreferences.sharedPreferences has not been
                                        // set before this view is created.
                                        SharedPreferences preferences = AppPreferences.sharedPreferences;
                                        Intrinsics.checkNotNull(preferences);
                                        // Example: a saved "Kyoto sights" becomes defaultKeyword,
                                        // while a saved empty string or no entry (default "")
                                        // leaves the built-in keyword in place.
                                        String savedKeyword = preferences.getString("WEB_SEARCH_KEY_WORD", "");
                                        Integer keywordLength;
                                        if (savedKeyword != null) {
                                            keywordLength = savedKeyword.length();
                                        } else {
                                            keywordLength = null;
                                        }

                                        Intrinsics.checkNotNull(keywordLength);
                                        if (keywordLength > 0) {
                                            SharedPreferences keywordPreferences = AppPreferences.sharedPreferences;
                                            Intrinsics.checkNotNull(keywordPreferences);
                                            defaultKeyword = String.valueOf(keywordPreferences.getString("WEB_SEARCH_KEY_WORD", ""));
                                        }
                                        // A non-empty view model keyword is loaded as the URL
                                        // itself, not as a search term. Otherwise defaultKeyword
                                        // is appended as is after the q= parameter, so "Kyoto"
                                        // gives a URL ending in q=Kyoto.
                                        if (getViewModel().keyword.length() > 0) {
                                            currentUrl = getViewModel().keyword;
                                        } else {
                                            currentUrl = MiscUtils.newBuilder("https://www.search-portal.example/api/v2/googlecse/?device=android&q=").append(defaultKeyword).toString();
                                        }

                                        if (binding != null) {
                                            MaterialToolbar toolbar = binding.webViewToolBar;
                                            if (toolbar != null) {
                                                // The title always shows defaultKeyword, even when
                                                // the view model keyword was loaded as the URL
                                                // instead.
                                                toolbar.setTitle(defaultKeyword);
                                            }
                                        }

                                        if (binding != null) {
                                            WebView webView1 = binding.webView;
                                            if (webView1 != null) {
                                                // Loading starts here, before the WebView client is
                                                // attached a few lines below.
                                                webView1.loadUrl(currentUrl);
                                            }
                                        }

                                        // Runs right after the first loadUrl on a new WebView.
                                        // When there is nothing to go back to yet, both icons come
                                        // out gray and itemView follows the view model keyword.
                                        updateNavigationButtons();
                                        if (binding != null) {
                                            WebView webView2 = binding.webView;
                                            if (webView2 != null) {
                                                webView2.setWebViewClient(new SearchWebViewClient(this));
                                            }
                                        }

                                        // Observed with the view lifecycle owner, so updates stop with
                                        // that lifecycle.
                                        getViewModel().getPoiLiveData().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 11));
                                        if (binding != null) {
                                            MaterialToolbar navigationToolbar = binding.webViewToolBar;
                                            if (navigationToolbar != null) {
                                                navigationToolbar.setNavigationOnClickListener(new TaggedClickListener(this, 14));
                                            }
                                        }

                                        if (binding != null) {
                                            MaterialToolbar menuToolbar = binding.webViewToolBar;
                                            if (menuToolbar != null) {
                                                menuToolbar.setOnMenuItemClickListener(new ScreenCallbacks(this, 2));
                                            }
                                        }

                                        // The layout manager is attached before the adapter, and
                                        // both are set only when the RecyclerView exists in the
                                        // binding.
                                        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(requireContext(), 0, false);
                                        if (binding != null) {
                                            RecyclerView recyclerView = binding.webViewRecyclerView;
                                            if (recyclerView != null) {
                                                recyclerView.setLayoutManager(layoutManager);
                                            }
                                        }

                                        // The adapter starts with no items here, and its listener
                                        // is this fragment.
                                        WebSearchAdapter searchAdapter = new WebSearchAdapter();
                                        adapter = searchAdapter;
                                        searchAdapter.listener = this;
                                        if (binding != null) {
                                            RecyclerView adapterRecyclerView = binding.webViewRecyclerView;
                                            if (adapterRecyclerView != null) {
                                                adapterRecyclerView.setAdapter(searchAdapter);
                                            }
                                        }

                                        // Returns the binding's root, which is the same view
                                        // inflated at the top of this method.
                                        WebSearchDialogFragmentBinding currentBinding = binding;
                                        Intrinsics.checkNotNull(currentBinding);
                                        ConstraintLayout root = currentBinding.rootView;
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup fails. getResourceName turns the last id into its resource name,
        // so a missing WebView produces a message ending in id/web_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Publishes the chosen position to the view model's status LiveData. It then removes the
     * dialog stored in the view model, which need not be this instance, from the activity's
     * fragment manager.
     */
    @Override
    public void onPositionSelected(int position) {
        // postValue hands the value to the main thread, so observers receive it after this method
        // returns, not during it.
        getViewModel().getStatusLiveData().postValue(position);

        FragmentActivity activity = this.getActivity();
        FragmentManager manager;
        // Without an attached activity there is no manager or transaction, and only the view model
        // reference is cleared at the end.
        if (activity != null) {
            manager = activity.getSupportFragmentManager();
        } else {
            manager = null;
        }

        FragmentTransaction transaction;
        if (manager != null) {
            transaction = manager.beginTransaction();
        } else {
            transaction = null;
        }

        if (transaction != null) {
            // The transition is set on the transaction before remove and commit so that it applies
            // to this removal.
            transaction.setTransition(8194);
        }

        if (transaction != null) {
            WebSearchDialogFragment dialog = this.getViewModel().webSearchDialog;
            // A second selection after the reference is cleared removes nothing.
            if (dialog != null) {
                transaction.remove(dialog);
                // commit schedules the removal on the main thread instead of performing it
                // immediately.
                transaction.commit();
            }
        }

        // Cleared whether or not a removal was committed, for example also when getActivity
        // returned null.
        this.getViewModel().webSearchDialog = null;
    }
}
