/*
 * Shows a list of points of interest in a RecyclerView, taking each row from either the map search
 * results or the favorites list, as chosen by resultDataType. The viewType field picks one of two
 * row layouts: a card with a detail button, or a compact row with an action view.
 * onCreateViewHolder inflates the chosen layout into its matching holder, and onBindViewHolder
 * casts the holder back by that same field, so a holder built under one value and bound under the
 * other fails its cast. setMapData and setFavorData replace one list, set resultDataType and
 * redraw every row, and row clicks go to the SearchMapResultListener through listener objects
 * built for each row.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment.Adapter;

import DataBase.FavorMapPoiData.FavorMapPoiData;
import DataBase.MapPoiData.MapPoiData;

import SelvoVex.databinding.MapPoiItemBinding;
import SelvoVex.databinding.UserProFileItemMyLikeBinding;

import UtilService.UtilService;

import app.AppHelpers;
import app.AppUtils;
import app.ItemClickListener;
import app.MiscUtils;
import app.poi.SearchMapResultListener;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torvovik.tripforu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ui.listeners.PoiClickListener;
import ui.listeners.PoiDetailClickListener;
import ui.listeners.PoiLinkClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBindings;

/**
 * Holds both data sources at once; resultDataType decides which one getItemCount and
 * onBindViewHolder read.
 */
