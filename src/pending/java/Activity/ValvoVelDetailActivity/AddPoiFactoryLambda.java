package Activity.ValvoVelDetailActivity;

import androidx.fragment.app.Fragment;

import functions.Producer;

import runtime.BaseLambda;

/**
 * Supplies the host activity's default factory, used to create AddPoiViewModel when the activity
 * store lacks it.
 */
public final class AddPoiFactoryLambda extends BaseLambda implements Producer {
	public final Fragment fragment;

	@Override
	public Object invoke() {
		return android.support.v4.media.a_2.e(this.fragment, "requireActivity().defaultViewModelProviderFactory");
	}

	public AddPoiFactoryLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
