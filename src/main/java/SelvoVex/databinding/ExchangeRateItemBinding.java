/*
 * Binds one exchange-rate row: an emoji text, an image, a name text and a rate text, plus a
 * divider that is only checked for presence. inflate inflates the row, optionally attaches it,
 * checks the five children in order, and throws with the resource name of the first one absent.
 * The root is stored twice, as rootView and as containerLayout.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class ExchangeRateItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EmojiTextView emojiTextView;
    public final ShapeableImageView imageView;
    /**
     * The same object as rootView, because inflate passes the cast root for both parameters.
     */
    public final ConstraintLayout containerLayout;
    public final MaterialTextView nameTextView;
    public final MaterialTextView rateTextView;

    /**
     * materialDivider5 is the only parameter that is not stored.
     */
    public ExchangeRateItemBinding(ConstraintLayout rootView,
                                   EmojiTextView emojiTextView,
                                   ShapeableImageView imageView,
                                   ConstraintLayout layout,
                                   MaterialTextView nameTextView,
                                   MaterialTextView textView,
                                   MaterialDivider materialDivider5) {
        this.rootView = rootView;
        this.emojiTextView = emojiTextView;
        this.imageView = imageView;
        this.containerLayout = layout;
        this.nameTextView = nameTextView;
        this.rateTextView = textView;
    }

    public static ExchangeRateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.exchange_rate_item, parent, false);
        if (attachToParent) {
            // The row is attached before any lookup, so a failed check leaves it in parent.
            parent.addView(rootView);
        }
        int id;
        missingId:
        {
            id = R.id.exchange_emoji_text_view;
            EmojiTextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
            if (emojiTextView == null) {
                break missingId;
            }

            id = R.id.exchange_image_view;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast here, after only two lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException, even when a later child such as the name text
            // is also missing.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.exchange_name_text_view;
            MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // The view found by exchange_text_view is stored as rateTextView.
            id = R.id.exchange_text_view;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.materialDivider5;
            MaterialDivider materialDivider5 = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider5 == null) {
                break missingId;
            }

            return new ExchangeRateItemBinding((ConstraintLayout) rootView, emojiTextView, imageView,
                    layout, nameTextView, textView, materialDivider5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
