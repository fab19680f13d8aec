/*
 * Runs a profile settings screen with a toolbar over a list of setting rows. Text rows update the
 * nickname and introduction as the user types. Option rows open a choice dialog, and the pick is
 * written back into the row. onCreate builds the views, wires the toolbar and LiveData listeners,
 * gives the view model its API, DAO and insert services, then starts a coroutine that loads
 * members. showOptionDialog stores which row opened the dialog in selectedPosition, and
 * applySelection must run after it, because it reads that field to choose between gender and age
 * and to pick the row to redraw.
 */
package Activity.UserProFileSettingActivity;

import Activity.BaseViewModel.BaseViewModel;
import Activity.UserProFileSettingActivity.Adapter.UserProFileSettingAdapter;

import BaseActivity.BaseActivity;

import DataBase.DataBaseService.GetDataService;
import DataBase.DataBaseService.InsertDataService;

import SelvoVex.databinding.CoutomToolebarBinding;
import SelvoVex.databinding.UserProFileSettingActivityBinding;

import UtilService.UtilService;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.selvovex.api.SelvoVexApiService;

import app.LiveDataObserver;
import app.SwitchClickListener;


import com.torvovik.tripforu.R;
import com.google.android.material.divider.MaterialDivider;



import member.dao.MemberDao;

import dialog.ChooseDialog;

import app.itinerary2.ActionDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import profile.LoadMembersCoroutine;
import setting.UserProfileSettingItem;
import setting.UserProfileSettingListener;



public final class UserProFileSettingActivity extends BaseActivity implements ChooseDialog, UserProfileSettingListener {
    public static final int STABILITY;
    @NotNull
    public final Lazy viewModelLazy;
    @NotNull
    public String nickname;
    @NotNull
    public String introduction;
    /**
     * Zero-based index of the chosen age bracket, written by applySelection. It stays 0 until a
     * choice is made.
     */
    public int ageIndex;
    /**
     * Zero-based index of the chosen gender, written by applySelection when the dialog was opened
     * from row 3.
     */
    public int genderIndex;
    /**
     * The row that last opened a choice dialog. showOptionDialog only ever stores 3 or 4 here.
     */
    public int selectedPosition;
    public UserProFileSettingActivityBinding binding;
    public UserProFileSettingAdapter adapter;
    @NotNull
    public ArrayList<UserProfileSettingItem> items;

