/*
 * Declares the Retrofit service interface through which the app reaches its backend; a Retrofit
 * instance turns each abstract method into a Call that sends an HTTP GET to a path resolved
 * against the base URL. Every operation here, including those that create, update or delete data,
 * is a GET whose inputs travel only in the path or the query string. Many methods share one route
 * and are told apart at the server by the act value the caller passes, while on the client the
 * declared response class decides how the body is parsed. The interface holds no state; each
 * invocation returns a fresh Call that runs once through execute or enqueue and can be cloned to
 * retry.
 */
package com.torvovik.tripforu.api;

import com.torvovik.tripforu.manager.Api.AddrConvertResponse;
import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.manager.Api.BestTransitCardResponse;
import com.torvovik.tripforu.manager.Api.FlightInfoResponse;
import com.torvovik.tripforu.manager.Api.ShuttleDropbyGetPaymentResponse;
import com.torvovik.tripforu.manager.Api.ShuttleDropbyGetRequestDetailResponse;
import com.torvovik.tripforu.manager.Api.ShuttleDropbyQueryMemberResponse;
import com.torvovik.tripforu.manager.Api.ShuttleDropbyUpdateInfoResponse;
import com.torvovik.tripforu.manager.Api.ShuttleDropbyUpdatePersonResponse;
import com.torvovik.tripforu.manager.Api.TrafficRouteResponse;
import com.torvovik.tripforu.model.foru.AddBluetoothDevice;
import com.torvovik.tripforu.model.foru.AddSchedulePointResponse;
import com.torvovik.tripforu.model.foru.AddToFavorite;
import com.torvovik.tripforu.model.foru.AppVersion;
import com.torvovik.tripforu.model.foru.CoverImage.GetCoverImageList.CoverImageResponse;
import com.torvovik.tripforu.model.foru.CoverImage.SetCoverImageResponse;
import com.torvovik.tripforu.model.foru.DeleteCloudImportItinerary;
import com.torvovik.tripforu.model.foru.DeleteFromFavorite;
import com.torvovik.tripforu.model.foru.EmailActiveLoginResponse;
import com.torvovik.tripforu.model.foru.Exhibition.Product.ExhibitionProductResponse;
import com.torvovik.tripforu.model.foru.Exhibition.TourCountry.TourCountryResponse;
import com.torvovik.tripforu.model.foru.Exhibition.TourType.TourTypeResponse;
import com.torvovik.tripforu.model.foru.Exhibition.Wifi.GetWifiPromotionResponse;
import com.torvovik.tripforu.model.foru.Exhibition.Wifi.GetWifiPromotionStatusResponse;
import com.torvovik.tripforu.model.foru.FriendItinerary.FriendItineraryResponse;
import com.torvovik.tripforu.model.foru.GetAllData.GetAllValvoVelDetailInfoResponse;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.GetAllPublishValvoVelResponse;
import com.torvovik.tripforu.model.foru.GetArea.ForuCityResponse;
import com.torvovik.tripforu.model.foru.GetArea.ForuCountryResponse;
import com.torvovik.tripforu.model.foru.GetArea.ForuDistrictResponse;
import com.torvovik.tripforu.model.foru.GetDistrictByLocation.ForuDistrictByLocation;
import com.torvovik.tripforu.model.foru.GetItineraryList.GetItineraryResponse;
import com.torvovik.tripforu.model.foru.GetMemberTypeResponse;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.GetNeedToRefreshAllValvoVelDetailInfoResponse;
import com.torvovik.tripforu.model.foru.GetSpotImage.GetSpotImageResponse;
import com.torvovik.tripforu.model.foru.GetTaiwanAreaList.GetTaiwanAreaResponse;
import com.torvovik.tripforu.model.foru.GetValvoVelInfo.GetValvoVelInfoResponse;
import com.torvovik.tripforu.model.foru.ImportCloudSchedule.ImportCloudScheduleResponse;
import com.torvovik.tripforu.model.foru.IsAddToFavorite;
import com.torvovik.tripforu.model.foru.ItineraryCreate;
import com.torvovik.tripforu.model.foru.ItineraryDelete;
import com.torvovik.tripforu.model.foru.ItineraryDetailDelete;
import com.torvovik.tripforu.model.foru.ItineraryDetailGet.ItineraryDetailGetResponse;
import com.torvovik.tripforu.model.foru.ItineraryUpdate;
import com.torvovik.tripforu.model.foru.ItineraryUpdateStartTime;
import com.torvovik.tripforu.model.foru.LockShowTime;
import com.torvovik.tripforu.model.foru.MemberInfoModifyResponse;
import com.torvovik.tripforu.model.foru.MyFavoritePoint.MyFavoritePointResponse;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAGeo.OTAGeoResponse;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAMember.OTAMemberGetResponse;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelAddResponse;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelDeleteResponse;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelGet.OTAPublishValvoVelGetResponse;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelSearch.OTAPublishValvoVelSearchResponse;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelUpdateResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.GetOTAQuotePriceResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.MemberDenyOTAQuotePriceResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.MemberGetOTAQuotePriceList.MemberGetOTAQuotePriceListResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.MemberGetQuotePriceCountResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.MemberUpdateAskOTAQuotePriceResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAChangeOrderTypeResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTADeleteOrderResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTADenyOrderResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAGetOrderList.OTAGetOrderListResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAMatchRatio.OTAMatchRatioResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAReceiveMessage.ReceiveMessageResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTASearchAllOrder.OTASearchAllOrderResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAStarMarkOrderResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.SendMessageResponse;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.UpdateOTAQuotePriceResponse;
import com.torvovik.tripforu.model.foru.PersonalShare.GetPersonalShareResponse;
import com.torvovik.tripforu.model.foru.PersonalShare.SetPersonalShareResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelAddResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelDeleteResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGet.PublishValvoVelGetResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetAreaList.OTAPublishValvoVelGetAreaResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetCityList.OTAPublishValvoVelGetCityResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetCountryList.OTAPublishValvoVelGetCountryResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelSearch.PublishValvoVelSearchResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelUpdateResponse;
import com.torvovik.tripforu.model.foru.RequestActiveResponse;
import com.torvovik.tripforu.model.foru.SearchKeyword.SearchKeywordResponse;
import com.torvovik.tripforu.model.foru.SearchSpot.SearchSpotResponse;
import com.torvovik.tripforu.model.foru.SearchSpotByKeywordCombo.SearchSpotByKeywordComboResponse;
import com.torvovik.tripforu.model.foru.SearchSpotByKeywordFromCloud.SearchSpotByKeywordFromCloudResponse;
import com.torvovik.tripforu.model.foru.ShareFriendList.ShareFriendResponse;
import com.torvovik.tripforu.model.foru.ThirdPartyLoginResponse;
import com.torvovik.tripforu.model.foru.TravelMall.GetValvoVelExpectDestinationCountryResponse;
import com.torvovik.tripforu.model.foru.TravelMall.SaleItemType.SaleItemTypeResponse;
import com.torvovik.tripforu.model.foru.TravelMall.SupplierSaleItem.SupplierSaleItemResponse;
import com.torvovik.tripforu.model.foru.TravelPointInfoByOTAByGeoLevel.TravelPointInfoByOTAByGeoLevelResponse;
import com.torvovik.tripforu.model.foru.TravelPointInfoBySelfByGEOLevel.TravelPointInfoBySelfByGeoLevelResponse;
import com.torvovik.tripforu.model.foru.UpdateLuggageListResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.AddInviteResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.AnswerMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.CheckMemberExistResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.DeleteMultiEditorResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.ExitMultiEdit.ExitMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.GetAllJoinedMultieditItinerary.GetAllJoinedMultieditItineraryResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.GetMultiEditStatus.GetMultiEditStatusResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.NotifyRemoveMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.ReceiverMultiEditStatus.ReceiverMultiEditStatusResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.RemoveSelfFromMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.UpdatePermissionResponse;
import com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightBanner.GetFlightBannerResponse;
import com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightInfo.GetFlightInfoResponse;
import com.torvovik.tripforu.model.foru.V4.ShareItinerary.SendMailValvoVelDetailInfoResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVel.AddItinerary.AddItineraryResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVel.DeleteItinerary.DeleteItineraryResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVel.UpdateItinerary.UpdateItineraryNameAndDateResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDay.AddItineraryDay.AddItineraryDayResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDay.DeleteItineraryDay.DeleteItineraryDayResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDay.UpdateItineraryDay.UpdateItineraryDayResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDay.UpdateItineraryDay.UpdateStartTimeResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.AddSpot.AddSpotFromDbResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.AddSpot.AddSpotFromGoogleResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.AddSpot.AddSpotFromUserResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.DeleteValvoVelDetail.DeleteItineraryDetailResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.GetValvoVelDetail.GetItineraryDetailResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.ShoppingAndNote.AddShoppingResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.ShoppingAndNote.DeleteShoppingResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.ShoppingAndNote.GetShopping.GetShoppingResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.ShoppingAndNote.MultiAddShopping.MultiAddShoppingResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.ShoppingAndNote.UpdateNoteResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.ShoppingAndNote.UpdateShoppingResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.TrafficRoute.UpdateTrafficRouteResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.UpdateValvoVelDetail.UpdateAliasCategoryStayTimeResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.UpdateValvoVelDetail.UpdateItineraryDetailOrderInDayResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.UpdateValvoVelDetail.UpdateSpotCategoryResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.UpdateValvoVelDetail.UpdateTrafficTypeResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Instances come from Retrofit.create, and each relative route such as api/SearchSpot is appended
 * to the base URL's path. Java method names, parameter names and argument order never reach the
 * server; only the annotation strings do. Renaming a Java parameter is therefore harmless, while
 * editing an annotation value changes the key or path actually sent. Primitive parameters can
 * never be left out of a request; String parameters bound with Query are dropped entirely when
 * null rather than sent empty.
 */
public interface ForuApiMethods {
    /**
     * category is written into the path as decimal text, and the four doubles become query values
     * through their string form. For example, getSearchSpot(2, 25.04, 121.53, 25.06, 121.55)
     * requests
     * api/SearchSpot/2?centerLatitude=25.04&centerLongitude=121.53&edgeLatitude=25.06&edgeLongitude=121.55.
     * A whole-number double such as 25 is sent as 25.0. All five arguments are primitives, so none
     * can be omitted, and the area is given as a centre pair and an edge pair with no radius key.
     */
    @GET("api/SearchSpot/{category}")
    Call<SearchSpotResponse> getSearchSpot(@Path("category") int category,
                                         @Query("centerLatitude") double centerLatitude,
                                         @Query("centerLongitude") double centerLongitude,
                                        @Query("edgeLatitude") double edgeLatitude,
                                        @Query("edgeLongitude") double edgeLongitude);

