package Activity.ValvoVelDetailActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's default factory. It is used when ValvoVelDetailViewModel is
 * first created in the activity store.
 */
public final class DetailFactoryLambda extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public Object invoke() {
		return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
	}

	public DetailFactoryLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
