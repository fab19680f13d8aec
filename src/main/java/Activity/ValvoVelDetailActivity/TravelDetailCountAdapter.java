/*
 * Shows one button per ValvoVelInfosData entry, labelled with its valvoVelName, and hands each
 * button click to a ValvoVelListener together with the row position. setData copies the caller's
 * list into the adapter's own dataList. The listener must be assigned before rows bind, while
 * context is picked up in onCreateViewHolder.
 */
package Activity.ValvoVelDetailActivity;

import DataBase.ValvoVelInfos.ValvoVelInfosData;

import SelvoVex.databinding.ValvoVelDetailDayItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.valvovel.tasks.PositionClickListener;
import app.valvovel.tasks.ValvoVelListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TravelDetailCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Captured from the parent in onCreateViewHolder; it is not used for drawing here but is
	 * checked non-null on every bind.
	 */
	@Nullable
	public Context context;
	@Nullable
	public ValvoVelListener listener;
	/**
	 * Adapter-owned copy of the rows; setData replaces its contents, so later adds or removals on
	 * the caller's list do not show.
	 */
	@NotNull
	public ArrayList<ValvoVelInfosData> dataList = new ArrayList<>();

	@Override
	public int getItemCount() { // 確定有幾筆資料被顯示
		return dataList.size();
	}

	@Override
	public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
		TravelDetailCountAdapter.ViewHolder viewHolder = (TravelDetailCountAdapter.ViewHolder) holder;
		ArrayList<ValvoVelInfosData> data = dataList;
		Context context = this.context;
		// Both checks throw if no holder was created yet or no listener was assigned.
		Intrinsics.checkNotNull(context);
		final ValvoVelListener listener = this.listener;
		Intrinsics.checkNotNull(listener);

		// Clears any icon left on the reused button so it shows only the name.
		viewHolder.binding.deleteButton.setIcon(null);
		viewHolder.binding.deleteButton.setText(data.get(position).valvoVelName);
		viewHolder.binding.deleteButton.setOnClickListener(new PositionClickListener(listener, position, 0));
	}

	@NotNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		context = parent.getContext();
		ValvoVelDetailDayItemBinding itemBinding = ValvoVelDetailDayItemBinding
				.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new ViewHolder(itemBinding);
	}

	public final void setData(@NotNull ArrayList<ValvoVelInfosData> data) {
		dataList.clear();
		dataList.addAll(data);
		// Rebinds positions 0 to size-1 of the new list; an empty list rebinds nothing.
		notifyItemRangeChanged(0, dataList.size());
	}

	public static final class ViewHolder extends RecyclerView.ViewHolder {
		@NotNull
		public final ValvoVelDetailDayItemBinding binding;
		public static final int defaultType = 0;

		public ViewHolder(@NotNull ValvoVelDetailDayItemBinding binding) {
			super(binding.root);
			this.binding = binding;
		}
	}
}