    /**
     * Shares api/MyFavoritePoint with getIsAddForuFavorite, getDeleteFavorite and getMyFavorite,
     * and sends the same five keys as getIsAddForuFavorite. Only the act string tells the server
     * which operation is meant, while the return type alone fixes how the client parses the reply,
     * so a mismatched act still gets its body parsed as AddToFavorite. A null String drops its
     * key: a null pointsource yields ?act=..&memberId=..&pointId=..&fromplatform=.. with no
     * pointsource at all.
     */
    @GET("api/MyFavoritePoint")
    Call<AddToFavorite> getAddForuFavorite(@Query("act") String act,
                                           @Query("memberId") String theMemberId,
                                           @Query("pointId") String theSpotID,
                                           @Query("pointsource") String pointsource,
                                           @Query("fromplatform") String fromplatform);
    /**
     * The member id fills a path segment, so Retrofit rejects a null value with
     * IllegalArgumentException when it builds the request. The eight query values behave
     * differently: each one left null is simply omitted. Latitude and longitude are Strings, so
     * whatever text the caller formats is sent after URL encoding, with no numeric check in this
     * interface.
     */
    @GET("api/AddFavoriteGooglePointThird/{memberId}")
    Call<AddToFavorite> getAddGoogleFavorite(@Path("memberId") String theMemberId, @Query("googlePlaceId") String theSpotID,
                                             @Query("pointName") String name, @Query("pointAddress") String address,
                                             @Query("latitude") String lat, @Query("longitude") String lng,
                                             @Query("telephone") String tel, @Query("openTime") String openTime,
                                             @Query("webUrl") String webUrl);
    /**
     * Only the member id and sourceType are sent, and no paging key exists, so the whole list
     * comes back as one GetItineraryResponse. A null theSourceType removes the sourceType key
     * rather than sending it blank.
     */
    @GET("api/MySchedule/{memberId}")
    Call<GetItineraryResponse> getItineraryList(@Path("memberId") String theMemberId,
                                                @Query("sourceType") String theSourceType);

    /**
     * The id is a primitive long, so it is always present and written in decimal; for example 9001
     * gives api/DeleteScheduleDetailSecond/9001. A caller holding a nullable Long must unbox it,
     * and unboxing null throws NullPointerException before any Call exists.
     */
    @GET("api/DeleteScheduleDetailSecond/{itineraryDetailId}")
    Call<ItineraryDetailDelete> getItineraryDetailDelete(@Path("itineraryDetailId") long itineraryDetailId);
    /**
     * This method sends no member id, only the long schedule id in the path. Because it is a
     * primitive, a value of 0 is still sent as api/DeleteScheduleSecond/0.
     */
    @GET("api/DeleteScheduleSecond/{itineraryId}")
    Call<ItineraryDelete> getItineraryDelete(@Path("itineraryId") long itineraryId);
    /**
     * memberId is a long here but a String in most other methods, so a caller holding a text id
     * must parse it first. clientScheduleId and oldServerId are primitives and are therefore
     * always sent, even as 0, for example ...&clientScheduleId=0&oldServerId=0. The Java parameter
     * scheduleDate goes out under the key startDate, and both dates are sent in whatever format
     * the caller builds.
     */
    @GET("api/CreateScheduleSecond/{memberId}")
    Call<ItineraryCreate> getItineraryCreate(@Path("memberId") long memberId,
                                             @Query("scheduleName") String scheduleName,
                                             @Query("startDate") String scheduleDate,
                                             @Query("endDate") String endDate,
                                             @Query("clientScheduleId") long clientScheduleId,
                                             @Query("oldServerId") long oldServerId,
                                             @Query("sourceType") String sourceType);

    /**
     * The name is overloaded: a second getItineraryDetail takes four Strings, targets
     * api/ValvoVelDetail and returns a different class. Java chooses this one only when the single
     * argument is a long.
     */
    @GET("api/ScheduleDetailSecond/{itineraryId}")
    Call<ItineraryDetailGetResponse> getItineraryDetail(@Path("itineraryId") long itineraryId);

    /**
     * Uses the same URL and the same five keys as getAddForuFavorite and differs only in parsing
     * the reply as IsAddToFavorite. The act string therefore decides on its own, at the server,
     * whether a point is added or merely checked.
     */
    @GET("api/MyFavoritePoint")
    Call<IsAddToFavorite> getIsAddForuFavorite(@Query("act") String act,
                                               @Query("memberId") String theMemberId,
                                               @Query("pointId") String theSpotID,
                                               @Query("pointsource") String pointsource,
                                               @Query("fromplatform") String fromplatform);
    /**
     * Checks a favourite by googlePlaceId rather than by pointId. The member id in the path must
     * be non-null, while a null theSpotID drops googlePlaceId and leaves a request with no query.
     */
    @GET("api/GooglePointIsAddFavoriteSecond/{memberId}")
    Call<IsAddToFavorite> getIsAddGoogleFavorite(@Path("memberId") String theMemberId, @Query("googlePlaceId") String theSpotID);
    /**
     * Unlike the add and check calls on this route, no pointsource key is sent. The request
     * carries only act, memberId, pointId and fromplatform.
     */
    @GET("api/MyFavoritePoint")
    Call<DeleteFromFavorite> getDeleteFavorite(@Query("act") String act,
                                               @Query("memberId") String theMemberId,
                                               @Query("pointId") String theSpotID,
                                               @Query("fromplatform") String fromplatform);

    /**
     * Sends the key fromPlatform with a capital P, while the other three MyFavoritePoint calls
     * send fromplatform; each key goes out exactly as annotated, so on the wire these are
     * different names. Latitude and longitude are Strings, so passing null leaves the position out
     * of the request.
     */
    @GET("api/MyFavoritePoint")
    Call<MyFavoritePointResponse> getMyFavorite(@Query("act") String act,
                                                @Query("memberId") String theMemberId,
                                                @Query("latitude") String theLat,
                                                @Query("longitude") String theLng,
                                                @Query("fromPlatform") String fromPlatform);

    /**
     * valvoVelId is sent along with the keyword, so results can depend on the schedule as
     * well as the text.
     */
    @GET("api/SearchSpotByKeywordFromCloud")
    Call<SearchSpotByKeywordFromCloudResponse> getForuSpotByKeyword(
                                                       @Query("keyword") String theKeyword, @Query("valvoVelId") String valvoVelId);

    /**
     * Combines a keyword with the same centre and edge coordinates that getSearchSpot uses, but
     * sends them as named query values with no path category. The doubles go through
     * String.valueOf, so 121.5 stays 121.5 and 25 becomes 25.0. The keyword is percent-encoded, so
     * spaces and non-ASCII text are sent in encoded form.
     */
    @GET("api/SearchSpotByKeywordCombo")
    Call<SearchSpotByKeywordComboResponse> getSpotByKeywordCombo(@Query("centerLatitude") double theLat,
                                                       @Query("centerLongitude") double theLng,
                                                       @Query("edgeLatitude") double theEdgeLat,
                                                       @Query("edgeLongitude") double theEdgeLng,
                                                       @Query("keyword") String theKeyword);

    /**
     * A page URL and its content both travel in the query string, so long content produces an
     * equally long request URL. Characters such as & and = inside either value are
     * percent-encoded, which keeps each one a single query value. hasPointDetail is an int and is
     * always sent.
     */
    @GET("api/SearchKeyword")
    Call<SearchKeywordResponse> getKeywordByWebURL(@Query("webURL") String theWebURL, @Query("content") String theContent, @Query("has_point_detail") int hasPointDetail);

    /**
     * The path int is always present, while account and randomString are query values that are
     * dropped when null. This call sends the address under the key account, whereas
     * getRequestActivateMail sends the same kind of value under emailAddress.
     */
    @GET("api/EmailActiveLoginSecond/{what}")
    Call<EmailActiveLoginResponse> getEmailActivateLogin(@Path("what") int what,
                                                         @Query("account") String theEmailAddress,
                                                         @Query("randomString") String theRandomString);
    /**
     * Sends the address as emailAddress together with randomString. Because the key differs from
     * the account key of getEmailActivateLogin, the two methods are not interchangeable even
     * though their Java signatures match.
     */
    @GET("api/RequestActiveSecond/{what}")
    Call<RequestActiveResponse> getRequestActivateMail(@Path("what") int what,
                                                       @Query("emailAddress") String theEmailAddress,
                                                       @Query("randomString") String theRandomString);

    /**
     * Has the same parameter shape as getRequestActivateMail, a path int plus emailAddress and
     * randomString, but uses its own route and parses ThirdPartyLoginResponse. Both values ride in
     * the query string of a GET.
     */
    @GET("api/ThirdPartyLoginWithRandomString/{what}")
    Call<ThirdPartyLoginResponse> getThirdPartyLogin(@Path("what") int what,
                                                       @Query("emailAddress") String theEmailAddress,
                                                       @Query("randomString") String theRandomString);

    /**
     * The three Location routes form a drill-down: a country list, then cities for a country id,
     * then districts for a city id. Each id fills a path segment, so it is percent-encoded and
     * must not be null. A slash inside an id is sent as %2F and stays one segment.
     */
    @GET("api/LocationCityByCountryThird/{countryId}")
    Call<ForuCityResponse> getForuCity(@Path("countryId") String theCountryId);
    @GET("api/LocationAreaByCityThird/{cityId}")
    Call<ForuDistrictResponse> getForuDistrict(@Path("cityId") String theCityId);
    /**
     * Top level of the location drill-down: only the path int is sent and there is no parent id.
     * For example, what=1 requests api/LocationCountryOrderByIdSecond/1.
     */
    @GET("api/LocationCountryOrderByIdSecond/{what}")
    Call<ForuCountryResponse> getForuCountry(@Path("what") int what);

