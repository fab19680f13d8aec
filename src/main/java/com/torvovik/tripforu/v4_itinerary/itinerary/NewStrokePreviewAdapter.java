/*
 * Drives a vertical list whose row 0 is a keyword search bar, followed by rows drawn from items:
 * the first three items become horizontal option bars and the rest become stroke preview cards.
 * Adapter positions are shifted by one against items, so position p reads items[p - 1]. Search
 * input, option picks and card taps are all reported through OnItemClickListener, which must be
 * set before the user interacts, since the handlers call it without a null check. The three option
 * rows share scroll state held in this adapter: OptionBtnAdapter saves it on a pick, and
 * bindOptionBar restores it when a row is bound again.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

import android.content.Context;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.PublishValvoVel;
import com.torvovik.tripforu.utility.ViewUtils;

import java.util.ArrayList;

public class NewStrokePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, so changes the caller makes are shown after a matching
     * notify call. Items 0 to 2 must be StrokeSelectionItem and later ones StrokePreViewItem,
     * because binding casts by position.
     */
    private ArrayList<StrokeRecyclerViewBaseItem> items;
    private Context context;

    /**
     * Saved LayoutManager scroll state for option rows 0, 1 and 2; null means the row is laid out
     * from its start. A pick in a row clears the states of the rows below it, so those rows open
     * at their first option when next bound.
     */
    private Parcelable firstRowState;
    private Parcelable secondRowState;
    private Parcelable thirdRowState;

    private boolean searchActive;
    private OnItemClickListener itemClickListener;

    /**
     * Last keyword sent through onKeywordSubmitted. The clear button, cancel button and Enter key
     * compare against it, so the same keyword is not reported twice in a row. It starts empty, so
     * cancelling before any search sends nothing.
     */
    private String lastKeyword = "";

    /**
     * onOptionSelected gets the option row (0 to 2) and the tapped option's position in that row.
     * onKeywordSubmitted gets the new keyword, which may be empty. onStrokeSelected gets the
     * card's id and name.
     */
    public interface OnItemClickListener {
        void onOptionSelected(int index, int option);
        void onKeywordSubmitted(String keyword);
        void onStrokeSelected(String strokeId, String name);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Position 0 always reports type 0 and so gets the search bar. Other rows take the type stored
     * on items[position - 1]; onCreateViewHolder maps 1 to an option bar and 2 to a preview card,
     * and any other value falls to the search bar layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position==0) {
            return 0;
        }
        else {
            return items.get(position-1).getItemType();
        }
    }

    public NewStrokePreviewAdapter(Context c, ArrayList<StrokeRecyclerViewBaseItem> i) {
        this.context = c;
        this.items = i;
        searchActive = false;
    }

    /**
     * One more than items, for the search bar row; for example, 3 option items and 5 stroke items
     * give 9 rows, with position 4 showing items[3], the first preview.
     */
    @Override
    public int getItemCount() {
        return this.items.size()+1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType==1) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.list_new_stroke_option_select_itembar,
                    parent, false);
            holder = new OptionBarViewHolder(view);
        }
        else if (viewType==2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_stroke_preview_new,
                    parent, false);
            holder = new StrokePreviewViewHolder(view);
        }
        else {
            view = LayoutInflater.from(context).inflate(R.layout.item_stroke_search_bar,
                    parent, false);
            holder = new SearchBarViewHolder(view);
        }
        return holder;
    }

    /**
     * Only tells RecyclerView to animate the move; items is not reordered here, so the list must
     * already hold the new order when this is called.
     */
    public void moveItem(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // row 0 is the search bar, the next three rows are option bars
        if (position==0) {
            bindSearchBar(holder, position);
        }
        else {
            // Items indexes 0 to 2 are option bars and each later index is a preview card. The
            // choice goes by position, not view type, so the holder cast inside each bind method
            // fails if an item's type does not match its place.
            if (position-1<3) {
                bindOptionBar(holder, position-1);
            }
            else {
                bindStrokePreview(holder, position-1);
            }
        }
    }

    class StrokePreviewViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView nickName;
        private TextView description;
        private TextView rightTop;
        private TextView leftTop;
        private TextView rightBottom;

        public StrokePreviewViewHolder(View itemView) {
            super(itemView);

            this.image = (ImageView) itemView.findViewById(R.id.strokeImageView);
            this.nickName = (TextView) itemView.findViewById(R.id.nickNameText);
            this.description = (TextView) itemView.findViewById(R.id.strokedesp);
            this.leftTop = (TextView) itemView.findViewById(R.id.left_top);
            this.rightTop = (TextView) itemView.findViewById(R.id.right_top);
            this.rightBottom = (TextView) itemView.findViewById(R.id.right_bottom);
        }
    }

    /**
     * Sets up row 0 on every bind: the cancel icon is shown only when the field holds text, and
     * each handler clears focus before reporting, which through the focus listener hides the soft
     * keyboard.
     */
    public void bindSearchBar(final RecyclerView.ViewHolder holder, int position) {
        final SearchBarViewHolder searchHolder = (SearchBarViewHolder) holder;

        searchHolder.keywordEdit.clearFocus();

        if (searchHolder.keywordEdit.getText().toString().length()>0) {
            searchHolder.cancelButton.setVisibility(View.VISIBLE);
        }
        else {
            searchHolder.cancelButton.setVisibility(View.INVISIBLE);
        }

        // Submits whatever the field holds, even empty text, but only when it differs from
        // lastKeyword; lastKeyword is then updated either way. Example: with lastKeyword "tea", a
        // field holding "tea" sends nothing, while an empty field sends an empty keyword.
        searchHolder.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchHolder.keywordEdit.clearFocus();

                if (!lastKeyword.equals(searchHolder.keywordEdit.getText().toString())) {
                    itemClickListener.onKeywordSubmitted(searchHolder.keywordEdit.getText().toString());
                }
                lastKeyword = searchHolder.keywordEdit.getText().toString();
            }
        });

        // Empties the field and hides the icon at once, then reports an empty keyword only if a
        // non-empty one was last sent, so repeated cancels cause a single callback.
        searchHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchHolder.keywordEdit.setText("");

                searchHolder.keywordEdit.clearFocus();
                searchHolder.cancelButton.setVisibility(View.INVISIBLE);

                if (!lastKeyword.equals("")) {
                    itemClickListener.onKeywordSubmitted("");
                }
                lastKeyword = "";
            }
        });

        // Ties the soft keyboard to focus: gaining focus shows it and losing focus hides it, so
        // every clearFocus call in these handlers also dismisses the keyboard.
        searchHolder.keywordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ViewUtils.showKeyboard(TripForUApplication.getAppContext(), view);
                }
                else {
                    ViewUtils.hideKeyboard(TripForUApplication.getAppContext(), view);
                }
            }
        });

        searchHolder.keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    searchHolder.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    searchHolder.cancelButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Enter submits only non-empty text that differs from lastKeyword; unlike the clear
        // button, empty text is ignored rather than sent. An Enter key-down is consumed whether or
        // not anything is sent, and all other events return false and keep their default handling.
        searchHolder.keywordEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction()==KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER) {
                    if (!searchHolder.keywordEdit.getText().toString().equals("")) {
                        searchHolder.keywordEdit.clearFocus();

                        if (!lastKeyword.equals(searchHolder.keywordEdit.getText().toString())) {
                            lastKeyword = searchHolder.keywordEdit.getText().toString();
                            itemClickListener.onKeywordSubmitted(lastKeyword);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fills a preview card from items[position], whose schedule field holds the PublishValvoVel
     * data, and makes the whole card report that entry's id and name when tapped.
     */
    public void bindStrokePreview(RecyclerView.ViewHolder holder, int position) {
        StrokePreviewViewHolder strokeHolder = (StrokePreviewViewHolder) holder;
        final PublishValvoVel strokePreview = ((StrokePreViewItem) items.get(position)).schedule;

        RequestOptions strokeImageOption = new RequestOptions()
                .placeholder(R.drawable.bg_without_image_logo_large)
                .error(R.drawable.bg_without_image_logo_large);

        // A null or empty cover URL loads the fallback drawable directly. Otherwise the URL is
        // loaded with the same drawable as placeholder and error image, so a recycled card does
        // not keep its previous picture while the new one loads.
        if (strokePreview.tsCoverImgUrl == null || strokePreview.tsCoverImgUrl.equals("")) {
            Glide.with(context)
                .load(Integer.valueOf(R.drawable.bg_without_image_logo_large))
                .into(strokeHolder.image);
        }
        else {
            Glide.with(context)
                .load(strokePreview.tsCoverImgUrl)
                .apply(strokeImageOption)
                .into(strokeHolder.image);
        }

        strokeHolder.nickName.setText(strokePreview.nickName);
        strokeHolder.description.setText(strokePreview.valvoVelName);

        // Tags assume non-null strings; an empty tag hides its view. A non-empty tag makes the
        // view visible again, so a recycled holder that once had an empty tag shows it.
        if (strokePreview.tagLeftTop.equals("")) {
            strokeHolder.leftTop.setVisibility(View.GONE);
        }
        else {
            strokeHolder.leftTop.setVisibility(View.VISIBLE);
            strokeHolder.leftTop.setText(strokePreview.tagLeftTop);
        }

        if (strokePreview.tagRightTop.equals("")) {
            strokeHolder.rightTop.setVisibility(View.GONE);
        }
        else {
            strokeHolder.rightTop.setVisibility(View.VISIBLE);
            strokeHolder.rightTop.setText(strokePreview.tagRightTop);
        }

        // The bottom-right tag is set as is, with no empty check or visibility change, unlike the
        // two top tags.
        strokeHolder.rightBottom.setText(strokePreview.tagRightDown);

        strokeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onStrokeSelected(strokePreview.valvoVelId, strokePreview.valvoVelName);
            }
        });
    }

    /**
     * Feeds one horizontal option row with one button per area of its StrokeSelectionItem.
     * selectedIndex is the row number (0 to 2), and optionsView is the row's RecyclerView, whose
     * layout manager state is saved on a pick.
     */
    public class OptionBtnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public StrokeSelectionItem selection;
        public int selectedIndex;
        private RecyclerView optionsView;

        public OptionBtnAdapter(StrokeSelectionItem i, int index, RecyclerView optionsView) {
            this.selection = i;
            this.selectedIndex = index;
            this.optionsView = optionsView;
        }

        @Override
        public int getItemCount() {
            // No selection or no areas gives an empty row.
            if (selection != null && selection.areas != null) {
                return selection.areas.size();
            }
            else {
                return 0;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View cellView = inflater.inflate(R.layout.item_stroke_select_button, parent, false);
            return new SelectionViewHolder(cellView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final SelectionViewHolder selectionHolder = (SelectionViewHolder) holder;
            selectionHolder.label.setText(selection.areas.get(position).name);

            // The highlighted button is the one whose position equals selection.selectedId, so
            // selectedId is read as a position in areas.
            if (selection.selectedId == position) {
                selectionHolder.label.setBackgroundResource(
                        R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);
                selectionHolder.label.setTextColor(
                        TripForUApplication.getAppContext().getColor(R.color.white));
            }
            else {
                selectionHolder.label.setBackgroundResource(
                        R.drawable.bg_rectangle_full_mina_new_light_lake_blue_trans_30);
                selectionHolder.label.setTextColor(
                        TripForUApplication.getAppContext().getColor(R.color.mina_new_light_lake_blue));
            }

            selectionHolder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Highlights the tapped button at once; buttons highlighted before keep their
                    // look until the row is bound again.
                    selectionHolder.label.setBackgroundResource(
                            R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);
                    selectionHolder.label.setTextColor(
                            TripForUApplication.getAppContext().getColor(R.color.white));

                    // The listener gets the row number and the option position; for example, the
                    // third button in the second row gives (1, 2). It is called before scroll
                    // state is saved.
                    itemClickListener.onOptionSelected(selectedIndex, position);

                    // Saves this row's scroll offset and drops the saved offsets of the rows below
                    // it; row 2 has none below, so only its own is stored.
                    switch (selectedIndex) {
                        case 0:
                            firstRowState = optionsView.getLayoutManager().onSaveInstanceState();
                            secondRowState = null;
                            thirdRowState = null;
                            break;
                        case 1:
                            secondRowState = optionsView.getLayoutManager().onSaveInstanceState();
                            thirdRowState = null;
                            break;
                        case 2:
                            thirdRowState = optionsView.getLayoutManager().onSaveInstanceState();
                    }
                }
            });

        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        class SelectionViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public SelectionViewHolder(View itemView) {
                super(itemView);

                label = itemView.findViewById(R.id.selection);
            }
        }
    }

    /**
     * Binds option row position (0 to 2) with a fresh horizontal layout manager and a fresh
     * OptionBtnAdapter on every bind, then restores that row's saved scroll state, if any.
     */
    public void bindOptionBar(RecyclerView.ViewHolder holder, int position) {
        OptionBarViewHolder optionHolder = (OptionBarViewHolder) holder;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);

        StrokeSelectionItem item = (StrokeSelectionItem) items.get(position);

        if (item!=null) {
            OptionBtnAdapter adapter = new OptionBtnAdapter((StrokeSelectionItem) items.get(position),
                    position, optionHolder.optionList);

            optionHolder.optionList.setLayoutManager(layoutManager);
            optionHolder.optionList.setAdapter(adapter);

            // Restoring after the new manager and adapter are attached applies the state to the
            // manager that will lay out this row; a null state leaves the row at its start.
            switch (position) {
                case 0:
                    if (firstRowState != null)
                        optionHolder.optionList.getLayoutManager().onRestoreInstanceState(firstRowState);
                    break;
                case 1:
                    if (secondRowState != null)
                        optionHolder.optionList.getLayoutManager().onRestoreInstanceState(secondRowState);
                    break;
                case 2:
                    if (thirdRowState != null)
                        optionHolder.optionList.getLayoutManager().onRestoreInstanceState(thirdRowState);
                    break;
            }
        }
    }

    class OptionBarViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView optionList;

        public OptionBarViewHolder(View itemView) {
            super(itemView);
            this.optionList = itemView.findViewById(R.id.optionButtonView);
        }
    }


     /**
      * Holds the search bar views; bindSearchBar reads the field text, drives the cancel icon and
      * uses the clear button to submit.
      */
     class SearchBarViewHolder extends RecyclerView.ViewHolder {
        EditText keywordEdit;
        ImageButton cancelButton;
        Button clearButton;
        ImageView searchIcon;

        public SearchBarViewHolder(View itemView) {
            super(itemView);
            keywordEdit = itemView.findViewById(R.id.keywordEditText);
            cancelButton = itemView.findViewById(R.id.cancelIcon);
            clearButton = itemView.findViewById(R.id.clearButton);
            searchIcon = itemView.findViewById(R.id.searchIcon);
        }
    }
}
