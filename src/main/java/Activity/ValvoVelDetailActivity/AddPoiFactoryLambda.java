/*
 * Returns the host activity's default ViewModelProvider factory when invoked, so the fragment can
 * create AddPoiViewModel in activity scope; requireActivity throws if the fragment is detached.
 */
package Activity.ValvoVelDetailActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AddPoiFactoryLambda extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public Object invoke() {
		return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
	}

	public AddPoiFactoryLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
