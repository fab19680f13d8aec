/*
 * Keeps three LiveData streams for a point's favourite state and queries a remote favourite
 * endpoint. Each stream is created lazily on the first call to its getter. favoritePoi runs only
 * for a logged-in user and builds the query from act, the first stored member's id and pointId. A
 * non-success status or a failed request posts false to the added stream. On success, act "get"
 * posts the reply's HasAdd flag there, and any other act is posted as a string to the action
 * stream.
 */
package Activity.PoiInfoActivity;

import Activity.BaseViewModel.BaseViewModel;

import DataBase.MemberData.MemberData;

import UtilService.UtilService;

import app.selvovex.api.ResponseListener;
import app.CameraStateHelper;
import app.MiscUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class PoiInfoViewModel extends BaseViewModel {
    public final @NotNull
    String TAG = "PoiInfoViewModel";
    /**
     * Each Lazy creates its LiveData on the first getValue and then returns that same object; the
     * getters cast the untyped value back to the element type.
     */
    private final @NotNull
    Lazy infoLiveData = LazyKt.lazy(InfoLiveDataInit.INSTANCE);
    private final @NotNull
    Lazy addedLiveData = LazyKt.lazy(AddedLiveDataInit.INSTANCE);
    private final @NotNull
    Lazy actionLiveData = LazyKt.lazy(ActionLiveDataInit.INSTANCE);

    public final @NotNull
    MutableLiveData<Map<String, Object>> getInfoLiveData() {
        return (MutableLiveData) infoLiveData.getValue();
    }

    public final @NotNull
    MutableLiveData<Boolean> getAddedLiveData() {
        return (MutableLiveData) addedLiveData.getValue();
    }

    public final @NotNull
    MutableLiveData<String> getActionLiveData() {
        return (MutableLiveData) actionLiveData.getValue();
    }

    /**
     * When not logged in this returns without posting anything, so observers receive no value for
     * that call.
     */
    public final void favoritePoi(int pointId, final @NotNull String act) {
        UtilService utilService = UtilService.INSTANCE;
        if (!UtilService.isLoggedIn()) {
            return;
        }

        // Reads the member at index 0, so at least one member must be stored; an empty list throws
        // IndexOutOfBoundsException before any request is made.
        String url = CameraStateHelper.appendIntAndString(MiscUtils.concat("api/MyFavoritePoint?act=", act, "&memberid=",
                ((MemberData) getMemberDao().getAll().get(0)).memberId, "&pointId="), pointId, "&pointsource=db&fromplatform=android");
        getApiService().request(new ResponseListener() {
            @Override
            public void onSuccess(Object object, int id) {
                try {
                    final JSONObject data = (JSONObject) object;
                    // getInt throws JSONException if "status" is missing or not a number; the
                    // catch below rethrows it unchecked instead of posting a value.
                    final int status = data.getInt("status");
                    String tag = TAG;
                    String.valueOf(status);
                    UtilService service = UtilService.INSTANCE;

                    // Only status codes that isSuccessCode accepts reach the branch that reads the
                    // payload.
                    if (!UtilService.isSuccessCode(status)) {
                        getAddedLiveData().postValue(false);
                    } else {
                        String successTag = TAG;
                        data.toString();
                        // For "get" the reply must hold the boolean HasAdd; any other act posts
                        // the act string itself to actionLiveData.
                        if ("get".equals(act)) {

                            final boolean hasAdd = data.getBoolean("HasAdd");
                            getAddedLiveData().postValue(hasAdd);
                        } else {
                            ((MutableLiveData) actionLiveData.getValue()).postValue(act);
                        }
                    }
                } catch (Throwable thrown) {
                    // Any error while reading the reply, checked or not, leaves onSuccess
                    // unchecked instead of being turned into a false post.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onFailure(@NotNull String message, int id) {
                // Failure posts the same false as "not added", so observers of addedLiveData can't
                // tell a failed request from an unfavourited point.
                getAddedLiveData().postValue(false);
            }

            // rethrows checked exceptions such as JSONException without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, "https://www.travelsite.example/", url, 0, null);
    }
}
