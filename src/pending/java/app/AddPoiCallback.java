package app;

import Activity.AddPoiActivity.AddPoiViewModel;

import UtilService.Utils;

import app.selvovex.api.ResponseListener;

import coroutines.CoroutineBuilders;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Handles an add-POI response; type is forwarded to the follow-up coroutine.
 */
public final class AddPoiCallback implements ResponseListener {
    public final AddPoiViewModel viewModel;
    public final int type;

    public AddPoiCallback(AddPoiViewModel addPoiViewModel, int type) {
        super();
        this.viewModel = addPoiViewModel;
        this.type = type;
    }

    @Override
    public void onSuccess(Object data, int code) {
        try {
            x4.f_2.l((JSONObject) data, "data");
            int status = ((JSONObject) data).getInt("status");
            // On a success status the schedule info loads in the view model's scope; otherwise the
            // raw status is posted for the UI.
            if (Utils.isSuccessCode(status)) {
                CoroutineBuilders.launch(androidx.lifecycle.x_2.a(this.viewModel), null, 0, new ValvoVelInfoCoroutine(this.viewModel, this.type, null), 3, null);
            } else {
                this.viewModel.getIntegerLiveData().postValue(status);
            }
        } catch (Throwable thrown) {
            // JSON errors are passed on unchecked
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onFailure(@NotNull String message, int code) {
        x4.f_2.l(message, "message");
        // Failures post the transport code on the same live data as non-success statuses, so
        // observers cannot tell them apart.
        this.viewModel.getIntegerLiveData().postValue(code);
    }

    /**
     * Generic trick that rethrows a checked exception without declaring or wrapping it; the return
     * type only satisfies the throw expression.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
