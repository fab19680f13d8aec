/*
 * Finds the row by the tag on the bound root view rather than by a stored position.
 */
package listeners

import Activity.UserProFileSettingActivity.Adapter.UserProFileSettingAdapter
import android.content.Context
import android.view.View
import setting.UserProfileSettingListener

/**
 * Row tap of the profile settings list: the row, found by its tag, may open a choice dialog.
 */
class ItemClickListener(
    private val holder: UserProFileSettingAdapter.ViewHolder,
    private val context: Context,
    private val listener: UserProfileSettingListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The tag must be an Int set at bind time; a missing tag or a tag of another type makes
        // the cast throw.
        listener.showOptionDialog(holder.itemBinding.root.tag as Int)
    }
}
