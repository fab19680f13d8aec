/*
 * Implements the PoiInfoData operations on a RoomDatabase passed in at construction. The
 * constructor builds a reusable insertion adapter, which binds all 34 entity fields in a fixed
 * column order, and a shared delete-all statement. insert and deleteAll run these inside a
 * transaction that commits only if the statement completes. findAllOrderedByAddedCount runs a
 * plain query, looks up each column's index by name once, then builds one PoiInfoData per row,
 * turning SQL NULL into Java null for every boxed field. Each public method first checks that no
 * suspending transaction is active.
 */
package poi.dao;

import DataBase.PoiInfoData.PoiInfoData;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PoiInfoDaoImpl implements PoiInfoDao {
  // The database that every statement and transaction in this class runs against; all three
  // operations share it.
  public final RoomDatabase __db;

  // Holds the INSERT statement and binds one entity per execution; it is built once here and
  // reused by every insert call.
  public final EntityInsertionAdapter<PoiInfoData> __insertionAdapterOfPoiInfoData;

  // Pooled DELETE statement: acquire hands out a compiled statement and release returns it, so
  // deleteAll must always pair the two calls.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Connects each adapter to the given database; each one supplies its SQL through createQuery.
  public PoiInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoiInfoData = new EntityInsertionAdapter<PoiInfoData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint violation, such as a duplicate primaryId, abort this
        // statement with an exception. nullif(?, 0) turns a primaryId of 0 into NULL, so 0 is
        // stored as NULL while 7 is stored as 7. The 34 column names must stay in the same order
        // as the bind indexes below.
        return "INSERT OR ABORT INTO `PoiInfoData` (`primaryId`,`travelPoint_Be_Added_Count`,`pointLabel`,`pointLabelForMap`,`samePointId`,`addedCount`,`jpName`,`engName`,`starLevel`,`pointCategoryId`,`googlePhotoUrl`,`googlePlaceId`,`bloggerName`,`bloggerUrl`,`productId`,`productCategoryName`,`productName`,`shareLink`,`qrCodeLink`,`poiId`,`country`,`countryId`,`city`,`cityId`,`area`,`areaId`,`name`,`latitude`,`longitude`,`address`,`openTime`,`telephone`,`webAddress`,`pointImgUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PoiInfoData value) {
        // Placeholder 1 feeds nullif, so a primaryId of 0 is passed as 0 here and the SQL turns it
        // into NULL.
        stmt.bindLong(1, value.primaryId);
        // Each boxed field is checked before binding, because unboxing a null Integer, Float or
        // Double would throw; a null is bound as SQL NULL instead.
        if (value.travelPointBeAddedCount == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.travelPointBeAddedCount);
        }
        if (value.pointLabel == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pointLabel);
        }
        if (value.pointLabelForMap == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pointLabelForMap);
        }
        if (value.samePointId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.samePointId);
        }
        if (value.addedCount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.addedCount);
        }
        if (value.jpName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.jpName);
        }
        if (value.engName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.engName);
        }
        // starLevel is widened to double for binding; the query path reads it back with getFloat,
        // so it round-trips at float precision.
        if (value.starLevel == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.starLevel);
        }
        if (value.pointCategoryId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.pointCategoryId);
        }
        if (value.googlePhotoUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.googlePhotoUrl);
        }
        if (value.googlePlaceId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.googlePlaceId);
        }
        if (value.bloggerName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.bloggerName);
        }
        if (value.bloggerUrl == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.bloggerUrl);
        }
        if (value.productId == null) {
          stmt.bindNull(15);
        } else {
          // productId is bound as text, unlike the other id fields, which are bound as integers.
          stmt.bindString(15, value.productId);
        }
        if (value.productCategoryName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.productCategoryName);
        }
        if (value.productName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.productName);
        }
        if (value.shareLink == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.shareLink);
        }
        if (value.qrCodeLink == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.qrCodeLink);
        }
        if (value.poiId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.poiId);
        }
        if (value.country == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.country);
        }
        if (value.countryId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.countryId);
        }
        if (value.city == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.city);
        }
        if (value.cityId == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.cityId);
        }
        if (value.area == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.area);
        }
        if (value.areaId == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.areaId);
        }
        if (value.name == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.name);
        }
        // Latitude and longitude are bound as doubles and read back with getDouble, so they keep
        // full double precision.
        if (value.latitude == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindDouble(29, value.longitude);
        }
        if (value.address == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.address);
        }
        if (value.openTime == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.openTime);
        }
        if (value.telephone == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.telephone);
        }
        if (value.webAddress == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.webAddress);
        }
        // Index 34 is the last placeholder; adding a column means extending both the column list
        // in createQuery and this bind sequence.
        if (value.pointImgUrl == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.pointImgUrl);
        }
      }
    };
    // The deletion adapter is constructed but never kept.
    new EntityDeletionOrUpdateAdapter<PoiInfoData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PoiInfoData` WHERE `primaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PoiInfoData value) {
        stmt.bindLong(1, value.primaryId);
      }
    };
    // Statement used by deleteAll; it takes no parameters, so the same compiled statement can be
    // reused unchanged on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PoiInfoData";
        return _query;
      }
    };
  }

  // Inserts every given entity in one transaction: either all rows are committed or, if any insert
  // throws, none are kept.
  @Override
  public void insert(final PoiInfoData... poiInfoDataEntities) {
    // Fails fast when called inside a suspending transaction, before a transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the INSERT once per array element, in order; an empty array inserts
      // nothing and still commits an empty transaction.
      __insertionAdapterOfPoiInfoData.insert(poiInfoDataEntities);
      // Reached only when every insert succeeded; if it is skipped, endTransaction rolls the batch
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, so a failed insert leaves no open transaction, while the exception
      // still reaches the caller.
      __db.endTransaction();
    }
  }

  // Removes every row in one transaction; the deleted-row count that executeUpdateDelete returns
  // is discarded.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block, so the pooled
    // statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Must pair with the acquire above; skipping it would leave the shared statement checked
      // out.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row, largest addedCount first. SQLite sorts NULL as the smallest value, so a
  // descending order puts it last: counts 5, NULL, 2 come back as 5, 2, NULL. An empty table gives
  // an empty list, never null.
  @Override
  public List<PoiInfoData> findAllOrderedByAddedCount() {
    final String _sql = "SELECT * FROM PoiInfoData ORDER BY addedCount DESC";
    // Uses zero bind arguments because the SQL has no placeholders; the pooled query object is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copy, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the row loop; getColumnIndexOrThrow
      // throws if a named column is absent from the result set.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfTravelPointBeAddedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "travelPoint_Be_Added_Count");
      final int _cursorIndexOfPointLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "pointLabel");
      final int _cursorIndexOfPointLabelForMap = CursorUtil.getColumnIndexOrThrow(_cursor, "pointLabelForMap");
      final int _cursorIndexOfSamePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "samePointId");
      final int _cursorIndexOfAddedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "addedCount");
      final int _cursorIndexOfJpName = CursorUtil.getColumnIndexOrThrow(_cursor, "jpName");
      final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
      final int _cursorIndexOfStarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "starLevel");
      final int _cursorIndexOfPointCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointCategoryId");
      final int _cursorIndexOfGooglePhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePhotoUrl");
      final int _cursorIndexOfGooglePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlaceId");
      final int _cursorIndexOfBloggerName = CursorUtil.getColumnIndexOrThrow(_cursor, "bloggerName");
      final int _cursorIndexOfBloggerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bloggerUrl");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryName");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
      final int _cursorIndexOfQrCodeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeLink");
      final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfWebAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "webAddress");
      final int _cursorIndexOfPointImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pointImgUrl");
      // Sized to the cursor's row count, so the list does not grow while rows are added.
      final List<PoiInfoData> _result = new ArrayList<PoiInfoData>(_cursor.getCount());
      // The cursor starts before the first row, so each moveToNext visits one row; an empty result
      // skips the loop entirely.
      while (_cursor.moveToNext()) {
        final PoiInfoData _item;
        final int _tmpPrimaryId;
        // primaryId is read as a primitive with no null check, matching the int the insert path
        // binds without one.
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final Integer _tmpTravelPointBeAddedCount;
        // Each nullable column is tested with isNull first, because a getter such as getInt cannot
        // return null for a NULL value.
        if (_cursor.isNull(_cursorIndexOfTravelPointBeAddedCount)) {
          _tmpTravelPointBeAddedCount = null;
        } else {
          _tmpTravelPointBeAddedCount = _cursor.getInt(_cursorIndexOfTravelPointBeAddedCount);
        }
        final String _tmpPointLabel;
        if (_cursor.isNull(_cursorIndexOfPointLabel)) {
          _tmpPointLabel = null;
        } else {
          _tmpPointLabel = _cursor.getString(_cursorIndexOfPointLabel);
        }
        final String _tmpPointLabelForMap;
        if (_cursor.isNull(_cursorIndexOfPointLabelForMap)) {
          _tmpPointLabelForMap = null;
        } else {
          _tmpPointLabelForMap = _cursor.getString(_cursorIndexOfPointLabelForMap);
        }
        final Integer _tmpSamePointId;
        if (_cursor.isNull(_cursorIndexOfSamePointId)) {
          _tmpSamePointId = null;
        } else {
          _tmpSamePointId = _cursor.getInt(_cursorIndexOfSamePointId);
        }
        final Integer _tmpAddedCount;
        if (_cursor.isNull(_cursorIndexOfAddedCount)) {
          _tmpAddedCount = null;
        } else {
          _tmpAddedCount = _cursor.getInt(_cursorIndexOfAddedCount);
        }
        final String _tmpJpName;
        if (_cursor.isNull(_cursorIndexOfJpName)) {
          _tmpJpName = null;
        } else {
          _tmpJpName = _cursor.getString(_cursorIndexOfJpName);
        }
        final String _tmpEngName;
        if (_cursor.isNull(_cursorIndexOfEngName)) {
          _tmpEngName = null;
        } else {
          _tmpEngName = _cursor.getString(_cursorIndexOfEngName);
        }
        // starLevel is read as a float to match the Float the entity holds.
        final Float _tmpStarLevel;
        if (_cursor.isNull(_cursorIndexOfStarLevel)) {
          _tmpStarLevel = null;
        } else {
          _tmpStarLevel = _cursor.getFloat(_cursorIndexOfStarLevel);
        }
        final Integer _tmpPointCategoryId;
        if (_cursor.isNull(_cursorIndexOfPointCategoryId)) {
          _tmpPointCategoryId = null;
        } else {
          _tmpPointCategoryId = _cursor.getInt(_cursorIndexOfPointCategoryId);
        }
        final String _tmpGooglePhotoUrl;
        if (_cursor.isNull(_cursorIndexOfGooglePhotoUrl)) {
          _tmpGooglePhotoUrl = null;
        } else {
          _tmpGooglePhotoUrl = _cursor.getString(_cursorIndexOfGooglePhotoUrl);
        }
        final String _tmpGooglePlaceId;
        if (_cursor.isNull(_cursorIndexOfGooglePlaceId)) {
          _tmpGooglePlaceId = null;
        } else {
          _tmpGooglePlaceId = _cursor.getString(_cursorIndexOfGooglePlaceId);
        }
        final String _tmpBloggerName;
        if (_cursor.isNull(_cursorIndexOfBloggerName)) {
          _tmpBloggerName = null;
        } else {
          _tmpBloggerName = _cursor.getString(_cursorIndexOfBloggerName);
        }
        final String _tmpBloggerUrl;
        if (_cursor.isNull(_cursorIndexOfBloggerUrl)) {
          _tmpBloggerUrl = null;
        } else {
          _tmpBloggerUrl = _cursor.getString(_cursorIndexOfBloggerUrl);
        }
        // productId is read as text, the same way it is bound on insert.
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpProductCategoryName;
        if (_cursor.isNull(_cursorIndexOfProductCategoryName)) {
          _tmpProductCategoryName = null;
        } else {
          _tmpProductCategoryName = _cursor.getString(_cursorIndexOfProductCategoryName);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final String _tmpQrCodeLink;
        if (_cursor.isNull(_cursorIndexOfQrCodeLink)) {
          _tmpQrCodeLink = null;
        } else {
          _tmpQrCodeLink = _cursor.getString(_cursorIndexOfQrCodeLink);
        }
        final Integer _tmpPoiId;
        if (_cursor.isNull(_cursorIndexOfPoiId)) {
          _tmpPoiId = null;
        } else {
          _tmpPoiId = _cursor.getInt(_cursorIndexOfPoiId);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final Integer _tmpCountryId;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final Integer _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        }
        final String _tmpTelephone;
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        final String _tmpWebAddress;
        if (_cursor.isNull(_cursorIndexOfWebAddress)) {
          _tmpWebAddress = null;
        } else {
          _tmpWebAddress = _cursor.getString(_cursorIndexOfWebAddress);
        }
        final String _tmpPointImgUrl;
        if (_cursor.isNull(_cursorIndexOfPointImgUrl)) {
          _tmpPointImgUrl = null;
        } else {
          _tmpPointImgUrl = _cursor.getString(_cursorIndexOfPointImgUrl);
        }
        // Arguments are passed by position, so their order must match the PoiInfoData constructor
        // exactly; swapping two fields of the same type, such as city and area, would still
        // compile and put the data in the wrong fields.
        _item = new PoiInfoData(_tmpPrimaryId,_tmpTravelPointBeAddedCount,_tmpPointLabel,_tmpPointLabelForMap,_tmpSamePointId,_tmpAddedCount,_tmpJpName,_tmpEngName,_tmpStarLevel,_tmpPointCategoryId,_tmpGooglePhotoUrl,_tmpGooglePlaceId,_tmpBloggerName,_tmpBloggerUrl,_tmpProductId,_tmpProductCategoryName,_tmpProductName,_tmpShareLink,_tmpQrCodeLink,_tmpPoiId,_tmpCountry,_tmpCountryId,_tmpCity,_tmpCityId,_tmpArea,_tmpAreaId,_tmpName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpOpenTime,_tmpTelephone,_tmpWebAddress,_tmpPointImgUrl);
        _result.add(_item);
      }
      // The finally block still runs after this return; each item already holds values copied out
      // of the cursor, so closing the cursor does not affect them.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
