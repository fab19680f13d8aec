/*
 * Turns JSON objects into Room entity rows and hands them to the matching DAO, one row per call.
 * Each insert method reads fixed keys, converts some string values to numbers and builds the
 * entity with positional constructor arguments, so argument order must follow the entity
 * constructor. Detail rows are inserted with an empty traffic route, and
 * updateValvoVelDetailTraffic later loads such an existing row by schedule and detail id and
 * writes back three traffic fields. insertMemberData also stores the member id in shared
 * preferences.
 */
package DataBase.DataBaseService;

import DataBase.FavorMapPoiData.FavorMapPoiData;
import DataBase.MemberData.MemberData;
import DataBase.ValvoVelInfos.ValvoVelDayInfosData;
import DataBase.ValvoVelInfos.ValvoVelDetailInfosData;
import DataBase.ValvoVelInfos.ValvoVelInfosData;

import android.content.SharedPreferences;

import DataBase.MultiEdit.JsonInvitingJoinMultiEditTSData;
import DataBase.MultiEdit.JsonJoinedMultiEditTSData;

import app.database.multiedit.MultiEditTSDao;

import favorite.db.FavorMapPoiDao;

import member.dao.MemberDao;

import multiedit.InvitingJoinMultiEditTSDao;

import preferences.AppPreferences;