    /**
     * The spot id fills the path, so a value containing / or ? is percent-encoded and cannot add
     * path levels or start a query. A null id is rejected by Retrofit with
     * IllegalArgumentException.
     */
    @GET("api/PointInfoWithImageSecond/{spotId}")
    Call<GetSpotImageResponse> getSpotImage(@Path("spotId") String theSpotID);
    /**
     * Shares api/Search_All_PublishValvoVel with SearchAllPublishValvoVel_SearchUponShowUp and the
     * two list getters further down. This variant sends memberId plus three area levels, and any
     * level left null is omitted, so the request carries only the levels the caller fills in.
     */
    @GET("api/Search_All_PublishValvoVel")
    Call<GetAllPublishValvoVelResponse> getAllPublishItinerary(@Query("act") String act,
                                                        @Query("memberId") String theMemberId,
                                                        @Query("countryId") String theCountryId,
                                                        @Query("cityId") String theCityId,
                                                        @Query("areaId") String theAreaId);

    /**
     * isFemale and ageLevel are ints and always sent; only the nickname can be left out, by
     * passing null. A profile update is therefore a GET with the new values in the query, for
     * example ?nickname=Ann&female=1&ageLevel=3.
     */
    @GET("api/MemberInfoModifySecond/{memberId}")
    Call<MemberInfoModifyResponse> getMemberInfoModify(@Path("memberId") String theMemberId,
                                                       @Query("nickname") String userName,
                                                       @Query("female") int isFemale,
                                                       @Query("ageLevel") int ageLevel);
    @GET("api/GetValvoVelInfo/{valvoVelId}")
    Call<GetValvoVelInfoResponse> getValvoVelInfo(@Path("valvoVelId") long theValvoVelId,
                                                              @Query("IsPublish") int IsPublish);
    /**
     * Same route as getAllValvoVelDetailInfoOfPage and getSchedulePageInfo. Those add page
     * or act and parse a different response class, so the extra parameter selects the reply shape.
     */
    @GET("api/GetAllValvoVelDetailInfo/{memberId}")
    Call<GetAllValvoVelDetailInfoResponse> getAllTravelInfo(@Path("memberId") String memberId);
    /**
     * Adds page to the route getAllTravelInfo uses and parses
     * GetNeedToRefreshAllValvoVelDetailInfoResponse, the same class getNeedAllTravelInfo returns.
     * page is an int and always sent. The interface keeps no paging state, so the caller supplies
     * each page number itself, for example page=1 and then page=2.
     */
    @GET("api/GetAllValvoVelDetailInfo/{memberId}")
    Call<GetNeedToRefreshAllValvoVelDetailInfoResponse> getAllValvoVelDetailInfoOfPage(@Path("memberId") String memberId,
                                                                                                    @Query("page") int page);
    /**
     * Looks a member up by email alone. The address is sent as one percent-encoded query value,
     * and a null email yields api/GetMemberType with no query.
     */
    @GET("api/GetMemberType")
    Call<GetMemberTypeResponse> getMemberType(@Query("email") String theEmail);
    /**
     * Takes no arguments, so every call requests the same URL, api/GetTaiwanAreaList. Each
     * invocation still returns a new Call that can be executed once.
     */
    @GET("api/GetTaiwanAreaList")
    Call<GetTaiwanAreaResponse> getTaiwanArea();
    /**
     * Unlike getSearchSpot, the coordinates are Strings here, so the caller controls the decimal
     * format and can drop either one by passing null. The path int is always present.
     */
    @GET("api/LocationAreaThird/{what}")
    Call<ForuDistrictByLocation> getForuDistrictByLocation(@Path("what") int what,
                                                           @Query("centerLatitude") String theLatitude,
                                                           @Query("centerLongitude") String theLongitude);
    /**
     * Despite the set prefix this is a GET, like every method in the interface. The lock flag is a
     * String, so the caller decides the exact text sent under Is_ShowTime_Lock, and null removes
     * that key.
     */
    @GET("api/Lock_ShowTime")
    Call<LockShowTime> setLockShowTime(@Query("memberId") String theMemberId,
                                        @Query("valvoVelId") String theValvoVelId,
                                         @Query("Is_ShowTime_Lock") String theIsShowTimeLock);
    /**
     * Only a path int is sent, written in decimal; for example 2 gives api/AppVersionCodeSecond/2.
     * The parsed AppVersion is the whole reply.
     */
    @GET("api/AppVersionCodeSecond/{what}")
    Call<AppVersion> getAppVersion(@Path("what") int what);
    /**
     * The source schedule id goes into the path through the placeholder ValvoVelId, which must
     * match the annotation's spelling exactly. The new start date and the multi-edit flag are
     * Strings, so null drops them, while the path id must be non-null.
     */
    @GET("api/ImportCloudSchedule/{ValvoVelId}")
    Call<ImportCloudScheduleResponse> importCloudSchedule(@Path("ValvoVelId") String theValvoVelId,
                                                           @Query("memberId") String theMemberId,
                                                           @Query("new_startDate") String theNewStartDate,
                                                           @Query("Is_MultiEdit") String isMultiEdit);
    /**
     * Pairs the member in the path with a friendId query value. A null friendId leaves a bare
     * api/MyCloudImportScheduleByFriendSecond/{memberId} with no query.
     */
    @GET("api/MyCloudImportScheduleByFriendSecond/{memberId}")
    Call<FriendItineraryResponse> getFriendItinerary(@Path("memberId") String theMemberId,
                                                       @Query("friendId") String friendId);
    /**
     * Uses the same ValvoVelId path placeholder as importCloudSchedule with memberId in the query,
     * so an import and its removal address the schedule the same way.
     */
    @GET("api/DeleteMyCloudImportSchedule/{ValvoVelId}")
    Call<DeleteCloudImportItinerary> deleteCloudImportItinerary(@Path("ValvoVelId") String theValvoVelId,
                                                           @Query("memberId") String theMemberId);

    /**
     * Read and write share api/PersonalShare and the same three keys, and act tells the server
     * which is meant. The getter omits PersonalShareStatus entirely, while the setter below always
     * sends it because it is an int.
     */
    @GET("api/PersonalShare")
    Call<GetPersonalShareResponse> getPersonalShare(@Query("act") String act, @Query("memberId") String theMemberId,
                                                    @Query("ValvoVelId") String valvoVelId);

    /**
     * PersonalShareStatus is an int, so a status of 0 is transmitted as 0 rather than dropped. The
     * other three values are Strings, and each is omitted when null.
     */
    @GET("api/PersonalShare")
    Call<SetPersonalShareResponse> setPersonalShare(@Query("act") String act, @Query("memberId") String theMemberId,
                                                    @Query("ValvoVelId") String valvoVelId,
                                                    @Query("PersonalShareStatus") int personalShareStatus);
    /**
     * First of the api/MultiEdit calls. This one names the invitee by Join_User_Email, while later
     * calls on the route name a joined user by Join_User_MemberID instead of an email.
     */
    @GET("api/MultiEdit")
    Call<CheckMemberExistResponse> checkMember(@Query("act") String act,
                                               @Query("memberId") String theMemberId,
                                               @Query("Join_User_Email") String email);
    /**
     * Sends the key join_User_Email with a lowercase j, whereas checkMember sends Join_User_Email.
     * The Java parameter is called joinUserId, but its value goes out under that email key.
     * AccessAuthority is a String chosen by the caller.
     */
    @GET("api/MultiEdit")
    Call<AddInviteResponse> addInvite(@Query("act") String act,
                                      @Query("memberId") String theMemberId,
                                      @Query("ValvoVelID") String valvoVelId,
                                      @Query("join_User_Email") String joinUserId,
                                      @Query("AccessAuthority") String accessAuthority);
    /**
     * UserResponse carries the invitee's answer as a String. The schedule is named by ValvoVelID
     * and the joining user by Join_User_MemberID, alongside memberId.
     */
    @GET("api/MultiEdit")
    Call<AnswerMultiEditResponse> answerMultiEdit(@Query("act") String act,
                                                  @Query("memberId") String theMemberId,
                                                  @Query("ValvoVelID") String valvoVelId,
                                                  @Query("Join_User_MemberID") String joinUserMemberID,
                                                  @Query("UserResponse") String userResponse);
    /**
     * Parses GetMultiEditStatusResponse, the same class getJoinMultiEditStatus returns; that
     * method adds Join_User_MemberID, while this one sends only act, memberId and ValvoVelID.
     */
    @GET("api/MultiEdit")
    Call<GetMultiEditStatusResponse> getMultiEditStatus(@Query("act") String act,
                                                        @Query("memberId") String theMemberId,
                                                        @Query("ValvoVelID") String valvoVelId);

    /**
     * Reading cover images sends only act. setCoverImage shares the route and adds the member, the
     * schedule, an image id and a timestamp.
     */
    @GET("api/TSCoverImg")
    Call<CoverImageResponse> getCoverImage(@Query("act") String act);

    /**
     * TSCoverImgID is an int and therefore always sent. TimeStamp is a String, passed as the
     * caller formats it, and null removes it from the query.
     */
    @GET("api/TSCoverImg")
    Call<SetCoverImageResponse> setCoverImage(@Query("act") String act,
                                              @Query("memberId") String theMemberId,
                                              @Query("valvoVelId") String valvoVelId,
                                              @Query("TSCoverImgID") int TSCoverImgID,
                                              @Query("TimeStamp") String timeStamp);

