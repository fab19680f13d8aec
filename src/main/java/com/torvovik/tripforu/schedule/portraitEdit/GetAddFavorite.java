/*
 * Toggles a spot's favorite state on the server and shows the result on the spot's favorite button
 * and on the default EventBus. Both toggle methods first ask the server whether the stored account
 * already has the spot as a favorite. They then either add it or hand off to deleteFavorite, so
 * each click issues two chained asynchronous requests. A blocking progress dialog, kept in a
 * shared field, is shown before the first request and dismissed by whichever callback ends the
 * chain. One FavoriteEvent instance is reused for every post: its enabled flag is set false after
 * an add and true after a removal.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ImageButton;
import android.widget.Toast;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.AddToFavorite;
import com.torvovik.tripforu.model.foru.DeleteFromFavorite;
import com.torvovik.tripforu.model.foru.IsAddToFavorite;
import com.torvovik.tripforu.utility.TripForUSharePreference;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//-- 喜愛
public class GetAddFavorite {

    /**
     * Used to build the progress dialog, read string resources and show toasts.
     */
    private Context context;
    /**
     * Supplies the pointId sent in every request and, for the Google path, the place details sent
     * with the add request.
     */
    private SpotDetail spot;
    /**
     * Shared by the request chains: each toggle method replaces it with a new dialog, and
     * deleteFavorite dismisses whatever dialog the calling toggle left here.
     */
    private ProgressDialog progressDialog;
    private ImageButton favoriteButton;
    /**
     * Created once and posted again on every change, so subscribers receive the same object with
     * its enabled flag flipped.
     */
    private FavoriteEvent favoriteEvent = new FavoriteEvent();
    private EventBus eventBus;

    public GetAddFavorite(Context context, SpotDetail spot, ImageButton favoriteButton) {
        this.context = context;
        this.spot = spot;
        this.favoriteButton = favoriteButton;
        eventBus = EventBus.getDefault();
    }

    /**
     * Handles spots checked and added with fixed "get"/"add" actions plus "db" and "android"
     * arguments, while removal goes through deleteFavorite. The dialog is not cancelable, so it
     * stays until a callback dismisses it. Each ending below dismisses it: success, a non-200
     * server status, or a failure, including the removal chain inside deleteFavorite.
     */
    public void toggleForuFavorite() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getResources().getString(R.string.dealing));
        progressDialog.show();
        // With no stored id this is an empty string, which is still sent; nothing here checks it
        // first.
        final String accountId = TripForUSharePreference.getString("account_id", "");
        final String pointId = spot.pointId;
        RetrofitClient
                .createForuApi()
                .getIsAddForuFavorite("get", accountId, pointId, "db", "android")
                .enqueue(new Callback<IsAddToFavorite>() {
                    @Override
                    public void onResponse(Call<IsAddToFavorite> call, Response<IsAddToFavorite> response) {
                        // Retrofit leaves the body null on a non-2xx reply. Such a reply is routed
                        // into onFailure with the HTTP code in the message, so it gets the same
                        // cleanup and network-error toast as a transport failure.
                        final IsAddToFavorite isAddToFavoriteResponse = response.body();
                        if (isAddToFavoriteResponse == null) { onFailure(call, new Throwable("HTTP " + response.code())); return; }
                        // The status field in the reply body, not the HTTP code, decides success;
                        // any other value shows the server's own message instead.
                        if (isAddToFavoriteResponse.status == 200) {
                            if (isAddToFavoriteResponse.isAdd) {
                                // Deletes by the pointId the server returned, not spot.pointId,
                                // and leaves the dialog for deleteFavorite to dismiss.
                                String deletePointId = isAddToFavoriteResponse.pointId;
                                deleteFavorite(accountId, deletePointId);
                            } else {
                                RetrofitClient
                                        .createForuApi()
                                        .getAddForuFavorite("add", accountId, pointId, "db", "android")
                                        .enqueue(new Callback<AddToFavorite>() {
                                            @Override
                                            public void onResponse(Call<AddToFavorite> call, Response<AddToFavorite> response) {
                                                AddToFavorite addToFavorite = response.body();
                                                if (addToFavorite == null) { onFailure(call, new Throwable("HTTP " + response.code())); return; }
                                                if (addToFavorite.status == 200) {
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    // false marks the spot as now a favorite;
                                                    // deleteFavorite posts this same object with true
                                                    // after a removal.
                                                    favoriteEvent.setEnabled(false);
                                                    eventBus.post(favoriteEvent);
                                                    favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_activate);
                                                    Toast.makeText(context, context.getResources().getString(R.string.success_add), Toast.LENGTH_SHORT).show();
                                                } else {
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    Toast.makeText(context, addToFavorite.message, Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<AddToFavorite> call, Throwable throwable) {
                                                throwable.printStackTrace();
                                                call.cancel();
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                Toast.makeText(context, context.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(context, isAddToFavoriteResponse.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Reached on transport errors and from onResponse when the body is null; the
                    // chain stops at the check step, so neither add nor delete is attempted.
                    @Override
                    public void onFailure(Call<IsAddToFavorite> call, Throwable throwable) {
                        throwable.printStackTrace();
                        call.cancel();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(context, context.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Follows the same check-then-add-or-delete flow as toggleForuFavorite. Here the check sends
     * only the account and point ids, and the add also sends the spot's name, address,
     * coordinates, phone, opening time and url. Removal uses the same deleteFavorite call as the
     * other path.
     */
    public void toggleGoogleFavorite() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getResources().getString(R.string.dealing));
        progressDialog.show();
        // Captured up front as finals for the nested callbacks; reassigning spot's fields after
        // this point does not change what the add request sends.
        final String accountId = TripForUSharePreference.getString("account_id", "");
        final String pointId = spot.pointId;
        final String name = spot.name;
        final String address = spot.address;
        final String latitude = String.valueOf(spot.latitude);
        final String longitude = String.valueOf(spot.longitude);
        final String telephone = spot.telephone;
        final String openTime = spot.openTime;
        final String url = spot.url;
        RetrofitClient
                .createForuApi()
                .getIsAddGoogleFavorite(accountId, pointId)
                .enqueue(new Callback<IsAddToFavorite>() {
                    @Override
                    public void onResponse(Call<IsAddToFavorite> call, Response<IsAddToFavorite> response) {
                        final IsAddToFavorite isAddToFavoriteResponse = response.body();
                        if (isAddToFavoriteResponse == null) { onFailure(call, new Throwable("HTTP " + response.code())); return; }
                        if (isAddToFavoriteResponse.status == 200) {
                            if (isAddToFavoriteResponse.isAdd) {
                                String deletePointId = isAddToFavoriteResponse.pointId;
                                deleteFavorite(accountId, deletePointId);
                            } else {
                                RetrofitClient
                                        .createForuApi()
                                        .getAddGoogleFavorite(accountId, pointId, name, address, latitude, longitude, telephone, openTime, url)
                                        .enqueue(new Callback<AddToFavorite>() {
                                            @Override
                                            public void onResponse(Call<AddToFavorite> call, Response<AddToFavorite> response) {
                                                AddToFavorite addToFavorite = response.body();
                                                if (addToFavorite == null) { onFailure(call, new Throwable("HTTP " + response.code())); return; }
                                                // Unlike the other add path, the toast comes first
                                                // and the dialog is dismissed once after the branch,
                                                // so the success and server-error replies share one
                                                // dismissal.
                                                if (addToFavorite.status == 200) {
                                                    Toast.makeText(context, context.getResources().getString(R.string.success_add), Toast.LENGTH_SHORT).show();
                                                    favoriteEvent.setEnabled(false);
                                                    eventBus.post(favoriteEvent);
                                                    favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_activate);
                                                } else {
                                                    Toast.makeText(context, addToFavorite.message, Toast.LENGTH_SHORT).show();
                                                }
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<AddToFavorite> call, Throwable throwable) {
                                                throwable.printStackTrace();
                                                call.cancel();
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                Toast.makeText(context, context.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(context, isAddToFavoriteResponse.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<IsAddToFavorite> call, Throwable throwable) {
                        throwable.printStackTrace();
                        call.cancel();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(context, context.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Removes the favorite identified by pointId, which is the id taken from the server's check
     * reply. On success it sets the button to its inactive look and posts the event with enabled
     * true. It creates no dialog of its own and dismisses the one stored by the calling toggle
     * method, so it must only be called after a toggle has set progressDialog.
     */
    private void deleteFavorite(String accountId, String pointId) {
        RetrofitClient
                .createForuApi()
                .getDeleteFavorite("delete", accountId, pointId, "android")
                .enqueue(new Callback<DeleteFromFavorite>() {
                    @Override
                    public void onResponse(Call<DeleteFromFavorite> call, Response<DeleteFromFavorite> response) {
                        DeleteFromFavorite deleteFromFavorite = response.body();
                        // A null body takes the same route as in the other callbacks: the HTTP
                        // code goes into the throwable and the failure path cleans up.
                        if (deleteFromFavorite == null) { onFailure(call, new Throwable("HTTP " + response.code())); return; }
                        if (deleteFromFavorite.status == 200) {
                            Toast.makeText(context, context.getResources().getString(R.string.success_remove), Toast.LENGTH_SHORT).show();
                            favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_deactivate);
                            favoriteEvent.setEnabled(true);
                            eventBus.post(favoriteEvent);
                        } else {
                            Toast.makeText(context, deleteFromFavorite.message, Toast.LENGTH_SHORT).show();
                        }
                        // Dismissed after the toast on both outcomes, ending the chain the toggle
                        // method started.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteFromFavorite> call, Throwable throwable) {
                        throwable.printStackTrace();
                        call.cancel();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(context, context.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
