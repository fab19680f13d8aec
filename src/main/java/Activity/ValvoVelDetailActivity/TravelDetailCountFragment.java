/*
 * Dialog that lists schedule entries and reports which one the user picked. The "disPlayType"
 * argument chooses the source: 0, or a missing argument, reads AddPoiViewModel.schedules, while
 * any other value reads ValvoVelDetailViewModel's list. Both view models live in the host
 * activity's store, so the pick reaches anything else observing them there. The adapter reports
 * row clicks back to this fragment as a ValvoVelListener, which posts the chosen entry to the
 * matching LiveData and then calls the activity's back handling.
 */
package Activity.ValvoVelDetailActivity;

import Activity.AddPoiActivity.AddPoiViewModel;

import CustomView.LinearLayoutManagerWrapper;

import DataBase.ValvoVelInfos.ValvoVelInfosData;

import SelvoVex.databinding.ValvoVelDetailDialogFregmentBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.SwitchClickListener;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import com.torvovik.tripforu.R;

import app.valvovel.tasks.ValvoVelListener;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TravelDetailCountFragment extends DialogFragment implements ValvoVelListener {
	@Nullable
	public ValvoVelDetailDialogFregmentBinding binding;
	public TravelDetailCountAdapter adapter;
	/**
	 * Resolved on first getValue through DetailStoreLambda and DetailFactoryLambda, so neither
	 * lazy may be read before the fragment is attached to an activity.
	 */
	@NotNull
	public final Lazy valvoVelDetailViewModel;
	@NotNull
	public final Lazy addPoiViewModel;
	public static final int initialZero = 0;

	@Override
	public void onItemMenuClicked(int position, @NotNull View v) {
		Bundle getData = getArguments();
		// Indexes the adapter's copied list, which was filled from the same source that
		// displayType selects below.
		ValvoVelInfosData temAdapter = adapter.dataList.get(position);
		ValvoVelInfosData resaultData = temAdapter;
		int displayType = 0;
		// Bundle.getInt yields 0 for a missing key, so a missing key and a null bundle both pick
		// type 0.
		if (getData != null) {
			displayType = getData.getInt("disPlayType");
		}
		// Type 0 goes to AddPoiViewModel.dayLiveData, and any other value goes to
		// ValvoVelDetailViewModel.chooseDayLiveData. postValue delivers to observers later
		// on the main thread.
		if (displayType == 0) {
			((AddPoiViewModel) addPoiViewModel.getValue()).getDayLiveData().postValue(resaultData);
		} else {
			((ValvoVelDetailViewModel) valvoVelDetailViewModel.getValue()).getChooseDayLiveData()
					.postValue(resaultData);
		}

		// Runs right after postValue, before observers receive the value, since postValue delivers
		// on a later main-thread turn.
		requireActivity().onBackPressed();
	}

	@NotNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before the dialog's
		// content is set.
		dialog.requestWindowFeature(1);
		return dialog;
	}

	@NotNull
	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		TextView alertMessage = (this.binding = ValvoVelDetailDialogFregmentBinding.inflate(inflater, container, false)).alertMessage;
		if (alertMessage != null) {
			alertMessage.setText("選擇行程");
		}
		ValvoVelDetailDialogFregmentBinding currentBinding = this.binding;
		Button addDayButton = currentBinding != null ? currentBinding.addDayButton : null;
		if (addDayButton != null) {
			// 8 is View.GONE, so the add-day button takes no space in this picker.
			addDayButton.setVisibility(8);
		}
		currentBinding = this.binding;
		if (currentBinding != null) {
			Button dismissButton = currentBinding.dismissButton;
			if (dismissButton != null) {
				dismissButton.setText(R.string.cancel);
			}
		}
		LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(requireContext(), 1, false);
		currentBinding = this.binding;
		RecyclerView recyclerView = currentBinding != null ? currentBinding.recyclerView : null;
		if (recyclerView != null) {
			recyclerView.setLayoutManager(linearLayoutManager);
		}
		this.adapter = new TravelDetailCountAdapter();
		Bundle getData = getArguments();
		// Must be read the same way as in onItemMenuClicked; if the two disagreed, a click would
		// index one list but post to the other view model.
		int displayType = initialZero;
		if (getData != null) {
			displayType = getData.getInt("disPlayType");
		}

		if (displayType == 0) {
			TravelDetailCountAdapter adapter = this.adapter;
			adapter.setData(((AddPoiViewModel) addPoiViewModel.getValue()).schedules);
		} else {
			TravelDetailCountAdapter adapter = this.adapter;
			adapter.setData(((ValvoVelDetailViewModel) valvoVelDetailViewModel.getValue()).getValvoVelInfosList());
		}

		TravelDetailCountAdapter adapter = this.adapter;
		// Set after setData and before the adapter reaches the RecyclerView, so every bound row
		// has a listener; onBindViewHolder throws without one.
		adapter.listener = this;
		currentBinding = this.binding;
		recyclerView = currentBinding != null ? currentBinding.recyclerView : null;
		if (recyclerView != null) {
			recyclerView.setAdapter(adapter);
		}
		currentBinding = this.binding;
		if (currentBinding != null) {
			Button dismissButton = currentBinding.dismissButton;
			if (dismissButton != null) {
				dismissButton.setOnClickListener(new SwitchClickListener(this, 4));
			}
		}
		ValvoVelDetailDialogFregmentBinding rootBinding = this.binding;
		// Throws if inflation above had not stored a binding; otherwise the root becomes this
		// fragment's view.
		Intrinsics.checkNotNull(rootBinding);
		ConstraintLayout root = rootBinding.root;
		return root;
	}

	/**
	 * Of the ValvoVelListener callbacks, only onItemMenuClicked acts here; this one and those
	 * below do nothing.
	 */
	@Override
	public void onNoteChanged(int position) {
	}

	@Override
	public void onItemDeleted(int position) {
	}

	@Override
	public void onTimeChanged(int position, int leaveDay, int leaveHour, boolean isCustomLeave, @NotNull String inputMessage) {
	}

	@Override
	public void onItemRemoved(int position) {
	}

	@Override
	public void onPopMenuShown(int position, @NotNull View v) {
	}

	public TravelDetailCountFragment() {
		super();
		// Both lazies use the activity's store and default factory, so this dialog gets the same
		// instances as anything else scoped to that activity.
		this.valvoVelDetailViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ValvoVelDetailViewModel.class),
				new DetailStoreLambda(this), new DetailFactoryLambda(this));
		this.addPoiViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddPoiViewModel.class),
				new AddPoiStoreLambda(this), new AddPoiFactoryLambda(this));
	}
}