    /**
     * Filters use the OTA-specific country, city and area keys. Null levels are dropped, so a
     * request can carry any subset of the three.
     */
    @GET("api/OTAPublishValvoVel")
    Call<OTAPublishValvoVelSearchResponse> searchOTAPublishItinerary(@Query("act") String act,
                                                    @Query("memberId") String theMemberId,
                                                    @Query("OTACountryId") String theOTACountryId,
                                                    @Query("OTACityId") String theOTACityId,
                                                    @Query("OTAAreaId") String theOTAAreaId
                                                    );
    /**
     * This route uses lowercase valvoVelID as a long, while other OTA calls name the key
     * valvoVelId; keep each spelling as it is.
     */
    @GET("api/OTAPublishValvoVel")
    Call<OTAPublishValvoVelGetResponse> getOTAPublishItinerary(@Query("act") String act,
                                                                      @Query("memberId") String theMemberId,
                                                                      @Query("valvoVelID") long valvoVelID);
    /**
     * Sends geoLevel and rootId as Strings together with act and memberId on api/OTA, and parses
     * the reply as OTAGeoResponse. Either string left null is omitted.
     */
    @GET("api/OTA")
    Call<OTAGeoResponse> getOTAGeo(@Query("act") String act,
                                       @Query("memberId") String theMemberId,
                                       @Query("geoLevel") String geoLevel,
                                       @Query("rootId") String rootId);
    /**
     * Add is keyed by the schedule's valvoVelId as a long, while update and delete below are keyed
     * by OTAPublishScheduleID, so later calls take a different id from the one sent here. A null
     * webUrl or area level is omitted.
     */
    @GET("api/OTAPublishValvoVel")
    Call<OTAPublishValvoVelAddResponse> addOTAPublishItinerary(@Query("act") String act,
                                       @Query("memberId") String theMemberId,
                                       @Query("valvoVelId") long valvoVelId,
                                       @Query("OTACountryId") String OTACountryId,
                                       @Query("OTACityId") String OTACityId,
                                       @Query("OTAAreaId") String OTAAreaId,
                                       @Query("webUrl") String webUrl);
    /**
     * Carries the same geography and webUrl keys as add; only the id key changes, from valvoVelId
     * to OTAPublishScheduleID. The id is a long and always sent.
     */
    @GET("api/OTAPublishValvoVel")
    Call<OTAPublishValvoVelUpdateResponse> updateOTAPublishItinerary(@Query("act") String act,
                                       @Query("memberId") String theMemberId,
                                       @Query("OTAPublishScheduleID") long OTAPublishScheduleID,
                                       @Query("OTACountryId") String OTACountryId,
                                       @Query("OTACityId") String OTACityId,
                                       @Query("OTAAreaId") String OTAAreaId,
                                       @Query("webUrl") String webUrl);
    /**
     * Sends memberID with a capital D, unlike the memberId of the add and update calls on this
     * route; each key goes out exactly as annotated. Only act, the member and OTAPublishScheduleID
     * are sent.
     */
    @GET("api/OTAPublishValvoVel")
    Call<OTAPublishValvoVelDeleteResponse> deleteOTAPublishItinerary(@Query("act") String act,
                                       @Query("memberID") String theMemberId,
                                       @Query("OTAPublishScheduleID") long OTAPublishScheduleID);
    /**
     * Third method on api/GetAllValvoVelDetailInfo/{memberId}. It parses the reply as
     * SupplierSaleItemResponse, the class the Get_SupplierSaleItem_List calls return, so the act
     * value passed must select a reply of that shape.
     */
    @GET("api/GetAllValvoVelDetailInfo/{memberId}")
    Call<SupplierSaleItemResponse> getSchedulePageInfo(@Path("memberId") String memberId,
                                                        @Query("act") String act);
    @GET("api/ShareFriendList/{memberId}")
    Call<ShareFriendResponse> getShareFriendList(@Path("memberId") String memberId);

    /**
     * category is a String sent as a query value here, whereas getSearchSpot takes it as an int in
     * the path. The three area-level ids sit beside it, and each can be left out by passing null.
     */
    @GET("api/TravelPointInfoBySelfByGeoLevel")
    Call<TravelPointInfoBySelfByGeoLevelResponse> getTravelPointInfoBySelfByGeoLevel(@Query("category") String category,
                                       @Query("countryId") String countryId, @Query("cityId") String cityId,
                                       @Query("areaId") String areaId);
    /**
     * getScheduleDetail, getSampleScheduleDetail and getItineraryDetail share the
     * ValvoVelDetail route. The sample form sends only act.
     */
    @GET("api/ValvoVelDetail")
    Call<GetItineraryDetailResponse> getScheduleDetail(@Query("act") String act,
                                                       @Query("memberId") String memberId,
                                                       @Query("valvoVelId") String valvoVelId);
    /**
     * With only act sent, nothing in the request names a member or a schedule. The reply is still
     * parsed as GetItineraryDetailResponse.
     */
    @GET("api/ValvoVelDetail")
    Call<GetItineraryDetailResponse> getSampleScheduleDetail(@Query("act") String act);
    /**
     * Adds an existing point by pointId to dayNumber of a schedule. The four int fields are always
     * sent, so 0 goes out as 0 rather than being omitted, while a null pointAlias, timeStamp or
     * other String drops that key. For example dayNumber 2 and stayTime 60 send dayNumber=2 and
     * stayTime=60.
     */
    @GET("api/ValvoVelDetail")
    Call<AddSpotFromDbResponse> addSpotFromDb(@Query("act") String act,
                                              @Query("sourceType") String sourceType,
                                              @Query("memberId") String memberId,
                                              @Query("valvoVelId") String valvoVelId,
                                              @Query("dayNumber") int dayNumber,
                                              @Query("pointId") String pointId,
                                              @Query("pointAlias") String pointAlias,
                                              @Query("pointCategory") int pointCategory,
                                              @Query("stayTime") int stayTime,
                                              @Query("trafficType") int trafficType,
                                              @Query("timeStamp") String timeStamp
                                              );
    /**
     * Unlike addSpotFromDb, no pointId is sent. The place is described by googlePlaceId plus name,
     * address, coordinates, phone, page URL, opening time and photo URL, all Strings, while the
     * four int fields are always present. Keys go out exactly as written, such as google_photo_url
     * with underscores and timeStamp with a lowercase t. Long names or URLs lengthen the GET URL
     * accordingly.
     */
    @GET("api/ValvoVelDetail")
    Call<AddSpotFromGoogleResponse> addSpotFromGoogle(@Query("act") String act,
                                              @Query("sourceType") String sourceType,
                                              @Query("memberId") String memberId,
                                              @Query("valvoVelId") String valvoVelId,
                                              @Query("googlePlaceId") String googlePlaceId,
                                              @Query("pointName") String pointName,
                                              @Query("pointAddress") String pointAddress,
                                              @Query("latitude") String latitude,
                                              @Query("longitude") String longitude,
                                              @Query("dayNumber") int dayNumber,
                                              @Query("pointAlias") String pointAlias,
                                              @Query("pointCategory") int pointCategory,
                                              @Query("stayTime") int stayTime,
                                              @Query("trafficType") int trafficType,
                                              @Query("phone") String phone,
                                              @Query("pointUrl") String pointUrl,
                                              @Query("openTime") String openTime,
                                              @Query("google_photo_url") String google_photo_url,
                                              @Query("timeStamp") String timeStamp
    );
    /**
     * No place id or pointId is sent, so the point is given by name, address and coordinates. Here
     * latitude and longitude are doubles, always sent through String.valueOf, so 25 becomes 25.0,
     * whereas addSpotFromGoogle takes caller-formatted Strings. The timestamp key is TimeStamp
     * with a capital T, unlike the timeStamp of the other two add calls.
     */
    @GET("api/ValvoVelDetail")
    Call<AddSpotFromUserResponse> addSpotFromUser(@Query("act") String act,
                                                    @Query("sourceType") String sourceType,
                                                    @Query("memberId") String memberId,
                                                    @Query("valvoVelId") String valvoVelId,
                                                    @Query("pointName") String pointName,
                                                    @Query("pointAddress") String pointAddress,
                                                    @Query("latitude") double latitude,
                                                    @Query("longitude") double longitude,
                                                    @Query("dayNumber") int dayNumber,
                                                    @Query("pointAlias") String pointAlias,
                                                    @Query("pointCategory") int pointCategory,
                                                    @Query("stayTime") int stayTime,
                                                    @Query("trafficType") int trafficType,
                                                    @Query("phone") String phone,
                                                    @Query("pointUrl") String pointUrl,
                                                    @Query("openTime") String openTime,
                                                    @Query("TimeStamp") String timeStamp
    );
    /**
     * OTA version of getTravelPointInfoBySelfByGeoLevel, scoped also to a schedule by
     * ValvoVelID.
     */
    @GET("api/TravelPointInfoByOTAByGeoLevel")
    Call<TravelPointInfoByOTAByGeoLevelResponse> getTravelPointInfoByOTAByGeoLevel(@Query("category") String category,
                                                                                     @Query("countryId") String countryId, @Query("cityId") String cityId,
                                                                                     @Query("areaId") String areaId, @Query("ValvoVelID") String ValvoVelID);
    /**
     * Queries one flight by number and first-day departure date for a schedule. Both are Strings
     * in the caller's format. The same route also serves addFlightInfoResponse and the two
     * flightInfo_ methods, which differ in act and key set.
     */
    @GET("api/FlightInfo")
    Call<GetFlightInfoResponse> getFlightInfoResponse(@Query("act") String act,
                                                      @Query("memberId") String memberId,
                                                      @Query("valvoVelId") String valvoVelId,
                                                      @Query("Flight_Number") String flightNumber,
                                                      @Query("First_Day_Departure_Date") String firstDayDepartureDate);

    /**
     * The flight fields go in through the map. Each entry becomes its own query parameter, so a
     * key here that clashes with act, memberId, valvoVelId or TimeStamp sends that name
     * twice.
     */
    @GET("api/FlightInfo")
    Call<BaseResponse> addFlightInfoResponse(@Query("act") String act,
                                                  @Query("memberId") String memberId,
                                                  @Query("valvoVelId") String valvoVelId,
                                                  @QueryMap Map<String,String> posts,
                                                  @Query("TimeStamp") String timeStamp);

    /**
     * Takes no parameters, requests api/Get_Banner_List and parses the reply as
     * GetFlightBannerResponse.
     */
    @GET("api/Get_Banner_List")
    Call<GetFlightBannerResponse> getFlightBannerResponse();

    /**
     * Asks api/SendMail_ValvoVelDetailInfo to send a schedule to recipient. No act is sent, so the
     * route alone selects the operation. recipient is a single query value and is percent-encoded.
     */
    @GET("api/SendMail_ValvoVelDetailInfo")
    Call<SendMailValvoVelDetailInfoResponse> sendItineraryMailResponse(@Query("memberId") String memberId,
                                                                             @Query("valvoVelId") String valvoVelId,
                                                                             @Query("recipient") String recipient);

    /**
     * getTourCountry and getTourType each send only act to api/Exhibition and differ only in
     * response class, so the act value must match the list each parser expects.
     * getExhibitionProduct adds search filters on the same route.
     */
    @GET("api/Exhibition")
    Call<TourCountryResponse> getTourCountry(@Query("act") String act);
    @GET("api/Exhibition")
    Call<TourTypeResponse> getTourType(@Query("act") String act);
    /**
     * SearchType, TourType, TourCountry_ID and otaMemberID are Strings, and any left null is
     * omitted, so one method covers both filtered and unfiltered product requests.
     */
    @GET("api/Exhibition")
    Call<ExhibitionProductResponse> getExhibitionProduct(@Query("act") String act, @Query("SearchType") String SearchType,
                                               @Query("TourType") String TourType, @Query("TourCountry_ID") String TourCountry_ID,
                                                         @Query("otaMemberID") String otaMemberID);
    /**
     * Is_Join_Exhibition is a String flag; passing null leaves api/OTAMemberList with no query at
     * all.
     */
    @GET("api/OTAMemberList")
    Call<OTAMemberGetResponse> getOTAMember(@Query("Is_Join_Exhibition") String Is_Join_Exhibition);
    @GET("api/Get_SaleItemType_List")
    Call<SaleItemTypeResponse> getSaleTypeList();

