/*
 * Stores, lists and clears favourite map POI rows in one SQLite table through a RoomDatabase,
 * implementing FavorMapPoiDao. The constructor builds statement holders tied to the database;
 * insertAll binds each object's 34 fields into one INSERT per element, getAll reads every row back
 * into new FavorMapPoiData objects, and deleteAll empties the table. Both write paths run inside a
 * database transaction that commits only when the statement finishes without throwing. Column
 * order and types in the INSERT text, the bind indexes and the getAll cursor reads must agree, so
 * changing one field means changing all three places.
 */
package favorite.db;

import DataBase.FavorMapPoiData.FavorMapPoiData;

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

public final class FavorDaoImpl implements FavorMapPoiDao {
    /**
     * Database every operation runs on; the adapter and shared statement below are bound to it in
     * the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT text and binding logic; Room's adapter reuses one compiled statement across
     * calls when it is not already in use, instead of preparing it for every row.
     */
    private final EntityInsertionAdapter<FavorMapPoiData> __insertionAdapterOfFavorMapPoiData;
    /**
     * Shared DELETE statement; acquire hands out a cached compiled statement, and release must
     * return it so the next deleteAll can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds every statement holder up front; none of them compiles SQL against the database until
     * first used.
     */
    public FavorDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery supplies the SQL once, and bind copies one FavorMapPoiData into the
        // placeholders before each execution of it.
        this.__insertionAdapterOfFavorMapPoiData = new EntityInsertionAdapter<FavorMapPoiData>(__db) {
            @Override
            public String createQuery() {
                // The 34 placeholders map by position to the 34 listed columns, which is why bind
                // numbers them 1 to 34 in the same order. nullif(?, 0) stores NULL when primaryId
                // is 0, so a default primitive 0 is not written as a literal key. OR ABORT makes a
                // constraint clash, such as a duplicate primaryId, throw and undo the current
                // statement.
                return "INSERT OR ABORT INTO `FavorMapPoiData` (`primaryId`,`travelPoint_Be_Added_Count`,`pointLabel`,`pointLabelForMap`,`samePointId`,`addedCount`,`jpName`,`engName`,`starLevel`,`pointCategoryId`,`googlePhotoUrl`,`googlePlaceId`,`bloggerName`,`bloggerUrl`,`productId`,`productCategoryName`,`productName`,`shareLink`,`qrCodeLink`,`poiId`,`country`,`countryId`,`city`,`cityId`,`area`,`areaId`,`name`,`latitude`,`longitude`,`address`,`openTime`,`telephone`,`webAddress`,`pointImgUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavorMapPoiData value) {
                // Bound without a null check because the field is a primitive int; a 0 here
                // reaches nullif in the query text.
                statement.bindLong(1, (long)value.primaryId);
                // Each wrapper field below follows the same pattern: null binds SQL NULL,
                // otherwise the value is unboxed and bound with the matching type, so a missing
                // value stays NULL instead of becoming 0 or an empty string.
                if (value.travelPointBeAddedCount == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long)value.travelPointBeAddedCount);
                }

