/*
 * Runs the day-table SQL for ValvoVelDayDao against a RoomDatabase. Inserts go through an
 * insertion adapter, the list query maps a cursor into entities row by row, and the two deletes
 * reuse shared prepared statements. Every write runs in its own transaction, which commits only
 * when setTransactionSuccessful is reached. Each call first asserts that it is not inside a
 * suspending transaction. Statements and queries are released in finally blocks, so they return to
 * Room even when a call throws.
 */
package app.db.valvovel;

import DataBase.ValvoVelInfos.ValvoVelDayInfosData;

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
 * Room implementation of ValvoVelDayDao. Its SQL must match the interface queries.
 */
public final class ValvoVelDayDaoImpl implements ValvoVelDayDao {

    /**
     * Database that every statement and transaction runs on; the adapters and prepared statements
     * built in the constructor share it.
     */
    public final RoomDatabase __db;

    /**
     * Builds and binds the INSERT for each entity passed to insert.
     */
    public final EntityInsertionAdapter<ValvoVelDayInfosData> __insertionAdapterOfValvoVelDayInfosData;

    /**
     * Prepared once and reused: acquire hands out the statement and release must follow, as the
     * delete methods do in finally.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteExcept;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByValvoVelId;

    public ValvoVelDayDaoImpl(RoomDatabase db) {

        this.__db = db;

        this.__insertionAdapterOfValvoVelDayInfosData = new EntityInsertionAdapter<ValvoVelDayInfosData>(db) {

            @Override

            public String createQuery() {

                // nullif turns a primaryId of 0 into NULL, so an entity with the default 0 does
                // not insert a literal 0 key; OR ABORT makes a constraint clash throw.
                return "INSERT OR ABORT INTO `ValvoVelDayInfosData` (`primaryId`,`valvoVelDayId`,`valvoVelId`,`dayNumber`,`startTime`) VALUES (nullif(?, 0),?,?,?,?)";

            }

            @Override

            public void bind(SupportSQLiteStatement stmt, ValvoVelDayInfosData value) {

                // Parameter order must follow the column list. primaryId is a primitive and is
                // always bound, while the four nullable Integer fields bind NULL when unset; for
                // example, dayNumber 3 binds 3 as parameter 4 and a null startTime binds NULL as
                // parameter 5.
                stmt.bindLong(1, (long)value.primaryId);

                if (value.valvoVelDayId == null) {

                    stmt.bindNull(2);

                } else {

                    stmt.bindLong(2, (long)value.valvoVelDayId);

                }

                if (value.valvoVelId == null) {

                    stmt.bindNull(3);

                } else {

                    stmt.bindLong(3, (long)value.valvoVelId);

                }

                if (value.dayNumber == null) {

                    stmt.bindNull(4);

                } else {

                    stmt.bindLong(4, (long)value.dayNumber);

                }

                if (value.startTime == null) {

                    stmt.bindNull(5);

                } else {

                    stmt.bindLong(5, (long)value.startTime);

                }

            }

        };

        // The update adapter is created but never kept.
        new EntityDeletionOrUpdateAdapter<ValvoVelDayInfosData>(db) {

            @Override

            public String createQuery() {

                return "UPDATE OR ABORT `ValvoVelDayInfosData` SET `primaryId` = ?,`valvoVelDayId` = ?,`valvoVelId` = ?,`dayNumber` = ?,`startTime` = ? WHERE `primaryId` = ?";

            }

            @Override

            public void bind(SupportSQLiteStatement stmt, ValvoVelDayInfosData value) {

                stmt.bindLong(1, (long)value.primaryId);

                if (value.valvoVelDayId == null) {

                    stmt.bindNull(2);

                } else {

                    stmt.bindLong(2, (long)value.valvoVelDayId);

                }

                if (value.valvoVelId == null) {

                    stmt.bindNull(3);

                } else {

                    stmt.bindLong(3, (long)value.valvoVelId);

                }

                if (value.dayNumber == null) {

                    stmt.bindNull(4);

                } else {

                    stmt.bindLong(4, (long)value.dayNumber);

                }

                if (value.startTime == null) {

                    stmt.bindNull(5);

                } else {

                    stmt.bindLong(5, (long)value.startTime);

                }

                // Parameter 6 fills the WHERE clause, so the row is matched by its current
                // primaryId.
                stmt.bindLong(6, (long)value.primaryId);

            }

        };

        this.__preparedStmtOfDeleteExcept = new SharedSQLiteStatement(db) {

            @Override

            public String createQuery() {

                // Using != leaves rows whose valvoVelId is NULL in place, because a NULL
                // comparison is never true.
                return "DELETE FROM ValvoVelDayInfosData WHERE valvoVelId != ?";

            }

        };

        this.__preparedStmtOfDeleteByValvoVelId = new SharedSQLiteStatement(db) {

            @Override

            public String createQuery() {

                return "DELETE FROM ValvoVelDayInfosData WHERE valvoVelId == ?";

            }

        };

    }

    @Override

    public void insert(ValvoVelDayInfosData... datas) {

        // Room's check against blocking calls inside a suspending transaction on this thread.
        this.__db.assertNotSuspendingTransaction();

        this.__db.beginTransaction();

        try {

            this.__insertionAdapterOfValvoVelDayInfosData.insert(datas);

            // Set only after every entity is inserted; if one insert throws, endTransaction rolls
            // back the whole batch and nothing from this call is saved.
            this.__db.setTransactionSuccessful();

        } finally {

            this.__db.endTransaction();

        }

    }

    /**
     * Returns the day rows of one valvoVelId ordered by dayNumber, or an empty list when none
     * match; in SQLite's ascending order, rows with a NULL dayNumber come first.
     */
    @Override