    /**
     * Two filters on one route, both parsed into SupplierSaleItemResponse. The fit form filters by
     * saleItemType and a schedule id, the group form by totalDayInterval and page, and both also
     * send act and countryId.
     */
    @GET("api/Get_SupplierSaleItem_List")
    Call<SupplierSaleItemResponse> getSupplierFitSaleItemList(@Query("act") String act, @Query("countryId") String countryId,
                                                           @Query("saleItemType") String saleItemType,
                                                           @Query("ValvoVelID") String valvoVelID);
    /**
     * page is a String here, unlike the int page of getAllValvoVelDetailInfoOfPage, so a null page
     * leaves paging out of the request entirely.
     */
    @GET("api/Get_SupplierSaleItem_List")
    Call<SupplierSaleItemResponse> getSupplierGroupSaleItemList(@Query("act") String act, @Query("countryId") String countryId,
                                                              @Query("totalDayInterval") String totalDayInterval,
                                                              @Query("page") String page);
    /**
     * PublishValvoVel calls are told apart by act. The get takes a long id; the other calls
     * pass ids as strings.
     */
    @GET("api/PublishValvoVel")
    Call<PublishValvoVelGetResponse> getPublishValvoVel(@Query("act") String act,
                                                            @Query("memberId") String memberId,
                                                            @Query("valvoVelId") long valvoVelId);
    /**
     * The area key here is areaid in lower case, while update and add on this route send areaId.
     * Each key goes out exactly as annotated, and null levels are omitted.
     */
    @GET("api/PublishValvoVel")
    Call<PublishValvoVelSearchResponse> searchPublishValvoVel(@Query("act") String act,
                                                                  @Query("memberId") String memberId,
                                                                  @Query("countryId") String countryId,
                                                                  @Query("cityId") String cityId,
                                                                  @Query("areaid") String areaId);
    /**
     * Update and delete are keyed by publishScheduleId, while add is keyed by the source
     * valvoVelId.
     */
    @GET("api/PublishValvoVel")
    Call<PublishValvoVelUpdateResponse> updatePublishValvoVel(@Query("act") String act,
                                                                  @Query("memberId") String memberId,
                                                                  @Query("publishScheduleId") String publishScheduleId,
                                                                  @Query("countryId") String countryId,
                                                                  @Query("cityId") String cityId,
                                                                  @Query("areaId") String areaId,
                                                                  @Query("webUrl") String webUrl);
    /**
     * Has the same seven-key shape as updatePublishValvoVel except for the id key. Any null area
     * level or webUrl is dropped from the query.
     */
    @GET("api/PublishValvoVel")
    Call<PublishValvoVelAddResponse> addPublishValvoVel(@Query("act") String act,
                                                                  @Query("memberId") String memberId,
                                                                  @Query("valvoVelId") String valvoVelId,
                                                                  @Query("countryId") String countryId,
                                                                  @Query("cityId") String cityId,
                                                                  @Query("areaId") String areaId,
                                                                  @Query("webUrl") String webUrl);
    @GET("api/PublishValvoVel")
    Call<PublishValvoVelDeleteResponse> deletePublishValvoVel(@Query("act") String act,
                                                                  @Query("memberId") String memberId,
                                                                  @Query("publishScheduleId") String publishScheduleId);
    /**
     * Uses the same route as getAllPublishItinerary but sends no memberId, adding Tour_Type,
     * TotalDay_Range and Keyword filters instead. Keyword is percent-encoded, and every filter
     * left null is omitted.
     */
    @GET("api/Search_All_PublishValvoVel")
    Call<GetAllPublishValvoVelResponse> SearchAllPublishValvoVel_SearchUponShowUp(@Query("act") String act,
                                                                           @Query("countryId") String countryId,
                                                                           @Query("cityId") String cityId,
                                                                           @Query("areaId") String areaId,
                                                                           @Query("Tour_Type") String Tour_Type,
                                                                           @Query("TotalDay_Range") String TotalDay_Range,
                                                                           @Query("Keyword") String Keyword);
    /**
     * This method and SearchAllPublishValvoVel_GetTotalDayRangeList differ only in their Java
     * names. Both send act alone and parse SaleItemTypeResponse, so the act value passed decides
     * which list comes back.
     */
    @GET("api/Search_All_PublishValvoVel")
    Call<SaleItemTypeResponse> SearchAllPublishValvoVel_GetTourTypeList(@Query("act") String act);
    @GET("api/Search_All_PublishValvoVel")
    Call<SaleItemTypeResponse> SearchAllPublishValvoVel_GetTotalDayRangeList(@Query("act") String act);

    /**
     * The keys are MemberID and ValvoVelID with capitals, both Strings, and either one is dropped
     * when null.
     */
    @GET("api/Get_ValvoVel_Expect_Destination_Country")
    Call<GetValvoVelExpectDestinationCountryResponse> getExpectDestination(@Query("MemberID") String MemberID,
                                                                                 @Query("ValvoVelID") String ValvoVelID);

    /**
     * All six fields, including numeric ones such as dayNumber and stayTime, are Strings here. The
     * caller therefore formats them and can omit any by passing null, whereas addSpotFromDb sends
     * the same numbers as ints that are always present.
     */
    @GET("api/AddSchedulePoint/{planId}")
    Call<AddSchedulePointResponse> addForuSpot(@Path("planId") String planId,
                                              @Query("dayNumber") String dayNumber,
                                              @Query("pointId") String pointId,
                                              @Query("pointAlias") String pointAlias,
                                              @Query("pointCategory") String pointCategory,
                                              @Query("stayTime") String stayTime,
                                              @Query("trafficType") String trafficType);//get
    /**
     * Coordinates are floats, always sent and formatted by Float.toString, for example 25.04f as
     * 25.04. Near 121 degrees the gap between adjacent float values is 2 to the power -17, about
     * 0.0000076 degrees, so digits finer than that are lost before sending.
     */
    @GET("api/Addr_Convert")
    Call<AddrConvertResponse> addrConvert_GPSToAddr(@Query("act") String act,
                                                    @Query("memberId") String memberId,
                                                    @Query("email") String email,
                                                    @Query("Member_Addr_Lat") float lat,
                                                    @Query("Member_Addr_Long") float lng);
    /**
     * Reverse direction on the same route: the address text goes out as Member_Addr,
     * percent-encoded. act selects this conversion, and the reply uses the same
     * AddrConvertResponse class as the coordinate form.
     */
    @GET("api/Addr_Convert")
    Call<AddrConvertResponse> addrConvert_addrToGPS(@Query("act") String act,
                                                    @Query("memberId") String memberId,
                                                    @Query("email") String email,
                                                    @Query("Member_Addr") String memberAddr);
    /**
     * planId fills the path and must be non-null. macAddress and password are String query values,
     * and each is dropped when null.
     */
    @GET("api/AddBluetoothDevice/{planId}")
    Call<AddBluetoothDevice> getAddBLEDevice(@Path("planId") String planId,
                                              @Query("macAddress") String macAddress,
                                              @Query("password") String password);

    /**
     * Changes only the category of one detail row. Detail rows are addressed by TSDetail_ID within
     * ValvoVelID.
     */
    @GET("api/ValvoVelDetail")
    Call<UpdateSpotCategoryResponse> updateSpotCategory(@Query("act") String act,
                                                         @Query("memberId") String memberId,
                                                         @Query("ValvoVelID") String ValvoVelID,
                                                         @Query("TSDetail_ID") String TSDetail_ID,
                                                         @Query("pointCategory") String pointCategory,
                                                         @Query("TimeStamp") String TimeStamp);

    /**
     * Updates alias, category and stay time of one detail row in one call. The keys here are
     * PointAlias, PointCategory and StayTime with capitals, while updateSpotCategory sends
     * pointCategory in lower case. All values are Strings, so a null omits that field from the
     * request.
     */
    @GET("api/ValvoVelDetail")
    Call<UpdateAliasCategoryStayTimeResponse> updateUpdateAliasCategoryStayTime(@Query("act") String act,
                                                        @Query("memberId") String memberId,
                                                        @Query("ValvoVelID") String ValvoVelID,
                                                        @Query("TSDetail_ID") String TSDetail_ID,
                                                        @Query("PointAlias") String PointAlias,
                                                        @Query("PointCategory") String PointCategory,
                                                        @Query("StayTime") String StayTime,
                                                        @Query("TimeStamp") String TimeStamp);

    /**
     * Sends a source day, named by both TSDayID and DayNumber, and a TargetDayNumber. Both numbers
     * are ints and always sent; for example arguments 3 and 1 give DayNumber=3&TargetDayNumber=1.
     */
    @GET("api/ValvoVelDay")
    Call<UpdateItineraryDayResponse> updateItineraryDay(@Query("act") String act,
                                                                      @Query("memberId") String memberId,
                                                                      @Query("ValvoVelID") String valvoVelId,
                                                                      @Query("TSDayID") String tsDayId,
                                                                      @Query("DayNumber") int dayNumber,
                                                                      @Query("TargetDayNumber") int targetDayNumber,
                                                                      @Query("TimeStamp") String TimeStamp);

    /**
     * StartTime is an int, so the caller encodes the time as a number in whatever unit the server
     * expects. getItineraryUpdateStartTime sends the same pair on a route keyed by a long path id.
     */
    @GET("api/ValvoVelDay")
    Call<UpdateStartTimeResponse> updateStartTime(@Query("act") String act,
                                                  @Query("memberId") String memberId,
                                                  @Query("ValvoVelID") String valvoVelId,
                                                  @Query("DayNumber") int dayNumber,
                                                  @Query("StartTime") int startTime,
                                                  @Query("TimeStamp") String TimeStamp);

    /**
     * Carries both the current position, DayNumber and OrderInDay, and the target, TargetDayNumber
     * and TargetOrderInDay, all as ints that are always sent. For example, day 1 slot 2 to day 2
     * slot 0 sends DayNumber=1&OrderInDay=2&TargetDayNumber=2&TargetOrderInDay=0.
     */
    @GET("api/ValvoVelDetail")
    Call<UpdateItineraryDetailOrderInDayResponse> updateItineraryDetailOrderInDay(@Query("act") String act,
                                                               @Query("memberId") String memberId,
                                                               @Query("ValvoVelID") String valvoVelId,
                                                               @Query("TSDetail_ID") String tsDetailId,
                                                               @Query("DayNumber") int dayNumber,
                                                               @Query("OrderInDay") int orderInDay,
                                                               @Query("TargetDayNumber") int targetDayNumber,
                                                               @Query("TargetOrderInDay") int targetOrderInDay,
                                                               @Query("TimeStamp") String TimeStamp);

