/*
 * Shared initializer for the view model's lazy LiveData; each invoke returns a new empty
 * MutableLiveData, and the lazy calls it once per view model.
 */
package Activity.LaunchScreenActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataProvider extends Lambda implements Function0 {
    public static final LiveDataProvider INSTANCE = new LiveDataProvider();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public LiveDataProvider() {
        super(0);
    }
}
