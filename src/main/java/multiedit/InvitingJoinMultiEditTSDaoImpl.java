/*
 * Each method runs in its own transaction on the shared RoomDatabase. Inserts go through an
 * insertion adapter that binds each entity in column order, and the delete reuses one shared
 * statement. The query maps cursor columns to the entity constructor by name.
 */
package multiedit;

import DataBase.MultiEdit.JsonInvitingJoinMultiEditTSData;

import android.database.Cursor;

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
 * Implementation of InvitingJoinMultiEditTSDao, in the same form as MultiEditTSDaoImpl; the columns
 * follow the JsonInvitingJoinMultiEditTSData table of DataBaseService_AppDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvitingJoinMultiEditTSDaoImpl implements InvitingJoinMultiEditTSDao {
  // Every method asserts against this one database and opens its transactions on it.
  public final RoomDatabase __db;

  // Builds the insert statement and binds every element of the array it is given.
  public final EntityInsertionAdapter<JsonInvitingJoinMultiEditTSData> __insertionAdapterOfJsonInvitingJoinMultiEditTSData;

  // One compiled delete statement, lent out by acquire and returned by release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InvitingJoinMultiEditTSDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJsonInvitingJoinMultiEditTSData = new EntityInsertionAdapter<JsonInvitingJoinMultiEditTSData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL so SQLite picks the key: a new entity with
        // rowId 0 gets a fresh id, while rowId 5 is stored as 5. OR ABORT makes a constraint clash
        // fail the statement and throw.
        return "INSERT OR ABORT INTO `JsonInvitingJoinMultiEditTSData` (`primaryId`,`accessAuthority`,`createDate`,`finalResult`,`finalResult_Describe`,`is_MultiEdit`,`joinStatus`,`join_User_EMail`,`join_User_MemberID`,`join_User_NickName`,`last_UpdateDate`,`last_Update_Email`,`last_Update_MemberID`,`last_Update_NickName`,`multiEdit_ID`,`nickName_Status`,`tS_Name`,`tS_Owner_Email`,`tS_Owner_MemberID`,`tS_Owner_NickName`,`timeStamp`,`valvoVelID`,`userResponse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsonInvitingJoinMultiEditTSData value) {
        // Every text column is NOT NULL and the entity checks its Strings, so they are bound as
        // they are.
        stmt.bindLong(1, value.rowId);
        stmt.bindString(2, value.accessAuthority);
        stmt.bindString(3, value.createDate);
        stmt.bindString(4, value.finalResult);
        stmt.bindString(5, value.finalResultDescribe);
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll reads any
        // non-zero value back as true.
        stmt.bindLong(6, value.isMultiEdit ? 1 : 0);
        stmt.bindString(7, value.joinStatus);
        stmt.bindString(8, value.joinUserEmail);
        stmt.bindLong(9, value.joinUserMemberId);
        stmt.bindString(10, value.joinUserNickName);
        stmt.bindString(11, value.lastUpdateDate);
        stmt.bindString(12, value.lastUpdateEmail);
        stmt.bindLong(13, value.lastUpdateMemberId);
        stmt.bindString(14, value.lastUpdateNickName);
        stmt.bindString(15, value.multiEditId);
        stmt.bindString(16, value.nickNameStatus);
        stmt.bindString(17, value.tsName);
        stmt.bindString(18, value.tsOwnerEmail);
        stmt.bindLong(19, value.tsOwnerMemberId);
        stmt.bindString(20, value.tsOwnerNickName);
        stmt.bindString(21, value.timeStamp);
        // This column is also the sort key of getAll.
        stmt.bindLong(22, value.valvoVelId);
        stmt.bindString(23, value.userResponse);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM JsonInvitingJoinMultiEditTSData";
      }
    };
  }

  @Override
  public void insertAll(JsonInvitingJoinMultiEditTSData... arrayInvitingMultiEditTS) {
    // Room refuses a blocking call inside a suspending transaction on this thread, and this check
    // fails early instead.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole array. If any row aborts, endTransaction runs without the
    // success mark and none of the rows are kept. For example, three entities where the second
    // clashes leave the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJsonInvitingJoinMultiEditTSData.insert(arrayInvitingMultiEditTS);
      // Reached only when every insert succeeded; without this mark, endTransaction rolls the work
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<JsonInvitingJoinMultiEditTSData> getAll() {
    // The query has no placeholders, so it takes zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM JsonInvitingJoinMultiEditTSData ORDER BY valvoVelID DESC", 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount pre-sizes the list; an empty table yields an empty list, never null.
      final List<JsonInvitingJoinMultiEditTSData> _result = new ArrayList<JsonInvitingJoinMultiEditTSData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each column is found by name, so a missing column throws IllegalArgumentException
        // instead of reading the wrong field. The arguments must stay in the entity constructor's
        // order.
        _result.add(new JsonInvitingJoinMultiEditTSData(
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "accessAuthority")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "createDate")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "finalResult")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "finalResult_Describe")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_MultiEdit")) != 0,
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "joinStatus")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "join_User_EMail")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "join_User_MemberID")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "join_User_NickName")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_UpdateDate")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_Update_Email")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "last_Update_MemberID")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_Update_NickName")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "multiEdit_ID")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "nickName_Status")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tS_Name")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tS_Owner_Email")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "tS_Owner_MemberID")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tS_Owner_NickName")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelID")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userResponse"))));
      }
      return _result;
    } finally {
      // The cursor is closed and the query released here even when a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
