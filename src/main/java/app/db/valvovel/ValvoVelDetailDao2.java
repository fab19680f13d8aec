/*
 * Stores, changes, deletes and reads rows of the ValvoVelDetailInfosData table through Room's
 * SQLite layer, with one 37-column row per entity object. The constructor builds four reusable
 * statement holders on one RoomDatabase. Two are adapters that turn an entity into bound
 * parameters for insert and update. The other two are one-argument DELETE statements keyed on the
 * valvoVelId column. Writes bind values by position, while the two reads bind into a pooled query,
 * step through the cursor and rebuild each entity with its 37-argument constructor. Column order
 * in the SQL text, the bind indices and that constructor's argument list must stay in step, so
 * adding a column touches all of them.
 */
package app.db.valvovel;

import DataBase.ValvoVelInfos.ValvoVelDetailInfosData;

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

/**
 * Room DAO for ValvoVelDetailInfosData rows. Every write runs in its own transaction, so a
 * failure part way through leaves the table unchanged. Every statement or query object taken from
 * a pool is handed back in a finally block.
 */
public final class ValvoVelDetailDao2 implements ValvoVelDetailDao {
    /**
     * Every statement below is compiled against this database. Its beginTransaction and
     * endTransaction calls frame each write, and DBUtil.query runs the two reads on it.
     */
    public final RoomDatabase __db;

    /**
     * Turns one entity into the 37 parameters of the INSERT below. As a shared statement it keeps
     * its compiled SQL between calls instead of preparing it again each time.
     */
    public final EntityInsertionAdapter<ValvoVelDetailInfosData> __insertionAdapterOfValvoVelDetailInfosData;

    /**
     * Binds the same 37 values as the insertion adapter plus the primaryId once more for the WHERE
     * clause, so an entity updates the row whose primaryId equals its own.
     */
    public final EntityDeletionOrUpdateAdapter<ValvoVelDetailInfosData> __updateAdapterOfValvoVelDetailInfosData;

