/*
 * Returns the host activity's ViewModelStore when invoked, so AddPoiViewModel lookups through it
 * share the activity's instance; requireActivity throws if the fragment is not attached.
 */
package Activity.ValvoVelDetailActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AddPoiStoreLambda extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public Object invoke() {
		return this.fragment.requireActivity().getViewModelStore();
	}

	public AddPoiStoreLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
