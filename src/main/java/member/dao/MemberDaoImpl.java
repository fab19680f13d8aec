/*
 * Implements MemberDao against a RoomDatabase by mapping each MemberData field to a SQL column and
 * back by position. The constructor builds reusable statement helpers once: an insertion adapter,
 * an update adapter and a shared DELETE statement. Each write method runs one of these helpers
 * inside its own transaction and commits only if no exception escapes. getMembers runs a read
 * query, resolves every column index once, then copies each cursor row into a new MemberData. All
 * four methods first check they are not called from a suspending transaction. Keep the column
 * lists, bind indexes and MemberData constructor argument order in step.
 */
package member.dao;

import DataBase.MemberData.MemberData;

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
public final class MemberDaoImpl implements MemberDao {
    // Database that every statement and transaction below runs against; the adapters built in the
    // constructor are tied to it as well.
    public final RoomDatabase __db;

    // Compiled DELETE-all statement shared across calls; each acquire must be paired with a
    // release, as deleteAll does in its finally block.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Builds and binds the INSERT used by insert; Room's adapter reuses one prepared statement for
    // every element of the varargs array.
    public final EntityInsertionAdapter<MemberData> __insertionAdapterOfMemberData;

    // Builds and binds the UPDATE used by update, which finds the target row by its id column.
    public final EntityDeletionOrUpdateAdapter<MemberData> __updateAdapterOfMemberData;

