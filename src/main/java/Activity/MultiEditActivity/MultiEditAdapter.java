/*
 * Shows a RecyclerView list of MultiEditItem rows: one header row with owner details, an email
 * field and a cover image, then title and member rows for a waiting section and a joined section.
 * getItemViewType maps each item's viewType to one of five holder kinds: header 0, wait item 1,
 * wait title 2, join item 3 and join title 4, with any other value treated as a join item.
 * onCreateViewHolder inflates the matching layout and stores the parent's Context in mContext,
 * which onBindViewHolder later uses for the header's key listener and image loading. Binding the
 * header or any member row wires its controls to the shared listener together with the row
 * position, so listener must be set before those rows bind.
 */
package Activity.MultiEditActivity;

import SelvoVex.databinding.MultiEditHeaderViewBinding;
import SelvoVex.databinding.MultiEditItemViewBinding;
import SelvoVex.databinding.MultiEditTitleViewBinding;

import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;


import activity.multiedit.coroutines.HeaderKeyListener;
import activity.multiedit.coroutines.HeaderModeClickListener;
import activity.multiedit.coroutines.ItemTextWatcher;
import activity.multiedit.coroutines.JoinItemClickListener;
import activity.multiedit.coroutines.JoinReadonlyClickListener;
import activity.multiedit.coroutines.MultiEditClickListener;
import activity.multiedit.coroutines.MultiEditItem;
import activity.multiedit.coroutines.MultiEditListener;
import activity.multiedit.coroutines.WaitItemClickListener;
import activity.multiedit.coroutines.WaitReadonlyClickListener;
import multiedit.HeaderReadonlyClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Objects;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MultiEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives every callback from row controls; header, wait-item and join-item binds each call
     * requireNonNull on it, so a null listener throws as soon as such a row is bound.
     */
    public @Nullable
    MultiEditListener listener;
    public Context mContext;
    /**
     * Rows in display order; each bind hands its current position to new listener objects, so the
     * list and the adapter's notifications must change together or the wired positions point at
     * the wrong items.
     */
    public @NotNull
    ArrayList<MultiEditItem> data = new ArrayList<>();

    /**
     * These must stay different from each other and from HeaderViewHolder.VIEW_TYPE (0), because
     * getItemViewType tests the header value first and a clash would send matching rows to the
     * header branch.
     */
    public final int VIEW_TYPE_WAIT_ITEM = 1;
    public final int VIEW_TYPE_WAIT_TITLE = 2;
    public final int VIEW_TYPE_JOIN_ITEM = 3;
    public final int VIEW_TYPE_JOIN_TITLE = 4;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The chain only normalises the stored value: an item whose viewType is 7 matches no
        // branch and is shown as a join item (3).
        int type = data.get(position).viewType;
        if (type == HeaderViewHolder.VIEW_TYPE) {
            return HeaderViewHolder.VIEW_TYPE;
        } else if (type == VIEW_TYPE_WAIT_TITLE) {
            return VIEW_TYPE_WAIT_TITLE;
        } else if (type == VIEW_TYPE_WAIT_ITEM) {
            return VIEW_TYPE_WAIT_ITEM;
        } else if (type == VIEW_TYPE_JOIN_TITLE) {
            return VIEW_TYPE_JOIN_TITLE;
        } else {
            return VIEW_TYPE_JOIN_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The holder is cast by the type recomputed from data, so each branch relies on
        // RecyclerView having created this holder for the same type.
        final int type = getItemViewType(position);
        if (type == HeaderViewHolder.VIEW_TYPE) {
            HeaderViewHolder holder_ = (HeaderViewHolder) holder;
            Objects.requireNonNull(listener);
            String name = data.get(position).tsOwnerNickName;
            String email = data.get(position).tsOwnerEmail;
            String updateBy = data.get(position).lastUpdateNickName;
            String updateTime = data.get(position).lastUpdateDate;
            // Plain string concatenation, so a null nickname, update name or date appears as the
            // text "null" rather than failing.
            holder_.binding.userNameTextView.setText(name + "(行程擁有者)");
            holder_.binding.userEmailTextView.setText(email);
            holder_.binding.userLastNameTextView.setText(updateBy + "於" + updateTime + "更新");

            // "rw" means read-write, anything else is read-only
            if ("rw".equals(data.get(position).accessAuthority)) {
                holder_.binding.rwCheckBox.setChecked(true);
                holder_.binding.readonlyCheckBox.setChecked(false);
            } else {
                holder_.binding.rwCheckBox.setChecked(false);
                holder_.binding.readonlyCheckBox.setChecked(true);
            }
            // setOnClickListener replaces the listener from an earlier bind; the third
            // MultiEditClickListener argument is 0 for the header, 1 for wait rows and 2 for join
            // rows.
            holder_.binding.rwCheckBox.setOnClickListener(new HeaderModeClickListener(holder_, listener, position));
            holder_.binding.readonlyCheckBox.setOnClickListener(new HeaderReadonlyClickListener(holder_, listener, position));
            holder_.binding.addButton.setOnClickListener(new MultiEditClickListener(listener, position, 0));
            // The watcher of an earlier bind of this header is removed before this one is added.
            if (holder_.textWatcher != null) {
                holder_.binding.addEmailEditText.removeTextChangedListener(holder_.textWatcher);
            }
            // addTextChangedListener adds to a list instead of replacing, so the watcher is kept
            // on the holder; without the removal above, a recycled header would also report edits
            // for older positions.
            holder_.textWatcher = new ItemTextWatcher(listener, position);
            holder_.binding.addEmailEditText.addTextChangedListener(holder_.textWatcher);
            // setOnKeyListener replaces any previous key listener, so unlike the text watcher it
            // needs no removal.
            holder_.binding.addEmailEditText.setOnKeyListener(new HeaderKeyListener(holder_, mContext));

            // With DiskCacheStrategy.NONE and skipMemoryCache(true), Glide skips both caches and
            // fetches tsImageURL again on every bind, so a new image at the same URL shows up at
            // the cost of a request per bind.
            RequestOptions options = new RequestOptions();
            RequestOptions requestOptions = ((RequestOptions) MiscUtils.loadDrawable(mContext, R.drawable.icon_load_image,
                    (RequestOptions) AppHelpers.applyDrawable(mContext, R.drawable.icon_load_image, options))).centerCrop();
            ((RequestBuilder<Drawable>) AppUtils.applyCenterCropPlaceholder(Glide.with(mContext).load(data.get(position).tsImageURL), R.drawable.icon_load_image))
                    .apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder_.binding.coverImageView);
        } else if (type == VIEW_TYPE_WAIT_TITLE) {
            WaitTitleViewHolder holder_ = (WaitTitleViewHolder) holder;
            // Title rows carry no item data; only the fixed text tells the wait title from the
            // join title.
            holder_.binding.waitTextView.setText("等待加入");
        } else if (type == VIEW_TYPE_WAIT_ITEM) {
            WaitItemViewHolder holder_ = (WaitItemViewHolder) holder;
            Objects.requireNonNull(listener);
            // Shown as name followed by the email in parentheses.
            holder_.binding.nameTextView.setText(data.get(position).joinUserName + "(" + data.get(position).joinUserEMail + ")");
            holder_.binding.toolImageView.setOnClickListener(new MultiEditClickListener(listener, position, 1));
            // Unlike the header's checkbox listeners, member-row checkbox listeners also get the
            // data list and the holder.
            holder_.binding.rwCheckBox.setOnClickListener(new WaitItemClickListener(data, position, holder_, listener));
            holder_.binding.readonlyCheckBox.setOnClickListener(new WaitReadonlyClickListener(data, position, holder_, listener));
            // Same rule as the header: only "rw" checks the read-write box and any other value,
            // null included, checks read-only.
            if ("rw".equals(data.get(position).accessAuthority)) {
                holder_.binding.rwCheckBox.setChecked(true);
                holder_.binding.readonlyCheckBox.setChecked(false);
            } else {
                holder_.binding.rwCheckBox.setChecked(false);
                holder_.binding.readonlyCheckBox.setChecked(true);
            }
        } else if (type == VIEW_TYPE_JOIN_TITLE) {
            JoinTitleViewHolder holder_ = (JoinTitleViewHolder) holder;
            holder_.binding.waitTextView.setText("已加入");
        } else {
            // Reached for join items and for any viewType that getItemViewType did not match.
            JoinItemViewHolder holder_ = (JoinItemViewHolder) holder;
            Objects.requireNonNull(listener);
            holder_.binding.nameTextView.setText(data.get(position).joinUserName + "(" + data.get(position).joinUserEMail + ")");
            holder_.binding.toolImageView.setOnClickListener(new MultiEditClickListener(listener, position, 2));
            holder_.binding.rwCheckBox.setOnClickListener(new JoinItemClickListener(data, position, holder_, listener));
            holder_.binding.readonlyCheckBox.setOnClickListener(new JoinReadonlyClickListener(data, position, holder_, listener));

            if ("rw".equals(data.get(position).accessAuthority)) {
                holder_.binding.rwCheckBox.setChecked(true);
                holder_.binding.readonlyCheckBox.setChecked(false);
            } else {
                holder_.binding.rwCheckBox.setChecked(false);
                holder_.binding.readonlyCheckBox.setChecked(true);
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Overwritten on every create; binds read this field, so image loading and the header key
        // listener need at least one holder created first.
        mContext = context;
        if (viewType == HeaderViewHolder.VIEW_TYPE) {
            // The header binding is assembled by hand: missingId always holds the id about to be
            // looked up, so when a lookup fails it names that child. For example, if add_button is
            // found but add_email_edit_text is not, missingId is add_email_edit_text and the
            // exception names it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_edit_header_view, parent, false);
            int missingId = R.id.add_button;
            MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.add_button);
            if (addButton != null) {
                missingId = R.id.add_email_edit_text;
                AppCompatEditText addEmailEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.add_email_edit_text);
                if (addEmailEditText != null) {
                    missingId = R.id.cover_imageView;
                    ShapeableImageView coverImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.cover_imageView);
                    if (coverImageView != null) {
                        missingId = R.id.readonly_check_box;
                        MaterialCheckBox readonlyCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.readonly_check_box);
                        if (readonlyCheckBox != null) {
                            missingId = R.id.rw_check_box;
                            MaterialCheckBox rwCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.rw_check_box);
                            if (rwCheckBox != null) {
                                missingId = R.id.user_email_text_view;
                                MaterialTextView userEmailTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.user_email_text_view);
                                if (userEmailTextView != null) {
                                    missingId = R.id.user_last_name_text_view;
                                    MaterialTextView userLastNameTextView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                            R.id.user_last_name_text_view);
                                    if (userLastNameTextView != null) {
                                        missingId = R.id.user_name_text_view;
                                        MaterialTextView userNameTextView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                R.id.user_name_text_view);
                                        if (userNameTextView != null) {
                                            // The cast requires the header layout's root to be a
                                            // ConstraintLayout; any other root throws
                                            // ClassCastException.
                                            MultiEditHeaderViewBinding binding = new MultiEditHeaderViewBinding((ConstraintLayout) view,
                                                    addButton, addEmailEditText, coverImageView, readonlyCheckBox, rwCheckBox,
                                                    userEmailTextView, userLastNameTextView, userNameTextView);
                                            return new HeaderViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full package:type/name form of the first missing id for
            // the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (viewType == VIEW_TYPE_WAIT_TITLE) {
            // Wait and join titles share one layout binding, and so do wait and join items; only
            // the holder class differs, and onBindViewHolder uses it to choose texts and
            // listeners.
            MultiEditTitleViewBinding binding = MultiEditTitleViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WaitTitleViewHolder(binding);
        } else if (viewType == VIEW_TYPE_WAIT_ITEM) {
            MultiEditItemViewBinding binding = MultiEditItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WaitItemViewHolder(binding);
        } else if (viewType == VIEW_TYPE_JOIN_TITLE) {
            MultiEditTitleViewBinding binding = MultiEditTitleViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new JoinTitleViewHolder(binding);
        } else {
            MultiEditItemViewBinding binding = MultiEditItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new JoinItemViewHolder(binding);
        }
    }

    /**
     * Header row holder; VIEW_TYPE 0 is the value items use in viewType to mark the header.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final @NotNull
        MultiEditHeaderViewBinding binding;
        /**
         * Null until the first bind, then the watcher currently attached to addEmailEditText, so a
         * later bind can remove it.
         */
        public @Nullable
        ItemTextWatcher textWatcher;
        public HeaderViewHolder(@NotNull MultiEditHeaderViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Holder for the wait section's title row.
     */
    public static final class WaitTitleViewHolder extends RecyclerView.ViewHolder {
        public final @NotNull
        MultiEditTitleViewBinding binding;

        public WaitTitleViewHolder(@NotNull MultiEditTitleViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Holder for a waiting member row; its checkboxes and tool icon are rewired on each bind.
     */
    public static final class WaitItemViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final @NotNull
        MultiEditItemViewBinding binding;
        public WaitItemViewHolder(@NotNull MultiEditItemViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Holder for the joined section's title row, using the same layout as the wait title.
     */
    public static final class JoinTitleViewHolder extends RecyclerView.ViewHolder {
        public final @NotNull
        MultiEditTitleViewBinding binding;

        public JoinTitleViewHolder(@NotNull MultiEditTitleViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Holder for a joined member row, and for any item whose viewType matches no other kind.
     */
    public static final class JoinItemViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final @NotNull
        MultiEditItemViewBinding binding;
        public JoinItemViewHolder(@NotNull MultiEditItemViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
