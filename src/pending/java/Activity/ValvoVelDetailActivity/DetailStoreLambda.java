package Activity.ValvoVelDetailActivity;

import androidx.fragment.app.Fragment;

import functions.Producer;

import helpers.FragmentStores;

import runtime.BaseLambda;

/**
 * Supplies the host activity's ViewModelStore, so ValvoVelDetailViewModel is shared at
 * activity scope instead of fragment scope.
 */
public final class DetailStoreLambda extends BaseLambda implements Producer {
	public final Fragment fragment;

	@Override
	public Object invoke() {
		return FragmentStores.activityStore(this.fragment, "requireActivity().viewModelStore");
	}

	public DetailStoreLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
