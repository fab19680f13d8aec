package Activity.ValvoVelDetailActivity;

import androidx.fragment.app.Fragment;

import functions.Producer;

import helpers.FragmentStores;

import runtime.BaseLambda;

/**
 * Supplies the host activity's ViewModelStore, so AddPoiViewModel is shared with the activity
 * rather than owned by this dialog.
 */
public final class AddPoiStoreLambda extends BaseLambda implements Producer {
	public final Fragment fragment;

	@Override
	public Object invoke() {
		return FragmentStores.activityStore(this.fragment, "requireActivity().viewModelStore");
	}

	public AddPoiStoreLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