    /**
     * Sends MemberId with a capital M, matching deleteItinerary on this route but not the memberId
     * of addItinerary or the memberID of updateLuggageListResponse. The Java parameter
     * scheduleDate goes out as StartDate. Multi_StartDate and both dates are Strings in the
     * caller's format.
     */
    @GET("api/ValvoVel")
    Call<UpdateItineraryNameAndDateResponse> updateItineraryNameAndDate(@Query("act") String act,
                                                                        @Query("MemberId") String memberId,
                                                                        @Query("ValvoVelID") String valvoVelId,
                                                                        @Query("ValvoVelName") String valvoVelName,
                                                                        @Query("StartDate") String scheduleDate,
                                                                        @Query("EndDate") String endDate,
                                                                        @Query("Multi_StartDate") String multiStartDate,
                                                                        @Query("TimeStamp") String TimeStamp);

    /**
     * The whole luggage list travels as one String query value, so the caller serialises it and
     * its length adds directly to the URL. The timestamp key is timeStamp in lower case.
     */
    @GET("api/ValvoVel")
    Call<UpdateLuggageListResponse> updateLuggageListResponse(@Query("act") String act,
                                                              @Query("memberID") String memberId,
                                                              @Query("ValvoVelID") String valvoVelId,
                                                              @Query("luggageList") String luggageList,
                                                              @Query("timeStamp") String timeStamp);

    /**
     * Creates a schedule without a TimeStamp key, unlike the update and delete calls on this
     * route. sourceType is the same key getItineraryCreate sends on api/CreateScheduleSecond.
     */
    @GET("api/ValvoVel")
    Call<AddItineraryResponse> addItinerary(@Query("act") String act,
                                                                  @Query("memberId") String memberId,
                                                                  @Query("ValvoVelName") String valvoVelName,
                                                                  @Query("startDate") String scheduleDate,
                                                                  @Query("endDate") String endDate,
                                                                  @Query("sourceType") String sourceType);

    /**
     * Overload of the long getItineraryDetail. This one hits api/ValvoVelDetail with a lowercase
     * timeStamp and parses GetItineraryDetailResponse, the class getScheduleDetail also returns.
     */
    @GET("api/ValvoVelDetail")
    Call<GetItineraryDetailResponse> getItineraryDetail(@Query("act") String act,
                                                          @Query("memberId") String memberId,
                                                          @Query("valvoVelId") String valvoVelId,
                                                          @Query("timeStamp") String timeStamp);

    /**
     * addDayCount is an int and always sent, so a count of 0 is still transmitted. The keys here
     * are lower-case valvoVelId and timeStamp, while deleteItineraryDay below sends ValvoVelID and
     * TimeStamp.
     */
    @GET("api/ValvoVelDay")
    Call<AddItineraryDayResponse> addItineraryDay(@Query("act") String act,
                                                      @Query("memberId") String memberId,
                                                      @Query("valvoVelId") String valvoVelId,
                                                      @Query("addDayCount") int addDayCount,
                                                      @Query("timeStamp") String timeStamp);

    /**
     * Identifies the day by both TSDayID and DayNumber; the int DayNumber is always sent, while a
     * null TSDayID is dropped.
     */
    @GET("api/ValvoVelDay")
    Call<DeleteItineraryDayResponse> deleteItineraryDay(@Query("act") String act,
                                                                @Query("memberId") String memberId,
                                                                @Query("ValvoVelID") String valvoVelId,
                                                                @Query("TSDayID") String tsDayId,
                                                                @Query("DayNumber") int dayNumber,
                                                                @Query("TimeStamp") String timeStamp);

    /**
     * Removes a schedule through api/ValvoVel with a String id, whereas getItineraryDelete uses a
     * long path id on a different route.
     */
    @GET("api/ValvoVel")
    Call<DeleteItineraryResponse> deleteItinerary(@Query("act") String act,
                                                          @Query("MemberId") String memberId,
                                                          @Query("ValvoVelID") String valvoVelId,
                                                          @Query("TimeStamp") String timeStamp);

    /**
     * Parses into ShuttleDropbyGetRequestDetailResponse, the same class
     * shuttleDropby_getRequestDetail uses. This form sends only the schedule, while that one adds
     * session and passenger fields.
     */
    @GET("api/Shuttle_Dropby")
    Call<ShuttleDropbyGetRequestDetailResponse> shuttleDropby_getRequestHistory(@Query("act") String act,
                                                                                        @Query("memberId") String memberId,
                                                                                        @Query("ValvoVelID") String valvoVelId);

    /**
     * Adds Shuttle_Request_Session_ID to the schedule keys, so the request names one request
     * session.
     */
    @GET("api/Shuttle_Dropby")
    Call<ShuttleDropbyGetPaymentResponse> shuttleDropby_getPaymentResponse(@Query("act") String act,
                                                                                    @Query("memberId") String memberId,
                                                                                    @Query("ValvoVelID") String valvoVelId,
                                                                                    @Query("Shuttle_Request_Session_ID") String shuttleRequestSessionId);

    /**
     * Passenger name, telephone and email are String query values. Each is dropped if null and
     * percent-encoded otherwise, so non-ASCII names are sent in encoded form.
     */
    @GET("api/Shuttle_Dropby")
    Call<ShuttleDropbyGetRequestDetailResponse> shuttleDropby_getRequestDetail(@Query("act") String act,
                                                                                       @Query("memberId") String memberId,
                                                                                       @Query("ValvoVelID") String valvoVelId,
                                                                                       @Query("Shuttle_Request_Session_ID") String shuttleRequestSessionId,
                                                                                       @Query("Shuttle_Supply_Session_ID") String shuttleSupplySessionId,
                                                                                       @Query("Passenger_Name") String passengerName,
                                                                                       @Query("Passenger_Tel") String passengerTel,
                                                                                       @Query("Passenger_Email") String passengerEmail);

    /**
     * Looks a member up by email on the shuttle route, with memberId sent alongside.
     */
    @GET("api/Shuttle_Dropby")
    Call<ShuttleDropbyQueryMemberResponse> shuttleDropby_queryMember(@Query("act") String act,
                                                                             @Query("memberId") String memberId,
                                                                             @Query("email") String email);

    /**
     * The two boolean flags go out as the text true or false, and the two floats pass through
     * Float.toString, for example 25.04f as 25.04. All four are primitives and always sent. The
     * Java parameter travelSchduleId is sent under the key ValvoVelID.
     */
    @GET("api/Shuttle_Dropby")
    Call<ShuttleDropbyUpdateInfoResponse> shuttleDropby_updateInfo(@Query("act") String act,
                                                                           @Query("memberId") String memberId,
                                                                           @Query("ValvoVelID") String travelSchduleId,
                                                                           @Query("Shuttle_Airport_Code") String shuttleAirportCode,
                                                                           @Query("Shuttle_Airport_Travel_Point_ID") String shuttleAirportTravelPointId,
                                                                           @Query("Member_Addr") String memberAddr,
                                                                           @Query("Member_Addr_Lat") float memberAddrLat,
                                                                           @Query("Member_Addr_Long") float memberAddrLong,
                                                                           @Query("Is_To_Airport") boolean isToAirport,
                                                                           @Query("Is_Share_Shuttle_Preferred") boolean isShareShuttlePreferred,
                                                                           @Query("Shuttle_TimeStamp") String shuttleTimeStamp);

    /**
     * Passenger_Female, Passenger_Male and Passenger_Luggage are ints and always sent, so zeros
     * are transmitted as 0. For example, arguments 2, 1 and 3 send
     * Passenger_Female=2&Passenger_Male=1&Passenger_Luggage=3.
     */
    @GET("api/Shuttle_Dropby")
    Call<ShuttleDropbyUpdatePersonResponse> shuttleDropby_updatePerson(@Query("act") String act,
                                                                               @Query("memberId") String memberId,
                                                                               @Query("ValvoVelID") String valvoVelId,
                                                                               @Query("Shuttle_Request_Session_ID") String shuttleRequestSessionId,
                                                                               @Query("Flight_ID") String flightId,
                                                                               @Query("Passenger_Female") int passengerFemale,
                                                                               @Query("Passenger_Male") int passengerMale,
                                                                               @Query("Passenger_Luggage") int passengerLuggage);

    /**
     * Two calls on one route. The WithOpt form adds an int Opt, which is always sent once that
     * overload is used, while this form omits the key entirely.
     */
    @GET("api/BestTransitCard")
    Call<BestTransitCardResponse> queryBestTransitCard(@Query("act") String act, @Query("MemberID") String memberId,
                                                                     @Query("ValvoVelID") String travelSchduleId);
    @GET("api/BestTransitCard")
    Call<BestTransitCardResponse> queryBestTransitCardWithOpt(@Query("act") String act, @Query("MemberID") String memberId,
                                               @Query("ValvoVelID") String travelSchduleId,
                                               @Query("Opt") int opt);

    /**
     * MemberID and ValvoVelID are capitalised as on api/BestTransitCard. TSDetail_ID names one
     * detail row and is dropped if null.
     */
    @GET("api/TrafficRoute")
    Call<TrafficRouteResponse> queryTrafficRoute(@Query("act") String act, @Query("MemberID") String memberId,
                                                              @Query("ValvoVelID") String travelSchduleId,
                                                              @Query("TSDetail_ID") String tsDetailId
                                                              );

    /**
     * Path-id counterpart of updateItineraryNameAndDate. The long id fills the path, the name key
     * is plain name rather than ValvoVelName, and no TimeStamp is sent.
     */
    @GET("api/UpdateScheduleSecond/{itineraryId}")
    Call<ItineraryUpdate> getItineraryUpdate(@Path("itineraryId") long itineraryId,
                                             @Query("name") String name,
                                             @Query("startDate") String startDate,
                                             @Query("endDate") String endDate,
                                             @Query("Multi_StartDate") String multiStartDate);

    /**
     * Both dayNumber and startTime are ints and always sent, with lower-case keys, unlike the
     * DayNumber and StartTime keys of updateStartTime.
     */
    @GET("api/UpdateScheduleDayStartTimeSecond/{itineraryId}")
    Call<ItineraryUpdateStartTime> getItineraryUpdateStartTime(@Path("itineraryId") long itineraryId,
                                                               @Query("dayNumber") int dayNumber,
                                                               @Query("startTime") int startTime);

