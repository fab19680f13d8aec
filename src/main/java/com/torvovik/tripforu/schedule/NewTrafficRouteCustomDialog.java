/*
 * Edits the free-text route note of one itinerary item, picked by itinerary id, day index and item
 * index. Creation reads the account id from shared preferences, binds the two views, loads the
 * item through ItineraryDetailController and fills in its note. Saving writes the trimmed text
 * locally, sends it with the item's id, duration and cost through ItineraryDetailCallback, and
 * closes the dialog without waiting for the reply. Only a not-modified reply acts: it reloads all
 * account data and then finishes the host activity.
 */
package com.torvovik.tripforu.schedule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.Callback.ItineraryDetailCallback;
import com.torvovik.tripforu.realm.controller.ItineraryDetailController;
import com.torvovik.tripforu.realm.model.ItineraryDetail;
import com.torvovik.tripforu.utility.TripForUSharePreference;
import com.torvovik.tripforu.v4_itinerary.itinerary.LoadAllDataCallback;

public class NewTrafficRouteCustomDialog extends Dialog {

    /**
     * The not-modified path uses this after dismissal, to build the loader, read the toast string
     * and cast to the activity it finishes.
     */
    private Context context;
    private String accountId;
    private long itineraryId;
    private int dayIndex;
    private int itemIndex;
    private ItineraryDetailController bindContent;
    private EditText routeEditText;
    private Button saveButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_traffic_route_custom_new);

        // Empty when no account id is stored; the same id goes to the traffic update and to the
        // full reload.
        this.accountId = TripForUSharePreference.getString("account_id", "");
        this.bindContent = new ItineraryDetailController();
        this.initViews();
        this.setListeners();
    }

    private void initViews() {
        this.routeEditText = (EditText) findViewById(R.id.trafficRouteEditText);
        this.saveButton = (Button) findViewById(R.id.storeButton);
    }

    private void setListeners() {
        // Runs in onCreate, after the constructor has set the three indices. The detail is
        // captured once, so the duration and cost sent on save are those loaded when the dialog
        // was built.
        final ItineraryDetail detail = this.bindContent.getItineraryDetail(String.valueOf(this.itineraryId), this.dayIndex, this.itemIndex);
        this.routeEditText.setText(detail.getNotes());
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The local copy is updated before the request is sent, so it holds the new note
                // whatever the server replies; trim turns "  Bus 5 " into "Bus 5".
                bindContent.updateItineraryDetailNote(String.valueOf(itineraryId), dayIndex, itemIndex, routeEditText.getText().toString().trim());

                ItineraryDetailCallback detailCallback = new ItineraryDetailCallback(
                        accountId,
                        String.valueOf(itineraryId)
                );
                detailCallback.updateTrafficType(
                        detail.getItineraryDetailId(),
                        detail.getDuration(),
                        detail.getCost(),
                        routeEditText.getText().toString().trim(),
                        new ItineraryDetailCallback.OnUpdateTrafficTypeListener() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onNotModified() {
                                // Rebuilds local data for the account. On completion a toast
                                // reports the renewal and the activity finishes; on error the
                                // activity finishes without the toast.
                                LoadAllDataCallback allDataCallback = new LoadAllDataCallback(context);
                                allDataCallback.loadAllData(accountId, new LoadAllDataCallback.OnLoadAllDataListener() {
                                    @Override
                                    public void onComplete() {
                                        Toast.makeText(context, context.getResources().getString(R.string.detect_itinerary_renew), Toast.LENGTH_SHORT).show();
                                        ((NewTrafficRouteActivity)context).finish();
                                    }

                                    @Override
                                    public void onError(String aMessage) {
                                        ((NewTrafficRouteActivity)context).finish();
                                    }
                                });
                            }

                            @Override
                            public void onError(String aMessage) {

                            }
                        }
                );
                // Dismisses right after sending the request; the callbacks read only the stored
                // context and accountId, not this dialog's views.
                dismiss();
            }
        });
    }

    /** The note of the stop at that day and order of the itinerary; context is a NewTrafficRouteActivity. */
    public NewTrafficRouteCustomDialog(Context context, long itineraryId, int dayIndex, int itemIndex) {
        super(context);
        this.context = context;
        this.itineraryId = itineraryId;
        this.dayIndex = dayIndex;
        this.itemIndex = itemIndex;
    }

    protected NewTrafficRouteCustomDialog() {
        super(null);
    }

}