                if (value.pointLabel == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.pointLabel);
                }

                if (value.pointLabelForMap == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.pointLabelForMap);
                }

                if (value.samePointId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long)value.samePointId);
                }

                if (value.addedCount == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long)value.addedCount);
                }

                if (value.jpName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.jpName);
                }

                if (value.engName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.engName);
                }

                if (value.starLevel == null) {
                    statement.bindNull(9);
                } else {
                    // starLevel is a Float widened to double because the statement only offers a
                    // double binding; 4.5f binds as exactly 4.5, while 4.1f binds as about
                    // 4.099999904632568.
                    statement.bindDouble(9, (double)value.starLevel);
                }

                if (value.pointCategoryId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, (long)value.pointCategoryId);
                }

                if (value.googlePhotoUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.googlePhotoUrl);
                }

                if (value.googlePlaceId == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.googlePlaceId);
                }

                if (value.bloggerName == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.bloggerName);
                }

                if (value.bloggerUrl == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.bloggerUrl);
                }

                if (value.productId == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.productId);
                }

                if (value.productCategoryName == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.productCategoryName);
                }

                if (value.productName == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.productName);
                }

                if (value.shareLink == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.shareLink);
                }

                if (value.qrCodeLink == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.qrCodeLink);
                }

                if (value.poiId == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, (long)value.poiId);
                }

                if (value.country == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.country);
                }

                if (value.countryId == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long)value.countryId);
                }

                if (value.city == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.city);
                }

                if (value.cityId == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, (long)value.cityId);
                }

                if (value.area == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.area);
                }

                if (value.areaId == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, (long)value.areaId);
                }

                if (value.name == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.name);
                }

                if (value.latitude == null) {
                    statement.bindNull(28);
                } else {
                    // Latitude and longitude are already Double, so they are unboxed and bound
                    // with no loss of precision.
                    statement.bindDouble(28, value.latitude);
                }

                if (value.longitude == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindDouble(29, value.longitude);
                }

                if (value.address == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.address);
                }

                if (value.openTime == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.openTime);
                }

                if (value.telephone == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.telephone);
                }

                if (value.webAddress == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.webAddress);
                }

                if (value.pointImgUrl == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.pointImgUrl);
                }

            }
        };
        new EntityDeletionOrUpdateAdapter<FavorMapPoiData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `FavorMapPoiData` WHERE `primaryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavorMapPoiData value) {
                statement.bindLong(1, (long)value.primaryId);
            }
        };
        // Holds the parameterless DELETE run by deleteAll; because its text is fixed, one compiled
        // statement can be shared by every call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM FavorMapPoiData";
            }
        };
    }

    @Override
    public List<FavorMapPoiData> getAll() {
        // Zero bind arguments; the query object is pooled and must be released in the finally
        // block. With ORDER BY addedCount DESC, rows holding 5, NULL and 2 come back as 5, 2,
        // NULL, because SQLite sorts NULL below every value.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FavorMapPoiData ORDER BY addedCount DESC", 0);

        // Fails fast if the current thread is inside a suspending transaction, before any cursor
        // is opened.
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, _statement, false, null);
        ArrayList<FavorMapPoiData> result;
        try {
            // Indexes are looked up by column name once, before the loop, so the column order of
            // SELECT * does not matter; a renamed or missing column throws here instead of reading
            // the wrong data.
            int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(cursor, "primaryId");
            int _cursorIndexOfTravelPointBeAddedCount = CursorUtil.getColumnIndexOrThrow(cursor, "travelPoint_Be_Added_Count");
            int _cursorIndexOfPointLabel = CursorUtil.getColumnIndexOrThrow(cursor, "pointLabel");
            int _cursorIndexOfPointLabelForMap = CursorUtil.getColumnIndexOrThrow(cursor, "pointLabelForMap");
            int _cursorIndexOfSamePointId = CursorUtil.getColumnIndexOrThrow(cursor, "samePointId");
            int _cursorIndexOfAddedCount = CursorUtil.getColumnIndexOrThrow(cursor, "addedCount");
            int _cursorIndexOfJpName = CursorUtil.getColumnIndexOrThrow(cursor, "jpName");
            int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(cursor, "engName");
            int _cursorIndexOfStarLevel = CursorUtil.getColumnIndexOrThrow(cursor, "starLevel");
            int _cursorIndexOfPointCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "pointCategoryId");
            int _cursorIndexOfGooglePhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "googlePhotoUrl");
            int _cursorIndexOfGooglePlaceId = CursorUtil.getColumnIndexOrThrow(cursor, "googlePlaceId");
            int _cursorIndexOfBloggerName = CursorUtil.getColumnIndexOrThrow(cursor, "bloggerName");
            int _cursorIndexOfBloggerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "bloggerUrl");
            int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int _cursorIndexOfProductCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "productCategoryName");
            int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(cursor, "productName");
            int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(cursor, "shareLink");
            int _cursorIndexOfQrCodeLink = CursorUtil.getColumnIndexOrThrow(cursor, "qrCodeLink");
            int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(cursor, "poiId");
            int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(cursor, "countryId");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "cityId");
            int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(cursor, "area");
            int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(cursor, "areaId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(cursor, "openTime");
            int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(cursor, "telephone");
            int _cursorIndexOfWebAddress = CursorUtil.getColumnIndexOrThrow(cursor, "webAddress");
            int _cursorIndexOfPointImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "pointImgUrl");
            // Sized to the row count up front; an empty table yields an empty list, never null.
            result = new ArrayList<>(cursor.getCount());

            // The cursor starts before the first row, so the loop visits each row once and ends
            // when moveToNext finds no more.
            while (cursor.moveToNext()) {
                // primaryId is read without a null check because it fills a primitive int; every
                // other numeric column checks isNull first, so NULL stays null instead of turning
                // into 0 or 0.0.
                int primaryId = cursor.getInt(_cursorIndexOfPrimaryId);
                Integer travelPointBeAddedCount = cursor.isNull(_cursorIndexOfTravelPointBeAddedCount) ? null
                        : Integer.valueOf(cursor.getInt(_cursorIndexOfTravelPointBeAddedCount));
                String pointLabel = cursor.isNull(_cursorIndexOfPointLabel) ? null : cursor.getString(_cursorIndexOfPointLabel);
                String pointLabelForMap = cursor.isNull(_cursorIndexOfPointLabelForMap) ? null : cursor.getString(_cursorIndexOfPointLabelForMap);
                Integer samePointId = cursor.isNull(_cursorIndexOfSamePointId) ? null
                        : Integer.valueOf(cursor.getInt(_cursorIndexOfSamePointId));
                Integer addedCount = cursor.isNull(_cursorIndexOfAddedCount) ? null
                        : Integer.valueOf(cursor.getInt(_cursorIndexOfAddedCount));
                String jpName = cursor.isNull(_cursorIndexOfJpName) ? null : cursor.getString(_cursorIndexOfJpName);
                String engName = cursor.isNull(_cursorIndexOfEngName) ? null : cursor.getString(_cursorIndexOfEngName);
                // Read back with getFloat, so a stored 4.099999904632568 becomes 4.1f again,
                // matching the value that was inserted.
                Float starLevel = cursor.isNull(_cursorIndexOfStarLevel) ? null
                        : Float.valueOf(cursor.getFloat(_cursorIndexOfStarLevel));
                Integer pointCategoryId = cursor.isNull(_cursorIndexOfPointCategoryId) ? null
                        : Integer.valueOf(cursor.getInt(_cursorIndexOfPointCategoryId));
                String googlePhotoUrl = cursor.isNull(_cursorIndexOfGooglePhotoUrl) ? null : cursor.getString(_cursorIndexOfGooglePhotoUrl);
                String googlePlaceId = cursor.isNull(_cursorIndexOfGooglePlaceId) ? null : cursor.getString(_cursorIndexOfGooglePlaceId);
                String bloggerName = cursor.isNull(_cursorIndexOfBloggerName) ? null : cursor.getString(_cursorIndexOfBloggerName);
                String bloggerUrl = cursor.isNull(_cursorIndexOfBloggerUrl) ? null : cursor.getString(_cursorIndexOfBloggerUrl);
                String productId = cursor.isNull(_cursorIndexOfProductId) ? null : cursor.getString(_cursorIndexOfProductId);
                String productCategoryName = cursor.isNull(_cursorIndexOfProductCategoryName) ? null : cursor.getString(_cursorIndexOfProductCategoryName);
                String productName = cursor.isNull(_cursorIndexOfProductName) ? null : cursor.getString(_cursorIndexOfProductName);
                String shareLink = cursor.isNull(_cursorIndexOfShareLink) ? null : cursor.getString(_cursorIndexOfShareLink);
                String qrCodeLink = cursor.isNull(_cursorIndexOfQrCodeLink) ? null : cursor.getString(_cursorIndexOfQrCodeLink);
                Integer poiId = cursor.isNull(_cursorIndexOfPoiId) ? null
                        : Integer.valueOf(cursor.getInt(_cursorIndexOfPoiId));
                String country = cursor.isNull(_cursorIndexOfCountry) ? null : cursor.getString(_cursorIndexOfCountry);
                Integer countryId = cursor.isNull(_cursorIndexOfCountryId) ? null
                        : Integer.valueOf(cursor.getInt(_cursorIndexOfCountryId));
                String city = cursor.isNull(_cursorIndexOfCity) ? null : cursor.getString(_cursorIndexOfCity);
                Integer cityId = cursor.isNull(_cursorIndexOfCityId) ? null
                        : Integer.valueOf(cursor.getInt(_cursorIndexOfCityId));
                String area = cursor.isNull(_cursorIndexOfArea) ? null : cursor.getString(_cursorIndexOfArea);
                Integer areaId = cursor.isNull(_cursorIndexOfAreaId) ? null
                        : Integer.valueOf(cursor.getInt(_cursorIndexOfAreaId));
                String name = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
                Double latitude = cursor.isNull(_cursorIndexOfLatitude) ? null
                        : Double.valueOf(cursor.getDouble(_cursorIndexOfLatitude));
                Double longitude = cursor.isNull(_cursorIndexOfLongitude) ? null
                        : Double.valueOf(cursor.getDouble(_cursorIndexOfLongitude));
                String address = cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress);
                String openTime = cursor.isNull(_cursorIndexOfOpenTime) ? null : cursor.getString(_cursorIndexOfOpenTime);
                String telephone = cursor.isNull(_cursorIndexOfTelephone) ? null : cursor.getString(_cursorIndexOfTelephone);
                String webAddress = cursor.isNull(_cursorIndexOfWebAddress) ? null : cursor.getString(_cursorIndexOfWebAddress);
                String pointImgUrl = cursor.isNull(_cursorIndexOfPointImgUrl) ? null : cursor.getString(_cursorIndexOfPointImgUrl);

                // Arguments follow the constructor's parameter order, which matches the INSERT
                // column order; swapping two arguments of the same type here would still compile
                // but put values into the wrong fields.
                result.add(new FavorMapPoiData(primaryId, travelPointBeAddedCount, pointLabel, pointLabelForMap, samePointId,
                        addedCount, jpName, engName, starLevel, pointCategoryId, googlePhotoUrl, googlePlaceId, bloggerName,
                        bloggerUrl, productId, productCategoryName, productName, shareLink, qrCodeLink, poiId, country,
                        countryId, city, cityId, area, areaId, name, latitude, longitude, address, openTime, telephone,
                        webAddress, pointImgUrl));
            }
        } finally {
            // The cursor is closed and the pooled query released even if reading a row throws; the
            // exception then propagates and no partial list is returned.
            cursor.close();
            _statement.release();
        }
        return result;
    }

    @Override
    public void insertAll(FavorMapPoiData... favorMapPoiData) {
        this.__db.assertNotSuspendingTransaction();
        // All elements passed in one call share this single transaction.
        this.__db.beginTransaction();
        try {
            // The adapter runs the INSERT once per element; if any row fails under OR ABORT, the
            // exception skips setTransactionSuccessful and the whole batch is rolled back, so
            // either every row is stored or none.
            this.__insertionAdapterOfFavorMapPoiData.insert(favorMapPoiData);
            // Marks the batch for commit; reached only when every insert has returned normally.
            this.__db.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path; it commits only if setTransactionSuccessful was
            // reached and rolls back otherwise.
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and handed back in the finally block, so the
        // shared statement returns to the pool even when the delete fails.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row; on an empty table it affects zero rows and still commits.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }

    }
}
