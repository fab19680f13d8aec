/*
 * Shows a list of profile setting rows in a RecyclerView, with the row at position 7 drawn in a
 * footer layout and every other row in the standard setting layout. The owner assigns the click
 * listener and fills the list through updateItems. onCreateViewHolder captures the context and
 * builds a holder for each view type, and onBindViewHolder then fills it from the title and
 * description resource ids in data[position]. Rows 0 and 6 show a disabled value text in place of
 * the arrow, and each row's click goes to the same listener along with its position.
 */
package Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingAdapter

import SelvoVex.databinding.UserProFileSettingItemBinding
import SelvoVex.databinding.UserProFileSystemSettingFootItemBinding

import app.MultiItemClickListener

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.torvovik.tripforu.R
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView

import listener.ItemClickListener

import setting.UserProfileSettingItem
import setting.UserProfileSettingListener

class UserProFileSystemSettingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The owner must assign this before the first row is bound, because every bind passes it into
     * a click listener. Reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var mUserProFileSystemSettingAdapterListener: UserProfileSettingListener
    /**
     * Set from the parent in onCreateViewHolder, which runs before its holder can be bound, so
     * onBindViewHolder can resolve strings through it.
     */
    lateinit var mContext: Context
    private val typeItem = 1
    private val typeFoot = 2

    var data = arrayListOf<UserProfileSettingItem>()

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row. Later changes to that
     * list show only after the next notify.
     */
    fun updateItems(items: ArrayList<UserProfileSettingItem>, count: Int) {
        data = items
        notifyDataSetChanged()
    }


    class ViewHolder(val binding: UserProFileSettingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    class FootViewHolder(val binding: UserProFileSystemSettingFootItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 7 gets the footer type (2); position 6, for example, returns 1. The row
        // count comes from data.size, so the footer appears only when data holds at least eight
        // items.
        return if (position == 7) typeFoot else typeItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same rule as getItemViewType, so the casts below match the holder created for
        // this position.
        val viewType = if (position == 7) typeFoot else typeItem
        if (viewType == typeItem) {
            with((holder as ViewHolder).binding) {
                titleText.text = mContext.getString(data[position].titleResId)
                bodyImage.visibility = View.GONE
                // A standard row's click passes its position and the constant 1, together with the
                // shared listener.
                root.setOnClickListener(
                    ItemClickListener(
                        mUserProFileSystemSettingAdapterListener,
                        position,
                        1
                    )
                )

                // Rows 0 and 6 are display-only: the value text is shown but disabled, the arrow
                // is hidden, and the text's right margin is set to 70 pixels.
                if (position == 0 || position == 6) {
                    bodyText.visibility = View.VISIBLE
                    backImage.visibility = View.GONE
                    bodyText.isEnabled = false
                    val paramsImgUA = (bodyText.layoutParams as ConstraintLayout.LayoutParams)
                    paramsImgUA.rightMargin = 70

                    if (position == 0) {
                        bodyText.setText(mContext.getString(data[position].descResId))
                    } else {
                        // Row 6 shows the installed app's version. For example, versionName 2.1.0
                        // with code 15 becomes "2.1.0（15）", using full-width parentheses.
                        val packageInfo = mContext.applicationContext.packageManager.getPackageInfo(
                            mContext.packageName, 0
                        )
                        // longVersionCode exists from API 28; older devices fall back to the int
                        // versionCode widened to Long.
                        val versionCode: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            packageInfo.longVersionCode
                        } else {
                            packageInfo.versionCode.toLong()
                        }
                        val packageInfo2 =
                            mContext.applicationContext.packageManager.getPackageInfo(
                                mContext.packageName, 0
                            )
                        val versionName = packageInfo2.versionName
                        bodyText.setText("$versionName（$versionCode）")
                    }
                } else {
                    // Holders are recycled between positions, so both visibilities and the margin
                    // are reset here. Otherwise a holder last used for row 0 or 6 would keep its
                    // value text and 70-pixel margin on an arrow row.
                    bodyText.visibility = View.GONE
                    backImage.visibility = View.VISIBLE
                    val paramsImgUA = (bodyText.layoutParams as ConstraintLayout.LayoutParams)
                    paramsImgUA.rightMargin = 0
                }
            }
        } else {
            with((holder as FootViewHolder).binding) {
                // The footer instead passes its position and the constant 3 to
                // MultiItemClickListener.
                root.setOnClickListener(
                    MultiItemClickListener(
                        mUserProFileSystemSettingAdapterListener,
                        position,
                        3
                    )
                )
                userSettingTitleTextView.text = mContext.getString(data[position].titleResId)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Footer holders are built by inflating the layout and looking up each required child by id in
     * turn: first divider, second divider, then the title text. The first one missing aborts with
     * a NullPointerException that names its resource id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        if (viewType == typeItem) {
            val binding = UserProFileSettingItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.user_pro_file_system_setting_foot_item, parent, false)
            val materialDivider = ViewBindings.findChildViewById<MaterialDivider>(view, R.id.material_divider)
            if (materialDivider != null) {
                val materialDivider2 = ViewBindings.findChildViewById<MaterialDivider>(view, R.id.material_divider2)
                if (materialDivider2 != null) {
                    val textView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.user_setting_title_text_view)
                    if (textView != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val binding = UserProFileSystemSettingFootItemBinding((view as ConstraintLayout), materialDivider, materialDivider2,
                            textView
                        )
                        return FootViewHolder(binding)
                    }

                    throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(
                                R.id.user_setting_title_text_view
                            )
                        }"
                    )
                }

                throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.material_divider2
                        )
                    }"
                )
            }

            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.material_divider
                    )
                }"
            )

        }
    }

}
