/*
 * Shows exactly three fixed rows, one for each category level, and each row holds a header label
 * and a nested list of that level's items. Position maps directly to view type 0, 1 or 2.
 * onCreateViewHolder and onBindViewHolder switch on that type to pick the holder class and the
 * matching list. The three lists and the listener are public and read only at bind time, so a
 * change to a list shows only after its row is rebound, for example through refreshViewType. Each
 * bind builds a new nested CategoryTwoAdapter and passes it the row's level index.
 */
package Fragment.CategoryFragment;

import SelvoVex.databinding.CategoryItemRecyclerViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.category.CategoryDataModel;
import app.ui.category.CategoryListener;

import com.google.android.flexbox.FlexboxLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids for the city and area rows; the country row uses the literal 0.
     */
    public final int viewTypeArea;
    public final int viewTypeCity;
    /**
     * Captured from the parent in onCreateViewHolder; onBindViewHolder throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public Context mContext;
    @NotNull
    public ArrayList<CategoryDataModel> countryList = new ArrayList<>();
    @NotNull
    public ArrayList<CategoryDataModel> cityList = new ArrayList<>();
    @NotNull
    public ArrayList<CategoryDataModel> areaList = new ArrayList<>();
    @Nullable
    public CategoryListener listener;

    public CategoryAdapter() {
        this.viewTypeCity = 1;
        this.viewTypeArea = 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives 0, position 1 gives viewTypeCity (1), and any other position, which
        // here can only be 2, gives viewTypeArea (2).
        if (position != 0) {
            if (position != 1) {
                return this.viewTypeArea;
            }
            return this.viewTypeCity;
        }
        return 0;
    }

    /**
     * Redraws the row of the given view type; the row index equals the view type.
     */
    public final void refreshViewType(int viewType) {
        notifyItemChanged(viewType);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 3 whatever the list sizes, so an empty list still gets its row
        // and header.
        return 3;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The type is recomputed from the position rather than read from the holder; the casts
        // below are valid only because types are positional.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
            Context context = this.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            countryViewHolder.bind(context, this.countryList, this.listener);
        } else if (viewType == this.viewTypeCity) {
            CityViewHolder cityViewHolder = (CityViewHolder) holder;
            Context context2 = this.mContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            cityViewHolder.bind(context2, this.cityList, this.listener);
        } else {
            AreaViewHolder areaViewHolder = (AreaViewHolder) holder;
            Context context3 = this.mContext;
            if (context3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            areaViewHolder.bind(context3, this.areaList, this.listener);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Records the parent's context so that later binds can build layout managers.
        this.mContext = context;
        // All three holders inflate the same item layout; only the holder class differs, and with
        // it the header and list chosen at bind.
        if (viewType == 0) {
            CategoryItemRecyclerViewBinding binding =
                    CategoryItemRecyclerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CountryViewHolder(binding);
        } else if (viewType == this.viewTypeCity) {
            CategoryItemRecyclerViewBinding binding =
                    CategoryItemRecyclerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CityViewHolder(binding);
        } else {
            CategoryItemRecyclerViewBinding binding =
                    CategoryItemRecyclerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AreaViewHolder(binding);
        }
    }

    /**
     * Holder for position 2, bound to areaList.
     */
    public static final class AreaViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CategoryItemRecyclerViewBinding binding;

        public AreaViewHolder(@NotNull CategoryItemRecyclerViewBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        public final void bind(Context context, ArrayList<CategoryDataModel> data, CategoryListener listener) {
            // Throws NullPointerException when the adapter's listener is unset, so the listener
            // must be assigned before this row binds.
            Intrinsics.checkNotNull(listener);
            Intrinsics.checkNotNullParameter(data, "data");
            this.binding.categoryTextView.setText("城市");
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            // Direction 0 is FlexDirection.ROW and justify 0 is JustifyContent.FLEX_START, so
            // items run left to right and pack to the start of each line.
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setJustifyContent(0);
            this.binding.categoryRecyclerView.setLayoutManager(flexboxLayoutManager);

            // A new nested adapter is built on each bind, so a rebind rebuilds the row from the
            // current list.
            CategoryTwoAdapter categoryTwoAdapter = new CategoryTwoAdapter();
            categoryTwoAdapter.listener = listener;
            // The level index 2 matches viewTypeArea; the city row passes 1 and the country row
            // passes 0.
            categoryTwoAdapter.setItems(data, 2);
            this.binding.categoryRecyclerView.setAdapter(categoryTwoAdapter);
        }
    }
    /**
     * Holder for position 1, bound to cityList.
     */
    public static final class CityViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CategoryItemRecyclerViewBinding binding;

        public CityViewHolder(@NotNull CategoryItemRecyclerViewBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        public final void bind(Context context, ArrayList<CategoryDataModel> data, CategoryListener listener) {
            // Same listener precondition as AreaViewHolder.bind.
            Intrinsics.checkNotNull(listener);
            Intrinsics.checkNotNullParameter(data, "data");

            this.binding.categoryTextView.setText("地區");

            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setJustifyContent(0);
            this.binding.categoryRecyclerView.setLayoutManager(flexboxLayoutManager);

            CategoryTwoAdapter categoryTwoAdapter = new CategoryTwoAdapter();
            categoryTwoAdapter.listener = listener;
            // The level index 1 matches viewTypeCity.
            categoryTwoAdapter.setItems(data, 1);
            this.binding.categoryRecyclerView.setAdapter(categoryTwoAdapter);
        }
    }
    /**
     * Holder for position 0, bound to countryList.
     */
    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CategoryItemRecyclerViewBinding binding;

        public CountryViewHolder(@NotNull CategoryItemRecyclerViewBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        public final void bind(Context context, ArrayList<CategoryDataModel> data, CategoryListener listener) {
            // Same listener precondition as the other holders.
            Intrinsics.checkNotNull(listener);
            Intrinsics.checkNotNullParameter(data, "data");

            this.binding.categoryTextView.setText("國家");

            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setJustifyContent(0);
            this.binding.categoryRecyclerView.setLayoutManager(flexboxLayoutManager);

            CategoryTwoAdapter categoryTwoAdapter = new CategoryTwoAdapter();
            categoryTwoAdapter.listener = listener;
            // The level index 0 matches the country row's view type 0.
            categoryTwoAdapter.setItems(data, 0);
            this.binding.categoryRecyclerView.setAdapter(categoryTwoAdapter);
        }
    }
}
