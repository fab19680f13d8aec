/*
 * Implements ExchangeRateDao against a RoomDatabase. The constructor builds one reusable adapter
 * or shared statement per write operation, and each write method runs one of them inside a
 * transaction. Each read method runs a SELECT and maps every cursor row into a new
 * ExchangeRateInfosData. The insert and update adapters bind the columns in the same order,
 * turning null fields into SQL NULL and the Boolean isAdd into 1, 0 or NULL; the three readers
 * undo exactly that mapping. Every method first asserts it is not inside a suspending transaction,
 * and every cursor and query statement is released in a finally block.
 */
package data.exchangerate;

import DataBase.ExchangeRateInfosData.ExchangeRateInfosData;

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
public final class ExchangeRateDaoImpl implements ExchangeRateDao {
  // The database that all adapters and queries run against; it also supplies the begin, success
  // and end transaction calls the write methods wrap around their work.
  public final RoomDatabase __db;

  // Builds and binds the INSERT statement used by insert; this one instance serves every call.
  public final EntityInsertionAdapter<ExchangeRateInfosData> __insertionAdapterOfExchangeRateInfosData;

  // Deletes by primaryId only; every other field of the object passed in is ignored.
  public final EntityDeletionOrUpdateAdapter<ExchangeRateInfosData> __deletionAdapterOfExchangeRateInfosData;

  // Rewrites all seven columns of the row whose primaryId matches the object's primaryId.
  public final EntityDeletionOrUpdateAdapter<ExchangeRateInfosData> __updateAdapterOfExchangeRateInfosData;

