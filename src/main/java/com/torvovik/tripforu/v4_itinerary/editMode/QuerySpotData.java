/*
 * Fetches lists of spots and single-spot details from the app's own API and from Google Place
 * Details. Each method creates a Retrofit call through RetrofitClient and runs it with enqueue, so
 * it returns at once and results arrive later through a listener. A non-success status goes to
 * onError with the server's message. A NullPointerException from a missing body or field is caught
 * and also reported through onError, except in requestSpot, where it is only printed. The detail
 * methods build SpotDetail objects with index 0 for self-built spots and 1 for Google places,
 * which the detail adapter uses to choose the photo source and the rows shown.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.GetSpotImage.GetSpotImageResponse;
import com.torvovik.tripforu.model.foru.GetSpotImage.SupplierSaleItem;
import com.torvovik.tripforu.model.foru.MyFavoritePoint.MyFavoritePointResponse;
import com.torvovik.tripforu.model.foru.SearchSpot.SearchSpotResponse;
import com.torvovik.tripforu.model.foru.SearchSpotByKeywordCombo.SearchSpotByKeywordComboResponse;
import com.torvovik.tripforu.model.foru.TravelPointInfoBySelfByGEOLevel.TravelPointInfoBySelfByGeoLevelResponse;
import com.torvovik.tripforu.model.google.details.Details;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.RandomKeyFactory;
import com.torvovik.tripforu.utility.TripForUSharePreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state, and each call creates its own Retrofit call, so one instance can run several
 * queries.
 */
public class QuerySpotData {

    /**
     * Callbacks for the list queries; requestSpot can finish without calling either one.
     */
    public interface OnQuerySpotListener {
        void onSpots(List<SpotDetail> spotDetails);

        void onError(String error);
    }

    public interface OnQuerySpotDetailListener {
        void onSpotDetail(SpotDetail spotDetail);

        void onError(String error);
    }


    /**
     * Sends level as a string together with the country code, area code and area name. On status
     * 200 the list is passed on unchanged.
     */
    public void queryTravelPointInfo(int level, String countryCode,  String areaCode, String areaName, final OnQuerySpotListener listener) {
        requestTravelPointInfo(level, countryCode, areaCode, areaName, listener);
    }