public final class MapPoiItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Rows shown when resultDataType is 0; it changes only through setMapData, which clears it
   * first.
   */
  @NotNull
  public ArrayList<MapPoiData> mapData;
  /**
   * Rows shown when resultDataType is anything other than 0; setFavorData replaces it and leaves
   * mapData as it was.
   */
  @NotNull
  public ArrayList<FavorMapPoiData> favorData;
  
  /**
   * Holds the five star views of the most recently created holder and is refilled on each
   * creation; binding builds its own list from the holder instead.
   */
  @NotNull
  public ArrayList<ImageView> startImageViews;
  
  /**
   * Layout switch: 0 gives the card layout, any other value gives the compact layout, in both
   * onCreateViewHolder and onBindViewHolder.
   */
  public int viewType;
  
  /**
   * Taken from the parent in onCreateViewHolder and read during binding for strings and image
   * loading, so it is set once a holder has been created.
   */
  public Context mContext;
  
  /**
   * Set from outside and passed as it is to every click listener this adapter builds.
   */
  public SearchMapResultListener mSearchPoiMapAdapterListener;
  
  /**
   * Source switch: 0 reads mapData, any other value reads favorData.
   */
  public int resultDataType;
  
  /**
   * Lists start empty, so the count is 0 until a setter fills one.
   */
  public MapPoiItemAdapter() {
    this.mapData = new ArrayList<>();
    this.favorData = new ArrayList<>();
    this.startImageViews = new ArrayList<>();
  }
  
  @Override
  public int getItemCount() {
    // For example, with resultDataType 1, 10 map results and 3 favorites, the count is 3.
    return (this.resultDataType == 0) ? this.mapData.size() : this.favorData.size();
  }
  
  @Override
  @NotNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    this.mContext = context;
    // Chooses the layout by the field, not by the viewType parameter.
    if (this.viewType == 0) {
      // attachToRoot is false because the RecyclerView attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_poi_item, parent, false);
      // id of the first child view that could not be found, reported in the exception below
      int missingId = R.id.constraintLayout4;
      // Each lookup is nested inside the previous success, so the first missing child skips to the
      // throw with missingId naming it.
      ConstraintLayout constraintLayout4 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.constraintLayout4);
      if (constraintLayout4 != null) {
        missingId = R.id.map_poi_button;
        MaterialButton mapPoiButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.map_poi_button);
        if (mapPoiButton != null) {
          missingId = R.id.map_poi_card_view;
          MaterialCardView mapPoiCardView = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.map_poi_card_view);
          if (mapPoiCardView != null) {
            missingId = R.id.map_poi_down_text_view;
            MaterialTextView mapPoiDownTextView = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.map_poi_down_text_view);
            if (mapPoiDownTextView != null) {
              missingId = R.id.map_poi_Image_View;
              ShapeableImageView mapPoiImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.map_poi_Image_View);
              if (mapPoiImageView != null) {
                missingId = R.id.map_poi_name_text_view;
                MaterialTextView mapPoiNameTextView = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.map_poi_name_text_view);
                if (mapPoiNameTextView != null) {
                  missingId = R.id.map_poi_start_1_image_view;
                  ShapeableImageView mapPoiStart1ImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.map_poi_start_1_image_view);
                  if (mapPoiStart1ImageView != null) {
                    missingId = R.id.map_poi_start_2_image_view;
                    ShapeableImageView mapPoiStart2ImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.map_poi_start_2_image_view);
                    if (mapPoiStart2ImageView != null) {
                      missingId = R.id.map_poi_start_3_image_view;
                      ShapeableImageView mapPoiStart3ImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.map_poi_start_3_image_view);
                      if (mapPoiStart3ImageView != null) {
                        ShapeableImageView mapPoiStart4ImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.map_poi_start_4_image_view);
                        if (mapPoiStart4ImageView != null) {
                          ShapeableImageView mapPoiStart5ImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.map_poi_start_5_image_view);
                          if (mapPoiStart5ImageView != null) {
                            MaterialTextView mapPoiStartTextView = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.map_poi_start_text_view);
                            if (mapPoiStartTextView != null) {
                              // Builds the binding from the views already found, casting the
                              // inflated root to ConstraintLayout.
                              MapPoiItemBinding mapPoiItemBinding = new MapPoiItemBinding((ConstraintLayout)view, constraintLayout4, mapPoiButton, mapPoiCardView, mapPoiDownTextView, mapPoiImageView, mapPoiNameTextView, mapPoiStart1ImageView, mapPoiStart2ImageView, mapPoiStart3ImageView, mapPoiStart4ImageView, mapPoiStart5ImageView, mapPoiStartTextView);
                              // Cleared first, so the list always holds exactly these five views
                              // in star order.
                              this.startImageViews.clear();
                              this.startImageViews.add(0, mapPoiStart1ImageView);
                              this.startImageViews.add(1, mapPoiStart2ImageView);
                              this.startImageViews.add(2, mapPoiStart3ImageView);
                              this.startImageViews.add(3, mapPoiStart4ImageView);
                              this.startImageViews.add(4, mapPoiStart5ImageView);
                              return new ViewHolder(mapPoiItemBinding);
                            }
                            // For the last three views the id is stored after the failed check
                            // rather than before the lookup, and the id reported is the same.
                            missingId = R.id.map_poi_start_text_view;
                          } else {
                            missingId = R.id.map_poi_start_5_image_view;
                          }
                        } else {
                          missingId = R.id.map_poi_start_4_image_view;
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
      // Reports the resource's full name for the first child that was not found.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } 
    // The generated inflate does its own child lookups for the compact layout.
    UserProFileItemMyLikeBinding userProFileItemMyLikeBinding = UserProFileItemMyLikeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    this.startImageViews.clear();
    this.startImageViews.add(0, userProFileItemMyLikeBinding.start1Image);
    this.startImageViews.add(1, userProFileItemMyLikeBinding.start2Image);
    this.startImageViews.add(2, userProFileItemMyLikeBinding.start3Image);
    this.startImageViews.add(3, userProFileItemMyLikeBinding.start4Image);
    this.startImageViews.add(4, userProFileItemMyLikeBinding.start5Image);
    return new LinkViewHolder(userProFileItemMyLikeBinding);
  }
  
  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    // Must match the branch taken in onCreateViewHolder, or the cast below fails.
    if (this.viewType == 0) {
      ViewHolder viewHolder = (ViewHolder)holder;
      Context mContext = this.mContext;
      ArrayList<MapPoiData> mapData = this.mapData;
      ArrayList<FavorMapPoiData> favorData = this.favorData;
      // Uses this holder's star views, because startImageViews belongs only to the last holder
      // created, not to the recycled one being bound.
      ArrayList<ImageView> startImageArray = new ArrayList<ImageView>(Arrays.asList(viewHolder.binding.mapPoiStart1ImageView, viewHolder.binding.mapPoiStart2ImageView, viewHolder.binding.mapPoiStart3ImageView, viewHolder.binding.mapPoiStart4ImageView, viewHolder.binding.mapPoiStart5ImageView));
      int dataType = this.resultDataType;
      SearchMapResultListener globeListener = this.mSearchPoiMapAdapterListener;
      // The Ref holders carry the ids into the listener objects; they are filled in the branches
      // below before the listeners are built.
      Ref.IntRef p1 = new Ref.IntRef();
      Ref.IntRef p2 = new Ref.IntRef();
      Ref.ObjectRef<String> itemName = new Ref.ObjectRef<>();
      itemName.element = "";
      Ref.ObjectRef<String> itemImageUrl = new Ref.ObjectRef<>();
      itemImageUrl.element = "";
      float poiStarNum = 0.0F;
      String poiDownString = "";
      if (dataType == 0) {
        // String.valueOf turns a null name into the text "null".
        itemName.element = String.valueOf(((MapPoiData)mapData.get(position)).name);
        Float poiStarLevel = ((MapPoiData)mapData.get(position)).starLevel;
        // Unboxing throws a NullPointerException if starLevel is null. The same applies to poiId
        // below.
        poiStarNum = poiStarLevel.floatValue();
        // The count is followed directly by the resource text, so addedCount 12 shows as "12" plus
        // that text, with no separator.
        poiDownString = ((MapPoiData)mapData.get(position)).addedCount + mContext.getString(R.string.poi_down_title);
        itemImageUrl.element = String.valueOf(((MapPoiData)mapData.get(position)).pointImgUrl);
        Integer poiId = ((MapPoiData)mapData.get(position)).poiId;
        p1.element = poiId.intValue();
        Integer poiCategoryId = ((MapPoiData)mapData.get(position)).pointCategoryId;
        // A missing category becomes 0 instead of failing like poiId.
        p2.element = (poiCategoryId != null) ? poiCategoryId.intValue() : 0;
      } else {
        // Same reads as the map branch, from the favorites list at the same position.
        itemName.element = String.valueOf(((FavorMapPoiData)favorData.get(position)).name);
        Float poiStarLevel = ((FavorMapPoiData)favorData.get(position)).starLevel;
        poiStarNum = poiStarLevel.floatValue();
        poiDownString = ((FavorMapPoiData)favorData.get(position)).addedCount + mContext.getString(R.string.poi_down_title);
        itemImageUrl.element = String.valueOf(((FavorMapPoiData)favorData.get(position)).pointImgUrl);
        Integer poiId = ((FavorMapPoiData)favorData.get(position)).poiId;
        p1.element = poiId.intValue();
        Integer poiCategoryId = ((FavorMapPoiData)favorData.get(position)).pointCategoryId;
        p2.element = (poiCategoryId != null) ? poiCategoryId.intValue() : 0;
      } 
      // The card click gets the position and POI id; the button below also gets the image URL, the
      // name and the category id.
      viewHolder.binding.mapPoiCardView.setOnClickListener(new PoiLinkClickListener(globeListener, position, p1, dataType));
      viewHolder.binding.mapPoiButton.setOnClickListener(new PoiDetailClickListener(globeListener, position, p1, itemImageUrl, itemName, p2, dataType));
      viewHolder.binding.mapPoiNameTextView.setText((CharSequence)itemName.element);
      // Shown as float text, so 4.5F gives "4.5" and 4.0F gives "4.0".
      viewHolder.binding.mapPoiStartTextView.setText(String.valueOf(poiStarNum));
      viewHolder.binding.mapPoiDownTextView.setText(poiDownString);
      // The stars are drawn on this holder's own star views.
      UtilService.setRatingStars(poiStarNum, startImageArray);
      // Placeholder options are built through the helpers with the same loading drawable, then
      // centerCrop is applied before Glide loads into the image view.
      RequestOptions requestOptions = ((RequestOptions)MiscUtils.withExtraDrawable(mContext, R.drawable.icon_load_image, (RequestOptions)AppHelpers.withDrawable(mContext, R.drawable.icon_load_image, new RequestOptions()))).centerCrop();
      ((RequestBuilder)AppUtils.withBuilderDrawable(Glide.with(mContext).load((String)itemImageUrl.element), R.drawable.icon_load_image)).apply(requestOptions).into(viewHolder.binding.mapPoiImageView);
    } else {
      // The compact layout reads the same fields as the card but no category id, and it uses plain
      // strings because only the POI id goes into a listener.
      LinkViewHolder linkViewHolder = (LinkViewHolder)holder;
      Context mContext = this.mContext;
      ArrayList<MapPoiData> mapData = this.mapData;
      ArrayList<FavorMapPoiData> favorData = this.favorData;
      ArrayList<ImageView> startImageArray = new ArrayList<ImageView>(Arrays.asList(linkViewHolder.binding.start1Image, linkViewHolder.binding.start2Image, linkViewHolder.binding.start3Image, linkViewHolder.binding.start4Image, linkViewHolder.binding.start5Image));
      int dataType = this.resultDataType;
      SearchMapResultListener globeListener = this.mSearchPoiMapAdapterListener;
      Ref.IntRef p = new Ref.IntRef();
      // The action view reports this position with the fixed value 2 instead of a POI id.
      linkViewHolder.binding.actionView.setOnClickListener(new ItemClickListener(globeListener, position, 2));
      String itemName = "";
      String itemDown = "";
      String itemImageUrl = "";
      float poiStarNum = 0.0F;
      // Same source switch as the card branch: 0 reads mapData, anything else reads favorData.
      if (dataType == 0) {
        itemName = String.valueOf(((MapPoiData)mapData.get(position)).name);
        Float poiStarLevel = ((MapPoiData)mapData.get(position)).starLevel;
        poiStarNum = poiStarLevel.floatValue();
        itemDown = ((MapPoiData)mapData.get(position)).addedCount + mContext.getString(R.string.poi_down_title);
        itemImageUrl = String.valueOf(((MapPoiData)mapData.get(position)).pointImgUrl);
        Integer poiId = ((MapPoiData)mapData.get(position)).poiId;
        p.element = poiId.intValue();
      } else {
        itemName = String.valueOf(((FavorMapPoiData)favorData.get(position)).name);
        Float poiStarLevel = ((FavorMapPoiData)favorData.get(position)).starLevel;
        poiStarNum = poiStarLevel.floatValue();
        itemDown = ((FavorMapPoiData)favorData.get(position)).addedCount + mContext.getString(R.string.poi_down_title);
        itemImageUrl = String.valueOf(((FavorMapPoiData)favorData.get(position)).pointImgUrl);
        Integer poiId = ((FavorMapPoiData)favorData.get(position)).poiId;
        p.element = poiId.intValue();
      } 
      // A click on the whole row gets the position and the POI id.
      linkViewHolder.binding.rootView.setOnClickListener(new PoiClickListener(globeListener, position, p, dataType));
      linkViewHolder.binding.poiNameText.setText(itemName);
      linkViewHolder.binding.startText.setText(String.valueOf(poiStarNum));
      linkViewHolder.binding.poiDownText.setText(itemDown);
      // Stars are drawn on this holder's own views, as in the card branch.
      UtilService.setRatingStars(poiStarNum, startImageArray);
      RequestOptions requestOptions = ((RequestOptions)MiscUtils.withExtraDrawable(mContext, R.drawable.icon_load_image, (RequestOptions)AppHelpers.withDrawable(mContext, R.drawable.icon_load_image, new RequestOptions()))).centerCrop();
      ((RequestBuilder)AppUtils.withBuilderDrawable(Glide.with(mContext).load(itemImageUrl), R.drawable.icon_load_image)).apply(requestOptions).into(linkViewHolder.binding.poiImage);
    } 
  }
  
  /**
   * resultDataType is set before the list changes so that getItemCount reads the list being
   * replaced. The whole list is redrawn, so a shorter result leaves no stale cards behind.
   */
  public final void setMapData(@NotNull List<MapPoiData> mapData, int notifyDataset, int dataType) {
    this.resultDataType = dataType;
    this.mapData.clear();
    this.mapData.addAll(mapData);
    notifyDataSetChanged();
  }
  
  /**
   * Works like setMapData for the favorites list, so switching resultDataType back to 0 later
   * shows the map list still held.
   */
  public final void setFavorData(@NotNull List<FavorMapPoiData> favorData, int notifyDataset, int dataType) {
    this.resultDataType = dataType;
    this.favorData.clear();
    this.favorData.addAll(favorData);
    notifyDataSetChanged();
  }
  
  /**
   * Holder for the card layout, keeping the binding so each bind reaches its views without new
   * lookups.
   */
  public static final class ViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    
    @NotNull
    public final MapPoiItemBinding binding;
    
    public ViewHolder(@NotNull MapPoiItemBinding binding) {
      super(binding.rootView);
      this.binding = binding;
    }
  }
  
  /**
   * Holder for the compact layout, built only when the viewType field is not 0.
   */
  public static final class LinkViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    
    @NotNull
    public final UserProFileItemMyLikeBinding binding;
    
    public LinkViewHolder(@NotNull UserProFileItemMyLikeBinding binding) {
      super(binding.rootView);
      this.binding = binding;
    }
  }
}