  // Holds the parameterless whole-table DELETE; acquire and release hand out a statement that can
  // be reused between deleteAll calls.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Every adapter and the shared statement capture this database at construction, so it must be
  // the same RoomDatabase the DAO will query.
  public ExchangeRateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExchangeRateInfosData = new EntityInsertionAdapter<ExchangeRateInfosData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a primaryId of 0 as NULL instead of 0; any other id is stored as
        // given. OR ABORT makes a constraint conflict fail the statement with an exception.
        return "INSERT OR ABORT INTO `ExchangeRateInfosData` (`primaryId`,`currencyCode`,`currencyName`,`exchangeRateToTWD`,`exchangeTimestamp`,`emojiFlag`,`isAdd`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExchangeRateInfosData value) {
        // Placeholders are 1-based and follow the column list order above; primaryId is a
        // primitive, so it needs no null check.
        stmt.bindLong(1, value.primaryId);
        if (value.currencyCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.currencyCode);
        }
        if (value.currencyName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.currencyName);
        }
        // The rate and timestamp are boxed Doubles, so a null value is stored as NULL rather than
        // as 0.0.
        if (value.exchangeRateToTWD == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.exchangeRateToTWD);
        }
        if (value.exchangeTimestamp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.exchangeTimestamp);
        }
        if (value.emojiFlag == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.emojiFlag);
        }
        final Integer _tmp;
        // Tri-state mapping: true binds 1, false binds 0 and null binds NULL. A row with NULL
        // isAdd therefore matches neither findByAdded(true) nor findByAdded(false).
        _tmp = value.isAdd == null ? null : (value.isAdd ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfExchangeRateInfosData = new EntityDeletionOrUpdateAdapter<ExchangeRateInfosData>(__db) {
      @Override
      public String createQuery() {
        // If no row has this primaryId, nothing is deleted and no error is raised.
        return "DELETE FROM `ExchangeRateInfosData` WHERE `primaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExchangeRateInfosData value) {
        stmt.bindLong(1, value.primaryId);
      }
    };
    this.__updateAdapterOfExchangeRateInfosData = new EntityDeletionOrUpdateAdapter<ExchangeRateInfosData>(__db) {
      @Override
      public String createQuery() {
        // primaryId is set to its own value and is also used in the WHERE clause. An object whose
        // id matches no row updates nothing.
        return "UPDATE OR ABORT `ExchangeRateInfosData` SET `primaryId` = ?,`currencyCode` = ?,`currencyName` = ?,`exchangeRateToTWD` = ?,`exchangeTimestamp` = ?,`emojiFlag` = ?,`isAdd` = ? WHERE `primaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExchangeRateInfosData value) {
        stmt.bindLong(1, value.primaryId);
        if (value.currencyCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.currencyCode);
        }
        if (value.currencyName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.currencyName);
        }
        if (value.exchangeRateToTWD == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.exchangeRateToTWD);
        }
        if (value.exchangeTimestamp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.exchangeTimestamp);
        }
        if (value.emojiFlag == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.emojiFlag);
        }
        final Integer _tmp;
        _tmp = value.isAdd == null ? null : (value.isAdd ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // Slot 8 feeds the WHERE clause and carries the same key as slot 1, so the targeted row
        // keeps its id.
        stmt.bindLong(8, value.primaryId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no placeholders, so the same compiled statement can be reused
        // unchanged for each deleteAll call.
        final String _query = "DELETE FROM ExchangeRateInfosData";
        return _query;
      }
    };
  }

  @Override
  public List<ExchangeRateInfosData> getAll() {
    // SQLite sorts NULL values first in ascending order, so rows with a NULL currencyCode lead the
    // list.
    final String _sql = "SELECT * FROM ExchangeRateInfosData ORDER BY currencyCode ASC";
    // The second argument is the number of bind slots, which is 0 because this query has no
    // parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when the caller is inside a suspending transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws an
      // exception instead of yielding -1.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyName");
      final int _cursorIndexOfExchangeRateToTWD = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRateToTWD");
      final int _cursorIndexOfExchangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeTimestamp");
      final int _cursorIndexOfEmojiFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "emojiFlag");
      final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
      // Sizing the list to the row count avoids regrowth; an empty table yields an empty list,
      // never null.
      final List<ExchangeRateInfosData> _result = new ArrayList<ExchangeRateInfosData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExchangeRateInfosData _item;
        final int _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        final String _tmpCurrencyName;
        if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
          _tmpCurrencyName = null;
        } else {
          _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
        }
        final Double _tmpExchangeRateToTWD;
        // isNull is checked first because reading a NULL with getDouble would give 0.0; this way
        // NULL stays null in the entity.
        if (_cursor.isNull(_cursorIndexOfExchangeRateToTWD)) {
          _tmpExchangeRateToTWD = null;
        } else {
          _tmpExchangeRateToTWD = _cursor.getDouble(_cursorIndexOfExchangeRateToTWD);
        }
        final Double _tmpExchangeTimestamp;
        if (_cursor.isNull(_cursorIndexOfExchangeTimestamp)) {
          _tmpExchangeTimestamp = null;
        } else {
          _tmpExchangeTimestamp = _cursor.getDouble(_cursorIndexOfExchangeTimestamp);
        }
        final String _tmpEmojiFlag;
        if (_cursor.isNull(_cursorIndexOfEmojiFlag)) {
          _tmpEmojiFlag = null;
        } else {
          _tmpEmojiFlag = _cursor.getString(_cursorIndexOfEmojiFlag);
        }
        final Boolean _tmpIsAdd;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsAdd)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
        }
        // Inverse of the bind mapping: NULL stays null, 0 becomes false and any other integer, for
        // example 2, becomes true.
        _tmpIsAdd = _tmp == null ? null : _tmp != 0;
        // Arguments must follow the entity constructor's parameter order, which matches the column
        // order used by the adapters.
        _item = new ExchangeRateInfosData(_tmpPrimaryId,_tmpCurrencyCode,_tmpCurrencyName,_tmpExchangeRateToTWD,_tmpExchangeTimestamp,_tmpEmojiFlag,_tmpIsAdd);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query object is returned to
      // Room's pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and handed back in finally,
    // so the next deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The delete commits only if setTransactionSuccessful is reached; an exception skips that
    // call, and endTransaction then rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final ExchangeRateInfosData exchangeRateInfosData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's primaryId and executes the DELETE; the affected-row count it
      // returns is discarded here.
      __deletionAdapterOfExchangeRateInfosData.handle(exchangeRateInfosData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ExchangeRateInfosData... exchangeRateInfosData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every object passed is inserted within this one transaction. A failure on any of them,
      // such as an ABORT conflict, therefore rolls back the rows already inserted by the same
      // call.
      __insertionAdapterOfExchangeRateInfosData.insert(exchangeRateInfosData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExchangeRateInfosData> findByAdded(final boolean isaAdd) {
    final String _sql = "SELECT * FROM ExchangeRateInfosData WHERE isAdd == ? ";
    // The query has one bind slot, which receives the flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0, the same form the adapters write, so rows whose isAdd is NULL
    // are never returned for either value.
    _tmp = isaAdd ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyName");
      final int _cursorIndexOfExchangeRateToTWD = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRateToTWD");
      final int _cursorIndexOfExchangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeTimestamp");
      final int _cursorIndexOfEmojiFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "emojiFlag");
      final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
      // Row mapping from here on matches getAll's, so all three readers return entities built the
      // same way.
      final List<ExchangeRateInfosData> _result = new ArrayList<ExchangeRateInfosData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExchangeRateInfosData _item;
        final int _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        final String _tmpCurrencyName;
        if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
          _tmpCurrencyName = null;
        } else {
          _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
        }
        final Double _tmpExchangeRateToTWD;
        if (_cursor.isNull(_cursorIndexOfExchangeRateToTWD)) {
          _tmpExchangeRateToTWD = null;
        } else {
          _tmpExchangeRateToTWD = _cursor.getDouble(_cursorIndexOfExchangeRateToTWD);
        }
        final Double _tmpExchangeTimestamp;
        if (_cursor.isNull(_cursorIndexOfExchangeTimestamp)) {
          _tmpExchangeTimestamp = null;
        } else {
          _tmpExchangeTimestamp = _cursor.getDouble(_cursorIndexOfExchangeTimestamp);
        }
        final String _tmpEmojiFlag;
        if (_cursor.isNull(_cursorIndexOfEmojiFlag)) {
          _tmpEmojiFlag = null;
        } else {
          _tmpEmojiFlag = _cursor.getString(_cursorIndexOfEmojiFlag);
        }
        final Boolean _tmpIsAdd;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAdd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdd);
        }
        // The same tri-state read as in getAll: NULL becomes null, 0 becomes false and any other
        // value becomes true.
        _tmpIsAdd = _tmp_1 == null ? null : _tmp_1 != 0;
        _item = new ExchangeRateInfosData(_tmpPrimaryId,_tmpCurrencyCode,_tmpCurrencyName,_tmpExchangeRateToTWD,_tmpExchangeTimestamp,_tmpEmojiFlag,_tmpIsAdd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object was acquired with one bind slot and goes back to the pool here, whether
      // the loop finished or threw.
      _statement.release();
    }
  }

  @Override
  public void update(final ExchangeRateInfosData exchangeRateInfosData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row matched by primaryId; an id that matches no row changes nothing and raises
      // no exception.
      __updateAdapterOfExchangeRateInfosData.handle(exchangeRateInfosData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExchangeRateInfosData> findByCurrencyCode(final String currencyCode) {
    // There is no ORDER BY, unlike getAll, so the order of rows is whatever SQLite returns.
    final String _sql = "SELECT * FROM ExchangeRateInfosData WHERE currencyCode == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and in SQL NULL == NULL is not true, so the result is then empty,
    // even for rows whose code is NULL.
    if (currencyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyName");
      final int _cursorIndexOfExchangeRateToTWD = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRateToTWD");
      final int _cursorIndexOfExchangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeTimestamp");
      final int _cursorIndexOfEmojiFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "emojiFlag");
      final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
      // Codes are not forced unique by this query, so the list may hold zero, one or several rows.
      final List<ExchangeRateInfosData> _result = new ArrayList<ExchangeRateInfosData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExchangeRateInfosData _item;
        final int _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        final String _tmpCurrencyName;
        if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
          _tmpCurrencyName = null;
        } else {
          _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
        }
        final Double _tmpExchangeRateToTWD;
        if (_cursor.isNull(_cursorIndexOfExchangeRateToTWD)) {
          _tmpExchangeRateToTWD = null;
        } else {
          _tmpExchangeRateToTWD = _cursor.getDouble(_cursorIndexOfExchangeRateToTWD);
        }
        final Double _tmpExchangeTimestamp;
        if (_cursor.isNull(_cursorIndexOfExchangeTimestamp)) {
          _tmpExchangeTimestamp = null;
        } else {
          _tmpExchangeTimestamp = _cursor.getDouble(_cursorIndexOfExchangeTimestamp);
        }
        final String _tmpEmojiFlag;
        if (_cursor.isNull(_cursorIndexOfEmojiFlag)) {
          _tmpEmojiFlag = null;
        } else {
          _tmpEmojiFlag = _cursor.getString(_cursorIndexOfEmojiFlag);
        }
        final Boolean _tmpIsAdd;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsAdd)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
        }
        // NULL stays null, 0 becomes false and any other integer becomes true, the same as in the
        // other readers.
        _tmpIsAdd = _tmp == null ? null : _tmp != 0;
        _item = new ExchangeRateInfosData(_tmpPrimaryId,_tmpCurrencyCode,_tmpCurrencyName,_tmpExchangeRateToTWD,_tmpExchangeTimestamp,_tmpEmojiFlag,_tmpIsAdd);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }
}
