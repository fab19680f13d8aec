/*
 * Binds a list of UserProfileSettingItem rows into a RecyclerView, and each row shows an icon, a
 * title string resource and a value field. onCreateViewHolder stores the parent's context in
 * mContext, and onBindViewHolder reads it together with mUserProFIelAdapterListener, so the
 * listener must be assigned before the first bind. Each bind tags the row with its position and
 * attaches click, text-change and key listeners that receive the holder and listener. It then sets
 * visibility, editability and input type by position.
 */
package Activity.UserProFileSettingActivity.Adapter

import SelvoVex.databinding.UserProFileSettingFootItemBinding
import SelvoVex.databinding.UserProFileSettingItemBinding
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.HideKeyboardOnBackspaceListener
import listeners.ItemClickListener
import listeners.ItemTextWatcher
import setting.UserProfileSettingItem
import setting.UserProfileSettingListener

class UserProFileSettingAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>(){
     /**
      * getItemViewType returns this value for every position, and onCreateViewHolder compares
      * viewType against it to choose the item layout.
      */
     val itemViewType=1
     /**
      * Assigned in onCreateViewHolder; being lateinit, reading it before any holder has been
      * created throws.
      */
     lateinit  var mContext:Context
    @JvmField var items = ArrayList<UserProfileSettingItem>()
     lateinit  var mUserProFIelAdapterListener:UserProfileSettingListener
    class ViewHolder (val itemBinding:UserProFileSettingItemBinding): RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Replaced on every bind so that the next bind of the same holder can detach the previous
         * watcher.
         */
        var textWatcher: ItemTextWatcher? = null
        companion object{
            const val viewType=0
        }
    }

    class FootViewHolder (val binding:UserProFileSettingFootItemBinding): RecyclerView.ViewHolder(binding.root) {
        companion object{
            const val viewType=0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Kept for onBindViewHolder, which has no parent view to take a context from.
        mContext = parent.context
       return if (viewType == itemViewType) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = UserProFileSettingItemBinding.inflate(inflater, parent, false)
            ViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding   = UserProFileSettingFootItemBinding.inflate(inflater, parent, false)
            FootViewHolder(binding)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds while viewType equals itemViewType, since that branch creates only
        // ViewHolder instances.
        val holder = holder as ViewHolder
        val items=items
        val context=mContext
        val listener=mUserProFIelAdapterListener
        //付予唯一的獨特性的id 給予這兩個元件
        holder.itemBinding.run {
            userSettingBodyTextView.tag=position
            root.tag=position
            // The row's position reaches this listener through the tags set just above, not as an
            // argument.
            root.setOnClickListener(ItemClickListener(holder,context,listener))
            userSettingBodyTextView.run {
                // The watcher of an earlier bind of this holder is removed before this one is added.
                holder.textWatcher?.let { removeTextChangedListener(it) }
                // The watcher captures the position of this bind, so a recycled holder gets a
                // fresh one for its new position.
                holder.textWatcher = ItemTextWatcher(holder,listener,position)
                addTextChangedListener(holder.textWatcher)
                setOnKeyListener(HideKeyboardOnBackspaceListener(holder,context,1))
            }
            userSettingBodyImageView.setImageResource(items.get(position).imageRes)
            userSettingTitleTextView.text= context.getString(items.get(position).titleRes)
            userSettingBodyTextView.isClickable=true
        }

        // Position chooses the row mode: 0 is read-only with an icon, 3 and 4 are read-only text
        // from a resource id, and every other position is editable.
        when (position) {
            0->{
                // The right margin of 70 is in pixels, as LayoutParams margins are.
                holder.itemBinding.run {
                    userSettingBodyImageView.visibility=View.VISIBLE
                    userSettingBackImageView.visibility=View.GONE
                    userSettingBodyTextView.isEnabled=false
                    userSettingBodyTextView.setText(items.get(position).value)
                    ( userSettingBodyTextView.layoutParams as ConstraintLayout.LayoutParams).rightMargin=70
                }

            }
            3,4->{
                holder.itemBinding.run {
                    userSettingBodyImageView.visibility=View.GONE
                    userSettingBodyTextView.isEnabled=false
                    userSettingBackImageView.visibility=View.VISIBLE
                    // Here value holds a string resource id as text, for example "17" becomes 17
                    // and then getString(17); a non-numeric value throws NumberFormatException.
                    userSettingBodyTextView.setText(context.getString(items.get(position).value.toInt() ))
                }

            }
            else -> {
                holder.itemBinding.run {
                    userSettingBodyImageView.visibility=View.GONE
                    userSettingBackImageView.visibility=View.VISIBLE
                    userSettingBodyTextView.isEnabled=true
                    userSettingBodyTextView.setText(items.get(position).value)
                    // Position 2 gets person-name input hints, and the other editable positions, 1
                    // and 5 onward, get email-address hints.
                    if(position!=2){
                        userSettingBodyTextView.inputType=InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE or  InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    }else{
                        userSettingBodyTextView.inputType=InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE or  InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    }
                }

            }
        }
    }
}