    private void requestTravelPointInfo(int level,final String countryCode,final String areaCode,final String areaName, final OnQuerySpotListener listener) {

        Call<TravelPointInfoBySelfByGeoLevelResponse> call = RetrofitClient.createForuApi().getTravelPointInfoBySelfByGeoLevel(String.valueOf(level), countryCode, areaCode, areaName);

        call.enqueue(new Callback<TravelPointInfoBySelfByGeoLevelResponse>() {
            @Override
            public void onResponse(Call<TravelPointInfoBySelfByGeoLevelResponse> call, Response<TravelPointInfoBySelfByGeoLevelResponse> response) {
                try {
                    TravelPointInfoBySelfByGeoLevelResponse data = response.body();

                    // A null body makes data.status throw NullPointerException, which the catch
                    // turns into onError.
                    if (data.status == 200) {


                        listener.onSpots(data.spotDetailList);


                    } else
                        listener.onError(data.message);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<TravelPointInfoBySelfByGeoLevelResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }


    public void querySpot(int category, double minLat, double minLng, double maxLat, double maxLng, float rating, String address, final OnQuerySpotListener listener) {

        requestSpot(category, minLat, minLng, maxLat, maxLng, rating, address, listener);

    }

    /**
     * rating and address are accepted but are not part of the request sent here.
     */
    private void requestSpot(final int category, double minLat, double minLng, double maxLat, double maxLng,  final float rating,  final String address,final OnQuerySpotListener listener) {

        Call<SearchSpotResponse> call = RetrofitClient.createForuApi().getSearchSpot(category, minLat, minLng, maxLat, maxLng);

        call.enqueue(new Callback<SearchSpotResponse>() {
            @Override
            public void onResponse(Call<SearchSpotResponse> call, Response<SearchSpotResponse> response) {
                try {
                    SearchSpotResponse data = response.body();

                    List<SpotDetail> spotDetailList = new ArrayList<>();

                    // On a non-200 status, onError is called and the empty list then skips
                    // onSpots. On success, fewer than six spots produce no callback at all, so a
                    // result of 5 spots reaches the listener in neither form.
                    if (data.status == 200) {

                        for (SpotDetail spotDetail : data.spots) {
                            // Each returned spot is tagged with the requested category as decimal
                            // text; category 3 becomes "3".
                            spotDetail.pointCategory = Integer.toString(category);

                            spotDetailList.add(spotDetail);
                        }
                    } else
                        listener.onError(data.message);

                    // 至少 6 筆才回傳
                    if (spotDetailList.size() >= 6)
                        listener.onSpots(spotDetailList);


                } catch (NullPointerException e) {
                    // A missing body or spots list is only printed, and the listener is not told.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SearchSpotResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }

    public void querySpotByKeyword(double minLat, double minLng, double maxLat, double maxLng, String keyword, final OnQuerySpotListener listener) {

        Call<SearchSpotByKeywordComboResponse> call = RetrofitClient.createForuApi().getSpotByKeywordCombo(minLat, minLng, maxLat, maxLng, keyword);

        call.request().url().toString();

        call.enqueue(new Callback<SearchSpotByKeywordComboResponse>() {
            @Override
            public void onResponse(Call<SearchSpotByKeywordComboResponse> call, Response<SearchSpotByKeywordComboResponse> response) {
                try {
                    SearchSpotByKeywordComboResponse data = response.body();

                    if (data.status == 200) {

                        List<SpotDetail> spots = new ArrayList<>();
                        // Direct matches come first, followed by nearby spots, in one list. If
                        // either list is null, the catch reports an error.
                        spots.addAll(data.spots);
                        spots.addAll(data.nearBySpots);

                        listener.onSpots(spots);


                    } else
                        listener.onError(data.message);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<SearchSpotByKeywordComboResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }


    public void queryFavoritePoints(double currentLat, double currentLng, final OnQuerySpotListener listener) {

        // The account id is read from shared preferences and is an empty string when none is
        // stored.
        final String accountId = TripForUSharePreference.getString("account_id", "");

        // Sends fixed "search" and "Android" values with the account id and the coordinates as
        // String.valueOf text.
        Call<MyFavoritePointResponse> call = RetrofitClient.createForuApi().getMyFavorite("search", accountId, String.valueOf(currentLat), String.valueOf(currentLng), "Android");


        call.request().url();

        call.enqueue(new Callback<MyFavoritePointResponse>() {
            @Override
            public void onResponse(Call<MyFavoritePointResponse> call, Response<MyFavoritePointResponse> response) {
                try {
                    MyFavoritePointResponse data = response.body();


                    if (data.status == 200) {

                        listener.onSpots(data.spotDetails);


                    } else
                        listener.onError(data.message);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<MyFavoritePointResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });

    }


    /**
     * Loads a self-built spot by pointId. The result has index 0, so the adapter fetches its photo
     * from the spot server.
     */
    public void querySpotDetail(final String pointId, final OnQuerySpotDetailListener listener) {

        Call<GetSpotImageResponse> call = RetrofitClient.createForuApi().getSpotImage(pointId);

        call.enqueue(new Callback<GetSpotImageResponse>() {
            @Override
            public void onResponse(Call<GetSpotImageResponse> call, Response<GetSpotImageResponse> response) {
                try {
                    GetSpotImageResponse data = response.body();

                    if (data.status == 200) {

                        String pointTitle = data.spotImage.spotName;
                        // Coordinates arrive as strings; text that is not a number throws
                        // NumberFormatException, which is reported through onError.
                        double latitude = Double.valueOf(data.spotImage.latitude);
                        double longitude = Double.valueOf(data.spotImage.longitude);
                        String starLevel = data.spotImage.starLevel;
                        String address = data.spotImage.address;
                        String openTime = data.spotImage.openTime;
                        String telephone = data.spotImage.telephone;
                        String url = data.spotImage.webAddress;
                        int imageWidth = data.spotImage.pointImgWidth;
                        int imageHeight = data.spotImage.pointImgHeight;
                        List<SupplierSaleItem> saleItems = data.spotImage.supplierSaleItems;
                        String bloggerName = data.spotImage.bloggerName;
                        String bloggerUrl = data.spotImage.bloggerUrl;


                        // Index 0 marks a self-built spot, and the empty string goes where
                        // queryGoogleDetails passes a photo reference. Width and height come from
                        // the server, and a width and height of 0 and 0 make the adapter show the
                        // no-image logo.
                        SpotDetail spotDetail = new SpotDetail(0, pointId, pointTitle, latitude, longitude, address, openTime, telephone, url, starLevel, "", imageWidth, imageHeight, saleItems, bloggerName, bloggerUrl);

                        listener.onSpotDetail(spotDetail);

                    } else
                        listener.onError(data.message);

                } catch (NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<GetSpotImageResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });

    }

    public void queryGoogleDetails(final String photoReferenceId, final OnQuerySpotDetailListener listener) {
        // photoReferenceId is the first argument to getDetails. The call also sends the zh_TW
        // language code, a key from RandomKeyFactory, and a fixed list of requested fields.
        Call<Details> call = RetrofitClient.createGoogleApi().getDetails(photoReferenceId, "zh_TW", RandomKeyFactory.getApiKey(), "address_component, adr_address, alt_id, formatted_address, geometry, icon, id, name, permanently_closed, photo, place_id, plus_code, scope, type, url, utc_offset, vicinity");

        call.enqueue(new Callback<Details>() {
            @Override
            public void onResponse(Call<Details> call, Response<Details> response) {
                try {
                    Details data = response.body();

                    // Google reports success with status "OK". Any other status text, such as
                    // "NOT_FOUND", is passed to onError as it is.
                    if (data.status.equals("OK")) {
                        String pointTitle = data.result.name;
                        // 緯度
                        double latitude = data.result.geometry.location.lat.floatValue();
                        // 經度
                        double longitude = data.result.geometry.location.lng.floatValue();
                        // 地址
                        String address = data.result.formattedAddress;
                        // 電話
                        String telephone = data.result.internationalPhoneNumber != null ? data.result.internationalPhoneNumber : "";
                        // 星級
                        String starLevel = data.result.rating != null ? String.valueOf(data.result.rating) : "";
                        // 營業時間
                        String openTime = "";
                        // Each weekday line is followed by two newlines, so entries "Mon: 9-17"
                        // and "Tue: 9-17" give "Mon: 9-17\n\nTue: 9-17\n\n". With no opening hours
                        // the text stays empty, which the adapter shows as no info.
                        if (data.result.openingHours != null) {
                            for (int i = 0; i < data.result.openingHours.weekdayText.size(); i++)
                                openTime += data.result.openingHours.weekdayText.get(i) + "\n\n";
                        }
                        // 網址
                        String url = data.result.website != null ? data.result.website : "";

                        // 照片
                        String photoReference = "";
                        int photoWidth = 0, photoHeight = 0;

                        // Only the first photo is used. With no photos, the empty reference and
                        // the 0 by 0 size make the adapter show the Google placeholder logo.
                        if (data.result.photos != null && data.result.photos.size() != 0) {
                            photoReference = data.result.photos.get(0).photoReference;
                            photoWidth = data.result.photos.get(0).width;
                            photoHeight = data.result.photos.get(0).height;
                        }


                        // Index 1 marks a Google place, and the id passed in becomes the pointId.
                        // No sale items or blogger data are set.
                        SpotDetail spotDetail = new SpotDetail(1, photoReferenceId, pointTitle, latitude, longitude, address, openTime, telephone, url, starLevel, photoReference, photoWidth, photoHeight, null, "", "");

                        listener.onSpotDetail(spotDetail);

                    } else
                        listener.onError(data.status);


                } catch (NullPointerException e) {
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<Details> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }
}
