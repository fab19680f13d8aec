/*
 * Shows an editable shopping list: one row per Shopping entry (view type 0) followed by a single
 * footer (type 1) that holds the total and an add button. Typing in a row's name or value field is
 * debounced by a per-row Timer for 500 ms, then written into that entry on the UI thread, and the
 * total is recalculated when the value field had focus. Delete and add taps are passed to
 * OnItemClickListener, while addShopping, removeShopping and recalculateTotal change the list and
 * refresh the footer. getShoppingItems converts the entries for output.
 */
package com.torvovik.tripforu.v4_itinerary.itineraryDetail;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.ShoppingItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

	/**
	 * The caller's list object; edits are written straight into its entries.
	 */
	private List<Shopping> shoppings;
	private Context context;
	private ArrayAdapter<String> spinnerAdapter;
	/**
	 * Shown in the footer; it keeps the constructor value until recalculateTotal runs.
	 */
	private int total;
	/**
	 * Called directly by the delete and add handlers, so it has to be set before those buttons are
	 * tapped.
	 */
	public OnItemClickListener itemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener)
	{
		this.itemClickListener = onItemClickListener;
	}

	/**
	 * context must be an Activity, because the debounced edit uses runOnUiThread on it.
	 */
	public ShoppingAdapter(Context context, List<Shopping> shoppingItemList, int totalMoney)
	{
		this.context = context;
		this.shoppings = shoppingItemList;
		this.total = totalMoney;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Types come from getItemViewType: 0 for entries and 1 for the footer; anything else
		// throws.
		switch (viewType) {
			case 0:
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping, parent, false);
				return new ShoppingViewHolder(view);
			case 1:
				View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_footer, parent, false);
				return new ShoppingFooterViewHolder(footer);
			default:
				throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
	{
		// At the footer position this is null, and it is only used in the entry branch.
		final Shopping shopping = getShopping(position);
		final String[] shoppingNotes = context.getResources().getStringArray(R.array.Shopping_Note);
		if (holder instanceof ShoppingViewHolder) {
			ShoppingViewHolder shoppingViewHolder = (ShoppingViewHolder) holder;

			// A recycled row still carries the watcher of the row it showed before; detaching it
			// first keeps the setText calls below from scheduling writes for that earlier entry.
			if (shoppingViewHolder.nameEdit.getTag() instanceof TextWatcher) {
				shoppingViewHolder.nameEdit.removeTextChangedListener((TextWatcher) shoppingViewHolder.valueEdit.getTag());
			}

			if (shoppingViewHolder.valueEdit.getTag() instanceof TextWatcher) {
				shoppingViewHolder.valueEdit.removeTextChangedListener((TextWatcher) shoppingViewHolder.valueEdit.getTag());
			}

			shoppingViewHolder.nameEdit.setText(shopping.name);
			shoppingViewHolder.valueEdit.setText(String.valueOf(shopping.value));

			// A new spinner adapter is built on every bind, and the field keeps only the last one.
			spinnerAdapter = new ArrayAdapter<>(context, R.layout.style_spinner, shoppingNotes);
			spinnerAdapter.setDropDownViewResource(R.layout.style_spinner);

			shoppingViewHolder.spinner.setAdapter(spinnerAdapter);


			shoppingViewHolder.deleteButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Reads the position when tapped rather than at bind time; RecyclerView
					// returns NO_POSITION (-1) when the row is being removed.
					itemClickListener.onDeleteItem(holder.getAdapterPosition());
				}
			});

			// One watcher is shared by both fields of the row, so either field's change writes
			// both name and value.
			final TextWatcher textWatcher = new TextWatcher()
			{

				// Each change cancels the pending task and starts a fresh timer for 500 ms, so
				// only the last edit before a pause is applied. The timer runs on its own thread,
				// hence the hop back to the UI thread.
				private Timer timer = new java.util.Timer();
				private final long DELAY = 500;

				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
				{
				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
				{
					Log.d("唔啊唔", "唔啊一");
				}


				@Override
				public void afterTextChanged(final Editable editable)
				{
					// debounce: apply the edit only after typing pauses
					timer.cancel();
					timer = new java.util.Timer();
					timer.schedule(
							new TimerTask()
							{
								@Override
								public void run()
								{
									((Activity) context).runOnUiThread(new Runnable()
									{
										@Override
										public void run()
										{
											String name = ((ShoppingViewHolder) holder).nameEdit.getText().toString();

											// The row may have moved or been removed since the edit was typed.
											int currentPosition = holder.getAdapterPosition();
											if (currentPosition == RecyclerView.NO_POSITION || currentPosition >= shoppings.size()) {
												return;
											}

											int value;
											// An empty value field counts as 0; other text that is
											// not a number keeps the stored value.
											if (!((ShoppingViewHolder) holder).valueEdit.getText().toString().equals("")) {
												try {
													// Integer.valueOf also throws for numbers outside
													// int range, such as "3000000000", and those keep
													// the stored value too.
													value = Integer.valueOf(((ShoppingViewHolder) holder).valueEdit.getText().toString());
												}
												catch (NumberFormatException e) {
													value = shoppings.get(currentPosition).value;
												}
											}
											else {
												value = 0;
											}

											shoppings.get(currentPosition).setName(name);
											shoppings.get(currentPosition).setValue(value);

											// The total is recalculated only when the edit came
											// from the value field, which then loses focus.
											if (((ShoppingViewHolder) holder).valueEdit.isFocused()) {
												((ShoppingViewHolder) holder).valueEdit.clearFocus();
												recalculateTotal();
											}
										}
									});
								}
							},
							DELAY
					);
				}
			};

			shoppingViewHolder.nameEdit.addTextChangedListener(textWatcher);
			shoppingViewHolder.valueEdit.addTextChangedListener(textWatcher);

			shoppingViewHolder.nameEdit.setTag(textWatcher);
			shoppingViewHolder.valueEdit.setTag(textWatcher);

		}
		else if (holder instanceof ShoppingFooterViewHolder) {
			ShoppingFooterViewHolder footerViewHolder = (ShoppingFooterViewHolder) holder;

			footerViewHolder.addButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// The bind position of the footer equals the entry count at bind time.
					itemClickListener.onAddItem(position);
				}
			});

			footerViewHolder.totalText.setText("$" + String.valueOf(total));
		}
	}

	@Override
	public int getItemCount()
	{
		// One extra row for the footer, so an empty list still shows the total and add button.
		return shoppings.size() + 1;
	}

	@Override
	public int getItemViewType(int position)
	{
		if (isFooterPosition(position)) {
			return 1;
		}

		return 0;
	}

	private boolean isFooterPosition(int position)
	{
		// The footer comes right after the last entry; for example with 3 entries it is at
		// position 3.
		return position == shoppings.size();
	}

	private Shopping getShopping(int index)
	{
		// The footer index has no entry and returns null.
		if (index != shoppings.size()) {
			return shoppings.get(index);
		}
		else {
			return null;
		}
	}

	/**
	 * Sums every entry's int value, for example 120 + 80 gives 200, then refreshes only the footer
	 * row.
	 */
	public void recalculateTotal()
	{
		total = 0;
		for (Shopping shopping : shoppings) {
			total += shopping.value;
		}

		// the footer showing the total sits right after the last item
		notifyItemChanged(shoppings.size());
	}

	/**
	 * Appends a blank entry with value 0; the full rebind that follows refreshes every row and the
	 * footer.
	 */
	public void addShopping()
	{
		Shopping shopping = new Shopping("", 0);
		shoppings.add(shopping);

		notifyItemInserted(shoppings.size());
		notifyDataSetChanged();
	}

	/**
	 * position must be an entry index, not the footer's, or the removal throws. The total is
	 * recalculated before the full rebind.
	 */
	public void removeShopping(int position)
	{
		shoppings.remove(position);

		recalculateTotal();
		notifyDataSetChanged();
	}

	/**
	 * Returns a new list with one ShoppingItem per entry, in list order, each built by
	 * ShoppingItem's constructor.
	 */
	public ArrayList<ShoppingItem> getShoppingItems()
	{

		ArrayList<ShoppingItem> shoppingItems = new ArrayList<>();
		for (Shopping shopping : shoppings) {
			shoppingItems.add(new ShoppingItem(shopping));
		}

		return shoppingItems;
	}

	/**
	 * Views of one entry row: name and value fields, a note spinner and a delete button.
	 */
	private static class ShoppingViewHolder extends RecyclerView.ViewHolder
	{
		private EditText nameEdit;
		private EditText valueEdit;
		private Spinner spinner;
		private ImageButton deleteButton;

		public ShoppingViewHolder(View itemView)
		{
			super(itemView);

			nameEdit = (EditText) itemView.findViewById(R.id.itemNameEditText);
			valueEdit = (EditText) itemView.findViewById(R.id.valueEditText);
			spinner = (Spinner) itemView.findViewById(R.id.Shopping_Spinner);
			deleteButton = (ImageButton) itemView.findViewById(R.id.deleteToBuyItemButton);
		}
	}

	/**
	 * Views of the footer: the add button and the total label.
	 */
	public static class ShoppingFooterViewHolder extends RecyclerView.ViewHolder
	{

		private TextView addButton;
		private TextView totalText;

		public ShoppingFooterViewHolder(View itemView)
		{
			super(itemView);

			addButton = (TextView) itemView.findViewById(R.id.addToBuyItem);
			totalText = (TextView) itemView.findViewById(R.id.totalValueTextView);
		}
	}

	/**
	 * onDeleteItem receives the row's adapter position at tap time, and onAddItem receives the
	 * footer's bind position.
	 */
	public interface OnItemClickListener
	{

		void onDeleteItem(int position);

		void onAddItem(int position);
	}

}