    /**
     * DELETE that keeps only one schedule's rows; deleteExcept binds the id to keep as its single
     * parameter.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOthers;

    /**
     * DELETE of one schedule's rows; deleteByValvoVelId binds the id as its single parameter.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByValvoVelId;

    /**
     * Only builds the holders; none of this SQL runs until a DAO method is called. Every holder is
     * tied to the same __db, so each write and its transaction act on one database.
     */
    public ValvoVelDetailDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfValvoVelDetailInfosData = new EntityInsertionAdapter<ValvoVelDetailInfosData>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a duplicate primaryId, stop the
                // statement and throw, which leaves insert's transaction unmarked so nothing in
                // the batch is kept. nullif(?, 0) sends a primaryId of 0 as NULL so the database
                // assigns the key: an object with primaryId 0 gets a new key, while one with
                // primaryId 12 is stored under 12, or aborts if 12 is already used.
                return "INSERT OR ABORT INTO `ValvoVelDetailInfosData` (`primaryId`,`valvoVelDetailId`,`valvoVelId`,`dayNumber`,`orderInDay`,`stayTime`,`pointId`,`pointAlias`,`pointImgUrl`,`starLevel`,`pointName`,`countryId`,`cityId`,`areaId`,`latitude`,`longitude`,`categoryId`,`trafficType`,`alarmType`,`pointPhone`,`pointAddress`,`pointUrl`,`openTime`,`note`,`trafficTime`,`customTrafficTime`,`customTraffic`,`customArrivalTime`,`isUseCustomArrivalTime`,`customLeaveTime`,`isUseCustomLeaveTime`,`trafficOption1`,`trafficOption2`,`trafficRoute`,`departureFlightId`,`flightDepartureTime`,`shortDesc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Runs once per entity. Each bind index must equal the column's position in
            // createQuery's column list, so indices 1 to 37 follow that list in order.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    ValvoVelDetailInfosData value) {
                // primaryId is a primitive and is bound with no null check; a value of 0 here is
                // the case that nullif in the SQL turns into NULL.
                stmt.bindLong(1, value.primaryId);
                // Each boxed field is tested first because passing a null Integer to bindLong
                // would unbox it and throw a NullPointerException; a null field is stored as SQL
                // NULL, not as 0.
                if (value.valvoVelDetailId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.valvoVelDetailId);
                }
                if (value.valvoVelId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.valvoVelId);
                }
                if (value.dayNumber == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.dayNumber);
                }
                if (value.orderInDay == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.orderInDay);
                }
                if (value.stayTime == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.stayTime);
                }
                if (value.pointId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.pointId);
                }
                // Text fields go through bindString behind the same null check, so a null field
                // reads back as null rather than as text.
                if (value.pointAlias == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.pointAlias);
                }
                if (value.pointImgUrl == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.pointImgUrl);
                }
                if (value.starLevel == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.starLevel);
                }
                if (value.pointName == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.pointName);
                }
                if (value.countryId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.countryId);
                }
                if (value.cityId == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.cityId);
                }
                if (value.areaId == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.areaId);
                }
                // Coordinates are bound with bindDouble, so their fractional part is kept instead
                // of being cut to a whole number.
                if (value.latitude == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.latitude);
                }
                if (value.longitude == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.longitude);
                }
                if (value.categoryId == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.categoryId);
                }
                if (value.trafficType == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.trafficType);
                }
                if (value.alarmType == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.alarmType);
                }
                if (value.pointPhone == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.pointPhone);
                }
                if (value.pointAddress == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.pointAddress);
                }
                if (value.pointUrl == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.pointUrl);
                }
                if (value.openTime == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.openTime);
                }
                if (value.note == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.note);
                }
                if (value.trafficTime == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.trafficTime);
                }
                if (value.customTrafficTime == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, value.customTrafficTime);
                }
                if (value.customTraffic == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.customTraffic);
                }
                if (value.customArrivalTime == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.customArrivalTime);
                }
                // SQLite has no boolean type, so the Boolean is first mapped to an Integer. true
                // becomes 1, false becomes 0 and null stays null, which keeps all three states;
                // the read side maps any non-zero value back to true.
                final Integer _tmp;
                final Boolean _tmpIsUseCustomArrivalTime = value.isUseCustomArrivalTime;
                _tmp = _tmpIsUseCustomArrivalTime == null ? null : (_tmpIsUseCustomArrivalTime ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, _tmp);
                }
                if (value.customLeaveTime == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, value.customLeaveTime);
                }
                // The leave-time flag uses the same 1, 0 or NULL mapping as the arrival-time flag
                // above, in its own temporary so the two values never mix.
                final Integer _tmp_1;
                final Boolean _tmpIsUseCustomLeaveTime = value.isUseCustomLeaveTime;
                _tmp_1 = _tmpIsUseCustomLeaveTime == null ? null : (_tmpIsUseCustomLeaveTime ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_1);
                }
                if (value.trafficOption1 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.trafficOption1);
                }
                if (value.trafficOption2 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.trafficOption2);
                }
                if (value.trafficRoute == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.trafficRoute);
                }
                if (value.departureFlightId == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.departureFlightId);
                }
                if (value.flightDepartureTime == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.flightDepartureTime);
                }
                if (value.shortDesc == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.shortDesc);
                }
            }
        };
        // Update adapter; its handle call returns how many rows changed, and update discards that
        // count.
        this.__updateAdapterOfValvoVelDetailInfosData = new EntityDeletionOrUpdateAdapter<ValvoVelDetailInfosData>(__db) {
            @Override
            public String createQuery() {
                // The statement has 38 placeholders: 37 in the SET list and one in WHERE. SET
                // writes primaryId back with the value it is matched on, so the key does not
                // change. OR ABORT throws on a constraint conflict, while a key that matches no
                // row changes nothing and raises no error.
                return "UPDATE OR ABORT `ValvoVelDetailInfosData` SET `primaryId` = ?,`valvoVelDetailId` = ?,`valvoVelId` = ?,`dayNumber` = ?,`orderInDay` = ?,`stayTime` = ?,`pointId` = ?,`pointAlias` = ?,`pointImgUrl` = ?,`starLevel` = ?,`pointName` = ?,`countryId` = ?,`cityId` = ?,`areaId` = ?,`latitude` = ?,`longitude` = ?,`categoryId` = ?,`trafficType` = ?,`alarmType` = ?,`pointPhone` = ?,`pointAddress` = ?,`pointUrl` = ?,`openTime` = ?,`note` = ?,`trafficTime` = ?,`customTrafficTime` = ?,`customTraffic` = ?,`customArrivalTime` = ?,`isUseCustomArrivalTime` = ?,`customLeaveTime` = ?,`isUseCustomLeaveTime` = ?,`trafficOption1` = ?,`trafficOption2` = ?,`trafficRoute` = ?,`departureFlightId` = ?,`flightDepartureTime` = ?,`shortDesc` = ? WHERE `primaryId` = ?";
            }

            // Bindings for indices 1 to 37 are the same as in the insertion adapter; only the
            // extra index 38 differs.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    ValvoVelDetailInfosData value) {
                // Unlike the insert, primaryId is bound as it is, so an entity still holding 0
                // targets a row whose key is 0 and updates nothing unless such a row exists.
                stmt.bindLong(1, value.primaryId);
                if (value.valvoVelDetailId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.valvoVelDetailId);
                }
                if (value.valvoVelId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.valvoVelId);
                }
                if (value.dayNumber == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.dayNumber);
                }
                if (value.orderInDay == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.orderInDay);
                }
                if (value.stayTime == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.stayTime);
                }
                if (value.pointId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.pointId);
                }
                if (value.pointAlias == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.pointAlias);
                }
                if (value.pointImgUrl == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.pointImgUrl);
                }
                if (value.starLevel == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.starLevel);
                }
                if (value.pointName == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.pointName);
                }
                if (value.countryId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.countryId);
                }
                if (value.cityId == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.cityId);
                }
                if (value.areaId == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.areaId);
                }
                if (value.latitude == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.latitude);
                }
                if (value.longitude == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.longitude);
                }
                if (value.categoryId == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.categoryId);
                }
                if (value.trafficType == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.trafficType);
                }
                if (value.alarmType == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.alarmType);
                }
                if (value.pointPhone == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.pointPhone);
                }
                if (value.pointAddress == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.pointAddress);
                }
                if (value.pointUrl == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.pointUrl);
                }
                if (value.openTime == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.openTime);
                }
                if (value.note == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.note);
                }
                if (value.trafficTime == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.trafficTime);
                }
                if (value.customTrafficTime == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, value.customTrafficTime);
                }
                if (value.customTraffic == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.customTraffic);
                }
                if (value.customArrivalTime == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.customArrivalTime);
                }
                final Integer _tmp;
                final Boolean _tmpIsUseCustomArrivalTime = value.isUseCustomArrivalTime;
                _tmp = _tmpIsUseCustomArrivalTime == null ? null : (_tmpIsUseCustomArrivalTime ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, _tmp);
                }
                if (value.customLeaveTime == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, value.customLeaveTime);
                }
                final Integer _tmp_1;
                final Boolean _tmpIsUseCustomLeaveTime = value.isUseCustomLeaveTime;
                _tmp_1 = _tmpIsUseCustomLeaveTime == null ? null : (_tmpIsUseCustomLeaveTime ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_1);
                }
                if (value.trafficOption1 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.trafficOption1);
                }
                if (value.trafficOption2 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.trafficOption2);
                }
                if (value.trafficRoute == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.trafficRoute);
                }
                if (value.departureFlightId == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.departureFlightId);
                }
                if (value.flightDepartureTime == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.flightDepartureTime);
                }
                if (value.shortDesc == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.shortDesc);
                }
                // Index 38 feeds the WHERE clause. It must be the same primaryId as at index 1, or
                // the matched row's key would be rewritten to the index-1 value.
                stmt.bindLong(38, value.primaryId);
            }
        };
        // Compiled once and reused by deleteExcept through acquire and release.
        this.__preparedStmtOfDeleteOthers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row whose schedule id differs from the argument. Rows with a NULL
                // valvoVelId are kept, because NULL != x is not true in SQL. For example,
                // with rows for schedules 3, 5 and NULL, deleteExcept(5) removes only the row for
                // 3.
                final String _query = "DELETE FROM ValvoVelDetailInfosData WHERE valvoVelId != ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByValvoVelId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows with a NULL valvoVelId never match, because NULL == x is not true in
                // SQL.
                final String _query = "DELETE FROM ValvoVelDetailInfosData WHERE valvoVelId == ?";
                return _query;
            }
        };
    }

    /**
     * Writes every given entity inside one transaction; an empty argument list opens and commits a
     * transaction that writes nothing. With three entities where the second conflicts, the first
     * is rolled back as well and the third is never attempted.
     */
    @Override
    public void insert(ValvoVelDetailInfosData... data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter runs the compiled INSERT once per array element, in array order, so if
            // two entities share a non-zero primaryId, the second one aborts the batch.
            __insertionAdapterOfValvoVelDetailInfosData.insert(data);
            // Marking success must stay the last step in the try block, because anything that
            // throws after it would still let endTransaction commit.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites all 37 columns of the row whose primaryId equals data.primaryId. Fields left null
     * on the object become NULL in the row, so a partly filled object clears the columns it lacks.
     */
    @Override
    public void update(ValvoVelDetailInfosData data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE once; a missing row leaves the table
            // unchanged and is not reported to the caller.
            __updateAdapterOfValvoVelDetailInfosData.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the rows of every schedule other than scheduleId. For example, with rows for
     * schedules 2, 7 and 7, deleteExcept(7) removes the single row for 2 and keeps both rows for
     * 7.
     */
    @Override
    public void deleteExcept(int scheduleId) {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction starts. If another call still holds the
        // cached statement, Room hands out a separate one, so two calls do not overwrite each
        // other's bound argument.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOthers.acquire();
        int _argIndex = 1;
        // Parameter 1 is the only placeholder, and the int is widened to a long: 7 binds as 7L, so
        // any int value fits.
        _stmt.bindLong(_argIndex, scheduleId);
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded, so a delete that matches nothing is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back only after the transaction has ended, and this method must
            // not touch it after this line.
            __preparedStmtOfDeleteOthers.release(_stmt);
        }
    }

    /**
     * Deletes every row whose valvoVelId equals the argument and nothing else. With rows for
     * schedules 2, 7 and 7, deleteByValvoVelId(7) removes two rows and keeps the row for 2; an id
     * with no rows deletes nothing.
     */
    @Override
    public void deleteByValvoVelId(int valvoVelId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByValvoVelId.acquire();
        int _argIndex = 1;
        // Binding only sets the argument; the table changes when executeUpdateDelete runs inside
        // the transaction.
        _stmt.bindLong(_argIndex, valvoVelId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByValvoVelId.release(_stmt);
        }
    }

    /**
     * Returns one schedule's rows for one day as a new list sorted by orderInDay; no match gives
     * an empty list, not null. Rows with equal orderInDay come back in an order the SQL does not
     * fix, and SQLite sorts a NULL orderInDay before every number.
     */
    @Override
    public List<ValvoVelDetailInfosData> getByScheduleAndDay(int scheduleId, int day) {
        // SQLite treats == like =, so a row whose valvoVelId or dayNumber is NULL never matches,
        // whatever is bound.
        final String _sql = "SELECT * FROM ValvoVelDetailInfosData WHERE valvoVelId == ? AND dayNumber == ? ORDER BY orderInDay ASC";
        // Takes a pooled query object sized for two arguments. The finally block releases it after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, scheduleId);
        // Index 2 is the second ? in the WHERE clause, so the day goes here and the schedule id at
        // 1; swapping them would still run, but would query the day as a schedule.
        _argIndex = 2;
        _statement.bindLong(_argIndex, day);
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal; this read opens no transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column position is looked up by name once before the loop, so SELECT * may
            // return columns in any order. A column missing from the table makes
            // getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfValvoVelDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelDetailId");
            final int _cursorIndexOfValvoVelId = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelId");
            final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dayNumber");
            final int _cursorIndexOfOrderInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderInDay");
            final int _cursorIndexOfStayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stayTime");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
            final int _cursorIndexOfPointAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAlias");
            final int _cursorIndexOfPointImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pointImgUrl");
            final int _cursorIndexOfStarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "starLevel");
            final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointName");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfTrafficType = CursorUtil.getColumnIndexOrThrow(_cursor, "trafficType");
            final int _cursorIndexOfAlarmType = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmType");
            final int _cursorIndexOfPointPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "pointPhone");
            final int _cursorIndexOfPointAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAddress");
            final int _cursorIndexOfPointUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pointUrl");
            final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfTrafficTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trafficTime");
            final int _cursorIndexOfCustomTrafficTime = CursorUtil.getColumnIndexOrThrow(_cursor, "customTrafficTime");
            final int _cursorIndexOfCustomTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "customTraffic");
            final int _cursorIndexOfCustomArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "customArrivalTime");
            final int _cursorIndexOfIsUseCustomArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseCustomArrivalTime");
            final int _cursorIndexOfCustomLeaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "customLeaveTime");
            final int _cursorIndexOfIsUseCustomLeaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseCustomLeaveTime");
            final int _cursorIndexOfTrafficOption1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trafficOption1");
            final int _cursorIndexOfTrafficOption2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trafficOption2");
            final int _cursorIndexOfTrafficRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "trafficRoute");
            final int _cursorIndexOfDepartureFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "departureFlightId");
            final int _cursorIndexOfFlightDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flightDepartureTime");
            final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDesc");
            // Sized by the row count so the list does not grow while it is filled; with zero rows
            // it starts empty and the loop below never runs.
            final List<ValvoVelDetailInfosData> _result = new ArrayList<ValvoVelDetailInfosData>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends after the last row.
            while(_cursor.moveToNext()) {
                final ValvoVelDetailInfosData _item;
                final int _tmpPrimaryId;
                // primaryId is read as a plain int with no isNull check, which matches the
                // primitive field it fills.
                _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                final Integer _tmpValvoVelDetailId;
                // Each nullable column is checked with isNull first because getInt and getDouble
                // return primitives. Without the check, a NULL would come back as a number and
                // could not be told apart from a stored value.
                if (_cursor.isNull(_cursorIndexOfValvoVelDetailId)) {
                    _tmpValvoVelDetailId = null;
                } else {
                    _tmpValvoVelDetailId = _cursor.getInt(_cursorIndexOfValvoVelDetailId);
                }
                final Integer _tmpValvoVelId;
                if (_cursor.isNull(_cursorIndexOfValvoVelId)) {
                    _tmpValvoVelId = null;
                } else {
                    _tmpValvoVelId = _cursor.getInt(_cursorIndexOfValvoVelId);
                }
                final Integer _tmpDayNumber;
                if (_cursor.isNull(_cursorIndexOfDayNumber)) {
                    _tmpDayNumber = null;
                } else {
                    _tmpDayNumber = _cursor.getInt(_cursorIndexOfDayNumber);
                }
                final Integer _tmpOrderInDay;
                if (_cursor.isNull(_cursorIndexOfOrderInDay)) {
                    _tmpOrderInDay = null;
                } else {
                    _tmpOrderInDay = _cursor.getInt(_cursorIndexOfOrderInDay);
                }
                final Integer _tmpStayTime;
                if (_cursor.isNull(_cursorIndexOfStayTime)) {
                    _tmpStayTime = null;
                } else {
                    _tmpStayTime = _cursor.getInt(_cursorIndexOfStayTime);
                }
                final Integer _tmpPointId;
                if (_cursor.isNull(_cursorIndexOfPointId)) {
                    _tmpPointId = null;
                } else {
                    _tmpPointId = _cursor.getInt(_cursorIndexOfPointId);
                }
                final String _tmpPointAlias;
                if (_cursor.isNull(_cursorIndexOfPointAlias)) {
                    _tmpPointAlias = null;
                } else {
                    _tmpPointAlias = _cursor.getString(_cursorIndexOfPointAlias);
                }
                final String _tmpPointImgUrl;
                if (_cursor.isNull(_cursorIndexOfPointImgUrl)) {
                    _tmpPointImgUrl = null;
                } else {
                    _tmpPointImgUrl = _cursor.getString(_cursorIndexOfPointImgUrl);
                }
                final String _tmpStarLevel;
                if (_cursor.isNull(_cursorIndexOfStarLevel)) {
                    _tmpStarLevel = null;
                } else {
                    _tmpStarLevel = _cursor.getString(_cursorIndexOfStarLevel);
                }
                final String _tmpPointName;
                if (_cursor.isNull(_cursorIndexOfPointName)) {
                    _tmpPointName = null;
                } else {
                    _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
                }
                final Integer _tmpCountryId;
                if (_cursor.isNull(_cursorIndexOfCountryId)) {
                    _tmpCountryId = null;
                } else {
                    _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
                }
                final Integer _tmpCityId;
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                }
                final Integer _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
                }
                // Latitude and longitude are read with getDouble into boxed Doubles, mirroring the
                // bindDouble used when writing.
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
                final Integer _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                }
                final Integer _tmpTrafficType;
                if (_cursor.isNull(_cursorIndexOfTrafficType)) {
                    _tmpTrafficType = null;
                } else {
                    _tmpTrafficType = _cursor.getInt(_cursorIndexOfTrafficType);
                }
                final Integer _tmpAlarmType;
                if (_cursor.isNull(_cursorIndexOfAlarmType)) {
                    _tmpAlarmType = null;
                } else {
                    _tmpAlarmType = _cursor.getInt(_cursorIndexOfAlarmType);
                }
                final String _tmpPointPhone;
                if (_cursor.isNull(_cursorIndexOfPointPhone)) {
                    _tmpPointPhone = null;
                } else {
                    _tmpPointPhone = _cursor.getString(_cursorIndexOfPointPhone);
                }
                final String _tmpPointAddress;
                if (_cursor.isNull(_cursorIndexOfPointAddress)) {
                    _tmpPointAddress = null;
                } else {
                    _tmpPointAddress = _cursor.getString(_cursorIndexOfPointAddress);
                }
                final String _tmpPointUrl;
                if (_cursor.isNull(_cursorIndexOfPointUrl)) {
                    _tmpPointUrl = null;
                } else {
                    _tmpPointUrl = _cursor.getString(_cursorIndexOfPointUrl);
                }
                final String _tmpOpenTime;
                if (_cursor.isNull(_cursorIndexOfOpenTime)) {
                    _tmpOpenTime = null;
                } else {
                    _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final Integer _tmpTrafficTime;
                if (_cursor.isNull(_cursorIndexOfTrafficTime)) {
                    _tmpTrafficTime = null;
                } else {
                    _tmpTrafficTime = _cursor.getInt(_cursorIndexOfTrafficTime);
                }
                final Integer _tmpCustomTrafficTime;
                if (_cursor.isNull(_cursorIndexOfCustomTrafficTime)) {
                    _tmpCustomTrafficTime = null;
                } else {
                    _tmpCustomTrafficTime = _cursor.getInt(_cursorIndexOfCustomTrafficTime);
                }
                final String _tmpCustomTraffic;
                if (_cursor.isNull(_cursorIndexOfCustomTraffic)) {
                    _tmpCustomTraffic = null;
                } else {
                    _tmpCustomTraffic = _cursor.getString(_cursorIndexOfCustomTraffic);
                }
                final Integer _tmpCustomArrivalTime;
                if (_cursor.isNull(_cursorIndexOfCustomArrivalTime)) {
                    _tmpCustomArrivalTime = null;
                } else {
                    _tmpCustomArrivalTime = _cursor.getInt(_cursorIndexOfCustomArrivalTime);
                }
                final Boolean _tmpIsUseCustomArrivalTime;
                // The flag column is read into a nullable Integer first so that a NULL survives as
                // null on the Boolean.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsUseCustomArrivalTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsUseCustomArrivalTime);
                }
                // Any non-zero value counts as true: 1 gives true, 0 gives false, and a stored 2
                // would also give true; NULL gives null.
                _tmpIsUseCustomArrivalTime = _tmp == null ? null : _tmp != 0;
                final Integer _tmpCustomLeaveTime;
                if (_cursor.isNull(_cursorIndexOfCustomLeaveTime)) {
                    _tmpCustomLeaveTime = null;
                } else {
                    _tmpCustomLeaveTime = _cursor.getInt(_cursorIndexOfCustomLeaveTime);
                }
                final Boolean _tmpIsUseCustomLeaveTime;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsUseCustomLeaveTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseCustomLeaveTime);
                }
                _tmpIsUseCustomLeaveTime = _tmp_1 == null ? null : _tmp_1 != 0;
                final String _tmpTrafficOption1;
                if (_cursor.isNull(_cursorIndexOfTrafficOption1)) {
                    _tmpTrafficOption1 = null;
                } else {
                    _tmpTrafficOption1 = _cursor.getString(_cursorIndexOfTrafficOption1);
                }
                final String _tmpTrafficOption2;
                if (_cursor.isNull(_cursorIndexOfTrafficOption2)) {
                    _tmpTrafficOption2 = null;
                } else {
                    _tmpTrafficOption2 = _cursor.getString(_cursorIndexOfTrafficOption2);
                }
                final String _tmpTrafficRoute;
                if (_cursor.isNull(_cursorIndexOfTrafficRoute)) {
                    _tmpTrafficRoute = null;
                } else {
                    _tmpTrafficRoute = _cursor.getString(_cursorIndexOfTrafficRoute);
                }
                final String _tmpDepartureFlightId;
                if (_cursor.isNull(_cursorIndexOfDepartureFlightId)) {
                    _tmpDepartureFlightId = null;
                } else {
                    _tmpDepartureFlightId = _cursor.getString(_cursorIndexOfDepartureFlightId);
                }
                final String _tmpFlightDepartureTime;
                if (_cursor.isNull(_cursorIndexOfFlightDepartureTime)) {
                    _tmpFlightDepartureTime = null;
                } else {
                    _tmpFlightDepartureTime = _cursor.getString(_cursorIndexOfFlightDepartureTime);
                }
                final String _tmpShortDesc;
                if (_cursor.isNull(_cursorIndexOfShortDesc)) {
                    _tmpShortDesc = null;
                } else {
                    _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
                }
                // Arguments follow the entity constructor's parameter order, which matches the
                // INSERT column list. Many share a type, so swapping two Integer or String values
                // still compiles but puts data in the wrong field.
                _item = new ValvoVelDetailInfosData(_tmpPrimaryId,_tmpValvoVelDetailId,_tmpValvoVelId,_tmpDayNumber,_tmpOrderInDay,_tmpStayTime,_tmpPointId,_tmpPointAlias,_tmpPointImgUrl,_tmpStarLevel,_tmpPointName,_tmpCountryId,_tmpCityId,_tmpAreaId,_tmpLatitude,_tmpLongitude,_tmpCategoryId,_tmpTrafficType,_tmpAlarmType,_tmpPointPhone,_tmpPointAddress,_tmpPointUrl,_tmpOpenTime,_tmpNote,_tmpTrafficTime,_tmpCustomTrafficTime,_tmpCustomTraffic,_tmpCustomArrivalTime,_tmpIsUseCustomArrivalTime,_tmpCustomLeaveTime,_tmpIsUseCustomLeaveTime,_tmpTrafficOption1,_tmpTrafficOption2,_tmpTrafficRoute,_tmpDepartureFlightId,_tmpFlightDepartureTime,_tmpShortDesc);
                _result.add(_item);
            }
            // Returning from inside try still runs the finally block, so the cursor is closed and
            // the query released before the caller gets the list.
            return _result;
        } finally {
            // The cursor is closed first, so no open result remains when the query object goes
            // back to the pool, where another call may bind it again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one detail entry of one schedule and returns it, or null when no row has both ids,
     * so callers must handle null. If several rows share both ids, only the first in orderInDay
     * order is returned and the rest are never read.
     */
    @Override
    public ValvoVelDetailInfosData getByScheduleAndDetailId(int valvoVelId,
            int valvoVelDetailId) {
        // The ORDER BY decides which row wins among duplicates. With matching rows at orderInDay 3
        // and 1, the row at 1 is returned, and a NULL orderInDay would sort ahead of both.
        final String _sql = "SELECT * FROM ValvoVelDetailInfosData WHERE valvoVelId == ? AND valvoVelDetailId == ? ORDER BY orderInDay ASC";
        // The same kind of pooled two-argument query as in getByScheduleAndDay, with valvoVelId at
        // index 1 and valvoVelDetailId at index 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, valvoVelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, valvoVelDetailId);
        __db.assertNotSuspendingTransaction();
        // The SQL has no LIMIT, so the cursor may hold more than one row even though only the
        // first is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name before the first row is read, so a missing
            // column throws even when no row matches.
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfValvoVelDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelDetailId");
            final int _cursorIndexOfValvoVelId = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelId");
            final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dayNumber");
            final int _cursorIndexOfOrderInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderInDay");
            final int _cursorIndexOfStayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stayTime");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
            final int _cursorIndexOfPointAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAlias");
            final int _cursorIndexOfPointImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pointImgUrl");
            final int _cursorIndexOfStarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "starLevel");
            final int _cursorIndexOfPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pointName");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfTrafficType = CursorUtil.getColumnIndexOrThrow(_cursor, "trafficType");
            final int _cursorIndexOfAlarmType = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmType");
            final int _cursorIndexOfPointPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "pointPhone");
            final int _cursorIndexOfPointAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAddress");
            final int _cursorIndexOfPointUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pointUrl");
            final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfTrafficTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trafficTime");
            final int _cursorIndexOfCustomTrafficTime = CursorUtil.getColumnIndexOrThrow(_cursor, "customTrafficTime");
            final int _cursorIndexOfCustomTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "customTraffic");
            final int _cursorIndexOfCustomArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "customArrivalTime");
            final int _cursorIndexOfIsUseCustomArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseCustomArrivalTime");
            final int _cursorIndexOfCustomLeaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "customLeaveTime");
            final int _cursorIndexOfIsUseCustomLeaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseCustomLeaveTime");
            final int _cursorIndexOfTrafficOption1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trafficOption1");
            final int _cursorIndexOfTrafficOption2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trafficOption2");
            final int _cursorIndexOfTrafficRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "trafficRoute");
            final int _cursorIndexOfDepartureFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "departureFlightId");
            final int _cursorIndexOfFlightDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flightDepartureTime");
            final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDesc");
            // _result is final and set in exactly one of the two branches below, so every path
            // assigns it before the return.
            final ValvoVelDetailInfosData _result;
            // moveToFirst returns false on an empty cursor, and that is the only way to reach the
            // null branch.
            if(_cursor.moveToFirst()) {
                final int _tmpPrimaryId;
                // As in the list query, primaryId is read with no null check, while every other
                // column goes through isNull.
                _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                final Integer _tmpValvoVelDetailId;
                if (_cursor.isNull(_cursorIndexOfValvoVelDetailId)) {
                    _tmpValvoVelDetailId = null;
                } else {
                    _tmpValvoVelDetailId = _cursor.getInt(_cursorIndexOfValvoVelDetailId);
                }
                final Integer _tmpValvoVelId;
                if (_cursor.isNull(_cursorIndexOfValvoVelId)) {
                    _tmpValvoVelId = null;
                } else {
                    _tmpValvoVelId = _cursor.getInt(_cursorIndexOfValvoVelId);
                }
                final Integer _tmpDayNumber;
                if (_cursor.isNull(_cursorIndexOfDayNumber)) {
                    _tmpDayNumber = null;
                } else {
                    _tmpDayNumber = _cursor.getInt(_cursorIndexOfDayNumber);
                }
                final Integer _tmpOrderInDay;
                if (_cursor.isNull(_cursorIndexOfOrderInDay)) {
                    _tmpOrderInDay = null;
                } else {
                    _tmpOrderInDay = _cursor.getInt(_cursorIndexOfOrderInDay);
                }
                final Integer _tmpStayTime;
                if (_cursor.isNull(_cursorIndexOfStayTime)) {
                    _tmpStayTime = null;
                } else {
                    _tmpStayTime = _cursor.getInt(_cursorIndexOfStayTime);
                }
                final Integer _tmpPointId;
                if (_cursor.isNull(_cursorIndexOfPointId)) {
                    _tmpPointId = null;
                } else {
                    _tmpPointId = _cursor.getInt(_cursorIndexOfPointId);
                }
                final String _tmpPointAlias;
                if (_cursor.isNull(_cursorIndexOfPointAlias)) {
                    _tmpPointAlias = null;
                } else {
                    _tmpPointAlias = _cursor.getString(_cursorIndexOfPointAlias);
                }
                final String _tmpPointImgUrl;
                if (_cursor.isNull(_cursorIndexOfPointImgUrl)) {
                    _tmpPointImgUrl = null;
                } else {
                    _tmpPointImgUrl = _cursor.getString(_cursorIndexOfPointImgUrl);
                }
                final String _tmpStarLevel;
                if (_cursor.isNull(_cursorIndexOfStarLevel)) {
                    _tmpStarLevel = null;
                } else {
                    _tmpStarLevel = _cursor.getString(_cursorIndexOfStarLevel);
                }
                final String _tmpPointName;
                if (_cursor.isNull(_cursorIndexOfPointName)) {
                    _tmpPointName = null;
                } else {
                    _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
                }
                final Integer _tmpCountryId;
                if (_cursor.isNull(_cursorIndexOfCountryId)) {
                    _tmpCountryId = null;
                } else {
                    _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
                }
                final Integer _tmpCityId;
                if (_cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpCityId = null;
                } else {
                    _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                }
                final Integer _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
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
                final Integer _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                }
                final Integer _tmpTrafficType;
                if (_cursor.isNull(_cursorIndexOfTrafficType)) {
                    _tmpTrafficType = null;
                } else {
                    _tmpTrafficType = _cursor.getInt(_cursorIndexOfTrafficType);
                }
                final Integer _tmpAlarmType;
                if (_cursor.isNull(_cursorIndexOfAlarmType)) {
                    _tmpAlarmType = null;
                } else {
                    _tmpAlarmType = _cursor.getInt(_cursorIndexOfAlarmType);
                }
                final String _tmpPointPhone;
                if (_cursor.isNull(_cursorIndexOfPointPhone)) {
                    _tmpPointPhone = null;
                } else {
                    _tmpPointPhone = _cursor.getString(_cursorIndexOfPointPhone);
                }
                final String _tmpPointAddress;
                if (_cursor.isNull(_cursorIndexOfPointAddress)) {
                    _tmpPointAddress = null;
                } else {
                    _tmpPointAddress = _cursor.getString(_cursorIndexOfPointAddress);
                }
                final String _tmpPointUrl;
                if (_cursor.isNull(_cursorIndexOfPointUrl)) {
                    _tmpPointUrl = null;
                } else {
                    _tmpPointUrl = _cursor.getString(_cursorIndexOfPointUrl);
                }
                final String _tmpOpenTime;
                if (_cursor.isNull(_cursorIndexOfOpenTime)) {
                    _tmpOpenTime = null;
                } else {
                    _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final Integer _tmpTrafficTime;
                if (_cursor.isNull(_cursorIndexOfTrafficTime)) {
                    _tmpTrafficTime = null;
                } else {
                    _tmpTrafficTime = _cursor.getInt(_cursorIndexOfTrafficTime);
                }
                final Integer _tmpCustomTrafficTime;
                if (_cursor.isNull(_cursorIndexOfCustomTrafficTime)) {
                    _tmpCustomTrafficTime = null;
                } else {
                    _tmpCustomTrafficTime = _cursor.getInt(_cursorIndexOfCustomTrafficTime);
                }
                final String _tmpCustomTraffic;
                if (_cursor.isNull(_cursorIndexOfCustomTraffic)) {
                    _tmpCustomTraffic = null;
                } else {
                    _tmpCustomTraffic = _cursor.getString(_cursorIndexOfCustomTraffic);
                }
                final Integer _tmpCustomArrivalTime;
                if (_cursor.isNull(_cursorIndexOfCustomArrivalTime)) {
                    _tmpCustomArrivalTime = null;
                } else {
                    _tmpCustomArrivalTime = _cursor.getInt(_cursorIndexOfCustomArrivalTime);
                }
                final Boolean _tmpIsUseCustomArrivalTime;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsUseCustomArrivalTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsUseCustomArrivalTime);
                }
                // Same mapping back to Boolean as in the list query: non-zero gives true, 0 gives
                // false, NULL gives null.
                _tmpIsUseCustomArrivalTime = _tmp == null ? null : _tmp != 0;
                final Integer _tmpCustomLeaveTime;
                if (_cursor.isNull(_cursorIndexOfCustomLeaveTime)) {
                    _tmpCustomLeaveTime = null;
                } else {
                    _tmpCustomLeaveTime = _cursor.getInt(_cursorIndexOfCustomLeaveTime);
                }
                final Boolean _tmpIsUseCustomLeaveTime;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsUseCustomLeaveTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseCustomLeaveTime);
                }
                // The leave-time flag follows the same mapping, in its own temporary.
                _tmpIsUseCustomLeaveTime = _tmp_1 == null ? null : _tmp_1 != 0;
                final String _tmpTrafficOption1;
                if (_cursor.isNull(_cursorIndexOfTrafficOption1)) {
                    _tmpTrafficOption1 = null;
                } else {
                    _tmpTrafficOption1 = _cursor.getString(_cursorIndexOfTrafficOption1);
                }
                final String _tmpTrafficOption2;
                if (_cursor.isNull(_cursorIndexOfTrafficOption2)) {
                    _tmpTrafficOption2 = null;
                } else {
                    _tmpTrafficOption2 = _cursor.getString(_cursorIndexOfTrafficOption2);
                }
                final String _tmpTrafficRoute;
                if (_cursor.isNull(_cursorIndexOfTrafficRoute)) {
                    _tmpTrafficRoute = null;
                } else {
                    _tmpTrafficRoute = _cursor.getString(_cursorIndexOfTrafficRoute);
                }
                final String _tmpDepartureFlightId;
                if (_cursor.isNull(_cursorIndexOfDepartureFlightId)) {
                    _tmpDepartureFlightId = null;
                } else {
                    _tmpDepartureFlightId = _cursor.getString(_cursorIndexOfDepartureFlightId);
                }
                final String _tmpFlightDepartureTime;
                if (_cursor.isNull(_cursorIndexOfFlightDepartureTime)) {
                    _tmpFlightDepartureTime = null;
                } else {
                    _tmpFlightDepartureTime = _cursor.getString(_cursorIndexOfFlightDepartureTime);
                }
                final String _tmpShortDesc;
                if (_cursor.isNull(_cursorIndexOfShortDesc)) {
                    _tmpShortDesc = null;
                } else {
                    _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
                }
                // Same constructor argument order as in the list query; a change to the entity's
                // constructor must be made here, there and in both bind methods.
                _result = new ValvoVelDetailInfosData(_tmpPrimaryId,_tmpValvoVelDetailId,_tmpValvoVelId,_tmpDayNumber,_tmpOrderInDay,_tmpStayTime,_tmpPointId,_tmpPointAlias,_tmpPointImgUrl,_tmpStarLevel,_tmpPointName,_tmpCountryId,_tmpCityId,_tmpAreaId,_tmpLatitude,_tmpLongitude,_tmpCategoryId,_tmpTrafficType,_tmpAlarmType,_tmpPointPhone,_tmpPointAddress,_tmpPointUrl,_tmpOpenTime,_tmpNote,_tmpTrafficTime,_tmpCustomTrafficTime,_tmpCustomTraffic,_tmpCustomArrivalTime,_tmpIsUseCustomArrivalTime,_tmpCustomLeaveTime,_tmpIsUseCustomLeaveTime,_tmpTrafficOption1,_tmpTrafficOption2,_tmpTrafficRoute,_tmpDepartureFlightId,_tmpFlightDepartureTime,_tmpShortDesc);
            } else {
                // No row matched both ids; for example, a valvoVelDetailId stored only under
                // another schedule gives null here.
                _result = null;
            }
            return _result;
        } finally {
            // This runs whether a row was found, none matched, or reading threw, so on each of
            // these paths the cursor is closed before the query object is released.
            _cursor.close();
            _statement.release();
        }
    }
}