    // Builds the helpers up front; none of them runs SQL until a DAO method acquires its
    // statement.
    public MemberDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMemberData = new EntityInsertionAdapter<MemberData>(__db) {
            @Override
            public String createQuery() {
                // The 22 columns here must stay in the same order as the bind indexes below.
                // nullif(?, 0) turns an id of 0 into NULL, so a MemberData with no key yet is not
                // stored with an explicit 0, which leaves the key to SQLite when id is an integer
                // primary key. OR ABORT makes a constraint clash throw and undo the current
                // statement.
                return "INSERT OR ABORT INTO `MemberData` (`id`,`isStoreAdmin`,`isStoreSales`,`memberBackupEmail`,`memberAddress`,`memberCode`,`memberName`,`memberTel`,`thirdPartyCategory`,`accountEmail`,`ageLevel`,`female`,`memberId`,`isFirstTimeLogin`,`memberType`,`nickName`,`otaName`,`randomString`,`language`,`currency`,`country`,`loginSource`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MemberData value) {
                // Index 1 is the id slot wrapped in nullif: rowId 0 binds 0 and ends up NULL,
                // while rowId 5 is stored as 5.
                stmt.bindLong(1, value.rowId);
                // Each nullable String field binds SQL NULL when absent, because bindString
                // rejects a null value.
                if (value.isStoreAdmin == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.isStoreAdmin);
                }
                if (value.isStoreSales == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.isStoreSales);
                }
                if (value.memberBackupEmail == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.memberBackupEmail);
                }
                if (value.memberAddress == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.memberAddress);
                }
                if (value.memberCode == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.memberCode);
                }
                if (value.memberName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.memberName);
                }
                if (value.memberTel == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.memberTel);
                }
                if (value.thirdPartyCategory == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.thirdPartyCategory);
                }
                if (value.accountEmail == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.accountEmail);
                }
                // The int fields ageLevel, female and memberId are widened to long and can never
                // bind NULL, since a Java int has no null.
                stmt.bindLong(11, value.ageLevel);
                stmt.bindLong(12, value.female);
                stmt.bindLong(13, value.memberId);
                if (value.isFirstTimeLogin == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.isFirstTimeLogin);
                }
                if (value.memberType == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.memberType);
                }
                if (value.nickName == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.nickName);
                }
                if (value.otaName == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.otaName);
                }
                if (value.randomString == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.randomString);
                }
                if (value.language == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.language);
                }
                if (value.currency == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.currency);
                }
                if (value.country == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.country);
                }
                // loginSource fills the last of the 22 placeholders. A new column has to be added
                // to the query, here, and in getMembers at matching positions.
                stmt.bindLong(22, value.loginSource);
            }
        };
        // The delete adapter is built but never kept or used.
        new EntityDeletionOrUpdateAdapter<MemberData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MemberData` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MemberData value) {
                stmt.bindLong(1, value.rowId);
            }
        };
        // Rewrites every column of the row whose id matches, including id itself, which receives
        // the same value it is matched on.
        this.__updateAdapterOfMemberData = new EntityDeletionOrUpdateAdapter<MemberData>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 22 set the columns in the same order as the insert, and
                // placeholder 23 is the WHERE key. Unlike the insert, id is bound as it is, with
                // no nullif. OR ABORT throws on a constraint clash instead of skipping the row.
                return "UPDATE OR ABORT `MemberData` SET `id` = ?,`isStoreAdmin` = ?,`isStoreSales` = ?,`memberBackupEmail` = ?,`memberAddress` = ?,`memberCode` = ?,`memberName` = ?,`memberTel` = ?,`thirdPartyCategory` = ?,`accountEmail` = ?,`ageLevel` = ?,`female` = ?,`memberId` = ?,`isFirstTimeLogin` = ?,`memberType` = ?,`nickName` = ?,`otaName` = ?,`randomString` = ?,`language` = ?,`currency` = ?,`country` = ?,`loginSource` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MemberData value) {
                // Same binding order as the insertion adapter for positions 1 to 22, including
                // binding NULL for absent Strings.
                stmt.bindLong(1, value.rowId);
                if (value.isStoreAdmin == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.isStoreAdmin);
                }
                if (value.isStoreSales == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.isStoreSales);
                }
                if (value.memberBackupEmail == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.memberBackupEmail);
                }
                if (value.memberAddress == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.memberAddress);
                }
                if (value.memberCode == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.memberCode);
                }
                if (value.memberName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.memberName);
                }
                if (value.memberTel == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.memberTel);
                }
                if (value.thirdPartyCategory == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.thirdPartyCategory);
                }
                if (value.accountEmail == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.accountEmail);
                }
                stmt.bindLong(11, value.ageLevel);
                stmt.bindLong(12, value.female);
                stmt.bindLong(13, value.memberId);
                if (value.isFirstTimeLogin == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.isFirstTimeLogin);
                }
                if (value.memberType == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.memberType);
                }
                if (value.nickName == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.nickName);
                }
                if (value.otaName == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.otaName);
                }
                if (value.randomString == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.randomString);
                }
                if (value.language == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.language);
                }
                if (value.currency == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.currency);
                }
                if (value.country == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.country);
                }
                stmt.bindLong(22, value.loginSource);
                // Position 23 feeds WHERE id = ?. Because rowId is bound twice, the SET leaves id
                // unchanged: a MemberData with rowId 7 rewrites only stored row 7, or nothing if
                // no row 7 exists.
                stmt.bindLong(23, value.rowId);
            }
        };
        // Compiled once and reused by each deleteAll call, so the DELETE is not prepared again on
        // every call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MemberData";
                return _query;
            }
        };
    }

    @Override
    public List<MemberData> getMembers() {
        final String _sql = "SELECT * FROM MemberData ORDER BY memberId DESC";
        // Pooled query object with zero bind arguments; it goes back to the pool through release
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's guard that throws if this blocking call is made on a thread tied to a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // false returns the cursor as it is rather than copying it into memory, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is resolved once before the loop; a column absent from the result throws
            // IllegalArgumentException instead of reading the wrong slot.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsStoreAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isStoreAdmin");
            final int _cursorIndexOfIsStoreSales = CursorUtil.getColumnIndexOrThrow(_cursor, "isStoreSales");
            final int _cursorIndexOfMemberBackupEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "memberBackupEmail");
            final int _cursorIndexOfMemberAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "memberAddress");
            final int _cursorIndexOfMemberCode = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCode");
            final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
            final int _cursorIndexOfMemberTel = CursorUtil.getColumnIndexOrThrow(_cursor, "memberTel");
            final int _cursorIndexOfThirdPartyCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdPartyCategory");
            final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
            final int _cursorIndexOfAgeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLevel");
            final int _cursorIndexOfFemale = CursorUtil.getColumnIndexOrThrow(_cursor, "female");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfIsFirstTimeLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTimeLogin");
            final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfOtaName = CursorUtil.getColumnIndexOrThrow(_cursor, "otaName");
            final int _cursorIndexOfRandomString = CursorUtil.getColumnIndexOrThrow(_cursor, "randomString");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfLoginSource = CursorUtil.getColumnIndexOrThrow(_cursor, "loginSource");
            // Sized to the row count. An empty table skips the loop and returns an empty list,
            // never null.
            final List<MemberData> _result = new ArrayList<MemberData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MemberData _item;
                final int _tmpRowId;
                // Int columns are read directly with getInt, while each String column is checked
                // with isNull first so that a stored NULL stays null in the MemberData.
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                final String _tmpIsStoreAdmin;
                if (_cursor.isNull(_cursorIndexOfIsStoreAdmin)) {
                    _tmpIsStoreAdmin = null;
                } else {
                    _tmpIsStoreAdmin = _cursor.getString(_cursorIndexOfIsStoreAdmin);
                }
                final String _tmpIsStoreSales;
                if (_cursor.isNull(_cursorIndexOfIsStoreSales)) {
                    _tmpIsStoreSales = null;
                } else {
                    _tmpIsStoreSales = _cursor.getString(_cursorIndexOfIsStoreSales);
                }
                final String _tmpMemberBackupEmail;
                if (_cursor.isNull(_cursorIndexOfMemberBackupEmail)) {
                    _tmpMemberBackupEmail = null;
                } else {
                    _tmpMemberBackupEmail = _cursor.getString(_cursorIndexOfMemberBackupEmail);
                }
                final String _tmpMemberAddress;
                if (_cursor.isNull(_cursorIndexOfMemberAddress)) {
                    _tmpMemberAddress = null;
                } else {
                    _tmpMemberAddress = _cursor.getString(_cursorIndexOfMemberAddress);
                }
                final String _tmpMemberCode;
                if (_cursor.isNull(_cursorIndexOfMemberCode)) {
                    _tmpMemberCode = null;
                } else {
                    _tmpMemberCode = _cursor.getString(_cursorIndexOfMemberCode);
                }
                final String _tmpMemberName;
                if (_cursor.isNull(_cursorIndexOfMemberName)) {
                    _tmpMemberName = null;
                } else {
                    _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
                }
                final String _tmpMemberTel;
                if (_cursor.isNull(_cursorIndexOfMemberTel)) {
                    _tmpMemberTel = null;
                } else {
                    _tmpMemberTel = _cursor.getString(_cursorIndexOfMemberTel);
                }
                final String _tmpThirdPartyCategory;
                if (_cursor.isNull(_cursorIndexOfThirdPartyCategory)) {
                    _tmpThirdPartyCategory = null;
                } else {
                    _tmpThirdPartyCategory = _cursor.getString(_cursorIndexOfThirdPartyCategory);
                }
                final String _tmpAccountEmail;
                if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
                    _tmpAccountEmail = null;
                } else {
                    _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                }
                final int _tmpAgeLevel;
                _tmpAgeLevel = _cursor.getInt(_cursorIndexOfAgeLevel);
                final int _tmpFemale;
                _tmpFemale = _cursor.getInt(_cursorIndexOfFemale);
                final int _tmpMemberId;
                _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
                final String _tmpIsFirstTimeLogin;
                if (_cursor.isNull(_cursorIndexOfIsFirstTimeLogin)) {
                    _tmpIsFirstTimeLogin = null;
                } else {
                    _tmpIsFirstTimeLogin = _cursor.getString(_cursorIndexOfIsFirstTimeLogin);
                }
                final String _tmpMemberType;
                if (_cursor.isNull(_cursorIndexOfMemberType)) {
                    _tmpMemberType = null;
                } else {
                    _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
                }
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpOtaName;
                if (_cursor.isNull(_cursorIndexOfOtaName)) {
                    _tmpOtaName = null;
                } else {
                    _tmpOtaName = _cursor.getString(_cursorIndexOfOtaName);
                }
                final String _tmpRandomString;
                if (_cursor.isNull(_cursorIndexOfRandomString)) {
                    _tmpRandomString = null;
                } else {
                    _tmpRandomString = _cursor.getString(_cursorIndexOfRandomString);
                }
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final int _tmpLoginSource;
                _tmpLoginSource = _cursor.getInt(_cursorIndexOfLoginSource);
                // Argument order must match the MemberData constructor: id first, then the same
                // sequence as the insert column list, ending with loginSource.
                _item = new MemberData(_tmpRowId,_tmpIsStoreAdmin,_tmpIsStoreSales,_tmpMemberBackupEmail,_tmpMemberAddress,_tmpMemberCode,_tmpMemberName,_tmpMemberTel,_tmpThirdPartyCategory,_tmpAccountEmail,_tmpAgeLevel,_tmpFemale,_tmpMemberId,_tmpIsFirstTimeLogin,_tmpMemberType,_tmpNickName,_tmpOtaName,_tmpRandomString,_tmpLanguage,_tmpCurrency,_tmpCountry,_tmpLoginSource);
                _result.add(_item);
            }
            // Rows come out in descending memberId order; for example, members with memberId 3, 9
            // and 5 are returned as 9, 5, 3.
            return _result;
        } finally {
            // Runs on success and on any exception, closing the cursor and returning the query
            // object to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and released in finally after it ends, so the
        // shared statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row. On an empty table it deletes nothing and still commits.
            _stmt.executeUpdateDelete();
            // Marks success only after the delete returns; if it throws, endTransaction rolls the
            // delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Inserts all given members in one transaction, so if any row aborts on a constraint, none of
    // the batch is kept. An empty array opens and commits an empty transaction.
    @Override
    public void insert(final MemberData... member) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes its INSERT once per array element, in array order.
            __insertionAdapterOfMemberData.insert(member);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Writes one member over the row with the same id. The affected-row count from handle is
    // discarded, so a missing row changes nothing and raises no error.
    @Override
    public void update(final MemberData member) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfMemberData.handle(member);
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction whether or not handle threw, and commits only when
            // setTransactionSuccessful was reached.
            __db.endTransaction();
        }
    }
}