import app.db.valvovel.ValvoVelDayDao;
import app.db.valvovel.ValvoVelDetailDao;
import app.db.valvovel.ValvoVelInfosDao;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InsertDataService {
   /**
    * getInt and getString throw JSONException when a key is missing or cannot be converted, so one
    * absent field aborts the insert before any row is written.
    */
   public final void insertFavorMapPoi(@NotNull FavorMapPoiDao favorMapPoiDao, @NotNull JSONObject data) throws JSONException {
      Integer travelPointBeAddedCount = data.getInt("TravelPoint_Be_Added_Count");
      String pointLabel = data.getString("PointLabel");
      String pointLabelForMap = data.getString("PointLabelForMap");
      // SamePointId is read as text and then parsed: a JSON value of 12 or "12" gives 12, while
      // "12.5" or an empty string throws NumberFormatException.
      Integer samePointId = Integer.valueOf(Integer.parseInt(data.getString("SamePointId")));
      Integer addedCount = data.getInt("AddedCount");
      String jpName = data.getString("JpName");
      String engName = data.getString("EngName");
      String starLevelText = data.getString("StarLevel");
      // Numeric text such as "4.5" becomes 4.5f; non-numeric text throws NumberFormatException.
      Float starLevel = Float.parseFloat(starLevelText);
      Integer pointCategoryId = data.getInt("PointCategoryId");
      String googlePhotoUrl = data.getString("GooglePhotoUrl");
      String googlePlaceId = data.getString("GooglePlaceId");
      String bloggerName = data.getString("BloggerName");
      String bloggerUrl = data.getString("BloggerUrl");
      String productId = data.getString("ProductId");
      String productCategoryName = data.getString("ProductCategoryName");
      String productName = data.getString("ProductName");
      String shareLink = data.getString("ShareLink");
      String qrCodeLink = data.getString("QrCodeLink");
      Integer id = Integer.valueOf(Integer.parseInt(data.getString("Id")));
      String country = data.getString("Country");
      Integer countryId = data.getInt("CountryId");
      String city = data.getString("City");
      Integer cityId = data.getInt("CityId");
      String area = data.getString("Area");
      Integer areaId = data.getInt("AreaId");
      String name = data.getString("Name");
      String latitudeText = data.getString("Latitude");
      // Coordinates arrive as text, so "35.68" becomes the double 35.68 before it reaches the
      // entity.
      Double latitude = Double.parseDouble(latitudeText);
      String longitudeText = data.getString("Longitude");
      Double longitude = Double.parseDouble(longitudeText);
      String address = data.getString("Address");
      String openTime = data.getString("OpenTime");
      String telephone = data.getString("Telephone");
      String webAddress = data.getString("WebAddress");
      String pointImgUrl = data.getString("PointImgUrl");
      // Arguments are positional and must follow the FavorMapPoiData constructor order exactly;
      // many neighbouring arguments share a type, so a swap still compiles.
      favorMapPoiDao.insert(new FavorMapPoiData(0, travelPointBeAddedCount, pointLabel, pointLabelForMap, samePointId, addedCount, jpName, engName, starLevel, pointCategoryId, googlePhotoUrl, googlePlaceId, bloggerName, bloggerUrl, productId, productCategoryName, productName, shareLink, qrCodeLink, id, country, countryId, city, cityId, area, areaId, name, latitude, longitude, address, openTime, telephone, webAddress, pointImgUrl));
   }

   /**
    * Any failure in the block, including a JSONException from a missing key, goes out through
    * rethrow, so the method declares no checked exception yet callers still receive the original
    * exception object.
    */
   public final void insertMemberData(@NotNull MemberDao memberDao, @NotNull JSONObject data, int flag) {
      try {
         // Calling toString on a String returns it unchanged; a missing key has already thrown
         // inside getString.
         String isStoreAdmin = data.getString("IsStoreAdmin").toString();
         String isStoreSales = data.getString("IsStoreSales").toString();
         String backupEmail = data.getString("Member_Backup_Email").toString();
         String memberCode = data.getString("Member_Code").toString();
         String memberName = data.getString("Member_Name").toString();
         String memberTel = data.getString("Member_Tel").toString();
         String thirdPartyCategory = data.getString("ThirdParty_Category").toString();
         String account = data.getString("account").toString();
         int ageLevel = data.getInt("age_level");
         int female = data.getInt("female");
         int id = data.getInt("id");
         String isFirstTimeLogin = data.getString("is_first_time_login").toString();
         String memberType = data.getString("membertype").toString();
         String nickname = data.getString("nickname").toString();
         String otaName = data.getString("ota_name");
         String randomString = data.getString("random_string").toString();
         SharedPreferences languagePreferences = AppPreferences.sharedPreferences;
         // getString falls back to "" when LANGUAGE has never been stored, and the COUNTRY lookup
         // below works the same way.
         String language = String.valueOf(languagePreferences.getString("LANGUAGE", ""));
         SharedPreferences countryPreferences = AppPreferences.sharedPreferences;
         String country = String.valueOf(countryPreferences.getString("COUNTRY", ""));
         // The key carries a trailing space.
         String memberAddr = data.getString("Member_Addr ").toString();
         // flag is stored in the last field, and an empty string fills the slot between language
         // and country.
         MemberData memberData = new MemberData(0, isStoreAdmin, isStoreSales, backupEmail, memberAddr, memberCode, memberName, memberTel, thirdPartyCategory, account, ageLevel, female, id, isFirstTimeLogin, memberType, nickname, otaName, randomString, language, "", country, flag);
         id = data.getInt("id");
         SharedPreferences userPreferences = AppPreferences.sharedPreferences;
         // commit writes USERID synchronously before the row insert, so if memberDao.insert then
         // fails, the stored user id stays set.
         userPreferences.edit().putInt("USERID", id).commit();
         memberDao.insert(memberData);
      } catch (Throwable thrown) {
         // Writing throw in front of the call lets the compiler treat the catch block as ending
         // here, although rethrow itself never returns.
         throw rethrow(thrown);
      }
   }

   /**
    * getInt also accepts numeric strings, so "3" and 3 both give 3, but any other text throws
    * JSONException.
    */
   public final void insertValvoVelDayInfos(@NotNull ValvoVelDayDao valvoVelDayDao, @NotNull JSONObject data) throws JSONException {
      int valvoVelDayId = data.getInt("ValvoVelDayId");
      int valvoVelId = data.getInt("ValvoVelId");
      int dayNumber = data.getInt("DayNumber");
      int startTime = data.getInt("StartTime");
      // The trailing 1 is a fixed value given to every inserted day row.
      valvoVelDayDao.insert(new ValvoVelDayInfosData(0, valvoVelDayId, valvoVelId, dayNumber, startTime, 1));
   }

   public final void insertValvoVelDetailInfos(@NotNull ValvoVelDetailDao valvoVelDetailDao, @NotNull JSONObject data) throws JSONException {
      int valvoVelDetailId = data.getInt("ValvoVelDetailId");
      int valvoVelId = data.getInt("ValvoVelId");
      // DayNumber and OrderInDay are parsed from text, so "2" gives 2 while a non-integer string
      // throws NumberFormatException.
      String dayNumberText = data.getString("DayNumber");
      int dayNumber = Integer.parseInt(dayNumberText);
      String orderInDayText = data.getString("OrderInDay");
      int orderInDay = Integer.parseInt(orderInDayText);
      int stayTime = data.getInt("StayTime");
      int pointId = data.getInt("PointId");
      String pointAlias = data.getString("PointAlias");
      String pointImgUrl = data.getString("PointImgUrl");
      String starLevel = data.getString("StarLevel");
      String pointName = data.getString("PointName");
      int countryId = data.getInt("CountryId");
      int cityId = data.getInt("CityId");
      int areaId = data.getInt("AreaId");
      String latitudeText = data.getString("Latitude");
      double latitude = Double.parseDouble(latitudeText);
      String longitudeText = data.getString("Longitude");
      double longitude = Double.parseDouble(longitudeText);
      int categoryId = data.getInt("CategoryId");
      int trafficType = data.getInt("TrafficType");
      int alarmType = data.getInt("AlarmType");
      String pointPhone = data.getString("PointPhone");
      String pointAddress = data.getString("PointAddress");
      String pointUrl = data.getString("PointUrl");
      String openTime = data.getString("OpenTime");
      String note = data.getString("Note");
      int trafficTime = data.getInt("TrafficTime");
      int customTrafficTime = data.getInt("CustomTrafficTime");
      String customTraffic = data.getString("CustomTraffic");
      int customArrivalTime = data.getInt("CustomArrivalTime");
      // getBoolean accepts JSON true and false and also the strings "true" or "false" in any case;
      // any other value throws JSONException.
      boolean isUseCustomArrivalTime = data.getBoolean("IsUseCustomArrivalTime");
      int customLeaveTime = data.getInt("CustomLeaveTime");
      boolean isUseCustomLeaveTime = data.getBoolean("IsUseCustomLeaveTime");
      String trafficOption1 = data.getString("TrafficOption1");
      String trafficOption2 = data.getString("TrafficOption2");
      String departureFlightId = data.getString("DepartureFlightId");
      String flightDepartureTime = data.getString("FlightDepartureTime");
      String shortDesc = data.getString("ShortDesc");
      // Trailing constants store an empty string for trafficRoute, and 1 and 0 for the last two
      // fields; traffic routes are filled later by updateValvoVelDetailTraffic.
      ValvoVelDetailInfosData detailInfosData = new ValvoVelDetailInfosData(0, valvoVelDetailId, valvoVelId, dayNumber, orderInDay, stayTime, pointId, pointAlias, pointImgUrl, starLevel, pointName, countryId, cityId, areaId, latitude, longitude, categoryId, trafficType, alarmType, pointPhone, pointAddress, pointUrl, openTime, note, trafficTime, customTrafficTime, customTraffic, customArrivalTime, isUseCustomArrivalTime, customLeaveTime, isUseCustomLeaveTime, trafficOption1, trafficOption2, "", departureFlightId, flightDepartureTime, shortDesc, 1, 0);
      valvoVelDetailDao.insert(detailInfosData);
   }

   /**
    * index and flag come from the caller, not from the JSON, and are stored unchanged next to the
    * parsed fields.
    */
   public final void insertValvoVelInfos(@NotNull ValvoVelInfosDao valvoVelInfosDao, @NotNull JSONObject data, int index, boolean flag) throws JSONException {
      int valvoVelId = data.getInt("ValvoVelId");
      String valvoVelName = data.getString("ValvoVelName");
      int memberId = data.getInt("MemberId");
      boolean isMySchedule = data.getBoolean("IsMySchedule");
      boolean imMultiEditMember = data.getBoolean("ImMultiEditMember");
      String exchangeRateTimestamp = data.getString("ExchangeRateTimestamp");
      String timeStamp = data.getString("TimeStamp");
      // PublishStatus goes through getString and then parseInt, so both 1 and "1" are accepted.
      Integer publishStatus = Integer.valueOf(Integer.parseInt(data.getString("PublishStatus")));
      String startDate = data.getString("StartDate");
      String endDate = data.getString("EndDate");
      Integer totalDay = data.getInt("TotalDay");
      Integer beImportCount = data.getInt("BeImportCount");
      String coverImgUrl = data.getString("CoverImgUrl");
      String luggageList = data.getString("LuggageList");
      String currency = data.getString("Currency");
      valvoVelInfosDao.insert(new ValvoVelInfosData(0, valvoVelId, valvoVelName, memberId, isMySchedule, imMultiEditMember, exchangeRateTimestamp, timeStamp, publishStatus, startDate, endDate, totalDay, beImportCount, coverImgUrl, luggageList, currency, index, flag, 1));
   }

   /**
    * index must point at a JSON object inside data: optJSONObject returns null for an index out of
    * range or a non-object entry, and the chained opt call would then fail.
    */
   public final void updateValvoVelDetailTraffic(@NotNull ValvoVelDetailDao valvoVelDetailDao, int valvoVelId, @NotNull JSONArray data, int index) {
      // Missing keys fall back to 0 or "" through the opt methods, so an entry without
      // ValvoVelDetailId skips the update below.
      int valvoVelDetailId = data.optJSONObject(index).optInt("ValvoVelDetailId");
      String trafficRoute = data.optJSONObject(index).optString("TrafficRoute");
      int trafficType = data.optJSONObject(index).optInt("TrafficType");
      int trafficTime = data.optJSONObject(index).optInt("TrafficTime");
      // Only positive ids reach the database; for example, valvoVelId 3 with detail id 5 loads
      // that row, replaces route, type and time, and writes it back with every other column as
      // stored.
      if(valvoVelId > 0 && valvoVelDetailId > 0) {
         // The row is expected to exist already from insertValvoVelDetailInfos, which leaves
         // trafficRoute empty for this method to fill.
         ValvoVelDetailInfosData detailInfosData = valvoVelDetailDao.getByScheduleAndDetailId(valvoVelId, valvoVelDetailId);
         detailInfosData.trafficRoute = trafficRoute;
         detailInfosData.trafficType = trafficType;
         detailInfosData.trafficTime = trafficTime;
         valvoVelDetailDao.update(detailInfosData);
      }

   }

   public final void insertJsonJoinedMultiEditTSData(@NotNull MultiEditTSDao multiEditTSDao, @NotNull JsonJoinedMultiEditTSData data) {
      // Passes the single row to insertAll, so conflict handling is whatever that DAO method
      // declares.
      multiEditTSDao.insertAll(data);
   }

   public final void insertJsonInvitingJoinMultiEditTSData(@NotNull InvitingJoinMultiEditTSDao invitingJoinMultiEditTSDao, @NotNull JsonInvitingJoinMultiEditTSData data) {
      invitingJoinMultiEditTSDao.insertAll(data);
   }

   // Rethrows any throwable, including checked exceptions, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and erased at runtime, so the cast
      // checks nothing and the original throwable, checked or not, propagates unchanged; the
      // RuntimeException return type exists only so callers can write throw rethrow(...).
      throw (T) thrown;
   }
}
