/*
 * Moves rows of the MapPoiData table to and from MapPoiData objects through the RoomDatabase
 * handed to the constructor. The constructor builds the insert adapter and the shared delete-all
 * statement once, and the three DAO methods reuse them against that single database. insertAll and
 * deleteAll each wrap their write in a transaction of their own, while getAllByAddedCountDesc
 * reads every row through a cursor and rebuilds one object per row. The column order in the insert
 * SQL, the bind indexes 1 to 34 and the read-side constructor argument order must all stay
 * aligned. Every nullable column keeps NULL distinct from a zero or empty value on both the write
 * and the read side.
 */
package dao;

import DataBase.MapPoiData.MapPoiData;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.multiedit.MapPoiDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the MapPoiData table; every method here
 * asserts it is not inside a suspending transaction, so callers must use these blocking calls off
 * any coroutine transaction.
 */
public final class MapPoiDaoImpl implements MapPoiDao {
    /**
     * Database that every method asserts against, opens transactions on and queries through; all
     * statements below are created against it.
     */
    public final RoomDatabase __db;
    /**
     * Holds the compiled INSERT for MapPoiData; insertAll hands the whole varargs array to it so
     * every row reuses one statement.
     */
    public final EntityInsertionAdapter<MapPoiData> __insertionAdapterOfMapPoiData;
    /**
     * Reusable DELETE statement for the whole table; deleteAll must acquire it and release it
     * again, otherwise the shared instance cannot be handed out on the next call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Prepares the SQL helpers once so later calls only bind values and execute; nothing touches
     * the database here beyond handing it to each helper.
     */
    public MapPoiDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Pairs the INSERT text with a bind routine whose placeholder indexes follow the column
        // list left to right, so adding or moving a column means changing both together.
        this.__insertionAdapterOfMapPoiData = new EntityInsertionAdapter<MapPoiData>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound primaryId of 0 into NULL, so an object still holding 0 lets
                // SQLite pick the key for an integer primary key column instead of storing 0.
                // INSERT OR ABORT makes a duplicate key throw rather than overwrite, which cancels
                // the surrounding insertAll transaction.
                return "INSERT OR ABORT INTO `MapPoiData` (`primaryId`,`travelPoint_Be_Added_Count`,`pointLabel`,`pointLabelForMap`,`samePointId`,`addedCount`,`jpName`,`engName`,`starLevel`,`pointCategoryId`,`googlePhotoUrl`,`googlePlaceId`,`bloggerName`,`bloggerUrl`,`productId`,`productCategoryName`,`productName`,`shareLink`,`qrCodeLink`,`poiId`,`country`,`countryId`,`city`,`cityId`,`area`,`areaId`,`name`,`latitude`,`longitude`,`address`,`openTime`,`telephone`,`webAddress`,`pointImgUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MapPoiData value) {
                // primaryId is bound unconditionally because it is a primitive with no null state;
                // a value of 0 is the case the nullif in the SQL turns into NULL.
                stmt.bindLong(1, value.primaryId);
                // Every boxed field from here on follows the same pattern: a null reference binds
                // SQL NULL, otherwise the unboxed value is bound, so a missing count is never
                // stored as 0.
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
                if (value.starLevel == null) {
                    stmt.bindNull(9);
                } else {
                    // starLevel is a Float but is bound through bindDouble, widening it to a
                    // double; the read side narrows it back with getFloat, so a stored 4.5 comes
                    // back as 4.5f.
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
                    // productId is bound as text, unlike the other id columns, which are bound as
                    // integers, so its values are stored as strings.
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
                    // poiId is one of the integer ids; the Integer unboxes into bindLong, so a
                    // value such as 1024 is stored as the integer 1024.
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
                if (value.latitude == null) {
                    stmt.bindNull(28);
                } else {
                    // latitude and longitude stay in double precision end to end, bound with
                    // bindDouble here and read back with getDouble, so coordinates are not rounded
                    // through float.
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
                if (value.pointImgUrl == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.pointImgUrl);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<MapPoiData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MapPoiData` WHERE `primaryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MapPoiData value) {
                stmt.bindLong(1, value.primaryId);
            }
        };
        // One prepared statement for clearing the table, shared across calls; it has no
        // parameters, so acquire hands out a ready-to-run statement.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in MapPoiData is removed.
                String query = "DELETE FROM MapPoiData";
                return query;
            }
        };
    }

    /**
     * Inserts all given objects as one unit: either every row is written or, if any insert throws,
     * none of them stay.
     */
    @Override
    public void insertAll(final MapPoiData... mapPoiDatas) {
        // Throws if the caller is inside a suspending transaction on this database, before any
        // transaction is opened here.
        this.__db.assertNotSuspendingTransaction();
        // Opening the transaction before the adapter runs groups the per-row inserts into a single
        // commit.
        this.__db.beginTransaction();
        try {
            // Binds and executes the shared INSERT once per element; with an empty array nothing
            // is executed and an empty transaction commits.
            this.__insertionAdapterOfMapPoiData.insert(mapPoiDatas);
            // Reached only when every row went in; if insert throws, this step is skipped and
            // endTransaction rolls back all rows from this call.
            this.__db.setTransactionSuccessful();
        } finally {
            // Always closes the transaction, committing it only when it was marked successful
            // above, so an exception never leaves it open.
            this.__db.endTransaction();
        }
    }

    /**
     * Empties the table inside a transaction, using the shared statement built in the constructor.
     */
    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction starts and is handed back only in the
        // finally block, so it is returned even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Executes the table-wide DELETE; the affected row count it returns is not used.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction so the statement is not handed to another caller while
            // this transaction is still open.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Reads every row into a new list ordered by addedCount, highest first. SQLite sorts NULL
     * below any number, so rows with a NULL addedCount come last: counts 5, NULL and 2 come back
     * as 5, 2, NULL. An empty table gives an empty list, never null.
     */
    @Override
    public List<MapPoiData> getAllByAddedCountDesc() {
        List<MapPoiData> mapPoiDatas;
        // Takes a pooled query object with zero bind arguments, since the SQL has no placeholders;
        // it is returned to the pool in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MapPoiData ORDER BY addedCount DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs the query directly on the database handle; no cancellation signal is passed, so the
        // read cannot be cancelled from outside.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // All column positions are looked up by name once, before the loop, so each row only
            // reads by index. A missing column makes the lookup throw before any row is read, and
            // the finally block still closes the cursor.
            int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            int _cursorIndexOfTravelPointBeAddedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "travelPoint_Be_Added_Count");
            int _cursorIndexOfPointLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "pointLabel");
            int _cursorIndexOfPointLabelForMap = CursorUtil.getColumnIndexOrThrow(_cursor, "pointLabelForMap");
            int _cursorIndexOfSamePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "samePointId");
            int _cursorIndexOfAddedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "addedCount");
            int _cursorIndexOfJpName = CursorUtil.getColumnIndexOrThrow(_cursor, "jpName");
            int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
            int _cursorIndexOfStarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "starLevel");
            int _cursorIndexOfPointCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointCategoryId");
            int _cursorIndexOfGooglePhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePhotoUrl");
            int _cursorIndexOfGooglePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlaceId");
            int _cursorIndexOfBloggerName = CursorUtil.getColumnIndexOrThrow(_cursor, "bloggerName");
            int _cursorIndexOfBloggerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bloggerUrl");
            int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            int _cursorIndexOfProductCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryName");
            int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
            int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
            int _cursorIndexOfQrCodeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeLink");
            int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
            int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
            int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
            int _cursorIndexOfWebAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "webAddress");
            int _cursorIndexOfPointImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pointImgUrl");
            // Sized from the cursor's row count so the list does not have to grow while rows are
            // added.
            List<MapPoiData> _result = new ArrayList<MapPoiData>(_cursor.getCount());
            // Advances one row at a time from before the first row; with no rows the loop body
            // never runs and the list stays empty.
            while (_cursor.moveToNext()) {
                Integer _tmpTravelPointBeAddedCount;
                String _tmpPointLabel;
                String _tmpPointLabelForMap;
                Integer _tmpSamePointId;
                Integer _tmpAddedCount;
                String _tmpJpName;
                String _tmpEngName;
                Float _tmpStarLevel;
                Integer _tmpPointCategoryId;
                String _tmpGooglePhotoUrl;
                String _tmpGooglePlaceId;
                String _tmpBloggerName;
                String _tmpBloggerUrl;
                String _tmpProductId;
                String _tmpProductCategoryName;
                String _tmpProductName;
                String _tmpShareLink;
                String _tmpQrCodeLink;
                Integer _tmpPoiId;
                String _tmpCountry;
                Integer _tmpCountryId;
                String _tmpCity;
                Integer _tmpCityId;
                String _tmpArea;
                Integer _tmpAreaId;
                String _tmpName;
                Double _tmpLatitude;
                Double _tmpLongitude;
                String _tmpAddress;
                String _tmpOpenTime;
                String _tmpTelephone;
                String _tmpWebAddress;
                String _tmpPointImgUrl;
                // primaryId is read with getInt without a null check, matching the primitive field
                // it fills.
                int _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                // isNull is checked before each numeric read because getInt, getFloat and
                // getDouble would turn a NULL into 0, so an unset count would come back as 0
                // instead of null.
                if (_cursor.isNull(_cursorIndexOfTravelPointBeAddedCount)) {
                    _tmpTravelPointBeAddedCount = null;
                } else {
                    _tmpTravelPointBeAddedCount = _cursor.getInt(_cursorIndexOfTravelPointBeAddedCount);
                }
                if (_cursor.isNull(_cursorIndexOfPointLabel)) {
                    _tmpPointLabel = null;
                } else {
                    _tmpPointLabel = _cursor.getString(_cursorIndexOfPointLabel);
                }
                if (_cursor.isNull(_cursorIndexOfPointLabelForMap)) {
                    _tmpPointLabelForMap = null;
                } else {
                    _tmpPointLabelForMap = _cursor.getString(_cursorIndexOfPointLabelForMap);
                }
                if (_cursor.isNull(_cursorIndexOfSamePointId)) {
                    _tmpSamePointId = null;
                } else {
                    _tmpSamePointId = _cursor.getInt(_cursorIndexOfSamePointId);
                }
                if (_cursor.isNull(_cursorIndexOfAddedCount)) {
                    _tmpAddedCount = null;
                } else {
                    _tmpAddedCount = _cursor.getInt(_cursorIndexOfAddedCount);
                }
                if (_cursor.isNull(_cursorIndexOfJpName)) {
                    _tmpJpName = null;
                } else {
                    _tmpJpName = _cursor.getString(_cursorIndexOfJpName);
                }
                if (_cursor.isNull(_cursorIndexOfEngName)) {
                    _tmpEngName = null;
                } else {
                    _tmpEngName = _cursor.getString(_cursorIndexOfEngName);
                }
                if (_cursor.isNull(_cursorIndexOfStarLevel)) {
                    _tmpStarLevel = null;
                } else {
                    // Reads the stored double back as a float to fit the Float field, the reverse
                    // of the bindDouble widening on insert.
                    _tmpStarLevel = _cursor.getFloat(_cursorIndexOfStarLevel);
                }
                if (_cursor.isNull(_cursorIndexOfPointCategoryId)) {
                    _tmpPointCategoryId = null;
                } else {
                    _tmpPointCategoryId = _cursor.getInt(_cursorIndexOfPointCategoryId);
                }
                if (_cursor.isNull(_cursorIndexOfGooglePhotoUrl)) {
                    _tmpGooglePhotoUrl = null;
                } else {
                    _tmpGooglePhotoUrl = _cursor.getString(_cursorIndexOfGooglePhotoUrl);
                }
                if (_cursor.isNull(_cursorIndexOfGooglePlaceId)) {
                    _tmpGooglePlaceId = null;
                } else {
                    _tmpGooglePlaceId = _cursor.getString(_cursorIndexOfGooglePlaceId);
                }
                if (_cursor.isNull(_cursorIndexOfBloggerName)) {
                    _tmpBloggerName = null;
                } else {
                    _tmpBloggerName = _cursor.getString(_cursorIndexOfBloggerName);
                }
                if (_cursor.isNull(_cursorIndexOfBloggerUrl)) {
                    _tmpBloggerUrl = null;
                } else {
                    _tmpBloggerUrl = _cursor.getString(_cursorIndexOfBloggerUrl);
                }
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                if (_cursor.isNull(_cursorIndexOfProductCategoryName)) {
                    _tmpProductCategoryName = null;
                } else {
                    _tmpProductCategoryName = _cursor.getString(_cursorIndexOfProductCategoryName);
                }
                if (_cursor.isNull(_cursorIndexOfProductName)) {
                    _tmpProductName = null;
                } else {
                    _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                }
                if (_cursor.isNull(_cursorIndexOfShareLink)) {
                    _tmpShareLink = null;
                } else {
                    _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
                }
                if (_cursor.isNull(_cursorIndexOfQrCodeLink)) {
                    _tmpQrCodeLink = null;
                } else {
                    _tmpQrCodeLink = _cursor.getString(_cursorIndexOfQrCodeLink);
                }
                if (_cursor.isNull(_cursorIndexOfPoiId)) {
                    _tmpPoiId = null;
                } else {
                    _tmpPoiId = _cursor.getInt(_cursorIndexOfPoiId);
                }
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                if (_cursor.isNull(_cursorIndexOfCountryId)) {
                    _tmpCountryId = null;
                } else {
                    _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
                }
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                }
                if (_cursor.isNull(_cursorIndexOfArea)) {
                    _tmpArea = null;
                } else {
                    _tmpArea = _cursor.getString(_cursorIndexOfArea);
                }
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    // Kept as Double so the full stored precision of the coordinate survives the
                    // round trip.
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                if (_cursor.isNull(_cursorIndexOfOpenTime)) {
                    _tmpOpenTime = null;
                } else {
                    _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
                }
                if (_cursor.isNull(_cursorIndexOfTelephone)) {
                    _tmpTelephone = null;
                } else {
                    _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
                }
                if (_cursor.isNull(_cursorIndexOfWebAddress)) {
                    _tmpWebAddress = null;
                } else {
                    _tmpWebAddress = _cursor.getString(_cursorIndexOfWebAddress);
                }
                if (_cursor.isNull(_cursorIndexOfPointImgUrl)) {
                    _tmpPointImgUrl = null;
                } else {
                    _tmpPointImgUrl = _cursor.getString(_cursorIndexOfPointImgUrl);
                }
                // Arguments follow the same column order as the insert SQL; swapping two of the
                // same type, such as cityId and areaId, would compile but put values into the
                // wrong fields.
                MapPoiData _item = new MapPoiData(_tmpPrimaryId, _tmpTravelPointBeAddedCount, _tmpPointLabel, _tmpPointLabelForMap, _tmpSamePointId, _tmpAddedCount, _tmpJpName, _tmpEngName, _tmpStarLevel, _tmpPointCategoryId, _tmpGooglePhotoUrl, _tmpGooglePlaceId, _tmpBloggerName, _tmpBloggerUrl, _tmpProductId, _tmpProductCategoryName, _tmpProductName, _tmpShareLink, _tmpQrCodeLink, _tmpPoiId, _tmpCountry, _tmpCountryId, _tmpCity, _tmpCityId, _tmpArea, _tmpAreaId, _tmpName, _tmpLatitude, _tmpLongitude, _tmpAddress, _tmpOpenTime, _tmpTelephone, _tmpWebAddress, _tmpPointImgUrl);
                _result.add(_item);
            }
            // The list is published only after every row converted, so an exception mid-loop
            // leaves this method with no partial result.
            mapPoiDatas = _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally frees both even when a
            // column lookup or a row read throws.
            _cursor.close();
            _statement.release();
        }
        return mapPoiDatas;
    }
}
