/*
 * Fetches travel mall data, namely sale item types, tour countries, supplier sale items and
 * expected destination countries, through asynchronous Retrofit calls that each report to a
 * caller-supplied OnResponseListener. The class holds no state, so any token is passed with each
 * call. Every handler passes the whole body to onResult when its status is 200 and the server's
 * message to onError otherwise. A null body or a transport failure sends the exception text to
 * onError, and unlike the other callback classes here nothing is printed as a stack trace.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.Exhibition.TourCountry.TourCountryResponse;
import com.torvovik.tripforu.model.foru.TravelMall.GetValvoVelExpectDestinationCountryResponse;
import com.torvovik.tripforu.model.foru.TravelMall.SaleItemType.SaleItemTypeResponse;
import com.torvovik.tripforu.model.foru.TravelMall.SupplierSaleItem.SupplierSaleItemResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelMallCallback {

    public TravelMallCallback() {
    }

    /**
     * The methods below take this listener as a raw type, so onResult receives the response as an
     * Object and the caller casts it to the response class of the request it made.
     */
    public interface OnResponseListener<T> {
        void onResult(T object);

        void onError(String error);
    }

    /**
     * Sends no token and no action name; the request is defined entirely by the service method.
     */
    public void getSaleItemTypes(final OnResponseListener listener) {
        Call<SaleItemTypeResponse> call = RetrofitClient.getService().getSaleTypeList();
        call.enqueue(new Callback<SaleItemTypeResponse>() {
            @Override
            public void onResponse(Call<SaleItemTypeResponse> call, Response<SaleItemTypeResponse> response) {
                // body() is null for a non-2xx HTTP status, so the status read throws and the
                // catch below reports it; that catch also swallows a NullPointerException raised
                // inside listener.onResult and turns it into an onError call.
                try {
                    SaleItemTypeResponse responseBody = response.body();
                    if(responseBody.status==200)
                        listener.onResult(responseBody );
                    else
                        listener.onError(responseBody.message);
                }catch (NullPointerException e){
                    listener.onError(e.toString());
                }
            }
            @Override
            public void onFailure(Call<SaleItemTypeResponse> call, Throwable t) {
                listener.onError(t.toString());
            }
        });
    }

    public void getTourCountries(final OnResponseListener listener) {
        // Sends an action string but no token, unlike the sale item requests below.
        Call<TourCountryResponse> call = RetrofitClient.getService().getTourCountry("get_tour_country_list");
        call.enqueue(new Callback<TourCountryResponse>() {
            @Override
            public void onResponse(Call<TourCountryResponse> call, Response<TourCountryResponse> response) {
                try {
                    TourCountryResponse responseBody = response.body();
                    if(responseBody.status==200)
                        listener.onResult(responseBody );
                    else
                        listener.onError(responseBody.message);
                }catch (NullPointerException e){
                    listener.onError(e.toString());
                }
            }
            @Override
            public void onFailure(Call<TourCountryResponse> call, Throwable t) {
                listener.onError(t.toString());
            }
        });
    }


    /**
     * getGroupSaleItems has the same parameters and response class; the two differ only in service
     * method and action string ("get_fit_saleitem_list" versus "get_exhibition_ts_list"), so a
     * listener cannot tell from the result type which list it received.
     */
    public void getFitSaleItems(String token, String filterDestinationCountryId, String filterSaleItemType, final OnResponseListener listener) {
        Call<SupplierSaleItemResponse> call = RetrofitClient.getService().getSupplierFitSaleItemList("get_fit_saleitem_list", token, filterDestinationCountryId, filterSaleItemType);
        call.enqueue(new Callback<SupplierSaleItemResponse>() {
            @Override
            public void onResponse(Call<SupplierSaleItemResponse> call, Response<SupplierSaleItemResponse> response) {
                try {
                    SupplierSaleItemResponse responseBody = response.body();
                    if(responseBody.status==200)
                        listener.onResult(responseBody );
                    else
                        listener.onError(responseBody.message);
                }catch (NullPointerException e){
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<SupplierSaleItemResponse> call, Throwable t) {
                listener.onError(t.toString());
            }
        });
    }

    /**
     * The filter values are forwarded unchanged after the action name and token, and the body is
     * handed on whole on status 200.
     */
    public void getGroupSaleItems(String token, String filterDestinationCountryId, String filterSaleItemType, final OnResponseListener listener) {
        Call<SupplierSaleItemResponse> call = RetrofitClient.getService().getSupplierGroupSaleItemList("get_exhibition_ts_list", token, filterDestinationCountryId, filterSaleItemType);
        call.enqueue(new Callback<SupplierSaleItemResponse>() {
            @Override
            public void onResponse(Call<SupplierSaleItemResponse> call, Response<SupplierSaleItemResponse> response) {
                try {
                    SupplierSaleItemResponse responseBody = response.body();
                    if(responseBody.status==200)
                        listener.onResult(responseBody );
                    else
                        listener.onError(responseBody.message);
                }catch (NullPointerException e){
                    listener.onError(e.toString());
                }
            }
            @Override
            public void onFailure(Call<SupplierSaleItemResponse> call, Throwable t) {
                listener.onError(t.toString());
            }
        });
    }

    /**
     * countryPage comes before token here, the reverse of the token-first order in the sale item
     * methods, and both are forwarded to getExpectDestination in that order.
     */
    public void getExpectDestinations(String countryPage, String token, final OnResponseListener listener) {
        Call<GetValvoVelExpectDestinationCountryResponse> call = RetrofitClient.getService().getExpectDestination(countryPage, token);
        call.enqueue(new Callback<GetValvoVelExpectDestinationCountryResponse>() {
            @Override
            public void onResponse(Call<GetValvoVelExpectDestinationCountryResponse> call, Response<GetValvoVelExpectDestinationCountryResponse> response) {
                try {
                    GetValvoVelExpectDestinationCountryResponse responseBody = response.body();
                    if(responseBody.status==200)
                        listener.onResult(responseBody);
                    else
                        listener.onError(responseBody.message);
                }catch (NullPointerException e){
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<GetValvoVelExpectDestinationCountryResponse> call, Throwable t) {
                listener.onError(t.toString());
            }
        });
    }
}
