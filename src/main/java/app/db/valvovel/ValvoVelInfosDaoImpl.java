/*
 * Maps ValvoVelInfosData objects to and from the ValvoVelInfosData table through Room. The
 * constructor builds one insert adapter, one update adapter and two reusable delete statements
 * over the same database. Every write method runs its statement inside a transaction that commits
 * only if the statement returns normally. The read methods run a pooled query, look up each column
 * by name, turn each cursor row into a new object, and always close the cursor and release the
 * query. Every column except primaryId gets a NULL check on both the write and the read side;
 * primaryId is bound and read as a plain int.
 */
package app.db.valvovel;

import DataBase.ValvoVelInfos.ValvoVelInfosData;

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
 * Data access for ValvoVelInfosData rows. Booleans are stored as 1 or 0, a null field of any
 * type is stored as NULL, and both survive a round trip through insert and read.
 */
public final class ValvoVelInfosDaoImpl implements ValvoVelInfosDao {
    /**
     * The one database that every adapter and statement below is built on; all transactions opened
     * in this class begin and end on it.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by insert. Its binder fills 18 parameters in the
     * same order as the column list in its query.
     */
    public final EntityInsertionAdapter<ValvoVelInfosData> __insertionAdapterOfValvoVelInfosData;

    /**
     * Reused by update. It binds the same 18 columns as the insert adapter, plus the key once more
     * for the WHERE clause, 19 parameters in all.
     */
    public final EntityDeletionOrUpdateAdapter<ValvoVelInfosData> __updateAdapterOfValvoVelInfosData;

