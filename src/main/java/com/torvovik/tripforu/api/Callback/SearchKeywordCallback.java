/*
 * Issues two asynchronous Retrofit lookups. The first fetches keywords for one page of a web URL,
 * using the token, Base64-encoded URL and page index captured at construction. The second searches
 * spots by keyword using only its argument. On each listener, status 200 passes the whole body to
 * onResult, another status passes the server's message to onError, and a null body or failure
 * passes the exception text.
 */
package com.torvovik.tripforu.api.Callback;

import android.util.Base64;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.SearchKeyword.SearchKeywordResponse;
import com.torvovik.tripforu.model.foru.SearchSpotByKeywordFromCloud.SearchSpotByKeywordFromCloudResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchKeywordCallback {

    private String token;

    /**
     * Holds the Base64 form of the URL once the constructor has run, not the URL as passed in; it
     * stays null when no URL was given.
     */
    private String encodedUrl;

    private int pageIndex;

    /**
     * Leaves token and encodedUrl null and pageIndex 0; searchSimilarSpot reads none of these
     * fields, so it works from this constructor, while searchKeyword would send those defaults.
     */
    public SearchKeywordCallback() {

    }

    public SearchKeywordCallback(String token, String decodeUrl, int pageIndex) {
        this.token = token;
        this.encodedUrl = decodeUrl;
        this.pageIndex = pageIndex;
        // Android's Base64.DEFAULT keeps padding and wraps lines, so the result ends in a newline,
        // for example "abc" becomes "YWJj" followed by "\n"; getBytes uses the platform default
        // charset.
        if (encodedUrl != null) {
            this.encodedUrl = new String(Base64.encode(encodedUrl.getBytes(), Base64.DEFAULT));
        }
    }

    public void searchKeyword(final OnSearchKeywordListener listener) {
        // Uses the fields fixed at construction, so a given instance always requests the same URL
        // and page; another page needs a new instance.
        Call<SearchKeywordResponse> call = RetrofitClient.getService().getKeywordByWebURL(token, encodedUrl, pageIndex);
        call.enqueue(new Callback<SearchKeywordResponse>() {
            @Override
            public void onResponse(Call<SearchKeywordResponse> call, Response<SearchKeywordResponse> response) {
                try {
                    SearchKeywordResponse responseBody = response.body();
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
            public void onFailure(Call<SearchKeywordResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    public void searchSimilarSpot(String spot, final OnSearchSimilarSpotListener listener) {
        // The second service argument is passed as null, and the token field is not sent with this
        // request.
        Call<SearchSpotByKeywordFromCloudResponse> call = RetrofitClient.getService().getForuSpotByKeyword(spot, null);
        call.enqueue(new Callback<SearchSpotByKeywordFromCloudResponse>() {
            @Override
            public void onResponse(Call<SearchSpotByKeywordFromCloudResponse> call, Response<SearchSpotByKeywordFromCloudResponse> response) {
                try {
                    SearchSpotByKeywordFromCloudResponse responseBody = response.body();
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
            public void onFailure(Call<SearchSpotByKeywordFromCloudResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    public interface OnSearchKeywordListener {
        void onResult(SearchKeywordResponse searchKeywordResponse);
        void onError(String error);
    }

    public interface OnSearchSimilarSpotListener {
        void onResult(SearchSpotByKeywordFromCloudResponse similarSpotResponse);
        void onError(String error);
    }
}