    public List<ValvoVelDayInfosData> getByValvoVelId(int valvoVelId

    ) {

        String _sql = "SELECT * FROM ValvoVelDayInfosData WHERE valvoVelId == ? ORDER BY dayNumber ASC";

        int _argCount = 1;

        // Taken from Room's query pool and returned by release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);

        int _argIndex = 1;

        _statement.bindLong(_argIndex, (long)valvoVelId);

        this.__db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        try {

            // Column positions are looked up by name once, before the loop, and the lookup throws
            // if a column is missing from the result.
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");

            final int _cursorIndexOfValvoVelDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelDayId");

            final int _cursorIndexOfValvoVelId = CursorUtil.getColumnIndexOrThrow(_cursor, "valvoVelId");

            final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dayNumber");

            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");

            // Capacity is the row count, so the list need not grow while it fills.
            final List<ValvoVelDayInfosData> _result = new ArrayList<ValvoVelDayInfosData>(_cursor.getCount());

            while(_cursor.moveToNext()) {

                final ValvoVelDayInfosData _item;

                final int _tmpPrimaryId;

                _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);

                final Integer _tmpValvoVelDayId;

                // Nullable columns map SQL NULL to a null Integer instead of 0; only primaryId is
                // read straight as an int.
                if (_cursor.isNull(_cursorIndexOfValvoVelDayId)) {

                    _tmpValvoVelDayId = null;

                } else {

                    _tmpValvoVelDayId = _cursor.getInt(_cursorIndexOfValvoVelDayId);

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

                final Integer _tmpStartTime;

                if (_cursor.isNull(_cursorIndexOfStartTime)) {

                    _tmpStartTime = null;

                } else {

                    _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);

                }

                // Constructor argument order must follow primaryId, valvoVelDayId, valvoVelId,
                // dayNumber, startTime.
                _item = new ValvoVelDayInfosData(_tmpPrimaryId,_tmpValvoVelDayId,_tmpValvoVelId,_tmpDayNumber,_tmpStartTime);

                _result.add(_item);

            }

            return _result;

        } finally {

            // The cursor closes before the statement is released, both on a normal return and on
            // an exception.
            _cursor.close();

            _statement.release();

        }

    }

    /**
     * Deletes the rows of every other schedule; for an id of 5, rows with valvoVelId 5 or NULL
     * remain.
     */
    @Override

    public void deleteExcept(int valvoVelId) {

        this.__db.assertNotSuspendingTransaction();

        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteExcept.acquire();

        int _argIndex = 1;

        // Bound before the transaction starts; the statement is released only after
        // endTransaction, in the finally block.
        _stmt.bindLong(_argIndex, (long)valvoVelId);

        this.__db.beginTransaction();

        try {

            _stmt.executeUpdateDelete();

            this.__db.setTransactionSuccessful();

        } finally {

            this.__db.endTransaction();

            this.__preparedStmtOfDeleteExcept.release(_stmt);

        }

    }

    /**
     * Deletes all rows for one valvoVelId in its own transaction; an id with no rows leaves the
     * table unchanged.
     */
    @Override

    public void deleteByValvoVelId(int valvoVelId) {

        this.__db.assertNotSuspendingTransaction();

        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByValvoVelId.acquire();

        int _argIndex = 1;

        _stmt.bindLong(_argIndex, (long)valvoVelId);

        this.__db.beginTransaction();

        try {

            _stmt.executeUpdateDelete();

            this.__db.setTransactionSuccessful();

        } finally {

            this.__db.endTransaction();

            this.__preparedStmtOfDeleteByValvoVelId.release(_stmt);

        }

    }

}
