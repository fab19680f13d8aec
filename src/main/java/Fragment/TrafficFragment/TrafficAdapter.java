/*
 * Fills a RecyclerView with a mixed list of route steps, choosing one of five row layouts from
 * each TrafficRouteDataModel's travelMode string. getItemViewType maps "Header" to 0, "Foot" to
 * typeFoot, "Custom" and "Airplane" to an editable row, "WALKING" and "DRIVING" to a step row, and
 * any other mode to a transit row. onCreateViewHolder inflates the matching layout and checks that
 * its required child views exist; onBindViewHolder then fills it from routeData at the same
 * position. Transit rows host a nested TrafficAdapterTwo list built from durationTextArray in the
 * route colour. The header and footer rows share one layout.
 */
package Fragment.TrafficFragment;

import CustomView.LinearLayoutManagerWrapper;

import SelvoVex.databinding.TrafficRecycleItemEditViewBinding;
import SelvoVex.databinding.TrafficRecycleItemTwoBinding;
import SelvoVex.databinding.TrafficRecyclerHeaderViewBinding;
import SelvoVex.databinding.TrafficRecyclerItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torvovik.tripforu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.traffic.EmptyTextWatcher;
import app.traffic.ItemSelectListener;
import app.traffic.TrafficEditKeyListener;
import app.traffic.TrafficRouteDataModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrafficAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One row per entry, header and footer included; getItemCount, getItemViewType and every bind
     * index this list directly by position.
     */
    @NotNull
    public ArrayList<TrafficRouteDataModel> routeData = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and read by onBindViewHolder for layout managers
     * and drawables; the bind branches null-check it, relying on a holder having been created
     * first.
     */
    @Nullable
    public Context context;
    /**
     * View-type codes; the header uses the literal 0, which differs from all four.
     */
    public final int typeItem = 1;
    public final int typeFoot = 2;
    public final int typeEdit = 3;
    public final int typeItemTwo = 4;
    /**
     * Must be set before any Custom or Airplane row binds, since that branch null-checks it and
     * throws otherwise.
     */
    @Nullable
    public ItemSelectListener editListener;

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        Intrinsics.checkNotNullParameter( parent, "parent");
        // Overwritten on every holder creation with the parent's context.
        this.context = parent.getContext();
        TrafficRecyclerItemBinding binding;
        TrafficRecycleItemTwoBinding itemTwoBinding;
        TrafficRecycleItemEditViewBinding editViewBinding;
        TrafficRecyclerHeaderViewBinding headerViewBinding;
        if (viewType == 0) {
            headerViewBinding = TrafficRecyclerHeaderViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return (RecyclerView.ViewHolder)(new TrafficAdapter.HeaderViewHolder(headerViewBinding));
        } else if (viewType == this.typeItem) {
            // Each lookup stores its id in missingId before searching, so when one returns null
            // the nested ifs fall through with missingId naming the first absent view; if
            // start_poi_name were missing, the error would carry that id's resource name.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.traffic_recycler_item, parent, false);
            int missingId = R.id.bound_for_name;
            MaterialTextView boundForName = (MaterialTextView) ViewBindings.findChildViewById(itemView, missingId);
            if (boundForName != null) {
                missingId = R.id.constraintLayout5;
                ConstraintLayout constraintLayout5 = (ConstraintLayout)ViewBindings.findChildViewById(itemView, missingId);
                if (constraintLayout5 != null) {
                    missingId = R.id.line_divider;
                    MaterialDivider lineDivider = (MaterialDivider)ViewBindings.findChildViewById(itemView, missingId);
                    if (lineDivider != null) {
                        missingId = R.id.materialCardView10;
                        MaterialCardView materialCardView10 = (MaterialCardView)ViewBindings.findChildViewById(itemView, missingId);
                        if (materialCardView10 != null) {
                            missingId = R.id.materialCardView11;
                            MaterialCardView materialCardView11 = (MaterialCardView)ViewBindings.findChildViewById(itemView, missingId);
                            if (materialCardView11 != null) {
                                missingId = R.id.materialDivider10;
                                MaterialDivider materialDivider10 = (MaterialDivider)ViewBindings.findChildViewById(itemView, missingId);
                                if (materialDivider10 != null) {
                                    missingId = R.id.materialDivider12;
                                    MaterialDivider materialDivider12 = (MaterialDivider)ViewBindings.findChildViewById(itemView, missingId);
                                    if (materialDivider12 != null) {
                                        missingId = R.id.shapeableImageView7;
                                        ShapeableImageView shapeableImageView7 = (ShapeableImageView)ViewBindings.findChildViewById(itemView, missingId);
                                        if (shapeableImageView7 != null) {
                                            missingId = R.id.start_poi_name;
                                            MaterialTextView startPoiName = (MaterialTextView)ViewBindings.findChildViewById(itemView, missingId);
                                            if (startPoiName != null) {
                                                missingId = R.id.station_count;
                                                MaterialTextView stationCount = (MaterialTextView)ViewBindings.findChildViewById(itemView, missingId);
                                                if (stationCount != null) {
                                                    missingId = R.id.tag_name;
                                                    MaterialTextView tagName = (MaterialTextView)ViewBindings.findChildViewById(itemView, missingId);
                                                    if (tagName != null) {
                                                        missingId = R.id.traffice_recycle_two;
                                                        RecyclerView trafficeRecycleTwo = (RecyclerView)ViewBindings.findChildViewById(itemView, missingId);
                                                        if (trafficeRecycleTwo != null) {
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // the layout's root must be one or a
                                                            // ClassCastException follows.
                                                            binding = new TrafficRecyclerItemBinding((ConstraintLayout) itemView, boundForName, constraintLayout5, lineDivider, materialCardView10, materialCardView11, materialDivider10, materialDivider12, shapeableImageView7, startPoiName, stationCount, tagName, trafficeRecycleTwo);

                                                            return (RecyclerView.ViewHolder)(new TrafficAdapter.ItemViewHolder(binding));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when some lookup above returned null; getResourceName turns the id into
            // its name for the message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (viewType == this.typeItemTwo) {
            // Same first-missing-view check as the transit row, over the step row's nine children.
            View itemTwoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.traffic_recycle_item_two, parent, false);
            int missingId = R.id.material02;
            MaterialDivider material02 = (MaterialDivider)ViewBindings.findChildViewById(itemTwoView, missingId);
            if (material02 != null) {
                missingId = R.id.material04;
                MaterialDivider material04 = (MaterialDivider)ViewBindings.findChildViewById(itemTwoView, missingId);
                if (material04 != null) {
                    missingId = R.id.materialCardView12;
                    MaterialCardView materialCardView12 = (MaterialCardView)ViewBindings.findChildViewById(itemTwoView, missingId);
                    if (materialCardView12 != null) {
                        missingId = R.id.materialCardView13;
                        MaterialCardView materialCardView13 = (MaterialCardView)ViewBindings.findChildViewById(itemTwoView, missingId);
                        if (materialCardView13 != null) {
                            missingId = R.id.materialCardView14;
                            MaterialCardView materialCardView14 = (MaterialCardView)ViewBindings.findChildViewById(itemTwoView, missingId);
                            if (materialCardView14 != null) {
                                missingId = R.id.materialCardView15;
                                MaterialCardView materialCardView15 = (MaterialCardView)ViewBindings.findChildViewById(itemTwoView, missingId);
                                if (materialCardView15 != null) {
                                    missingId = R.id.message_text_view;
                                    MaterialTextView messageTextView = (MaterialTextView)ViewBindings.findChildViewById(itemTwoView, missingId);
                                    if (messageTextView != null) {
                                        missingId = R.id.shapeable_image_view;
                                        ShapeableImageView shapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(itemTwoView, missingId);
                                        if (shapeableImageView != null) {
                                            missingId = R.id.start_button;
                                            MaterialTextView startButton = (MaterialTextView)ViewBindings.findChildViewById(itemTwoView, missingId);
                                            if (startButton != null) {
                                                itemTwoBinding = new TrafficRecycleItemTwoBinding((ConstraintLayout) itemTwoView, material02, material04, materialCardView12, materialCardView13, materialCardView14, materialCardView15, messageTextView, shapeableImageView, startButton);

                                                return (RecyclerView.ViewHolder)(new TrafficAdapter.ItemTwoViewHolder(itemTwoBinding));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String resourceName = itemTwoView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (viewType == this.typeEdit) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.traffic_recycle_item_edit_view, parent, false);
            // Only the edit text is required; its absence raises the same missing-view error.
            AppCompatEditText editTextView = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit_text_view);
            if (editTextView != null) {
                editViewBinding = new TrafficRecycleItemEditViewBinding((ConstraintLayout) view, editTextView);

                return (RecyclerView.ViewHolder)(new TrafficAdapter.ItemEditViewHolder(editViewBinding));
            } else {
                String resourceName = view.getResources().getResourceName(R.id.edit_text_view);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            // Covers typeFoot and any other code; the footer reuses the header's binding class and
            // layout.
            headerViewBinding = TrafficRecyclerHeaderViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return (RecyclerView.ViewHolder)(new TrafficAdapter.FootViewHolder(headerViewBinding));
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter((Object) holder, "holder");
        // The view type is recomputed from travelMode here, so a holder cast matches only if
        // routeData has not changed since the holder was created for this position.
        if (this.getItemViewType(position) == this.typeItem) {
            TrafficAdapter.ItemViewHolder trafficAdapter = (TrafficAdapter.ItemViewHolder) holder;
            Context itemContext = this.context;
            Intrinsics.checkNotNull(itemContext);
            ArrayList routeData = this.routeData;
            Intrinsics.checkNotNullParameter(routeData, "trafficRouteData");
            // An empty colour skips tinting; otherwise "FF0000" becomes "#FF0000" for parseColor,
            // and a malformed value such as "GG0000" throws, is swallowed, and leaves both views
            // with the colours they already had.
            if (((TrafficRouteDataModel) routeData.get(position)).color.length() > 0) {
                try {
                    int color = Color.parseColor("#" + ((TrafficRouteDataModel) routeData.get(position)).color);
                    MaterialTextView tagName = trafficAdapter.binding.tagName;
                    tagName.setBackgroundColor(color);
                    MaterialDivider lineDivider = trafficAdapter.binding.lineDivider;
                    lineDivider.setDividerColor(color);
                } catch (Exception e) {
                }
            }

            // A fresh layout manager and nested adapter are made on every bind, so nothing from a
            // recycled holder's earlier row carries into the inner list.
            LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(itemContext, 1, false);
            trafficAdapter.binding.trafficeRecycleTwo.setLayoutManager(layoutManager);
            TrafficAdapterTwo twoAdapter = new TrafficAdapterTwo();
            trafficAdapter.twoAdapter = twoAdapter;
            ArrayList<String> durationTextArray = ((TrafficRouteDataModel) routeData.get(position)).durationTextArray;
            String routeColor = ((TrafficRouteDataModel) routeData.get(position)).color;
            Intrinsics.checkNotNullParameter(durationTextArray, "data");
            Intrinsics.checkNotNullParameter(routeColor, "color");
            // The inner list is replaced with this step's durations and coloured with the same
            // route colour as the tag.
            twoAdapter.stationNames.clear();
            twoAdapter.stationNames.addAll(durationTextArray);
            twoAdapter.lineColor = routeColor;
            twoAdapter.notifyItemRangeChanged(0, twoAdapter.stationNames.size());
            trafficAdapter.binding.trafficeRecycleTwo.setAdapter(trafficAdapter.twoAdapter);
            TextView textView = trafficAdapter.binding.startPoiName;
            StringBuilder text = new StringBuilder();
            text.append(((TrafficRouteDataModel) routeData.get(position)).departureStopName);
            text.append("(起站)");
            textView.setText(text.toString());
            textView.setTextSize(16.0F);
            textView = trafficAdapter.binding.tagName;
            text = new StringBuilder();
            // Spaces pad the short name inside its coloured tag background, so "R1" shows as " R1
            // ".
            text.append(' ');
            text.append(((TrafficRouteDataModel) routeData.get(position)).shortName);
            text.append(' ');
            textView.setText(text.toString());
            textView = trafficAdapter.binding.boundForName;
            // Set as plain text here, so any markup in htmlInstructions appears literally, unlike
            // step rows, which strip it.
            textView.setText(((TrafficRouteDataModel) routeData.get(position)).htmlInstructions);
            textView = trafficAdapter.binding.stationCount;
            textView.setText(((TrafficRouteDataModel) routeData.get(position)).durationCount);
        } else if (this.getItemViewType(position) == 0) {
            // The header row shows the current place's name and address from its own entry.
            TrafficAdapter.HeaderViewHolder nowPoiName = (TrafficAdapter.HeaderViewHolder) holder;
            Intrinsics.checkNotNull(this.context);
            ArrayList routeData = this.routeData;
            Intrinsics.checkNotNullParameter(routeData, "trafficRouteData");
            TextView textView = nowPoiName.binding.nowPoiName;
            textView.setText(((TrafficRouteDataModel) routeData.get(position)).nowPoiName);
            textView = nowPoiName.binding.nowPoiAddress;
            textView.setText(((TrafficRouteDataModel) routeData.get(position)).nowPoiAddress);
        }  else if (this.getItemViewType(position) == this.typeItemTwo) {
            TrafficAdapter.ItemTwoViewHolder newPoiName = (TrafficAdapter.ItemTwoViewHolder) holder;
            Context itemTwoContext = this.context;
            Intrinsics.checkNotNull(itemTwoContext);
            ArrayList routeData = this.routeData;
            Intrinsics.checkNotNullParameter(routeData, "trafficRouteData");
            TextView textView = newPoiName.binding.messageTextView;
            // fromHtml parses the markup and toString drops the styling, so "Turn <b>left</b>"
            // shows as "Turn left".
            String instructions = Html.fromHtml(((TrafficRouteDataModel) routeData.get(position)).htmlInstructions).toString();
            textView.setText(instructions);
            textView = newPoiName.binding.startButton;
            textView.setText(((TrafficRouteDataModel) routeData.get(position)).durationCount.toString());
            // Only WALKING and DRIVING map to this row type, so anything other than WALKING here
            // is DRIVING and gets the car icon.
            if (Intrinsics.areEqual(((TrafficRouteDataModel) routeData.get(position)).travelMode, "WALKING")) {
                newPoiName.binding.shapeableImageView.setImageDrawable(AppCompatResources.getDrawable(itemTwoContext, R.drawable.icon_baseline_directions_run_32));
            } else {
                newPoiName.binding.shapeableImageView.setImageDrawable(AppCompatResources.getDrawable(itemTwoContext, R.drawable.icon_outline_directions_car_32));
            }
        } else if (this.getItemViewType(position) == this.typeEdit) {
            TrafficAdapter.ItemEditViewHolder viewBinding = (TrafficAdapter.ItemEditViewHolder) holder;
            Context editContext = this.context;
            Intrinsics.checkNotNull(editContext);
            ArrayList routeData = this.routeData;
            ItemSelectListener itemSelectListener = this.editListener;
            Intrinsics.checkNotNull(itemSelectListener);
            Intrinsics.checkNotNullParameter(routeData, "trafficRouteData");
            AppCompatEditText editTextView = viewBinding.binding.editTextView;
            // Shows the first duration entry; an empty durationTextArray throws
            // IndexOutOfBoundsException here.
            editTextView.setText(((TrafficRouteDataModel) routeData.get(position)).durationTextArray.get(0));
            TextView textView = editTextView;
            Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.editTextView");
            textView.addTextChangedListener(new EmptyTextWatcher());
            // The key listener gets the position fixed at bind time, plus the holder and context,
            // and replaces any listener set by an earlier bind.
            viewBinding.binding.editTextView.setOnKeyListener(new TrafficEditKeyListener(itemSelectListener, position, viewBinding, editContext));
        } else {
            // The footer fills the header layout's views with the destination's name and address
            // instead of the current place.
            TrafficAdapter.FootViewHolder footHolder = (TrafficAdapter.FootViewHolder) holder;
            Intrinsics.checkNotNull(this.context);
            ArrayList routeData = this.routeData;
            Intrinsics.checkNotNullParameter(routeData, "trafficRouteData");
            TextView textView = footHolder.binding.nowPoiName;
            textView.setText(((TrafficRouteDataModel) routeData.get(position)).newPoiName);
            textView = footHolder.binding.nowPoiAddress;
            textView.setText(((TrafficRouteDataModel) routeData.get(position)).newPoiAddress);
        }

    }

    @Override
    public int getItemCount() {
        // No extra rows are added for header or footer; they are ordinary entries in routeData.
        return this.routeData.size();
    }

    /**
     * The switch is exact and case-sensitive, so "walking" or "Transit" both fall to default and
     * render as transit rows; a null travelMode throws a NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        // The -1 start value is never returned, because every path through the switch, default
        // included, assigns a code.
        int typeEdit = -1;
        String mode = ((TrafficRouteDataModel) this.routeData.get(position)).travelMode;
        switch (mode) {
            case "Foot": {
                typeEdit = this.typeFoot;
                break;
            }
            case "Header": {
                typeEdit = 0;
                break;
            }
            case "Custom": {
                typeEdit = this.typeEdit;
                break;
            }
            case "Airplane": {
                typeEdit = this.typeEdit;
                break;
            }
            case "WALKING": {
                typeEdit = this.typeItemTwo;
                break;
            }
            case "DRIVING": {
                typeEdit = this.typeItemTwo;
                break;
            }
            default: {
                typeEdit = this.typeItem;
                break;
            }
        }
        return typeEdit;
    }

    /**
     * Holds the editable row used for Custom and Airplane entries; its edit text receives key
     * events for editListener.
     */
    public static final class ItemEditViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TrafficRecycleItemEditViewBinding binding;

        public static final int VIEW_TYPE = 0;

        public ItemEditViewHolder(@NotNull TrafficRecycleItemEditViewBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * twoAdapter is replaced on every bind with the nested list for the current row.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TrafficRecyclerItemBinding binding;
        @Nullable
        public TrafficAdapterTwo twoAdapter;

        public ItemViewHolder(@NotNull TrafficRecyclerItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * Holds a WALKING or DRIVING step row: instruction text, duration and mode icon.
     */
    public static final class ItemTwoViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TrafficRecycleItemTwoBinding binding;

        public ItemTwoViewHolder(@NotNull TrafficRecycleItemTwoBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * Holds the footer row, built from the header layout.
     */
    public static final class FootViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TrafficRecyclerHeaderViewBinding binding;

        public FootViewHolder(@NotNull TrafficRecyclerHeaderViewBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * Holds the header row showing the current place's name and address.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TrafficRecyclerHeaderViewBinding binding;

        public HeaderViewHolder(@NotNull TrafficRecyclerHeaderViewBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
