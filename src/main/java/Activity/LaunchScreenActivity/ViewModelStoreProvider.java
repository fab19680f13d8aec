/*
 * Supplies ViewModelLazy with the activity's ViewModelStore, read when invoked rather than at
 * construction, so the lookup waits until the view model is first requested after the activity is
 * attached.
 */
package Activity.LaunchScreenActivity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity $this_viewModels;

    @Override
    public Object invoke() {
        ViewModelStore it = this.$this_viewModels.getViewModelStore();
        return it;
    }

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }
}