    /**
     * Same route and reply class as getMultiEditStatus, with Join_User_MemberID added. Java tells
     * the two apart by name and argument count.
     */
    @GET("api/MultiEdit")
    Call<GetMultiEditStatusResponse> getJoinMultiEditStatus(@Query("act") String act,
                                                @Query("memberId") String theMemberId,
                                                @Query("ValvoVelID") String valvoVelId,
                                                @Query("Join_User_MemberID") String joinUserMemberID);
    /**
     * deleteMultiEditor, notifyRemoveMultiEdit and removeSelfFromMultiEdit send the identical four
     * keys. Only act and the response class differ, so act is the only request content that tells
     * the server which action is meant.
     */
    @GET("api/MultiEdit")
    Call<DeleteMultiEditorResponse> deleteMultiEditor(@Query("act") String act,
                                                @Query("memberId") String theMemberId,
                                                @Query("ValvoVelID") String valvoVelId,
                                                @Query("Join_User_MemberID") String joinUserMemberID);
    /**
     * AccessAuthority is the same key addInvite uses, here sent for a member named by
     * Join_User_MemberID instead of by email.
     */
    @GET("api/MultiEdit")
    Call<UpdatePermissionResponse> updatePermission(@Query("act") String act,
                                               @Query("memberId") String theMemberId,
                                               @Query("ValvoVelID") String valvoVelId,
                                               @Query("Join_User_MemberID") String joinUserMemberID,
                                                    @Query("AccessAuthority") String accessAuthority
                                               );

    @GET("api/MultiEdit")
    Call<NotifyRemoveMultiEditResponse> notifyRemoveMultiEdit(@Query("act") String act,
                                               @Query("memberId") String theMemberId,
                                               @Query("ValvoVelID") String valvoVelId,
                                               @Query("Join_User_MemberID") String joinUserMemberID);

    /**
     * Sends no ValvoVelID, only act, memberId and Join_User_MemberID.
     */
    @GET("api/MultiEdit")
    Call<ReceiverMultiEditStatusResponse> receiverMultiEditStatus(@Query("act") String act,
                                                               @Query("memberId") String theMemberId,
                                                               @Query("Join_User_MemberID") String joinUserMemberID);

    @GET("api/MultiEdit")
    Call<RemoveSelfFromMultiEditResponse> removeSelfFromMultiEdit(@Query("act") String act,
                                                                  @Query("memberId") String theMemberId,
                                                                  @Query("ValvoVelID") String valvoVelId,
                                                                  @Query("Join_User_MemberID") String joinUserMemberID);

    /**
     * Sends no Join_User_MemberID, unlike removeSelfFromMultiEdit, so only act, memberId and
     * ValvoVelID reach the server.
     */
    @GET("api/MultiEdit")
    Call<ExitMultiEditResponse> exitMultiEdit(@Query("act") String act,
                                              @Query("memberId") String theMemberId,
                                              @Query("ValvoVelID") String valvoVelId);

    /**
     * Sends MemberID with capitals, unlike the memberId of getFlightInfoResponse on this route.
     * The keyword is percent-encoded.
     */
    @GET("api/FlightInfo")
    Call<FlightInfoResponse> flightInfo_getAirport(@Query("act") String act,
                                                        @Query("MemberID") String memberId,
                                                        @Query("keyword") String keyword);

    /**
     * Looks up a flight by shuttle session instead of by member and schedule. It keeps the
     * Flight_Number and First_Day_Departure_Date keys and the GetFlightInfoResponse type of
     * getFlightInfoResponse.
     */
    @GET("api/FlightInfo")
    Call<GetFlightInfoResponse> flightInfo_getForShuttle(@Query("act") String act,
                                                        @Query("Shuttle_Request_Session_ID") String sessionId,
                                                        @Query("Flight_Number") String flightNumber,
                                                        @Query("First_Day_Departure_Date") String departureDate);

    /**
     * getAllJoinedMultiEditItinerary and getAllJoinedValvoVelDetailInfo have the same route,
     * argument and reply type, so either one builds the same request.
     */
    @GET("api/Get_ALL_Joined_Multiedit_ValvoVelDetailInfo/{memberId}")
    Call<GetAllJoinedMultieditItineraryResponse> getAllJoinedMultiEditItinerary(@Path("memberId") String memberId);

    @GET("api/Get_ALL_Joined_Multiedit_ValvoVelDetailInfo/{memberId}")
    Call<GetAllJoinedMultieditItineraryResponse> getAllJoinedValvoVelDetailInfo(@Path("memberId") String memberId);

    /**
     * ValvoVelID_Array and TimeStamp_Array each go out as one String value, so the caller joins
     * the ids and the timestamps into text in the form the server parses. A null array drops its
     * key.
     */
    @GET("api/Get_Need_To_Refresh_ALL_ValvoVelDetailInfo")
    Call<GetNeedToRefreshAllValvoVelDetailInfoResponse> getNeedAllTravelInfo(@Query("memberId") String memberId,
                                                                             @Query("ValvoVelID_Array") String valvoVelIdArray,
                                                                             @Query("TimeStamp_Array") String timeStampArray
    );//get

    /**
     * All seven values are Strings, including IsPublish and OrderType, so each can be omitted by
     * passing null. The casing here, valvoVelID and OTACountryID, differs from the OTACountryId of
     * searchOTAPublishItinerary.
     */
    @GET("api/OTA_With_Member_TS_MatchRatio_List")
    Call<OTAMatchRatioResponse> getOTAMatchRatio(@Query("memberId") String theMemberId,
                                               @Query("valvoVelID") String valvoVelId,
                                               @Query("OTACountryID") String otaCountryId,
                                               @Query("OTACityID") String otaCityID,
                                               @Query("OTAAreaID") String otaAreaID,
                                               @Query("IsPublish") String isPublish,
                                               @Query("OrderType") String orderType);

    /**
     * The OTA_Quote_Price route covers quote, message and order operations, and act selects which.
     * Key casing differs between calls (valvoVelID, ValvoVelID, valvoVelId,
     * ValvoVelId), so keep each as it is.
     */
    @GET("api/OTA_Quote_Price")
    Call<GetOTAQuotePriceResponse> getOTAQuotePrice(@Query("act") String act,
                                                    @Query("memberId") String theMemberId,
                                                    @Query("OTA_QuotePrice_ID") String otaQuotePriceID,
                                                    @Query("OTA_MemberID") String otaMemberID,
                                                    @Query("ValvoVelID") String valvoVelID
                                                    );

    /**
     * Sends the quote as Strings, including OTA_TS_QuotePrice and OTA_TS_TravelPoint_Match_Ratio,
     * so number formatting is left to the caller. The web URL and deep link are percent-encoded
     * query values, and the schedule is named by OTA_ValvoVelId rather than ValvoVelID.
     */
    @GET("api/OTA_Quote_Price")
    Call<UpdateOTAQuotePriceResponse> otaUpdateQuotePrice(@Query("act") String act,
                                                          @Query("memberId") String theMemberId,
                                                          @Query("OTA_QuotePrice_ID") String otaQuotePriceID,
                                                          @Query("OTA_TS_WebURL") String otaTsWebURL,
                                                          @Query("OTA_TS_Title") String otaTsTitle,
                                                          @Query("OTA_TS_QuotePrice") String otaTsQuotePrice,
                                                          @Query("OTA_TS_DeepLink") String otaTsDeepLink,
                                                          @Query("OTA_ValvoVelId") String otaValvoVelId,
                                                          @Query("OTA_TS_TravelPoint_Match_Ratio") String otaTsTravelPointMatchRatio
    );
    /***********MemberMessage*************/
    @GET("api/OTA_Quote_Price")
    Call<OTADeleteOrderResponse> otaDeleteOrder(@Query("act") String act,
                                              @Query("memberId") String theMemberId,
                                              @Query("OTA_QuotePrice_ID") String otaQuotePriceID,
                                              @Query("OTA_MemberID") String otaMemberID,
                                              @Query("ValvoVelID") String valvoVelID
                                              );
    /**
     * receiveMessage, getOTAQuotePrice and otaDeleteOrder send the same five keys; act and the
     * response class are what differ.
     */
    @GET("api/OTA_Quote_Price")
    Call<ReceiveMessageResponse> receiveMessage(@Query("act") String act,
                                                @Query("memberId") String theMemberId,
                                                @Query("OTA_QuotePrice_ID") String otaQuotePriceID,
                                                @Query("OTA_MemberID") String otaMemberID,
                                                @Query("ValvoVelID") String valvoVelID
    );
    /**
     * Adds sender and receiver member ids and the Message text to the five quote keys. The text is
     * a single percent-encoded query value, so line breaks and non-ASCII characters are sent
     * encoded.
     */
    @GET("api/OTA_Quote_Price")
    Call<SendMessageResponse> sendMessage(@Query("act") String act,
                                          @Query("memberId") String theMemberId,
                                          @Query("OTA_QuotePrice_ID") String otaQuotePriceID,
                                          @Query("OTA_MemberID") String otaMemberID,
                                          @Query("ValvoVelID") String valvoVelID,
                                          @Query("Send_MemberID") String sendMemberID,
                                          @Query("Receive_MemberID") String receiveMemberID,
                                          @Query("Message") String message
    );
    /************OTA Order & OTA Company**************/
    @GET("api/OTAPublishValvoVel")
    Call<OTAPublishValvoVelGetAreaResponse> getOTAPublishArea(@Query("act") String act,
                                                                    @Query("memberId") String theMemberId,
                                                                    @Query("OTACityId") String OTACityId);
    /**
     * Country, city and area lists come from three act values on api/OTAPublishValvoVel, each
     * taking the id of the level above: no id for countries, OTACountryId for cities and OTACityId
     * for areas.
     */
    @GET("api/OTAPublishValvoVel")
    Call<OTAPublishValvoVelGetCityResponse> getOTAPublishCity(@Query("act") String act,
                                                                    @Query("memberId") String theMemberId,
                                                                    @Query("OTACountryId") String OTACountryId);
    @GET("api/OTAPublishValvoVel")
    Call<OTAPublishValvoVelGetCountryResponse> getOTAPublishCountry(@Query("act") String act,
                                                                    @Query("memberId") String theMemberId);