    /**
     * Compiled statement shared by calls to deleteExcept. Each call acquires it and must release
     * it afterwards so the next call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOthers;

    /**
     * Shared statement for deleteByValvoVelId, with the same acquire and release rule as the one
     * above.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Only creates the adapters and statement holders and runs no SQL. Each query string is asked
     * for through createQuery when its statement is first acquired.
     */
    public ValvoVelInfosDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfValvoVelInfosData = new EntityInsertionAdapter<ValvoVelInfosData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a primaryId of 0 into NULL before it reaches the table, and
                // any other value, such as 7, is inserted as given. OR ABORT makes a constraint
                // failure throw instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `ValvoVelInfosData` (`primaryId`,`valvoVelId`,`valvoVelName`,`memberId`,`isMySchedule`,`imMultiEditMember`,`exchangeRateTimestamp`,`timeStamp`,`publishStatus`,`startDate`,`endDate`,`totalDay`,`beImportCount`,`coverImgUrl`,`luggageList`,`currency`,`pageIndex`,`isLastPage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ValvoVelInfosData value) {
                // Bind indices follow the column list in the query string: index 1 is primaryId, 2
                // is valvoVelId, and so on up to 18. Adding or moving a column means changing the
                // string and these indices together. primaryId is a primitive, so it needs no null
                // check.
                stmt.bindLong(1, value.primaryId);
                // Each nullable field follows the same pattern: bindNull when the Java value is
                // null, otherwise the typed bind for its column. A null valvoVelId therefore
                // becomes NULL, not 0.
                if (value.valvoVelId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.valvoVelId);
                }
                if (value.valvoVelName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.valvoVelName);
                }
                if (value.memberId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.memberId);
                }
                // Booleans go through an Integer so that null, true and false become NULL, 1 and
                // 0. For example, isMySchedule = false binds 0 at index 5.
                final Integer _tmp;
                if (value.isMySchedule == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isMySchedule ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                // The suffixes _tmp, _tmp_1 and _tmp_2 keep the three boolean conversions apart,
                // because they share one method scope.
                final Integer _tmp_1;
                if (value.imMultiEditMember == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.imMultiEditMember ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
                if (value.exchangeRateTimestamp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.exchangeRateTimestamp);
                }
                if (value.timeStamp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.timeStamp);
                }
                if (value.publishStatus == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.publishStatus);
                }
                if (value.startDate == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.startDate);
                }
                if (value.endDate == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.endDate);
                }
                // Integer fields such as totalDay are widened to long by bindLong, so a totalDay
                // of 14 binds as 14.
                if (value.totalDay == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.totalDay);
                }
                if (value.beImportCount == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.beImportCount);
                }
                if (value.coverImgUrl == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.coverImgUrl);
                }
                if (value.luggageList == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.luggageList);
                }
                if (value.currency == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.currency);
                }
                if (value.pageIndex == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.pageIndex);
                }
                // isLastPage is the third boolean and the last placeholder. Binding it at 18 fills
                // every parameter of the insert.
                final Integer _tmp_2;
                if (value.isLastPage == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isLastPage ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_2);
                }
            }
        };
        // Used only through handle in update. The target row is found by primaryId, the same key
        // that the SET clause rewrites.
        this.__updateAdapterOfValvoVelInfosData = new EntityDeletionOrUpdateAdapter<ValvoVelInfosData>(__db) {
            @Override
            public String createQuery() {
                // Every column, primaryId included, is overwritten, and primaryId is also the
                // WHERE key, so a row keeps its key. If no row has that primaryId, nothing changes
                // and no error is raised. OR ABORT makes a constraint failure throw.
                return "UPDATE OR ABORT `ValvoVelInfosData` SET `primaryId` = ?,`valvoVelId` = ?,`valvoVelName` = ?,`memberId` = ?,`isMySchedule` = ?,`imMultiEditMember` = ?,`exchangeRateTimestamp` = ?,`timeStamp` = ?,`publishStatus` = ?,`startDate` = ?,`endDate` = ?,`totalDay` = ?,`beImportCount` = ?,`coverImgUrl` = ?,`luggageList` = ?,`currency` = ?,`pageIndex` = ?,`isLastPage` = ? WHERE `primaryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ValvoVelInfosData value) {
                // Parameters 1 to 18 mirror the insert binder, except that primaryId has no nullif
                // here, so a key of 0 is written as 0 and only matches a row whose key is 0.
                stmt.bindLong(1, value.primaryId);
                if (value.valvoVelId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.valvoVelId);
                }
                if (value.valvoVelName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.valvoVelName);
                }
                if (value.memberId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.memberId);
                }
                // Booleans again become 1, 0 or NULL, which the readers below turn back into true,
                // false or null.
                final Integer _tmp;
                if (value.isMySchedule == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isMySchedule ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                final Integer _tmp_1;
                if (value.imMultiEditMember == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.imMultiEditMember ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
                if (value.exchangeRateTimestamp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.exchangeRateTimestamp);
                }
                if (value.timeStamp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.timeStamp);
                }
                if (value.publishStatus == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.publishStatus);
                }
                if (value.startDate == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.startDate);
                }
                if (value.endDate == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.endDate);
                }
                if (value.totalDay == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.totalDay);
                }
                if (value.beImportCount == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.beImportCount);
                }
                if (value.coverImgUrl == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.coverImgUrl);
                }
                if (value.luggageList == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.luggageList);
                }
                if (value.currency == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.currency);
                }
                if (value.pageIndex == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.pageIndex);
                }
                final Integer _tmp_2;
                if (value.isLastPage == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isLastPage ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_2);
                }
                // Parameter 19 feeds WHERE primaryId = ?. It gets the same value as parameter 1,
                // so the SET never moves a row to a new key; a primaryId of 12 updates the row
                // whose key is 12.
                stmt.bindLong(19, value.primaryId);
            }
        };
        // The SQL is compiled when the statement is first acquired and kept for later calls. Only
        // the bound argument changes between calls.
        this.__preparedStmtOfDeleteOthers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // In SQL, NULL != x is not true, so rows whose valvoVelId is NULL are kept
                // as well as the matching ones.
                final String _query = "DELETE FROM ValvoVelInfosData WHERE valvoVelId != ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows whose valvoVelId equals the argument are removed. Rows with a
                // NULL valvoVelId are never matched.
                final String _query = "DELETE FROM ValvoVelInfosData WHERE valvoVelId == ?";
                return _query;
            }
        };
    }

    /**
     * Inserts every element in one transaction. If any element fails, for example on an OR ABORT
     * constraint error, the exception skips setTransactionSuccessful and endTransaction rolls back
     * the elements already written in this call. An empty argument opens and commits an empty
     * transaction.
     */
    @Override
    public void insert(final ValvoVelInfosData... valvoVelInfosData) {
        // Room's check that this blocking call is not made inside a suspending transaction. It
        // runs before any transaction is opened here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfValvoVelInfosData.insert(valvoVelInfosData);
            // Marks the transaction for commit. It is reached only if every element was inserted
            // without an exception.
            __db.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction is always closed. Without the success mark,
            // closing it rolls back.
            __db.endTransaction();
        }
    }

    /**
     * Updates the row whose primaryId equals the argument's, in its own transaction. handle
     * reports how many rows changed, but that count is dropped here, so an update that matches no
     * row passes silently.
     */
    @Override
    public void update(final ValvoVelInfosData valvoVelInfosData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfValvoVelInfosData.handle(valvoVelInfosData);
            // Skipped if handle throws, in which case endTransaction discards the partial update.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every row whose valvoVelId differs from the argument, keeping the matching
     * rows and any with a NULL id. For example, with ids 3, 5 and NULL and an argument of 5, only
     * the row with 3 is removed.
     */
    @Override
    public void deleteExcept(final int valvoVelId) {
        // The same guard as in the other writes, checked before a statement is acquired, so a
        // failed check leaves nothing to release.
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a separate new one if the shared one
        // is in use at that moment.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOthers.acquire();
        int _argIndex = 1;
        // The int argument is widened for bindLong and bound before the transaction starts;
        // binding alone does not touch the table.
        _stmt.bindLong(_argIndex, valvoVelId);
        __db.beginTransaction();
        try {
            // The count of deleted rows returned here is dropped, so callers cannot tell how many
            // rows went.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // release runs after endTransaction inside finally, so the statement is handed back
            // for reuse whether the delete succeeded or threw.
            __preparedStmtOfDeleteOthers.release(_stmt);
        }
    }

    /**
     * Removes every row whose valvoVelId matches, possibly more than one, in its own
     * transaction. If nothing matches, it does nothing.
     */
    @Override
    public void deleteByValvoVelId(final int valvoVelId) {
        // Guard first, then acquire, bind, and run in a transaction, in the same order as
        // deleteExcept.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // For an argument of 4, only rows storing exactly 4 in valvoVelId are targeted.
        _stmt.bindLong(_argIndex, valvoVelId);
        __db.beginTransaction();
        try {
            // May remove several rows, because nothing here makes valvoVelId unique. The returned
            // count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returning the statement lets the next call reuse the same compiled query instead of
            // building a new one.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Returns every row, highest valvoVelId first. SQLite sorts NULL as the lowest value, so
     * rows with a NULL id come last. An empty table gives an empty list, never null.
     */
    @Override
    public List<ValvoVelInfosData> getAll() {
        // The order comes from SQLite. The loop below appends rows in cursor order, so the list
        // keeps it.
        final String _sql = "SELECT * FROM ValvoVelInfosData ORDER BY valvoVelId DESC";
        // There are no placeholders, so the pooled query is acquired with 0 arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Reads run without a transaction of their own. false means the cursor is used as is
        // rather than copied, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the reads do not
            // depend on the column order of SELECT *. A missing column throws here before any row
            // is read.
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfValvoVelId = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelId");
            final int _cursorIndexOfValvoVelName = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelName");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfIsMySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "isMySchedule");
            final int _cursorIndexOfImMultiEditMember = CursorUtil.getColumnIndexOrThrow(_cursor, "imMultiEditMember");
            final int _cursorIndexOfExchangeRateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRateTimestamp");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfTotalDay = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDay");
            final int _cursorIndexOfBeImportCount = CursorUtil.getColumnIndexOrThrow(_cursor, "beImportCount");
            final int _cursorIndexOfCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImgUrl");
            final int _cursorIndexOfLuggageList = CursorUtil.getColumnIndexOrThrow(_cursor, "luggageList");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
            final int _cursorIndexOfIsLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastPage");
            // getCount sizes the list to the row count, so a table with 0 rows gives a new list of
            // size 0.
            final List<ValvoVelInfosData> _result = new ArrayList<ValvoVelInfosData>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and stops
            // when it returns false.
            while (_cursor.moveToNext()) {
                final ValvoVelInfosData _item;
                final int _tmpPrimaryId;
                // primaryId is read with no isNull check. Every other column checks isNull first,
                // so a NULL becomes a Java null instead of a default number.
                _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                final Integer _tmpValvoVelId;
                if (_cursor.isNull(_cursorIndexOfValvoVelId)) {
                    _tmpValvoVelId = null;
                } else {
                    _tmpValvoVelId = _cursor.getInt(_cursorIndexOfValvoVelId);
                }
                final String _tmpValvoVelName;
                if (_cursor.isNull(_cursorIndexOfValvoVelName)) {
                    _tmpValvoVelName = null;
                } else {
                    _tmpValvoVelName = _cursor.getString(_cursorIndexOfValvoVelName);
                }
                final Integer _tmpMemberId;
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _tmpMemberId = null;
                } else {
                    _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
                }
                final Boolean _tmpIsMySchedule;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsMySchedule)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsMySchedule);
                }
                // Any non-zero stored value reads as true: 1, and also 2, give true, 0 gives
                // false, and NULL gives null. This reverses the 1 or 0 that the binders write.
                _tmpIsMySchedule = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpImMultiEditMember;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfImMultiEditMember)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfImMultiEditMember);
                }
                _tmpImMultiEditMember = _tmp_1 == null ? null : _tmp_1 != 0;
                final String _tmpExchangeRateTimestamp;
                if (_cursor.isNull(_cursorIndexOfExchangeRateTimestamp)) {
                    _tmpExchangeRateTimestamp = null;
                } else {
                    _tmpExchangeRateTimestamp = _cursor.getString(_cursorIndexOfExchangeRateTimestamp);
                }
                final String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                }
                final Integer _tmpPublishStatus;
                if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
                    _tmpPublishStatus = null;
                } else {
                    _tmpPublishStatus = _cursor.getInt(_cursorIndexOfPublishStatus);
                }
                final String _tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmpStartDate = null;
                } else {
                    _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                final Integer _tmpTotalDay;
                if (_cursor.isNull(_cursorIndexOfTotalDay)) {
                    _tmpTotalDay = null;
                } else {
                    _tmpTotalDay = _cursor.getInt(_cursorIndexOfTotalDay);
                }
                final Integer _tmpBeImportCount;
                if (_cursor.isNull(_cursorIndexOfBeImportCount)) {
                    _tmpBeImportCount = null;
                } else {
                    _tmpBeImportCount = _cursor.getInt(_cursorIndexOfBeImportCount);
                }
                final String _tmpCoverImgUrl;
                if (_cursor.isNull(_cursorIndexOfCoverImgUrl)) {
                    _tmpCoverImgUrl = null;
                } else {
                    _tmpCoverImgUrl = _cursor.getString(_cursorIndexOfCoverImgUrl);
                }
                final String _tmpLuggageList;
                if (_cursor.isNull(_cursorIndexOfLuggageList)) {
                    _tmpLuggageList = null;
                } else {
                    _tmpLuggageList = _cursor.getString(_cursorIndexOfLuggageList);
                }
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                final Integer _tmpPageIndex;
                if (_cursor.isNull(_cursorIndexOfPageIndex)) {
                    _tmpPageIndex = null;
                } else {
                    _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
                }
                final Boolean _tmpIsLastPage;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsLastPage)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastPage);
                }
                _tmpIsLastPage = _tmp_2 == null ? null : _tmp_2 != 0;
                // The 18 values are passed by position, so their order must match the
                // ValvoVelInfosData constructor's parameters. Swapping two String columns such as
                // startDate and endDate would still compile but would mix up the data.
                _item = new ValvoVelInfosData(_tmpPrimaryId, _tmpValvoVelId, _tmpValvoVelName,
                        _tmpMemberId, _tmpIsMySchedule, _tmpImMultiEditMember, _tmpExchangeRateTimestamp, _tmpTimeStamp,
                        _tmpPublishStatus, _tmpStartDate, _tmpEndDate, _tmpTotalDay, _tmpBeImportCount, _tmpCoverImgUrl,
                        _tmpLuggageList, _tmpCurrency, _tmpPageIndex, _tmpIsLastPage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if a lookup or read throws.
            // The release returns the RoomSQLiteQuery for reuse, so _statement must not be touched
            // after it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose valvoVelId matches, or null if none does. The query has no
     * ORDER BY, so if several rows share the id, which one comes back is up to SQLite.
     */
    @Override
    public ValvoVelInfosData getByValvoVelId(final int valvoVelId) {
        final String _sql = "SELECT * FROM ValvoVelInfosData WHERE valvoVelId == ?";
        // The one placeholder means the pooled query is acquired with room for one argument, which
        // is filled just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is widened to long; for an argument of 8 the query matches rows storing 8.
        _statement.bindLong(_argIndex, valvoVelId);
        __db.assertNotSuspendingTransaction();
        // A fresh cursor is opened on every call; nothing here caches a previous result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Names are resolved even when no row matches, so a missing column throws before the
            // null result could be returned.
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfValvoVelId = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelId");
            final int _cursorIndexOfValvoVelName = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelName");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfIsMySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "isMySchedule");
            final int _cursorIndexOfImMultiEditMember = CursorUtil.getColumnIndexOrThrow(_cursor, "imMultiEditMember");
            final int _cursorIndexOfExchangeRateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRateTimestamp");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfTotalDay = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDay");
            final int _cursorIndexOfBeImportCount = CursorUtil.getColumnIndexOrThrow(_cursor, "beImportCount");
            final int _cursorIndexOfCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImgUrl");
            final int _cursorIndexOfLuggageList = CursorUtil.getColumnIndexOrThrow(_cursor, "luggageList");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
            final int _cursorIndexOfIsLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastPage");
            final ValvoVelInfosData _result;
            // moveToFirst returns false on an empty result, which leads to the null return. When
            // it returns true, only this row is read and any further matching rows are ignored.
            if(_cursor.moveToFirst()) {
                final int _tmpPrimaryId;
                // As in getAll, primaryId is read without a null check, while the columns after it
                // each check isNull.
                _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                final Integer _tmpValvoVelId;
                if (_cursor.isNull(_cursorIndexOfValvoVelId)) {
                    _tmpValvoVelId = null;
                } else {
                    _tmpValvoVelId = _cursor.getInt(_cursorIndexOfValvoVelId);
                }
                final String _tmpValvoVelName;
                if (_cursor.isNull(_cursorIndexOfValvoVelName)) {
                    _tmpValvoVelName = null;
                } else {
                    _tmpValvoVelName = _cursor.getString(_cursorIndexOfValvoVelName);
                }
                final Integer _tmpMemberId;
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _tmpMemberId = null;
                } else {
                    _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
                }
                final Boolean _tmpIsMySchedule;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsMySchedule)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsMySchedule);
                }
                // Non-zero reads as true, 0 as false, NULL as null; for example a stored 1 gives
                // Boolean.TRUE.
                _tmpIsMySchedule = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpImMultiEditMember;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfImMultiEditMember)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfImMultiEditMember);
                }
                _tmpImMultiEditMember = _tmp_1 == null ? null : _tmp_1 != 0;
                final String _tmpExchangeRateTimestamp;
                if (_cursor.isNull(_cursorIndexOfExchangeRateTimestamp)) {
                    _tmpExchangeRateTimestamp = null;
                } else {
                    _tmpExchangeRateTimestamp = _cursor.getString(_cursorIndexOfExchangeRateTimestamp);
                }
                final String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                }
                final Integer _tmpPublishStatus;
                if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
                    _tmpPublishStatus = null;
                } else {
                    _tmpPublishStatus = _cursor.getInt(_cursorIndexOfPublishStatus);
                }
                final String _tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmpStartDate = null;
                } else {
                    _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                final Integer _tmpTotalDay;
                if (_cursor.isNull(_cursorIndexOfTotalDay)) {
                    _tmpTotalDay = null;
                } else {
                    _tmpTotalDay = _cursor.getInt(_cursorIndexOfTotalDay);
                }
                final Integer _tmpBeImportCount;
                if (_cursor.isNull(_cursorIndexOfBeImportCount)) {
                    _tmpBeImportCount = null;
                } else {
                    _tmpBeImportCount = _cursor.getInt(_cursorIndexOfBeImportCount);
                }
                final String _tmpCoverImgUrl;
                if (_cursor.isNull(_cursorIndexOfCoverImgUrl)) {
                    _tmpCoverImgUrl = null;
                } else {
                    _tmpCoverImgUrl = _cursor.getString(_cursorIndexOfCoverImgUrl);
                }
                final String _tmpLuggageList;
                if (_cursor.isNull(_cursorIndexOfLuggageList)) {
                    _tmpLuggageList = null;
                } else {
                    _tmpLuggageList = _cursor.getString(_cursorIndexOfLuggageList);
                }
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                final Integer _tmpPageIndex;
                if (_cursor.isNull(_cursorIndexOfPageIndex)) {
                    _tmpPageIndex = null;
                } else {
                    _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
                }
                final Boolean _tmpIsLastPage;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsLastPage)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastPage);
                }
                _tmpIsLastPage = _tmp_2 == null ? null : _tmp_2 != 0;
                // Same positional constructor call as in getAll, so any change to the
                // constructor's parameter order must be made in all three readers.
                _result = new ValvoVelInfosData(_tmpPrimaryId, _tmpValvoVelId, _tmpValvoVelName,
                        _tmpMemberId, _tmpIsMySchedule, _tmpImMultiEditMember, _tmpExchangeRateTimestamp, _tmpTimeStamp,
                        _tmpPublishStatus, _tmpStartDate, _tmpEndDate, _tmpTotalDay, _tmpBeImportCount, _tmpCoverImgUrl,
                        _tmpLuggageList, _tmpCurrency, _tmpPageIndex, _tmpIsLastPage);
            } else {
                // A null return, not an exception, means no row matched; callers have to check for
                // it.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs on both the found and not-found paths, and also if an exception is
            // thrown.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows whose valvoVelId differs from the argument, highest id first. Rows
     * with a NULL id are left out, because NULL != x is not true. If nothing remains, the list is
     * empty, not null.
     */
    @Override
    public List<ValvoVelInfosData> getAllExcept(final int valvoVelId) {
        // Uses the same != test on the same column as deleteExcept. With rows holding 9, 5, 3 and
        // NULL and an argument of 5, it returns 9 then 3, which are exactly the rows
        // deleteExcept(5) would remove.
        final String _sql = "SELECT * FROM ValvoVelInfosData WHERE valvoVelId != ? ORDER BY valvoVelId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound before the query runs; the argument is widened to long as in the other methods.
        _statement.bindLong(_argIndex, valvoVelId);
        __db.assertNotSuspendingTransaction();
        // Like the other reads, it runs without a transaction, so a write from another thread may
        // land between this call and the next.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once and reused for every row in the loop.
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfValvoVelId = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelId");
            final int _cursorIndexOfValvoVelName = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelName");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfIsMySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "isMySchedule");
            final int _cursorIndexOfImMultiEditMember = CursorUtil.getColumnIndexOrThrow(_cursor, "imMultiEditMember");
            final int _cursorIndexOfExchangeRateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRateTimestamp");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfTotalDay = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDay");
            final int _cursorIndexOfBeImportCount = CursorUtil.getColumnIndexOrThrow(_cursor, "beImportCount");
            final int _cursorIndexOfCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImgUrl");
            final int _cursorIndexOfLuggageList = CursorUtil.getColumnIndexOrThrow(_cursor, "luggageList");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
            final int _cursorIndexOfIsLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastPage");
            // Pre-sized from getCount; when every row matches the argument or has a NULL id, the
            // result is an empty list.
            final List<ValvoVelInfosData> _result = new ArrayList<ValvoVelInfosData>(_cursor.getCount());
            // Rows come in descending valvoVelId order and are appended without re-sorting.
            while (_cursor.moveToNext()) {
                final ValvoVelInfosData _item;
                final int _tmpPrimaryId;
                // primaryId again has no null check. The following Integer columns keep NULL as
                // Java null.
                _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                final Integer _tmpValvoVelId;
                if (_cursor.isNull(_cursorIndexOfValvoVelId)) {
                    _tmpValvoVelId = null;
                } else {
                    _tmpValvoVelId = _cursor.getInt(_cursorIndexOfValvoVelId);
                }
                final String _tmpValvoVelName;
                if (_cursor.isNull(_cursorIndexOfValvoVelName)) {
                    _tmpValvoVelName = null;
                } else {
                    _tmpValvoVelName = _cursor.getString(_cursorIndexOfValvoVelName);
                }
                final Integer _tmpMemberId;
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _tmpMemberId = null;
                } else {
                    _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
                }
                final Boolean _tmpIsMySchedule;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsMySchedule)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsMySchedule);
                }
                // Reverses the binders' 1 and 0: any non-zero value is true, 0 is false, NULL
                // stays null.
                _tmpIsMySchedule = _tmp == null ? null : _tmp != 0;
                final Boolean _tmpImMultiEditMember;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfImMultiEditMember)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfImMultiEditMember);
                }
                _tmpImMultiEditMember = _tmp_1 == null ? null : _tmp_1 != 0;
                final String _tmpExchangeRateTimestamp;
                if (_cursor.isNull(_cursorIndexOfExchangeRateTimestamp)) {
                    _tmpExchangeRateTimestamp = null;
                } else {
                    _tmpExchangeRateTimestamp = _cursor.getString(_cursorIndexOfExchangeRateTimestamp);
                }
                final String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                }
                final Integer _tmpPublishStatus;
                if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
                    _tmpPublishStatus = null;
                } else {
                    _tmpPublishStatus = _cursor.getInt(_cursorIndexOfPublishStatus);
                }
                final String _tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmpStartDate = null;
                } else {
                    _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                final Integer _tmpTotalDay;
                if (_cursor.isNull(_cursorIndexOfTotalDay)) {
                    _tmpTotalDay = null;
                } else {
                    _tmpTotalDay = _cursor.getInt(_cursorIndexOfTotalDay);
                }
                final Integer _tmpBeImportCount;
                if (_cursor.isNull(_cursorIndexOfBeImportCount)) {
                    _tmpBeImportCount = null;
                } else {
                    _tmpBeImportCount = _cursor.getInt(_cursorIndexOfBeImportCount);
                }
                final String _tmpCoverImgUrl;
                if (_cursor.isNull(_cursorIndexOfCoverImgUrl)) {
                    _tmpCoverImgUrl = null;
                } else {
                    _tmpCoverImgUrl = _cursor.getString(_cursorIndexOfCoverImgUrl);
                }
                final String _tmpLuggageList;
                if (_cursor.isNull(_cursorIndexOfLuggageList)) {
                    _tmpLuggageList = null;
                } else {
                    _tmpLuggageList = _cursor.getString(_cursorIndexOfLuggageList);
                }
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                final Integer _tmpPageIndex;
                if (_cursor.isNull(_cursorIndexOfPageIndex)) {
                    _tmpPageIndex = null;
                } else {
                    _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
                }
                final Boolean _tmpIsLastPage;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsLastPage)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastPage);
                }
                _tmpIsLastPage = _tmp_2 == null ? null : _tmp_2 != 0;
                // The argument order matches the readers in getAll and getByValvoVelId, so a new
                // column has to be added to the same position in all three and in both binders.
                _item = new ValvoVelInfosData(_tmpPrimaryId, _tmpValvoVelId, _tmpValvoVelName,
                        _tmpMemberId, _tmpIsMySchedule, _tmpImMultiEditMember, _tmpExchangeRateTimestamp, _tmpTimeStamp,
                        _tmpPublishStatus, _tmpStartDate, _tmpEndDate, _tmpTotalDay, _tmpBeImportCount, _tmpCoverImgUrl,
                        _tmpLuggageList, _tmpCurrency, _tmpPageIndex, _tmpIsLastPage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing in finally keeps the cursor and the pooled query from being
            // held after an exception; _statement must not be reused afterwards.
            _cursor.close();
            _statement.release();
        }
    }
}
