/*
 * Room DAO implementation that maps PublishValvoVelData objects to and from table columns. The
 * constructor builds reusable statement helpers bound to one database. insert binds each object's
 * nineteen fields in a fixed column order inside a transaction. getAll reads every row in
 * primaryId order back into new objects, turning SQL NULLs into null fields. deleteAll runs a
 * shared DELETE statement in its own transaction and returns that statement for reuse.
 */
package app.db.schedule;

import DataBase.PublishValvoVel.PublishValvoVelData;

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

public final class PublishValvoVelDao_Impl implements PublishValvoVelDao {
    /**
     * Every query and transaction in this class runs against this database, which is set once in
     * the constructor.
     */
    public final RoomDatabase __db;
    /**
     * Compiled once and reused by deleteAll through acquire and release rather than being rebuilt
     * on each call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final EntityInsertionAdapter<PublishValvoVelData> __insertionAdapterOfPublishValvoVelData;

    /**
     * The helpers only store SQL text and binding rules, so building them here runs no query.
     */
    public PublishValvoVelDao_Impl(RoomDatabase roomDatabase) {
        __db = roomDatabase;
        __insertionAdapterOfPublishValvoVelData = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                PublishValvoVelData publishValvoVelData = (PublishValvoVelData) object;
                // Bound as a plain long because primaryId is never null. The query wraps it in
                // nullif(?, 0), so an id of 0 is written as NULL and the database can assign the
                // key.
                statement.bindLong(1, publishValvoVelData.primaryId);
                if (publishValvoVelData.valvoVelId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, publishValvoVelData.valvoVelId.intValue());
                }
                if (publishValvoVelData.beImportCount == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, publishValvoVelData.beImportCount.intValue());
                }
                if (publishValvoVelData.coverImgId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, publishValvoVelData.coverImgId);
                }
                if (publishValvoVelData.endDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, publishValvoVelData.endDate);
                }
                Boolean isOnSale = publishValvoVelData.isOnSale;
                // A Boolean is stored as an integer: true becomes 1, false becomes 0, and null
                // stays NULL. For example, isOnSale = false binds 0 at position 6.
                Integer isOnSaleValue = isOnSale == null ? null : Integer.valueOf(isOnSale.booleanValue() ? 1 : 0);
                if (isOnSaleValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, isOnSaleValue.intValue());
                }
                if (publishValvoVelData.memberId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, publishValvoVelData.memberId);
                }
                if (publishValvoVelData.memberType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, publishValvoVelData.memberType);
                }
                if (publishValvoVelData.nickName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, publishValvoVelData.nickName);
                }
                if (publishValvoVelData.startDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, publishValvoVelData.startDate);
                }
                if (publishValvoVelData.tsCoverImgUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, publishValvoVelData.tsCoverImgUrl);
                }
                if (publishValvoVelData.tagLeftDown == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, publishValvoVelData.tagLeftDown);
                }
                if (publishValvoVelData.tagLeftTop == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, publishValvoVelData.tagLeftTop);
                }
                if (publishValvoVelData.tagRightDown == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, publishValvoVelData.tagRightDown);
                }
                if (publishValvoVelData.tagRightTop == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, publishValvoVelData.tagRightTop);
                }
                if (publishValvoVelData.totalDay == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, publishValvoVelData.totalDay.intValue());
                }
                if (publishValvoVelData.valvoVelName == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, publishValvoVelData.valvoVelName);
                }
                if (publishValvoVelData.webUrl == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, publishValvoVelData.webUrl);
                }
                if (publishValvoVelData.pgeeIndex == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, publishValvoVelData.pgeeIndex.intValue());
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict, such as a duplicate primaryId,
                // throw. Because insert runs inside a transaction, that rolls back every row of
                // the same call.
                return "INSERT OR ABORT INTO `PublishValvoVelData` (`primaryId`,`valvoVelID`,`beImportCount`,`coverImgID`,`endDate`,`is_On_Sale`,`memberID`,`memberType`,`nickName`,`startDate`,`tSCoverImgUrl`,`tag_Left_Down`,`tag_Left_Top`,`tag_Right_Down`,`tag_Right_Top`,`totalDay`,`valvoVelName`,`webURL`,`pgeeIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                statement.bindLong(1, ((PublishValvoVelData) object).primaryId);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `PublishValvoVelData` WHERE `primaryId` = ?";
            }
        };
        // Holds the same SQL as the interface's @Query for deleteAll, so a change to one needs the
        // same change in the other.
        __preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM PublishValvoVelData";
            }
        };
    }

    @Override
    public List<PublishValvoVelData> getAll() {
        Integer valvoVelId;
        Integer beImportCount;
        Integer isOnSaleValue;
        Integer totalDay;
        Integer pgeeIndex;
        // The second argument is the number of bind parameters, and this query has none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PublishValvoVelData ORDER BY primaryId ASC", 0);
        // Throws if called on a thread that is inside a coroutine-based Room transaction, where a
        // blocking query could deadlock.
        __db.assertNotSuspendingTransaction();
        // Runs the query directly, without copying the cursor into memory first and without a
        // cancellation signal.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Looks up each column index once, before the loop, and throws if the table lacks a
            // column, so a schema mismatch fails before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "primaryId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "valvoVelID");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "beImportCount");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "coverImgID");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_On_Sale");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "memberID");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "memberType");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "nickName");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "tSCoverImgUrl");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "tag_Left_Down");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "tag_Left_Top");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "tag_Right_Down");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "tag_Right_Top");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "totalDay");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "valvoVelName");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "webURL");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "pgeeIndex");
            // Sized to the row count so the list does not have to grow while rows are added.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // primaryId is read without a null check, matching its non-null binding in insert.
                int primaryId = cursor.getInt(columnIndexOrThrow);
                if (cursor.isNull(columnIndexOrThrow2)) {
                    valvoVelId = null;
                } else {
                    valvoVelId = Integer.valueOf(cursor.getInt(columnIndexOrThrow2));
                }
                if (cursor.isNull(columnIndexOrThrow3)) {
                    beImportCount = null;
                } else {
                    beImportCount = Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                }
                String coverImgId = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String endDate = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                if (cursor.isNull(columnIndexOrThrow6)) {
                    isOnSaleValue = null;
                } else {
                    isOnSaleValue = Integer.valueOf(cursor.getInt(columnIndexOrThrow6));
                }
                // Any nonzero stored value reads back as true, 0 as false, and NULL as null. For
                // example, a stored 1 gives Boolean.TRUE.
                Boolean isOnSale = isOnSaleValue == null ? null : Boolean.valueOf(isOnSaleValue.intValue() != 0);
                String memberId = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String memberType = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String nickName = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String startDate = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String tsCoverImgUrl = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                String tagLeftDown = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                String tagLeftTop = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                String tagRightDown = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                String tagRightTop = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                if (cursor.isNull(columnIndexOrThrow16)) {
                    totalDay = null;
                } else {
                    totalDay = Integer.valueOf(cursor.getInt(columnIndexOrThrow16));
                }
                String valvoVelName = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String webUrl = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                if (cursor.isNull(columnIndexOrThrow19)) {
                    pgeeIndex = null;
                } else {
                    pgeeIndex = Integer.valueOf(cursor.getInt(columnIndexOrThrow19));
                }
                // Constructor arguments follow the same nineteen-field order used for binding.
                // Reordering the entity's constructor parameters would silently swap values
                // between fields.
                list.add(new PublishValvoVelData(primaryId, valvoVelId, beImportCount, coverImgId, endDate, isOnSale, memberId, memberType, nickName, startDate, tsCoverImgUrl, tagLeftDown, tagLeftTop, tagRightDown, tagRightTop, totalDay, valvoVelName, webUrl, pgeeIndex));
            }
            return list;
        } finally {
            // Runs even if reading a row throws, so the cursor is always closed and the query
            // object goes back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(PublishValvoVelData... publishValvoVelDataArr) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPublishValvoVelData.insert(publishValvoVelDataArr);
            // Reached only if every insert succeeded. If the insert throws, endTransaction rolls
            // back instead of committing.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It must be handed back in the finally block, or
        // later calls cannot reuse it.
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Runs inside a transaction so the delete is committed only when it completes without
            // an exception.
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, whether it committed or rolled back.
            __preparedStmtOfDeleteAll.release(statement);
        }
    }
}
