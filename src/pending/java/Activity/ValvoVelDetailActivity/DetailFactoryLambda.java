package Activity.ValvoVelDetailActivity;

import androidx.fragment.app.Fragment;

import functions.Producer;

import runtime.BaseLambda;

/**
 * Supplies the host activity's default factory. It is used when ValvoVelDetailViewModel is
 * first created in the activity store.
 */
public final class DetailFactoryLambda extends BaseLambda implements Producer {
	public final Fragment fragment;

	@Override
	public Object invoke() {
		return android.support.v4.media.a_2.e(this.fragment, "requireActivity().defaultViewModelProviderFactory");
	}

	public DetailFactoryLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
