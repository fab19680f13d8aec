/*
 * Supplies the activity's ViewModelStore on demand for RegisterActivity's lazy view model. The
 * store is looked up only when the view model is first read, and it keeps one RegisterViewModel
 * across activity recreation.
 */
package Activity.RegisterActivity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RegisterActivity$ViewModelStoreProvider extends Lambda
implements Function0 {
    public final ComponentActivity activity;

    public RegisterActivity$ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
