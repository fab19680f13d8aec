/*
 * Stores, clears and reads back rows of the JsonJoinedMultiEditTSData table through a
 * RoomDatabase, turning each row into a JsonJoinedMultiEditTSData object and back. The constructor
 * builds reusable statement holders on the same database: an insertion adapter whose bind method
 * maps an object's fields onto 43 positional parameters, and a shared parameterless DELETE
 * statement. insertAll and deleteAll each run inside their own transaction on __db. getAll runs
 * one SELECT, looks up every column index by name once, then rebuilds one object per row. Three
 * orders must stay in line with each other: the column list in the INSERT text, the bind indexes,
 * and the constructor argument order in getAll.
 */
package app.database.multiedit;

import DataBase.MultiEdit.JsonJoinedMultiEditTSData;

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
public final class MultiEditTSDaoImpl implements MultiEditTSDao {
  // Every statement, transaction and query in this class goes through this database. The statement
  // holders built in the constructor are bound to it, so they are only valid for this one
  // instance.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call, so the INSERT text and its
  // binding logic are not rebuilt per call.
  public final EntityInsertionAdapter<JsonJoinedMultiEditTSData> __insertionAdapterOfJsonJoinedMultiEditTSData;

  // A shared statement must be acquired before use and released afterwards. deleteAll pairs the
  // two, with the release in a finally block, so the statement goes back to this holder even when
  // the delete throws.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the statement holders. No SQL runs here, so creating the
  // object leaves the table untouched.
  public MultiEditTSDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJsonJoinedMultiEditTSData = new EntityInsertionAdapter<JsonJoinedMultiEditTSData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row that breaks a constraint, such as a duplicate primaryId, raises an
        // exception instead of replacing the stored row. nullif(?, 0) turns a bound primaryId of 0
        // into NULL, while any other value, for example 5, is inserted as given. The 43 column
        // names here fix the meaning of bind indexes 1 to 43 below.
        return "INSERT OR ABORT INTO `JsonJoinedMultiEditTSData` (`primaryId`,`accessAuthority`,`coverImgID`,`createDate`,`finalResult`,`finalResult_Describe`,`is_MultiEdit`,`is_ShowTime_Lock`,`joinStatus`,`join_User_EMail`,`join_User_MemberID`,`join_User_NickName`,`last_UpdateDate`,`last_Update_Email`,`last_Update_MemberID`,`last_Update_NickName`,`memberType`,`multiEdit_ID`,`multi_StartDate`,`nickName`,`nickName_Status`,`oTAPublishScheduleID`,`oTAPublishStatus`,`oTAPublish_BeImportCount`,`oTA_Name`,`personalShareStatus`,`publishScheduleID`,`publishStatus`,`publish_BeImportCount`,`quotePrice_Count`,`sourceType`,`tSCoverImgUrl`,`tS_Name`,`tS_Owner_Email`,`tS_Owner_MemberID`,`tS_Owner_NickName`,`thirdParty_Category`,`timeStamp`,`totalDay`,`valvoVelID`,`userResponse`,`end_date`,`start_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsonJoinedMultiEditTSData value) {
        // Indexes are 1-based and follow the column list in createQuery, so primaryId is parameter
        // 1 and start_date is 43. Primitive fields are bound directly. Each String field is
        // checked first, and a null field is bound with bindNull so the column gets SQL NULL.
        stmt.bindLong(1, value.primaryId);
        if (value.accessAuthority == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.accessAuthority);
        }
        if (value.coverImgId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.coverImgId);
        }
        if (value.createDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.createDate);
        }
        if (value.finalResult == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.finalResult);
        }
        if (value.finalResultDescribe == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.finalResultDescribe);
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. getAll turns them
        // back with a nonzero test.
        final int _tmp;
        _tmp = value.isMultiEdit ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isShowTimeLock ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.joinStatus == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.joinStatus);
        }
        if (value.joinUserEmail == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.joinUserEmail);
        }
        // int fields such as this member id widen to long for bindLong. They have no null case, so
        // a missing value can only arrive as whatever int the object holds.
        stmt.bindLong(11, value.joinUserMemberId);
        if (value.joinUserNickName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.joinUserNickName);
        }
        if (value.lastUpdateDate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.lastUpdateDate);
        }
        if (value.lastUpdateEmail == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.lastUpdateEmail);
        }
        stmt.bindLong(15, value.lastUpdateMemberId);
        if (value.lastUpdateNickName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.lastUpdateNickName);
        }
        if (value.memberType == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.memberType);
        }
        // multiEditId, like the other int fields, goes in as a plain number with no null check.
        stmt.bindLong(18, value.multiEditId);
        if (value.multiStartDate == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.multiStartDate);
        }
        if (value.nickName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.nickName);
        }
        if (value.nickNameStatus == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.nickNameStatus);
        }
        if (value.oTAPublishScheduleId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.oTAPublishScheduleId);
        }
        if (value.oTAPublishStatus == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.oTAPublishStatus);
        }
        stmt.bindLong(24, value.oTAPublishBeImportCount);
        if (value.oTAName == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.oTAName);
        }
        if (value.personalShareStatus == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.personalShareStatus);
        }
        if (value.publishScheduleId == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.publishScheduleId);
        }
        if (value.publishStatus == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.publishStatus);
        }
        // Both import counts, here and at index 24, are ints and are bound without a null branch.
        stmt.bindLong(29, value.publishBeImportCount);
        if (value.quotePriceCount == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.quotePriceCount);
        }
        if (value.sourceType == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.sourceType);
        }
        if (value.tSCoverImgUrl == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.tSCoverImgUrl);
        }
        if (value.tSName == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.tSName);
        }
        if (value.tSOwnerEmail == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.tSOwnerEmail);
        }
        // The owner member id is bound at 35, between the owner email at 34 and the owner nickname
        // at 36, matching the column order in the INSERT text.
        stmt.bindLong(35, value.tSOwnerMemberId);
        if (value.tSOwnerNickName == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.tSOwnerNickName);
        }
        if (value.thirdPartyCategory == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.thirdPartyCategory);
        }
        if (value.timeStamp == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.timeStamp);
        }
        stmt.bindLong(39, value.totalDay);
        // The value bound at index 40 lands in valvoVelID, the column getAll sorts on. Putting
        // another field here would change the order callers see.
        stmt.bindLong(40, value.valvoVelId);
        if (value.userResponse == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.userResponse);
        }
        if (value.endDate == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.endDate);
        }
        // This is the last of the 43 placeholders. Adding a column means extending the INSERT
        // column list, its placeholders and this chain together.
        if (value.startDate == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.startDate);
        }
      }
    };
    // The deletion adapter is created but never kept
    new EntityDeletionOrUpdateAdapter<JsonJoinedMultiEditTSData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `JsonJoinedMultiEditTSData` WHERE `primaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsonJoinedMultiEditTSData value) {
        stmt.bindLong(1, value.primaryId);
      }
    };
    // Holds a single DELETE with no parameters, so the same compiled statement can be reused by
    // every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM JsonJoinedMultiEditTSData";
        return _query;
      }
    };
  }

  // Inserts every given object inside one transaction, so either all rows land or none do. With
  // zero arguments, the transaction begins and commits without writing anything.
  @Override
  public void insertAll(JsonJoinedMultiEditTSData... arrayMultiEditTS) {
    // Checks that __db is not inside a suspending transaction before this blocking call opens its
    // own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the INSERT once per element. If any row fails, for example
      // on a duplicate primaryId, the exception skips the commit mark below.
      __insertionAdapterOfJsonJoinedMultiEditTSData.insert(arrayMultiEditTS);
      // Reached only when every insert succeeded. Without this mark, endTransaction rolls the
      // whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended in finally, so the database is released even when an insert
      // throws. The rollback or commit is decided by whether setTransactionSuccessful ran.
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction. On an already empty table it still succeeds, deleting 0
  // rows.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it is never returned to the holder while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed. That count is not passed back to
      // the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction inside the same finally, so a failing delete still
      // hands the statement back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads the whole table, newest valvoVelID first, into a fresh list of fully built objects.
  @Override
  public List<JsonJoinedMultiEditTSData> getAll() {
    final String _sql = "SELECT * FROM JsonJoinedMultiEditTSData ORDER BY valvoVelID DESC";
    // The second argument 0 means the query takes no bind arguments. The pooled query object taken
    // here must be released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name once, before the row loop, and reused for each row.
      // getColumnIndexOrThrow throws when a name is absent, so a renamed column fails at this step
      // instead of filling fields with the wrong data.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfAccessAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "accessAuthority");
      final int _cursorIndexOfCoverImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImgID");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfFinalResult = CursorUtil.getColumnIndexOrThrow(_cursor, "finalResult");
      final int _cursorIndexOfFinalResultDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "finalResult_Describe");
      final int _cursorIndexOfIsMultiEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_MultiEdit");
      final int _cursorIndexOfIsShowTimeLock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ShowTime_Lock");
      final int _cursorIndexOfJoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "joinStatus");
      final int _cursorIndexOfJoinUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "join_User_EMail");
      final int _cursorIndexOfJoinUserMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "join_User_MemberID");
      final int _cursorIndexOfJoinUserNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "join_User_NickName");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_UpdateDate");
      final int _cursorIndexOfLastUpdateEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Update_Email");
      final int _cursorIndexOfLastUpdateMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Update_MemberID");
      final int _cursorIndexOfLastUpdateNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Update_NickName");
      final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
      final int _cursorIndexOfMultiEditId = CursorUtil.getColumnIndexOrThrow(_cursor, "multiEdit_ID");
      final int _cursorIndexOfMultiStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_StartDate");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfNickNameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName_Status");
      final int _cursorIndexOfOTAPublishScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "oTAPublishScheduleID");
      final int _cursorIndexOfOTAPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "oTAPublishStatus");
      final int _cursorIndexOfOTAPublishBeImportCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oTAPublish_BeImportCount");
      final int _cursorIndexOfOTAName = CursorUtil.getColumnIndexOrThrow(_cursor, "oTA_Name");
      final int _cursorIndexOfPersonalShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "personalShareStatus");
      final int _cursorIndexOfPublishScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "publishScheduleID");
      final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
      final int _cursorIndexOfPublishBeImportCount = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_BeImportCount");
      final int _cursorIndexOfQuotePriceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "quotePrice_Count");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfTSCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tSCoverImgUrl");
      final int _cursorIndexOfTSName = CursorUtil.getColumnIndexOrThrow(_cursor, "tS_Name");
      final int _cursorIndexOfTSOwnerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "tS_Owner_Email");
      final int _cursorIndexOfTSOwnerMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "tS_Owner_MemberID");
      final int _cursorIndexOfTSOwnerNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "tS_Owner_NickName");
      final int _cursorIndexOfThirdPartyCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdParty_Category");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalDay = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDay");
      final int _cursorIndexOfValvoVelId = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelID");
      final int _cursorIndexOfUserResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "userResponse");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      // The list is presized to the row count. An empty table yields an empty list, not null.
      final List<JsonJoinedMultiEditTSData> _result = new ArrayList<JsonJoinedMultiEditTSData>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. Rows
      // arrive already sorted by the SQL, and appending keeps that order.
      while(_cursor.moveToNext()) {
        final JsonJoinedMultiEditTSData _item;
        final int _tmpPrimaryId;
        // int columns are read with getInt and have no null branch, unlike the String columns.
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final String _tmpAccessAuthority;
        // Each String column is tested with isNull first, so SQL NULL becomes Java null and a
        // stored value is read with getString.
        if (_cursor.isNull(_cursorIndexOfAccessAuthority)) {
          _tmpAccessAuthority = null;
        } else {
          _tmpAccessAuthority = _cursor.getString(_cursorIndexOfAccessAuthority);
        }
        final String _tmpCoverImgId;
        if (_cursor.isNull(_cursorIndexOfCoverImgId)) {
          _tmpCoverImgId = null;
        } else {
          _tmpCoverImgId = _cursor.getString(_cursorIndexOfCoverImgId);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpFinalResult;
        if (_cursor.isNull(_cursorIndexOfFinalResult)) {
          _tmpFinalResult = null;
        } else {
          _tmpFinalResult = _cursor.getString(_cursorIndexOfFinalResult);
        }
        final String _tmpFinalResultDescribe;
        if (_cursor.isNull(_cursorIndexOfFinalResultDescribe)) {
          _tmpFinalResultDescribe = null;
        } else {
          _tmpFinalResultDescribe = _cursor.getString(_cursorIndexOfFinalResultDescribe);
        }
        final boolean _tmpIsMultiEdit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiEdit);
        // Any nonzero stored value counts as true. For example, 1 gives true, 0 gives false and 2
        // also gives true.
        _tmpIsMultiEdit = _tmp != 0;
        final boolean _tmpIsShowTimeLock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowTimeLock);
        // is_ShowTime_Lock is decoded the same way, the reverse of the 1/0 encoding used in bind.
        _tmpIsShowTimeLock = _tmp_1 != 0;
        final String _tmpJoinStatus;
        if (_cursor.isNull(_cursorIndexOfJoinStatus)) {
          _tmpJoinStatus = null;
        } else {
          _tmpJoinStatus = _cursor.getString(_cursorIndexOfJoinStatus);
        }
        final String _tmpJoinUserEmail;
        if (_cursor.isNull(_cursorIndexOfJoinUserEmail)) {
          _tmpJoinUserEmail = null;
        } else {
          _tmpJoinUserEmail = _cursor.getString(_cursorIndexOfJoinUserEmail);
        }
        final int _tmpJoinUserMemberId;
        _tmpJoinUserMemberId = _cursor.getInt(_cursorIndexOfJoinUserMemberId);
        final String _tmpJoinUserNickName;
        if (_cursor.isNull(_cursorIndexOfJoinUserNickName)) {
          _tmpJoinUserNickName = null;
        } else {
          _tmpJoinUserNickName = _cursor.getString(_cursorIndexOfJoinUserNickName);
        }
        final String _tmpLastUpdateDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
          _tmpLastUpdateDate = null;
        } else {
          _tmpLastUpdateDate = _cursor.getString(_cursorIndexOfLastUpdateDate);
        }
        final String _tmpLastUpdateEmail;
        if (_cursor.isNull(_cursorIndexOfLastUpdateEmail)) {
          _tmpLastUpdateEmail = null;
        } else {
          _tmpLastUpdateEmail = _cursor.getString(_cursorIndexOfLastUpdateEmail);
        }
        final int _tmpLastUpdateMemberId;
        _tmpLastUpdateMemberId = _cursor.getInt(_cursorIndexOfLastUpdateMemberId);
        final String _tmpLastUpdateNickName;
        if (_cursor.isNull(_cursorIndexOfLastUpdateNickName)) {
          _tmpLastUpdateNickName = null;
        } else {
          _tmpLastUpdateNickName = _cursor.getString(_cursorIndexOfLastUpdateNickName);
        }
        final String _tmpMemberType;
        if (_cursor.isNull(_cursorIndexOfMemberType)) {
          _tmpMemberType = null;
        } else {
          _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
        }
        final int _tmpMultiEditId;
        // multiEdit_ID is read as a plain int, matching the bindLong used when the row was
        // inserted.
        _tmpMultiEditId = _cursor.getInt(_cursorIndexOfMultiEditId);
        final String _tmpMultiStartDate;
        if (_cursor.isNull(_cursorIndexOfMultiStartDate)) {
          _tmpMultiStartDate = null;
        } else {
          _tmpMultiStartDate = _cursor.getString(_cursorIndexOfMultiStartDate);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpNickNameStatus;
        if (_cursor.isNull(_cursorIndexOfNickNameStatus)) {
          _tmpNickNameStatus = null;
        } else {
          _tmpNickNameStatus = _cursor.getString(_cursorIndexOfNickNameStatus);
        }
        final String _tmpOTAPublishScheduleId;
        if (_cursor.isNull(_cursorIndexOfOTAPublishScheduleId)) {
          _tmpOTAPublishScheduleId = null;
        } else {
          _tmpOTAPublishScheduleId = _cursor.getString(_cursorIndexOfOTAPublishScheduleId);
        }
        final String _tmpOTAPublishStatus;
        if (_cursor.isNull(_cursorIndexOfOTAPublishStatus)) {
          _tmpOTAPublishStatus = null;
        } else {
          _tmpOTAPublishStatus = _cursor.getString(_cursorIndexOfOTAPublishStatus);
        }
        final int _tmpOTAPublishBeImportCount;
        // This import count is read without a null check, like the publish import count further
        // down.
        _tmpOTAPublishBeImportCount = _cursor.getInt(_cursorIndexOfOTAPublishBeImportCount);
        final String _tmpOTAName;
        if (_cursor.isNull(_cursorIndexOfOTAName)) {
          _tmpOTAName = null;
        } else {
          _tmpOTAName = _cursor.getString(_cursorIndexOfOTAName);
        }
        final String _tmpPersonalShareStatus;
        if (_cursor.isNull(_cursorIndexOfPersonalShareStatus)) {
          _tmpPersonalShareStatus = null;
        } else {
          _tmpPersonalShareStatus = _cursor.getString(_cursorIndexOfPersonalShareStatus);
        }
        final String _tmpPublishScheduleId;
        if (_cursor.isNull(_cursorIndexOfPublishScheduleId)) {
          _tmpPublishScheduleId = null;
        } else {
          _tmpPublishScheduleId = _cursor.getString(_cursorIndexOfPublishScheduleId);
        }
        final String _tmpPublishStatus;
        if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
          _tmpPublishStatus = null;
        } else {
          _tmpPublishStatus = _cursor.getString(_cursorIndexOfPublishStatus);
        }
        final int _tmpPublishBeImportCount;
        _tmpPublishBeImportCount = _cursor.getInt(_cursorIndexOfPublishBeImportCount);
        final String _tmpQuotePriceCount;
        if (_cursor.isNull(_cursorIndexOfQuotePriceCount)) {
          _tmpQuotePriceCount = null;
        } else {
          _tmpQuotePriceCount = _cursor.getString(_cursorIndexOfQuotePriceCount);
        }
        final String _tmpSourceType;
        if (_cursor.isNull(_cursorIndexOfSourceType)) {
          _tmpSourceType = null;
        } else {
          _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        }
        final String _tmpTSCoverImgUrl;
        if (_cursor.isNull(_cursorIndexOfTSCoverImgUrl)) {
          _tmpTSCoverImgUrl = null;
        } else {
          _tmpTSCoverImgUrl = _cursor.getString(_cursorIndexOfTSCoverImgUrl);
        }
        final String _tmpTSName;
        if (_cursor.isNull(_cursorIndexOfTSName)) {
          _tmpTSName = null;
        } else {
          _tmpTSName = _cursor.getString(_cursorIndexOfTSName);
        }
        final String _tmpTSOwnerEmail;
        if (_cursor.isNull(_cursorIndexOfTSOwnerEmail)) {
          _tmpTSOwnerEmail = null;
        } else {
          _tmpTSOwnerEmail = _cursor.getString(_cursorIndexOfTSOwnerEmail);
        }
        final int _tmpTSOwnerMemberId;
        _tmpTSOwnerMemberId = _cursor.getInt(_cursorIndexOfTSOwnerMemberId);
        final String _tmpTSOwnerNickName;
        if (_cursor.isNull(_cursorIndexOfTSOwnerNickName)) {
          _tmpTSOwnerNickName = null;
        } else {
          _tmpTSOwnerNickName = _cursor.getString(_cursorIndexOfTSOwnerNickName);
        }
        final String _tmpThirdPartyCategory;
        if (_cursor.isNull(_cursorIndexOfThirdPartyCategory)) {
          _tmpThirdPartyCategory = null;
        } else {
          _tmpThirdPartyCategory = _cursor.getString(_cursorIndexOfThirdPartyCategory);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final int _tmpTotalDay;
        _tmpTotalDay = _cursor.getInt(_cursorIndexOfTotalDay);
        final int _tmpValvoVelId;
        // valvoVelID is read back as the int it was bound from, and it drives the order of the
        // returned list.
        _tmpValvoVelId = _cursor.getInt(_cursorIndexOfValvoVelId);
        final String _tmpUserResponse;
        if (_cursor.isNull(_cursorIndexOfUserResponse)) {
          _tmpUserResponse = null;
        } else {
          _tmpUserResponse = _cursor.getString(_cursorIndexOfUserResponse);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          // start_date is the last column read, matching the last bind index, 43, used by the
          // insertion adapter.
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        // The arguments are positional and must follow the constructor's parameter order exactly.
        // Swapping two neighbouring String arguments would still compile but would silently swap
        // those fields in every returned object.
        _item = new JsonJoinedMultiEditTSData(_tmpPrimaryId,_tmpAccessAuthority,_tmpCoverImgId,_tmpCreateDate,_tmpFinalResult,_tmpFinalResultDescribe,_tmpIsMultiEdit,_tmpIsShowTimeLock,_tmpJoinStatus,_tmpJoinUserEmail,_tmpJoinUserMemberId,_tmpJoinUserNickName,_tmpLastUpdateDate,_tmpLastUpdateEmail,_tmpLastUpdateMemberId,_tmpLastUpdateNickName,_tmpMemberType,_tmpMultiEditId,_tmpMultiStartDate,_tmpNickName,_tmpNickNameStatus,_tmpOTAPublishScheduleId,_tmpOTAPublishStatus,_tmpOTAPublishBeImportCount,_tmpOTAName,_tmpPersonalShareStatus,_tmpPublishScheduleId,_tmpPublishStatus,_tmpPublishBeImportCount,_tmpQuotePriceCount,_tmpSourceType,_tmpTSCoverImgUrl,_tmpTSName,_tmpTSOwnerEmail,_tmpTSOwnerMemberId,_tmpTSOwnerNickName,_tmpThirdPartyCategory,_tmpTimeStamp,_tmpTotalDay,_tmpValvoVelId,_tmpUserResponse,_tmpEndDate,_tmpStartDate);
        _result.add(_item);
      }
      // Returned while still inside try, so the finally block below closes the cursor and releases
      // the query before the caller receives the list.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
