/*
 * Creates the MutableLiveData behind RegisterViewModel's result stream; the lazy calls invoke()
 * once, and one shared INSTANCE suffices because it keeps no state and returns a new, empty
 * LiveData on each call.
 */
package Activity.RegisterActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RegisterViewModel$LiveDataFactory extends Lambda
implements Function0 {
    public static final RegisterViewModel$LiveDataFactory INSTANCE = new RegisterViewModel$LiveDataFactory();

    public RegisterViewModel$LiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
