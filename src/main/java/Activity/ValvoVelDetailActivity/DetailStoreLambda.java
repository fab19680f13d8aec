package Activity.ValvoVelDetailActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's ViewModelStore, so ValvoVelDetailViewModel is shared at
 * activity scope instead of fragment scope.
 */
public final class DetailStoreLambda extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public Object invoke() {
		return this.fragment.requireActivity().getViewModelStore();
	}

	public DetailStoreLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
