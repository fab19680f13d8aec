/*
 * Handles the launch screen's server reply. A success status hands the parsed reply to a job
 * started in the view model's coroutine scope. Any other status, or a failed request, is posted to
 * the view model's live data.
 */
package app.ui.callbacks;

import Activity.LaunchScreenActivity.LaunchScreenViewModel;

import UtilService.UtilService;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.selvovex.api.ResponseListener;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class LaunchScreenDataCallback implements ResponseListener<Object> {

    public final LaunchScreenViewModel viewModel;
    public final String pushDeviceId;

    public LaunchScreenDataCallback(LaunchScreenViewModel viewModel, String pushDeviceId) {
        this.viewModel = viewModel;
        this.pushDeviceId = pushDeviceId;
    }

    @Override
    public void onSuccess(Object data, int method) {
        try {
            JSONObject jObject = (JSONObject) data;
            Intrinsics.checkNotNullParameter(jObject, "data");
            // A missing or non-numeric Status throws JSONException, and data that is not a
            // JSONObject throws ClassCastException; both reach the catch below.
            int status = jObject.getInt("Status");

            if (UtilService.isSuccessCode(status)) {
                // Launching in viewModelScope ties the job to the view model, so the job is
                // cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new LaunchScreenSuccessJob(pushDeviceId, jObject, viewModel, status, null));
            } else {
                viewModel.getLiveData().postValue(status);
            }
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException, so checked exceptions need no declaration;
            // sneakyThrow itself throws, so the outer throw never runs.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(@NotNull String message, int method) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Posts the method code, not a status, to the same live data that receives error statuses.
        viewModel.getLiveData().postValue(method);
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
