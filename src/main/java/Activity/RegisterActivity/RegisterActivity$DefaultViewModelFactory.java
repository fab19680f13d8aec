/*
 * Supplies the activity's default ViewModelProvider factory on demand: invoke() asks the stored
 * activity each time it is called, and RegisterActivity's lazy view model uses the result to
 * create RegisterViewModel.
 */
package Activity.RegisterActivity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RegisterActivity$DefaultViewModelFactory extends Lambda
implements Function0 {
    public final ComponentActivity activity;

    public RegisterActivity$DefaultViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
