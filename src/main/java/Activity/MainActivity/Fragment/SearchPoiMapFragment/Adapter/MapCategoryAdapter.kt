/*
 * Shows map search categories as cards, each with a string and an image resource from its model,
 * tinted the main color when isCategoryType is set and gray otherwise. onCreateViewHolder stores
 * the parent's Context in mContext, which onBindViewHolder uses for strings, colors and display
 * density. updateItems changes the list's contents in place.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment.Adapter

import SelvoVex.databinding.MapCategoryItemBinding
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.poi.SearchMapCategoryModel
import app.poi.SearchMapResultListener
import com.torvovik.tripforu.R
import ui.listeners.DispatchClickListener

class MapCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is mutated in place rather than replaced, so click listeners already holding this
     * list see the current contents.
     */
    var items = ArrayList<SearchMapCategoryModel>()
    /**
     * onBindViewHolder reads this value, so it must be assigned before the adapter first binds, or
     * a lateinit access error is thrown.
     */
    lateinit var mSearchPoiMapAdapterListener: SearchMapResultListener
    lateinit var mContext: Context
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        mContext = parent.context
        return ViewHolder(MapCategoryItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int,
    ) {
        (holder as ViewHolder).binding.apply {
            val displayMetrics = mContext.resources.displayMetrics
            mapCategoryCardView.setOnClickListener(DispatchClickListener(mSearchPoiMapAdapterListener, position, items))
            serachCategoryPoiTextView.text = mContext.getString(items[position].categoryName)
            serachCategoryPoiImageView.setImageResource(items[position].categoryImage)
            // Both branches set the text color and the tint, so a recycled view never keeps the
            // other state's color.
            if (items[position].isCategoryType) {
                serachCategoryPoiTextView.setTextColor(ContextCompat.getColor(mContext,
                    R.color.goTravel_main_color))
                serachCategoryPoiImageView.setColorFilter(ContextCompat.getColor(mContext,
                    R.color.goTravel_main_color),
                    PorterDuff.Mode.SRC_IN)
            } else {
                serachCategoryPoiTextView.setTextColor(ContextCompat.getColor(mContext,
                    R.color.goTravel_gray_color))
                serachCategoryPoiImageView.setColorFilter(ContextCompat.getColor(mContext,
                    R.color.goTravel_gray_color),
                    PorterDuff.Mode.SRC_IN)
            }
            // Margins are rewritten on every bind because recycled views keep their old layout
            // params. With densityDpi 480, the factor is 480/160 = 3, so the first card gets a
            // left margin of 120 px and a right margin of 30 px. The last card gets the mirror of
            // that, and every other card gets 30 px on each side. A list with a single item takes
            // only the first branch.
            if (position == 0) {
                (mapCategoryCardView.layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                    2 * 20 * (displayMetrics.densityDpi / 160)
                (mapCategoryCardView.layoutParams as ConstraintLayout.LayoutParams).rightMargin =
                    ((displayMetrics.densityDpi / 160) * 10)
            } else if (position == items.size - 1) {
                (mapCategoryCardView.layoutParams as ConstraintLayout.LayoutParams).rightMargin =
                    2 * 20 * (displayMetrics.densityDpi / 160)
                (mapCategoryCardView.layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                    ((displayMetrics.densityDpi / 160) * 10)
            } else {
                (mapCategoryCardView.layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                    ((displayMetrics.densityDpi / 160) * 10)
                (mapCategoryCardView.layoutParams as ConstraintLayout.LayoutParams).rightMargin =
                    ((displayMetrics.densityDpi / 160) * 10)
            }
        }
    }

    class ViewHolder(val binding: MapCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }

    /**
     * Replaces the whole list and redraws every row, as the new list may be shorter or longer.
     */
    fun updateItems(data: List<SearchMapCategoryModel>, streak: Int) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
