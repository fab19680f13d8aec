/*
 * Displays one list of CategoryDataModel rows as text, painting the row whose isFoucs flag is set
 * in inverted colours and sending each tap to a CategoryListener with the row's position and the
 * adapter's current categoryType. setItems appends rows and sets the single type shared by all of
 * them; onCreateViewHolder stores the parent's context, which onBindViewHolder then uses to
 * resolve colours. The listener has to be set before rows are bound.
 */
package Fragment.CategoryFragment;

import SelvoVex.databinding.CategoryItemTwoRecyclerViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torvovik.tripforu.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.category.CategoryClickHandler;
import app.ui.category.CategoryDataModel;
import app.ui.category.CategoryListener;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Captured from the parent in onCreateViewHolder; RecyclerView always creates a holder before
     * binding it, so it is set by the time onBindViewHolder reads it.
     */
    public Context context;

    @NotNull
    public final ArrayList<CategoryDataModel> items = new ArrayList<CategoryDataModel>();

    /**
     * One type for every row, taken from the latest setItems call.
     */
    public int categoryType;

    @Nullable
    public CategoryListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Context context = this.context;

        ArrayList<CategoryDataModel> items = this.items;
        CategoryListener listener = this.listener;
        // Throws NullPointerException if no listener was set before the first bind.
        Objects.requireNonNull(listener);
        int categoryType = this.categoryType;
        // A new handler per bind captures the position at bind time, so a recycled holder reports
        // its new row.
        CategoryClickHandler clickHandler = new CategoryClickHandler(listener, position, categoryType);

        viewHolder.binding.categoryName.setOnClickListener(clickHandler);

        // The main colour serves as the background of a focused row and as the text colour of an
        // unfocused one: focused gives a main-colour background with white text, unfocused gives a
        // super-light background with main-colour text.
        int colorRes = R.color.goTravel_main_color;

        if (items.get(position).isFoucs) {
            viewHolder.binding.categoryName.setBackgroundColor(context.getColor(colorRes));
            MaterialTextView textView = viewHolder.binding.categoryName;
            colorRes = R.color.white;
            textView.setTextColor(context.getColor(colorRes));
        } else {
            viewHolder.binding.categoryName.setBackgroundColor(context.getColor(R.color.goTravel_main_super_light_color));
            viewHolder.binding.categoryName.setTextColor(context.getColor(colorRes));
        }
        viewHolder.binding.categoryName.setText(items.get(position).categoryName);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        this.context = parentContext;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item_two_recycler_view, parent, false);
        MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.category_name);
        // Fails fast, naming the resource, when the row layout lacks category_name.
        if (textView == null) {
            String id = view.getResources().getResourceName(R.id.category_name);
            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        SelvoVex.databinding.CategoryItemTwoRecyclerViewBinding binding = new CategoryItemTwoRecyclerViewBinding((ConstraintLayout) view, textView);
        return (RecyclerView.ViewHolder) new ViewHolder(binding);
    }

    /**
     * Adds to the existing rows instead of replacing them; two calls with 3 rows each leave 6
     * rows, all reported under the second call's type.
     */
    public final void setItems(@NotNull ArrayList<CategoryDataModel> items, int categoryType) {
        this.categoryType = categoryType;
        this.items.addAll(items);
        // Redraws the whole list: rows are appended and the type changes the earlier ones too.
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the row binding so binding reaches the text view without a lookup.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_DEFAULT = 0;
        @NotNull
        public final SelvoVex.databinding.CategoryItemTwoRecyclerViewBinding binding;


        public ViewHolder(@NotNull CategoryItemTwoRecyclerViewBinding binding) {
            super((View) binding.rootView);
            this.binding = binding;
        }
    }
}