    public UserProFileSettingActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserProFileSettingViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
        this.items = new ArrayList<>();
        // These start empty so the @NotNull fields hold a value before any text row reports a
        // change.
        this.nickname = "";
        this.introduction = "";
    }

    public final UserProFileSettingViewModel getViewModel() {
        return (UserProFileSettingViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The view is inflated without a parent. The required children are then looked up one at a
        // time, and i always holds the ID being checked, so the exception at the end names the
        // first child that is missing.
        View inflate = getLayoutInflater().inflate(R.layout.user_pro_file_setting_activity, null, false);
        int i = R.id.navigation_toolbar;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.navigation_toolbar);
        if (findChildViewById != null) {
            CoutomToolebarBinding bind = CoutomToolebarBinding.bind(findChildViewById);
            i = R.id.user_pro_file_line;
            MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.user_pro_file_line);
            if (materialDivider != null) {
                i = R.id.user_pro_file_setting_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.user_pro_file_setting_recycler_view);
                if (recyclerView != null) {
                    // The binding is built only once all three required children have been found.
                    this.binding = new UserProFileSettingActivityBinding((ConstraintLayout) inflate, bind, materialDivider, recyclerView);
                    setContentView(inflate);
                    UtilService utilService = UtilService.INSTANCE;
                    Window window = getWindow();
                    ConstraintLayout constraintLayout = this.binding.root;
                    UtilService.setTransparentStatusBar(window, constraintLayout);
                    this.binding.toolbar.toolbar.setTitle(getResources().getString(R.string.user_pro_nav_setting_Title));
                    this.binding.toolbar.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.icon_baseline_arrow_back_32));
                    this.binding.toolbar.toolbar.getMenu().findItem(R.id.right_button).setTitle("保存");
                    this.binding.toolbar.toolbar.setNavigationOnClickListener(new SwitchClickListener(this, 6));
                    this.binding.toolbar.toolbar.setOnMenuItemClickListener(new ActionDispatcher(this, 1));
                    // The observer is bound to this activity's lifecycle, so LiveData stops
                    // delivering to it and removes it once the activity is destroyed.
                    getViewModel().getLiveData().observe(this, new LiveDataObserver(this, 8));
                    GetDataService getDataService = GetDataService.INSTANCE;
                    // Opens the member table database and takes its DAO, which both the view model
                    // and the load coroutine below use.
                    MemberDao memberDao = getDataService.builgetDatabaseData(this, GetDataService.memberTableName).getMemberDao();
                    // This is the first getViewModel call, so the lazy view model is created here.
                    BaseViewModel baseViewModel = getViewModel();
                    SelvoVexApiService apiService = new SelvoVexApiService(this);
                    baseViewModel.setApiService(apiService);
                    baseViewModel.setMemberDao(memberDao);
                    baseViewModel.setInsertDataService(new InsertDataService());
                    // Launched only after the view model has its services. Running on the
                    // lifecycle scope means the member load is cancelled if the activity is
                    // destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMembersCoroutine(this, memberDao, null));
                    return;
                }
            }
        }
        // Reached when any required child is missing. i holds the resource ID whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void applySelection(int i) {
        // position 3 is the gender item, any other position is the age item
        switch (i) {
            // Choice values start at 1 and map one lower. For example, choice 2 from row 3 sets
            // genderIndex to 1.
            case 1:
                i = this.selectedPosition;
                if (i == 3) {
                    this.genderIndex = 0;
                    this.items.get(i).text = "2131886428";
                } else {
                    this.ageIndex = 0;
                    this.items.get(i).text = "2131886429";
                }
                break;
            case 2:
                i = this.selectedPosition;
                if (i == 3) {
                    this.genderIndex = 1;
                    this.items.get(i).text = "2131886424";
                } else {
                    this.ageIndex = 1;
                    this.items.get(i).text = "2131886414";
                }
                break;
            case 3:
                i = this.selectedPosition;
                if (i == 3) {
                    this.genderIndex = 2;
                    this.items.get(i).text = "2131886444";
                } else {
                    this.ageIndex = 2;
                    this.items.get(i).text = "2131886415";
                }
                break;
            // Choices of 4 and above set the age fields without checking selectedPosition.
            case 4:
                this.ageIndex = 3;
                this.items.get(this.selectedPosition).text = "2131886416";
                break;
            // Any value outside 1 to 4, such as 5, lands here as ageIndex 4.
            default:
                this.ageIndex = 4;
                this.items.get(this.selectedPosition).text = "2131886417";
                break;
        }
        UserProFileSettingAdapter userProFileSettingAdapter = this.adapter;
        i = this.selectedPosition;
        ArrayList<UserProfileSettingItem> arrayList = this.items;
        // The adapter now shares the same list object as items, so later changes to items are
        // visible to it.
        userProFileSettingAdapter.items = arrayList;
        // Asks the adapter to redraw starting at the row that opened the dialog.
        userProFileSettingAdapter.notifyItemRangeChanged(i, arrayList.size(), null);
        // The dialog closes only after the row text and the adapter have been updated.
        dismissChooseDialog();
    }

    @Override
    public void onTextChanged(@NotNull String str, int i) {
        // Only rows 1 and 2 are text rows, and any other position is ignored. The row position is
        // also the list index, so the stored field and the row text stay in step.
        if (i == 1) {
            this.nickname = str;
            this.items.get(i).text = str;
        } else if (i == 2) {
            this.introduction = str;
            this.items.get(i).text = str;
        }
    }

    @Override
    public void showOptionDialog(int i) {
        String text;
        // Only row 3 (gender) and row 4 (age) open a dialog. Any other row does nothing.
        if (i != 3) {
            if (i == 4) {
                // Five age brackets plus a cancel entry, listed in the order applySelection maps
                // choices 1 to 5 onto ageIndex 0 to 4.
                ArrayList options = new ArrayList<>(Arrays.asList(new String[]{getString(R.string.user_pro_file_not20old_title), getString(R.string.user_pro_file_20_29_old_title), getString(R.string.user_pro_file_30_39_old_title), getString(R.string.user_pro_file_40_49_old_title), getString(R.string.user_pro_file_50_old_title), getString(R.string.cancel)}));
                text = getString(R.string.user_pro_file_chose_age_message);
                showChooseDialog(this, text, options);
                // Stored so that applySelection knows which row the pick belongs to.
                this.selectedPosition = i;
            }
        } else {
            // Three gender options plus a cancel entry. Choices 1 to 3 become genderIndex 0 to 2.
            ArrayList genderOptions = new ArrayList<>(Arrays.asList(new String[]{getString(R.string.user_pro_file_male_title), getString(R.string.user_pro_file_female_title), getString(R.string.user_pro_file_unfilled_title), getString(R.string.cancel)}));
            text = getString(R.string.user_pro_file_chose_gender_message);
            showChooseDialog(this, text, genderOptions);
            this.selectedPosition = i;
        }
    }

    static {
        STABILITY = 0;
    }
}
