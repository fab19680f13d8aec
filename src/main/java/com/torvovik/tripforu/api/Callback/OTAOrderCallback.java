/*
 * Wraps a set of OTA order requests as asynchronous Retrofit calls, each authorised by the token
 * given to the constructor. Each public method builds a Call from RetrofitClient's service,
 * enqueues it and returns at once; the outcome arrives later on the listener passed in. Every
 * handler has the same shape: a body whose status field equals 200 goes to onResult or onSuccess,
 * and any other status sends the server's message to onError. A missing body or a transport
 * failure sends the exception text to onError. The token field is the only shared state and is
 * read when each request is built.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.GetOTAQuotePriceResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAChangeOrderTypeResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTADeleteOrderResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTADenyOrderResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAGetOrderList.OTAGetOrderListResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAMatchRatio.OTAMatchRatio;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAMatchRatio.OTAMatchRatioResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTASearchAllOrder.OTASearchAllOrder;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTASearchAllOrder.OTASearchAllOrderResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAStarMarkOrderResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.UpdateOTAQuotePriceResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTAOrderCallback {

    /**
     * Sent with every request built here; it is set once in the constructor and nothing in this
     * class changes it afterwards, so a different token needs a new instance.
     */
    private String token;

    public OTAOrderCallback(String token) {
        this.token = token;
    }

    /**
     * Sends the fixed action name "ota_search_all_order" with the token and no filters; on status
     * 200 only the body's orderList is passed on, not the whole response.
     */
    public void searchAllOrder(final OnOTASearchAllOrderListener listener) {
        Call<OTASearchAllOrderResponse> call = RetrofitClient.getService().getOTAAllOrder("ota_search_all_order", token);
        call.enqueue(new Callback<OTASearchAllOrderResponse>() {
            @Override
            public void onResponse(Call<OTASearchAllOrderResponse> call, Response<OTASearchAllOrderResponse> response) {
                // response.body() is null when the HTTP status is not 2xx or no body was
                // converted, so reading statusCode throws and the catch reports the exception text
                // through onError. The catch also wraps listener.onResult, so a
                // NullPointerException thrown inside the listener is reported the same way, after
                // onResult has already been entered.
                try {
                    OTASearchAllOrderResponse responseBody = response.body();
                    // This response class exposes statusCode, while the delete, star-mark, deny,
                    // change-type and quote-price responses expose status; either way the value
                    // compared is a field of the parsed body, not the HTTP code.
                    if (responseBody.statusCode == 200) {
                        List<OTASearchAllOrder> otaSearchAllOrders = responseBody.orderList;
                        // A missing orderList reaches the listener as null rather than as an empty
                        // list, since nothing here substitutes one.
                        listener.onResult(otaSearchAllOrders);
                    } else {
                        listener.onError(responseBody.message);
                    }
                } catch (NullPointerException e){
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<OTASearchAllOrderResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    /**
     * Receives only the extracted order list, so the body's message and other fields are not
     * available to this listener.
     */
    public interface OnOTASearchAllOrderListener {
        void onResult(List<OTASearchAllOrder> otaSearchAllOrders);
        void onError(String error);
    }

    /**
     * The three filter strings follow the action name and token in the order given; on status 200
     * the whole response object is handed on, and the caller reads its fields itself.
     */
    public void getOrderList(String ota_order_id, String order_state, String get_change_order_log, final OnOTAGetOrderListListener listener) {
        Call<OTAGetOrderListResponse> call = RetrofitClient.getService().getOTAOrderList("ota_get_order_list", token, ota_order_id, order_state, get_change_order_log);
        call.enqueue(new Callback<OTAGetOrderListResponse>() {
            @Override
            public void onResponse(Call<OTAGetOrderListResponse> call, Response<OTAGetOrderListResponse> response) {
                try {
                    OTAGetOrderListResponse responseBody = response.body();
                    if (responseBody.statusCode == 200) {
                        listener.onResult(responseBody);
                    } else {
                        listener.onError(responseBody.message);
                    }
                } catch (NullPointerException e){
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<OTAGetOrderListResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    public interface OnOTAGetOrderListListener {
        void onResult(OTAGetOrderListResponse orderResponse);
        void onError(String error);
    }

    /**
     * Success carries no data: onSuccess is called with nothing from the body, so the listener
     * learns only that the server answered 200, not any changed order details.
     */
    public void deleteOrder(String order_id, String order_state, String delete_reason, final OnOTADeleteOrderListener listener) {
        Call<OTADeleteOrderResponse> call = RetrofitClient.getService().otaDeleteOrder("ota_delete_order", token ,order_id, order_state, delete_reason);
        call.enqueue(new Callback<OTADeleteOrderResponse>() {
            @Override
            public void onResponse(Call<OTADeleteOrderResponse> call, Response<OTADeleteOrderResponse> response) {
                try {
                    OTADeleteOrderResponse responseBody = response.body();
                    // Compared against status, not statusCode as in the list queries, because the
                    // two fields belong to different response classes.
                    if (responseBody.status == 200) {
                        listener.onSuccess();
                    } else {
                        listener.onError(responseBody.message);
                    }
                } catch (NullPointerException e){
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<OTADeleteOrderResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    public interface OnOTADeleteOrderListener {
        void onSuccess();
        void onError(String error);
    }

    /**
     * starmark is sent as an int exactly as given; nothing here checks its range before sending.
     */
    public void starMarkOrder(String order_id, final int starmark, final OnOTAStarOrderListener listener) {
        Call<OTAStarMarkOrderResponse> call = RetrofitClient.getService().setStarMarkOrder("ota_starmark_order", token, order_id, starmark);
        call.enqueue(new Callback<OTAStarMarkOrderResponse>() {
            @Override
            public void onResponse(Call<OTAStarMarkOrderResponse> call, Response<OTAStarMarkOrderResponse> response) {
                try {
                    OTAStarMarkOrderResponse responseBody = response.body();
                    if (responseBody.status == 200) {
                        listener.onSuccess();
                    } else {
                        listener.onError(responseBody.message);
                    }
                } catch (NullPointerException e){
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<OTAStarMarkOrderResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    public interface OnOTAStarOrderListener {
        void onSuccess();
        void onError(String error);
    }

    /**
     * Goes through the service method setBlockOrder under the action "ota_deny_order", and reports
     * to OnOTABlockOrderListener; deny_content and deny_number are forwarded unchanged.
     */
    public void denyOrder(String order_id, String deny_content, final int deny_number, final OnOTABlockOrderListener listener) {
        Call<OTADenyOrderResponse> call = RetrofitClient.getService().setBlockOrder("ota_deny_order", token, order_id, deny_content, deny_number);
        call.enqueue(new Callback<OTADenyOrderResponse>() {
            @Override
            public void onResponse(Call<OTADenyOrderResponse> call, Response<OTADenyOrderResponse> response) {
                try {
                    OTADenyOrderResponse responseBody = response.body();
                    if (responseBody.status == 200) {
                        listener.onSuccess();
                    } else {
                        listener.onError(responseBody.message);
                    }
                } catch (NullPointerException e){
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<OTADenyOrderResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    public interface OnOTABlockOrderListener {
        void onSuccess();
        void onError(String error);
    }

    /**
     * Goes through the service method otaMoveOrder under the action "ota_change_order_type",
     * reporting to OnOTAMoveOrderListener; as with delete, success carries no body data.
     */
    public void changeOrderType(String order_id, String new_order_type, final OnOTAMoveOrderListener listener) {
        Call<OTAChangeOrderTypeResponse> call = RetrofitClient.getService().otaMoveOrder("ota_change_order_type", token, order_id ,new_order_type);
        call.enqueue(new Callback<OTAChangeOrderTypeResponse>() {
            @Override
            public void onResponse(Call<OTAChangeOrderTypeResponse> call, Response<OTAChangeOrderTypeResponse> response) {
                try {
                    OTAChangeOrderTypeResponse responseBody = response.body();
                    if (responseBody.status == 200) {
                        listener.onSuccess();
                    } else {
                        listener.onError(responseBody.message);
                    }
                } catch (NullPointerException e){
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<OTAChangeOrderTypeResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    public interface OnOTAMoveOrderListener {
        void onSuccess();
        void onError(String error);
    }

    /**
     * Unlike the other requests here, no action string is passed: the service call takes the token
     * followed by the six filters in parameter order. On status 200 only matchRatioList is passed
     * on, and it may be null if the body lacks it.
     */
    public void getMatchRatio(String travel_type, String quoting_company_id, String operating_area, String order_state, String order_type, String order_date, final OnOTAGetMatchRatioList listener) {
        Call<OTAMatchRatioResponse> call = RetrofitClient.getService().getOTAMatchRatio(token, travel_type, quoting_company_id, operating_area, order_state, order_type, order_date);
        call.enqueue(new Callback<OTAMatchRatioResponse>() {
            @Override
            public void onResponse(Call<OTAMatchRatioResponse> call, Response<OTAMatchRatioResponse> response) {
                try {
                    OTAMatchRatioResponse responseBody = response.body();
                    if (responseBody.statusCode == 200) {
                        List<OTAMatchRatio> matchRatioList = responseBody.matchRatioList;
                        listener.onResult(matchRatioList);
                    } else {
                        listener.onError(responseBody.message);
                    }
                } catch (NullPointerException e){
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<OTAMatchRatioResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    public interface OnOTAGetMatchRatioList {
        void onResult(List<OTAMatchRatio> matchRatioList);
        void onError(String error);
    }

    /**
     * Looks up a quote by the three identifiers and passes the whole GetOTAQuotePriceResponse to
     * onResult when status is 200.
     */
    public void getQuotePrice(String ota_order_info_id, String source_supplier_id, String source_itinerary_order_id, final OnOTAGetQuotePriceInfo listener) {
        Call<GetOTAQuotePriceResponse> call = RetrofitClient.getService().getOTAQuotePrice("get_ota_quoteprice", token, ota_order_info_id, source_supplier_id, source_itinerary_order_id);
        call.enqueue(new Callback<GetOTAQuotePriceResponse>() {
            @Override
            public void onResponse(Call<GetOTAQuotePriceResponse> call, Response<GetOTAQuotePriceResponse> response) {
                try {
                    GetOTAQuotePriceResponse responseBody = response.body();
                    if (responseBody.status == 200) {
                        listener.onResult(responseBody);
                    } else {
                        listener.onError(responseBody.message);
                    }
                } catch (NullPointerException e){
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<GetOTAQuotePriceResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    public interface OnOTAGetQuotePriceInfo {
        void onResult(GetOTAQuotePriceResponse response);
        void onError(String error);
    }

    /**
     * All price figures are sent as strings exactly as given; this method does not derive
     * sub_total_price from unit_price and count, so the caller supplies a consistent set, for
     * example unit_price "1200" and count "3" with sub_total_price "3600".
     */
    public void updateQuotePrice(String ota_order_id, String calc_type, String calc_number, String sale_item_id, String unit_price, String count, String sub_total_price, final OnOTAUpdateQuotePriceInfo listener) {
        Call<UpdateOTAQuotePriceResponse> call = RetrofitClient.getService().otaUpdateQuotePrice("ota_update_ota_quoteprice", token, ota_order_id, calc_type, calc_number, sale_item_id , unit_price, count, sub_total_price);
        call.enqueue(new Callback<UpdateOTAQuotePriceResponse>() {
            @Override
            public void onResponse(Call<UpdateOTAQuotePriceResponse> call, Response<UpdateOTAQuotePriceResponse> response) {
                try {
                    UpdateOTAQuotePriceResponse responseBody = response.body();
                    if (responseBody.status == 200) {
                        listener.onSuccess();
                    } else {
                        listener.onError(responseBody.message);
                    }
                } catch (NullPointerException e){
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<UpdateOTAQuotePriceResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    public interface OnOTAUpdateQuotePriceInfo {
        void onSuccess();
        void onError(String error);
    }
}