    /**
     * The filter keys here use lower case with underscores, such as destination_countryID and
     * search_startDate. All are Strings, and any left null is omitted.
     */
    @GET("api/OTA_Quote_Price")
    Call<OTAGetOrderListResponse> getOTAOrderList(@Query("act") String act,
                                               @Query("memberId") String theMemberId,
                                               @Query("destination_countryID") String destination_countryID,
                                               @Query("search_startDate") String search_startDate,
                                               @Query("search_departure_AreaID") String search_departure_AreaID
                                               );
    /**
     * isDeny is an int and always sent, and the schedule key is valvoVelID.
     * memberBlockOTAQuotePrice sends a similar flag as IsDeny together with ValvoVelId.
     */
    @GET("api/OTA_Quote_Price")
    Call<OTADenyOrderResponse> setBlockOrder(@Query("act") String act,
                                               @Query("memberId") String theMemberId,
                                               @Query("OTA_QuotePrice_ID") String OTA_QuotePrice_ID,
                                               @Query("valvoVelID") String valvoVelID,
                                               @Query("isDeny") int isDeny
                                               );
    /**
     * isMark is an int and always sent, so setting and clearing a mark are the same call with
     * different values.
     */
    @GET("api/OTA_Quote_Price")
    Call<OTAStarMarkOrderResponse> setStarMarkOrder(@Query("act") String act,
                                             @Query("memberId") String theMemberId,
                                             @Query("OTA_QuotePrice_ID") String OTA_QuotePrice_ID,
                                             @Query("isMark") int isMark
    );
    /**
     * Takes no filter, unlike getOTAOrderList: only act and memberId are sent.
     */
    @GET("api/OTA_Quote_Price")
    Call<OTASearchAllOrderResponse> getOTAAllOrder(@Query("act") String act,
                                                        @Query("memberId") String theMemberId
    );
    /**
     * OrderType is a String; getOTAMatchRatio sends a key with the same name.
     */
    @GET("api/OTA_Quote_Price")
    Call<OTAChangeOrderTypeResponse> otaMoveOrder(@Query("act") String act,
                                                        @Query("memberId") String theMemberId,
                                                        @Query("OTA_QuotePrice_ID") String OTA_QuotePrice_ID,
                                                        @Query("OrderType") String OrderType
    );
    @GET("api/OTA_Quote_Price")
    Call<MemberDenyOTAQuotePriceResponse> memberBlockOTAQuotePrice(@Query("act") String act,
                                                                   @Query("memberId") String theMemberId,
                                                                   @Query("ValvoVelId") String ValvoVelId,
                                                                   @Query("IsDeny") int IsDeny
                                                                   );
    /**
     * The Java parameter ValvoVelId is sent under the lower-case key valvoVelId.
     */
    @GET("api/OTA_Quote_Price")
    Call<MemberGetQuotePriceCountResponse> memberGetQuotePriceCount(@Query("act") String act,
                                                                    @Query("memberId") String theMemberId,
                                                                    @Query("valvoVelId") String ValvoVelId
                                                                    );
    /**
     * Sends twelve String values, including the flags Is_First_Ask_OTA_Quote and
     * Is_Update_StartDate_And_EndDate, so the caller chooses each flag's text and any null is
     * omitted. startDate and endDate are sent whenever they are non-null, whatever the update flag
     * holds.
     */
    @GET("api/OTA_Quote_Price")
    Call<MemberUpdateAskOTAQuotePriceResponse> memberUpdateQuotePrice(@Query("act") String act,
                                                                      @Query("memberId") String memberId,
                                                                      @Query("ValvoVelID") String ValvoVelID,
                                                                      @Query("Departure_AreaID") String Departure_AreaID,
                                                                      @Query("Destination_CountryID") String Destination_CountryID,
                                                                      @Query("ParticipantCount") String ParticipantCount,
                                                                      @Query("Is_First_Ask_OTA_Quote") String Is_First_Ask_OTA_Quote,
                                                                      @Query("Ask_OTA_Quote_First_Msg") String Ask_OTA_Quote_First_Msg,
                                                                      @Query("Is_Update_StartDate_And_EndDate") String Is_Update_StartDate_And_EndDate,
                                                                      @Query("ValvoVelName") String ValvoVelName,
                                                                      @Query("startDate") String startDate,
                                                                      @Query("endDate") String endDate
                                                                      );
    @GET("api/OTA_Quote_Price")
    Call<MemberGetOTAQuotePriceListResponse> memberGetOTAQuoteList(@Query("act") String act,
                                                           @Query("memberId") String theMemberId,
                                                           @Query("valvoVelId") String valvoVelId
    );
    /**
     * getWifi and getWifiStatus send the same two keys to api/Exhibition_WIFI_Promotion and differ
     * only in response class, so act picks the reply.
     */
    @GET("api/Exhibition_WIFI_Promotion")
    Call<GetWifiPromotionResponse> getWifi(@Query("act") String act, @Query("memberId") String theMemberId);
    @GET("api/Exhibition_WIFI_Promotion")
    Call<GetWifiPromotionStatusResponse> getWifiStatus(@Query("act") String act, @Query("memberId") String theMemberId);

    /**
     * Reads the shopping list of one detail row, and sends TimeStamp even though the call is a
     * read.
     */
    @GET("api/ValvoVelDetail")
    Call<GetShoppingResponse> getShopping(@Query("act") String act, @Query("memberId") String memberId,
                                          @Query("ValvoVelID") String valvoVelId,
                                          @Query("TSDetail_ID") String TSDetail_ID,
                                          @Query("TimeStamp") String TimeStamp);
    /**
     * ItemCost is an int, so costs are whole numbers and always sent; for example 150 goes out as
     * ItemCost=150.
     */
    @GET("api/ValvoVelDetail")
    Call<AddShoppingResponse> addShopping(@Query("act") String act, @Query("memberId") String memberId,
                                          @Query("ValvoVelID") String valvoVelId,
                                          @Query("TSDetail_ID") String TSDetail_ID,
                                          @Query("ItemName") String ItemName,
                                          @Query("ItemCost") int ItemCost,
                                          @Query("TimeStamp") String TimeStamp
    );
    /**
     * Items go through the QueryMap, each entry becoming its own query parameter between
     * TSDetail_ID and TimeStamp. A null map, null key or null value makes Retrofit throw
     * IllegalArgumentException, while an empty map adds nothing. The map's own iteration order
     * sets the order of those parameters.
     */
    @GET("api/ValvoVelDetail")
    Call<MultiAddShoppingResponse> multiAddShopping(@Query("act") String act, @Query("memberId") String memberId,
                                          @Query("ValvoVelID") String valvoVelId,
                                          @Query("TSDetail_ID") String TSDetail_ID,
                                         @QueryMap Map<String,String> posts,
                                          @Query("TimeStamp") String TimeStamp
    );
    /**
     * Removes one detail row by TSDetail_ID, whereas getItineraryDetailDelete removes a row
     * through a long path id on api/DeleteScheduleDetailSecond.
     */
    @GET("api/ValvoVelDetail")
    Call<DeleteItineraryDetailResponse> deleteItineraryDetail(@Query("act") String act,
                                                     @Query("memberId") String memberId,
                                                     @Query("ValvoVelID") String valvoVelId,
                                                     @Query("TSDetail_ID") String TSDetail_ID,
                                                     @Query("TimeStamp") String TimeStamp
    );
    /**
     * Adds ShoppingList_ID to the row keys ValvoVelID and TSDetail_ID.
     */
    @GET("api/ValvoVelDetail")
    Call<DeleteShoppingResponse> deleteShopping(@Query("act") String act,
                                                              @Query("memberId") String memberId,
                                                              @Query("ValvoVelID") String valvoVelId,
                                                              @Query("TSDetail_ID") String TSDetail_ID,
                                                              @Query("ShoppingList_ID") String ShoppingListID,
                                                              @Query("TimeStamp") String TimeStamp
    );
    /**
     * Uses the same keys as deleteShopping plus ItemName and the int ItemCost, which is always
     * sent.
     */
    @GET("api/ValvoVelDetail")
    Call<UpdateShoppingResponse> updateShopping(@Query("act") String act,
                                                    @Query("memberId") String memberId,
                                                    @Query("ValvoVelID") String valvoVelId,
                                                    @Query("TSDetail_ID") String TSDetail_ID,
                                                    @Query("ShoppingList_ID") String ShoppingListID,
                                                    @Query("ItemName") String ItemName,
                                                    @Query("ItemCost") int ItemCost,
                                                    @Query("TimeStamp") String TimeStamp
    );
    /**
     * The note is a single query value, so its full length and any line breaks go into the URL,
     * percent-encoded.
     */
    @GET("api/ValvoVelDetail")
    Call<UpdateNoteResponse> updateNote(@Query("act") String act,
                                        @Query("memberId") String memberId,
                                        @Query("ValvoVelID") String valvoVelId,
                                        @Query("TSDetail_ID") String TSDetail_ID,
                                        @Query("note") String note,
                                        @Query("TimeStamp") String TimeStamp
    );
    /**
     * Here ValvoVelID comes before MemberID, unlike most calls. Order matters only to Java
     * callers, not to the query.
     */
    @GET("api/TrafficRoute")
    Call<UpdateTrafficRouteResponse> updateTrafficRoute(@Query("act") String act,
                                                  @Query("ValvoVelID") String valvoVelId,
                                                  @Query("MemberID") String memberId,
                                                  @Query("TSDetail_ID") String TSDetail_ID,
                                                  @Query("TrafficType") int TrafficType,
                                                  @Query("TrafficTime") int TrafficTime,
                                                  @Query("Traffic_Option1") int Traffic_Option1,
                                                  @Query("Traffic_Option2") int Traffic_Option2,
                                                  @Query("CustomTraffic") String CustomTraffic,
                                                  @Query("Flight_Route") String Flight_Route,
                                                  @Query("TimeStamp") String TimeStamp
    );
    /**
     * Shares TrafficType, TrafficTime and CustomTraffic with updateTrafficRoute, but on
     * api/ValvoVelDetail and without the option ints and Flight_Route. TrafficType and TrafficTime
     * are ints and always sent.
     */
    @GET("api/ValvoVelDetail")
    Call<UpdateTrafficTypeResponse> updateTrafficType(@Query("act") String act,
                                                  @Query("memberId") String memberId,
                                                  @Query("ValvoVelID") String valvoVelId,
                                                  @Query("TSDetail_ID") String TSDetail_ID,
                                                  @Query("TrafficType") int TrafficType,
                                                  @Query("TrafficTime") int TrafficTime,
                                                  @Query("CustomTraffic") String CustomTraffic,
                                                  @Query("TimeStamp") String TimeStamp
    );
}
