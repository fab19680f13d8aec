/*
 * Receives the reply to a network request and routes it through the view model. A success reply
 * whose JSON "status" passes UtilService.isSuccessCode starts valvoVelInfoCoroutine in the view
 * model's coroutine scope. Any other status, or a transport failure's code, is published on the
 * view model's integer LiveData for observers to react to.
 */
package app;

import Activity.AddPoiActivity.AddPoiViewModel;

import UtilService.UtilService;

import androidx.lifecycle.ViewModelKt;

import app.selvovex.api.ResponseListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AddPoiCallback implements ResponseListener {
    public final AddPoiViewModel viewModel;
    /**
     * Passed unchanged to valvoVelInfoCoroutine; this class does not interpret it.
     */
    public final int type;

    public AddPoiCallback(AddPoiViewModel addPoiViewModel, int type) {
        super();
        this.viewModel = addPoiViewModel;
        this.type = type;
    }

    @Override
    public void onSuccess(Object data, int code) {
        try {
            // The cast runs before the null check, so a payload that is not a JSONObject fails
            // with ClassCastException and nothing is posted.
            Intrinsics.checkNotNullParameter((JSONObject) data, "data");
            int status = ((JSONObject) data).getInt("status");
            if (UtilService.isSuccessCode(status)) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ValvoVelInfoCoroutineKt.valvoVelInfoCoroutine(this.viewModel, this.type, continuation));
            } else {
                // postValue lets this run off the main thread; observers receive the status later
                // on the main thread, and a newer post before delivery replaces this one.
                this.viewModel.getIntegerLiveData().postValue(status);
            }
        } catch (Throwable thrown) {
            // JSON errors are passed on unchecked
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onFailure(@NotNull String message, int code) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The message is only null-checked; observers get just the numeric code.
        this.viewModel.getIntegerLiveData().postValue(code);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
