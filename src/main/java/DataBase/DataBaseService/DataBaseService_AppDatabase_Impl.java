/*
 * Defines a Room database over eleven tables: MemberData, four ValvoVel tables, two multi-edit
 * tables, three point tables with identical columns, and ExchangeRateInfosData, plus Room's own
 * room_master_table. Opening the database goes through createOpenHelper. Its delegate creates the
 * tables in a new file and drops them on a destructive migration. After creation or migration it
 * checks every table against the column lists in onValidateSchema, so each CREATE statement and
 * its matching list must change together. createInvalidationTracker watches the same eleven names
 * and clearAllTables empties them. The getters build each DAO lazily, once per database object,
 * and hand it this instance.
 */
package DataBase.DataBaseService;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import member.dao.MemberDao;
import member.dao.MemberDaoImpl;
import multiedit.InvitingJoinMultiEditTSDao;
import multiedit.InvitingJoinMultiEditTSDaoImpl;
import app.database.multiedit.MultiEditTSDao;
import app.database.multiedit.MultiEditTSDaoImpl;
import poi.dao.PoiInfoDao;
import poi.dao.PoiInfoDaoImpl;
import app.db.schedule.PublishValvoVelDao;
import app.db.schedule.PublishValvoVelDao_Impl;
import app.db.valvovel.ValvoVelDayDao;
import app.db.valvovel.ValvoVelDayDaoImpl;
import app.db.valvovel.ValvoVelDetailDao;
import app.db.valvovel.ValvoVelDetailDao2;
import app.db.valvovel.ValvoVelInfosDao;
import app.db.valvovel.ValvoVelInfosDaoImpl;
import data.exchangerate.ExchangeRateDao;
import data.exchangerate.ExchangeRateDaoImpl;
import favorite.db.FavorMapPoiDao;
import favorite.db.FavorDaoImpl;
import app.database.multiedit.MapPoiDao;
import dao.MapPoiDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, so any such warning caused by
 * code added here is also hidden.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBaseService_AppDatabase_Impl extends DataBaseService.AppDatabase {
  // Each DAO field stays null until its getter first runs. volatile makes a reference written
  // inside the getter's synchronized block visible to threads that read the field without the
  // lock, and the getters' first check depends on that. Code that reads these public fields
  // directly instead of calling the getters can get null.
  public volatile MemberDao _memberDao;

  public volatile ValvoVelInfosDao _valvoVelInfosDao;

  // Filled by getValvoVelDayInfosDao with a ValvoVelDayDaoImpl; the field's name follows the table
  // name ValvoVelDayInfosData rather than the interface name.
  public volatile ValvoVelDayDao _valvoVelDayInfosDao;

  // Declared as ValvoVelDetailDao, but getValvoVelDetailInfosDao fills it with a
  // ValvoVelDetailDao2 instance, not a class ending in Impl, so look for that name when tracing
  // detail queries.
  public volatile ValvoVelDetailDao _valvoVelDetailInfosDao;

  public volatile PublishValvoVelDao _publishValvoVelDao;

  // Backs getInvitingJoinMultiEditDao; the field, getter and interface names each differ, so
  // search by the InvitingJoinMultiEditTSDao type when tracing uses.
  public volatile InvitingJoinMultiEditTSDao _jsonInvitingJoinMultiEditDao;

  // Holds the MultiEditTSDao that getJoinedMultiEditDao builds as MultiEditTSDaoImpl; the field
  // name refers to the joined table, the interface name does not.
  public volatile MultiEditTSDao _jsonJoinedMultiEditDao;

  public volatile FavorMapPoiDao _favorMapPoiDao;

  // The MapPoiDao interface is imported from app.database.multiedit, while MapPoiDaoImpl, which
  // fills this field, comes from the package dao.
  public volatile MapPoiDao _mapPoiDao;

  public volatile PoiInfoDao _poiInfoDao;

  // Backs getExchangeRateInfosDao; the table behind it is ExchangeRateInfosData.
  public volatile ExchangeRateDao _exchangeRateDao;

  // Empties all eleven tables in one transaction, then compacts the file. room_master_table is not
  // in the list, so the identity hash survives and the next open still passes the identity check.
  // A table added to the schema needs its own DELETE here, or it keeps its rows.
  @Override
  public void clearAllTables() {
    // Fails at once on the main thread unless the builder allowed main-thread queries, because the
    // deletes, the checkpoint and the VACUUM below all block on disk I/O.
    super.assertNotMainThread();
    // The same writable connection runs the deletes, the checkpoint query and the VACUUM. The
    // transaction calls go through super, so Room's own transaction bookkeeping stays in step with
    // this connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction for all eleven deletes means readers see either every table emptied or
      // none of them. It also means a single commit instead of one per table.
      super.beginTransaction();
      // A DELETE without WHERE removes every row. It does not reset the AUTOINCREMENT counters
      // kept in sqlite_sequence, so rows inserted later keep numbering past the highest primaryId
      // or id ever used.
      _db.execSQL("DELETE FROM `MemberData`");
      _db.execSQL("DELETE FROM `ValvoVelInfosData`");
      _db.execSQL("DELETE FROM `ValvoVelDayInfosData`");
      _db.execSQL("DELETE FROM `ValvoVelDetailInfosData`");
      _db.execSQL("DELETE FROM `PublishValvoVelData`");
      _db.execSQL("DELETE FROM `JsonInvitingJoinMultiEditTSData`");
      _db.execSQL("DELETE FROM `JsonJoinedMultiEditTSData`");
      _db.execSQL("DELETE FROM `FavorMapPoiData`");
      _db.execSQL("DELETE FROM `MapPoiData`");
      _db.execSQL("DELETE FROM `PoiInfoData`");
      _db.execSQL("DELETE FROM `ExchangeRateInfosData`");
      // Reached only when every DELETE succeeded. If, for example, the fifth DELETE throws, this
      // line is skipped. endTransaction then rolls back the first four as well, and the exception
      // propagates after the finally block has run.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both paths: it commits when setTransactionSuccessful was reached and rolls back
      // otherwise. The checkpoint and VACUUM below also run after a rollback.
      super.endTransaction();
      // In WAL mode the deleted pages may still be in the write-ahead log. A FULL checkpoint
      // copies the log into the main file first, so the VACUUM works on current content. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction closed only the nested one, so this check skips the VACUUM instead of
      // letting it fail.
      if (!_db.inTransaction()) {
        // Rebuilds the database file without the pages the deletes freed, so the file shrinks on
        // disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Both maps are empty because no table has an FTS shadow table and no view is declared, so only
  // the eleven plain table names are watched. The names must match the CREATE statements exactly;
  // a table left out would not notify observable queries when its rows change.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MemberData","ValvoVelInfosData","ValvoVelDayInfosData","ValvoVelDetailInfosData","PublishValvoVelData","JsonInvitingJoinMultiEditTSData","JsonJoinedMultiEditTSData","FavorMapPoiData","MapPoiData","PoiInfoData","ExchangeRateInfosData");
  }

  // Builds the open helper that RoomDatabase keeps and returns from getOpenHelper. The
  // RoomOpenHelper wraps the delegate below, so the underlying SQLite helper's create, upgrade and
  // open events reach createAllTables, dropAllTables, onValidateSchema and the callback methods
  // through it.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(10) sets the schema version to 10; an older file is upgraded through migrations or
    // a destructive drop before validation. The two strings after the delegate are the identity
    // hash and the legacy hash. The identity hash must equal the value written into
    // room_master_table in createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      // Runs for a new database file, and again after dropAllTables when a migration is
      // destructive. IF NOT EXISTS lets it run over tables that already exist without error, but
      // it never changes an existing table whose columns differ; onValidateSchema catches that
      // case afterwards.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // MemberData uses `id` as its key, where the other ten tables use `primaryId`. All its
        // other columns are NOT NULL, so inserting a row with a null string field fails with a
        // constraint error. ageLevel, female, memberId and loginSource are INTEGER; the rest are
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MemberData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isStoreAdmin` TEXT NOT NULL, `isStoreSales` TEXT NOT NULL, `memberBackupEmail` TEXT NOT NULL, `memberAddress` TEXT NOT NULL, `memberCode` TEXT NOT NULL, `memberName` TEXT NOT NULL, `memberTel` TEXT NOT NULL, `thirdPartyCategory` TEXT NOT NULL, `accountEmail` TEXT NOT NULL, `ageLevel` INTEGER NOT NULL, `female` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `isFirstTimeLogin` TEXT NOT NULL, `memberType` TEXT NOT NULL, `nickName` TEXT NOT NULL, `otaName` TEXT NOT NULL, `randomString` TEXT NOT NULL, `language` TEXT NOT NULL, `currency` TEXT NOT NULL, `country` TEXT NOT NULL, `loginSource` INTEGER NOT NULL)");
        // All 17 columns besides primaryId are nullable, so the matching TableInfo entries must
        // pass false for notNull. AUTOINCREMENT makes SQLite track the highest key in
        // sqlite_sequence and never hand out a deleted key again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ValvoVelInfosData` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `valvoVelId` INTEGER, `valvoVelName` TEXT, `memberId` INTEGER, `isMySchedule` INTEGER, `imMultiEditMember` INTEGER, `exchangeRateTimestamp` TEXT, `timeStamp` TEXT, `publishStatus` INTEGER, `startDate` TEXT, `endDate` TEXT, `totalDay` INTEGER, `beImportCount` INTEGER, `coverImgUrl` TEXT, `luggageList` TEXT, `currency` TEXT, `pageIndex` INTEGER, `isLastPage` INTEGER)");
        // The smallest table, with five columns, all nullable except the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ValvoVelDayInfosData` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `valvoVelDayId` INTEGER, `valvoVelId` INTEGER, `dayNumber` INTEGER, `startTime` INTEGER)");
        // Has 37 columns including primaryId, all nullable apart from the key. latitude and
        // longitude are REAL, and the custom time columns are INTEGER. The column list in
        // onValidateSchema must repeat the same 37 names and types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ValvoVelDetailInfosData` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `valvoVelDetailId` INTEGER, `valvoVelId` INTEGER, `dayNumber` INTEGER, `orderInDay` INTEGER, `stayTime` INTEGER, `pointId` INTEGER, `pointAlias` TEXT, `pointImgUrl` TEXT, `starLevel` TEXT, `pointName` TEXT, `countryId` INTEGER, `cityId` INTEGER, `areaId` INTEGER, `latitude` REAL, `longitude` REAL, `categoryId` INTEGER, `trafficType` INTEGER, `alarmType` INTEGER, `pointPhone` TEXT, `pointAddress` TEXT, `pointUrl` TEXT, `openTime` TEXT, `note` TEXT, `trafficTime` INTEGER, `customTrafficTime` INTEGER, `customTraffic` TEXT, `customArrivalTime` INTEGER, `isUseCustomArrivalTime` INTEGER, `customLeaveTime` INTEGER, `isUseCustomLeaveTime` INTEGER, `trafficOption1` TEXT, `trafficOption2` TEXT, `trafficRoute` TEXT, `departureFlightId` TEXT, `flightDepartureTime` TEXT, `shortDesc` TEXT)");
        // Has 19 columns, all nullable apart from primaryId. The mixed spellings (valvoVelID,
        // is_On_Sale, tag_Left_Down, pgeeIndex) are the real column names, and queries must use
        // them exactly as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PublishValvoVelData` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `valvoVelID` INTEGER, `beImportCount` INTEGER, `coverImgID` TEXT, `endDate` TEXT, `is_On_Sale` INTEGER, `memberID` TEXT, `memberType` TEXT, `nickName` TEXT, `startDate` TEXT, `tSCoverImgUrl` TEXT, `tag_Left_Down` TEXT, `tag_Left_Top` TEXT, `tag_Right_Down` TEXT, `tag_Right_Top` TEXT, `totalDay` INTEGER, `valvoVelName` TEXT, `webURL` TEXT, `pgeeIndex` INTEGER)");
        // Every column is NOT NULL. multiEdit_ID is TEXT here but INTEGER in
        // JsonJoinedMultiEditTSData, so matching rows across the two tables on that column
        // compares text with integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JsonInvitingJoinMultiEditTSData` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accessAuthority` TEXT NOT NULL, `createDate` TEXT NOT NULL, `finalResult` TEXT NOT NULL, `finalResult_Describe` TEXT NOT NULL, `is_MultiEdit` INTEGER NOT NULL, `joinStatus` TEXT NOT NULL, `join_User_EMail` TEXT NOT NULL, `join_User_MemberID` INTEGER NOT NULL, `join_User_NickName` TEXT NOT NULL, `last_UpdateDate` TEXT NOT NULL, `last_Update_Email` TEXT NOT NULL, `last_Update_MemberID` INTEGER NOT NULL, `last_Update_NickName` TEXT NOT NULL, `multiEdit_ID` TEXT NOT NULL, `nickName_Status` TEXT NOT NULL, `tS_Name` TEXT NOT NULL, `tS_Owner_Email` TEXT NOT NULL, `tS_Owner_MemberID` INTEGER NOT NULL, `tS_Owner_NickName` TEXT NOT NULL, `timeStamp` TEXT NOT NULL, `valvoVelID` INTEGER NOT NULL, `userResponse` TEXT NOT NULL)");
        // The widest table, with 43 columns, all NOT NULL. It holds multi_StartDate next to
        // start_date and end_date, and oTAPublish_BeImportCount next to publish_BeImportCount, as
        // separate columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JsonJoinedMultiEditTSData` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accessAuthority` TEXT NOT NULL, `coverImgID` TEXT NOT NULL, `createDate` TEXT NOT NULL, `finalResult` TEXT NOT NULL, `finalResult_Describe` TEXT NOT NULL, `is_MultiEdit` INTEGER NOT NULL, `is_ShowTime_Lock` INTEGER NOT NULL, `joinStatus` TEXT NOT NULL, `join_User_EMail` TEXT NOT NULL, `join_User_MemberID` INTEGER NOT NULL, `join_User_NickName` TEXT NOT NULL, `last_UpdateDate` TEXT NOT NULL, `last_Update_Email` TEXT NOT NULL, `last_Update_MemberID` INTEGER NOT NULL, `last_Update_NickName` TEXT NOT NULL, `memberType` TEXT NOT NULL, `multiEdit_ID` INTEGER NOT NULL, `multi_StartDate` TEXT NOT NULL, `nickName` TEXT NOT NULL, `nickName_Status` TEXT NOT NULL, `oTAPublishScheduleID` TEXT NOT NULL, `oTAPublishStatus` TEXT NOT NULL, `oTAPublish_BeImportCount` INTEGER NOT NULL, `oTA_Name` TEXT NOT NULL, `personalShareStatus` TEXT NOT NULL, `publishScheduleID` TEXT NOT NULL, `publishStatus` TEXT NOT NULL, `publish_BeImportCount` INTEGER NOT NULL, `quotePrice_Count` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `tSCoverImgUrl` TEXT NOT NULL, `tS_Name` TEXT NOT NULL, `tS_Owner_Email` TEXT NOT NULL, `tS_Owner_MemberID` INTEGER NOT NULL, `tS_Owner_NickName` TEXT NOT NULL, `thirdParty_Category` TEXT NOT NULL, `timeStamp` TEXT NOT NULL, `totalDay` INTEGER NOT NULL, `valvoVelID` INTEGER NOT NULL, `userResponse` TEXT NOT NULL, `end_date` TEXT NOT NULL, `start_date` TEXT NOT NULL)");
        // FavorMapPoiData, MapPoiData and PoiInfoData are declared with the same 34 columns in the
        // same order. Each statement stands alone, so a column change to one does not carry over
        // to the other two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavorMapPoiData` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `travelPoint_Be_Added_Count` INTEGER, `pointLabel` TEXT, `pointLabelForMap` TEXT, `samePointId` INTEGER, `addedCount` INTEGER, `jpName` TEXT, `engName` TEXT, `starLevel` REAL, `pointCategoryId` INTEGER, `googlePhotoUrl` TEXT, `googlePlaceId` TEXT, `bloggerName` TEXT, `bloggerUrl` TEXT, `productId` TEXT, `productCategoryName` TEXT, `productName` TEXT, `shareLink` TEXT, `qrCodeLink` TEXT, `poiId` INTEGER, `country` TEXT, `countryId` INTEGER, `city` TEXT, `cityId` INTEGER, `area` TEXT, `areaId` INTEGER, `name` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT, `openTime` TEXT, `telephone` TEXT, `webAddress` TEXT, `pointImgUrl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MapPoiData` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `travelPoint_Be_Added_Count` INTEGER, `pointLabel` TEXT, `pointLabelForMap` TEXT, `samePointId` INTEGER, `addedCount` INTEGER, `jpName` TEXT, `engName` TEXT, `starLevel` REAL, `pointCategoryId` INTEGER, `googlePhotoUrl` TEXT, `googlePlaceId` TEXT, `bloggerName` TEXT, `bloggerUrl` TEXT, `productId` TEXT, `productCategoryName` TEXT, `productName` TEXT, `shareLink` TEXT, `qrCodeLink` TEXT, `poiId` INTEGER, `country` TEXT, `countryId` INTEGER, `city` TEXT, `cityId` INTEGER, `area` TEXT, `areaId` INTEGER, `name` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT, `openTime` TEXT, `telephone` TEXT, `webAddress` TEXT, `pointImgUrl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PoiInfoData` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `travelPoint_Be_Added_Count` INTEGER, `pointLabel` TEXT, `pointLabelForMap` TEXT, `samePointId` INTEGER, `addedCount` INTEGER, `jpName` TEXT, `engName` TEXT, `starLevel` REAL, `pointCategoryId` INTEGER, `googlePhotoUrl` TEXT, `googlePlaceId` TEXT, `bloggerName` TEXT, `bloggerUrl` TEXT, `productId` TEXT, `productCategoryName` TEXT, `productName` TEXT, `shareLink` TEXT, `qrCodeLink` TEXT, `poiId` INTEGER, `country` TEXT, `countryId` INTEGER, `city` TEXT, `cityId` INTEGER, `area` TEXT, `areaId` INTEGER, `name` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT, `openTime` TEXT, `telephone` TEXT, `webAddress` TEXT, `pointImgUrl` TEXT)");
        // Seven columns, all nullable apart from primaryId. exchangeRateToTWD is REAL, so rates
        // are stored as double-precision floating point and carry binary rounding.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExchangeRateInfosData` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currencyCode` TEXT, `currencyName` TEXT, `exchangeRateToTWD` REAL, `exchangeTimestamp` REAL, `emojiFlag` TEXT, `isAdd` INTEGER)");
        // Room's own bookkeeping table, outside the eleven entity tables. It is not watched by the
        // invalidation tracker and is not cleared by clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row. On later opens RoomOpenHelper
        // reads this hash back and refuses a file whose hash matches neither hash passed to its
        // constructor, so this string and the first hash argument must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6de1374854e7003c1728a9c0058f87d4')");
      }

      // Called when an upgrade has no migration path and destructive migration is allowed. Every
      // entity table is dropped with its data, then createAllTables rebuilds them empty.
      // room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares a foreign key, so the drop order carries no dependency; IF EXISTS lets
        // a partly created schema be dropped without error.
        _db.execSQL("DROP TABLE IF EXISTS `MemberData`");
        _db.execSQL("DROP TABLE IF EXISTS `ValvoVelInfosData`");
        _db.execSQL("DROP TABLE IF EXISTS `ValvoVelDayInfosData`");
        _db.execSQL("DROP TABLE IF EXISTS `ValvoVelDetailInfosData`");
        _db.execSQL("DROP TABLE IF EXISTS `PublishValvoVelData`");
        _db.execSQL("DROP TABLE IF EXISTS `JsonInvitingJoinMultiEditTSData`");
        _db.execSQL("DROP TABLE IF EXISTS `JsonJoinedMultiEditTSData`");
        _db.execSQL("DROP TABLE IF EXISTS `FavorMapPoiData`");
        _db.execSQL("DROP TABLE IF EXISTS `MapPoiData`");
        _db.execSQL("DROP TABLE IF EXISTS `PoiInfoData`");
        _db.execSQL("DROP TABLE IF EXISTS `ExchangeRateInfosData`");
        // mCallbacks is null when the builder registered no callback. The index loop tells each
        // registered callback, in order, that the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a new database file, after createAllTables, so callbacks can seed rows into
      // tables that already exist. It is not called on an ordinary reopen.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create, migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, so the RoomDatabase sees this connection before the tracker or
        // any callback uses it.
        mDatabase = _db;
        // The tracker is set up on this connection before the callbacks run, so writes made by an
        // onOpen callback are already seen by observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes the triggers Room uses
      // to keep FTS tables in sync, so that migrations can alter tables freely. This schema
      // declares no FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no FTS tables or views in this schema, there are no triggers or views to
      // restore after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables one by one in the order written and returns on the first mismatch, so a
      // failure report names only the first table that differs. Each block builds the expected
      // TableInfo from its column list and compares it with what TableInfo.read finds in the file.
      // A false result stops the open with an error that carries the message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 22 equals the number of columns put below. It is only a sizing hint for
        // the HashMap, so a wrong number would not change the check. The Column arguments are the
        // name, the type, the not-null flag, the primary key position, the default value, and
        // where the column was defined.
        final HashMap<String, TableInfo.Column> _columnsMemberData = new HashMap<String, TableInfo.Column>(22);
        // Position 1 marks id as the first and only primary key column; every other column passes
        // 0. The true not-null flag matches the NOT NULL in the CREATE statement, and no default
        // value is expected.
        _columnsMemberData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("isStoreAdmin", new TableInfo.Column("isStoreAdmin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("isStoreSales", new TableInfo.Column("isStoreSales", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("memberBackupEmail", new TableInfo.Column("memberBackupEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("memberAddress", new TableInfo.Column("memberAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("memberCode", new TableInfo.Column("memberCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("memberName", new TableInfo.Column("memberName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("memberTel", new TableInfo.Column("memberTel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("thirdPartyCategory", new TableInfo.Column("thirdPartyCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("ageLevel", new TableInfo.Column("ageLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("female", new TableInfo.Column("female", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("isFirstTimeLogin", new TableInfo.Column("isFirstTimeLogin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("memberType", new TableInfo.Column("memberType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("otaName", new TableInfo.Column("otaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("randomString", new TableInfo.Column("randomString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberData.put("loginSource", new TableInfo.Column("loginSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets because the CREATE statements declare no foreign keys and no indices. An
        // index added in SQL but not added here would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemberData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemberData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemberData = new TableInfo("MemberData", _columnsMemberData, _foreignKeysMemberData, _indicesMemberData);
        // TableInfo.read reads the live table's columns, foreign keys and indices from the open
        // database. A table missing from the file comes back with no columns, so it also fails the
        // comparison.
        final TableInfo _existingMemberData = TableInfo.read(_db, "MemberData");
        // Example: if an older file has nickName without NOT NULL, the expected column's not-null
        // flag is true and the found one's is false. The infos differ, and the method returns a
        // failure here without checking the ten later tables.
        if (! _infoMemberData.equals(_existingMemberData)) {
          // The message names the table and the entity class string, then prints the expected and
          // found layouts in full, which is usually enough to spot the one column that differs.
          return new RoomOpenHelper.ValidationResult(false, "MemberData(DataBase.MemberData.MemberData).\n"
                  + " Expected:\n" + _infoMemberData + "\n"
                  + " Found:\n" + _existingMemberData);
        }
        // Capacity 18 matches the 18 columns put below: primaryId plus 17 nullable ones.
        final HashMap<String, TableInfo.Column> _columnsValvoVelInfosData = new HashMap<String, TableInfo.Column>(18);
        _columnsValvoVelInfosData.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike MemberData, every column here except primaryId is nullable (notNull false). This
        // matches the missing NOT NULL in the CREATE TABLE statement for ValvoVelInfosData.
        // Changing either side alone makes validation fail.
        _columnsValvoVelInfosData.put("valvoVelId", new TableInfo.Column("valvoVelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("valvoVelName", new TableInfo.Column("valvoVelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("memberId", new TableInfo.Column("memberId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("isMySchedule", new TableInfo.Column("isMySchedule", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("imMultiEditMember", new TableInfo.Column("imMultiEditMember", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("exchangeRateTimestamp", new TableInfo.Column("exchangeRateTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("publishStatus", new TableInfo.Column("publishStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("totalDay", new TableInfo.Column("totalDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("beImportCount", new TableInfo.Column("beImportCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("coverImgUrl", new TableInfo.Column("coverImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("luggageList", new TableInfo.Column("luggageList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("pageIndex", new TableInfo.Column("pageIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelInfosData.put("isLastPage", new TableInfo.Column("isLastPage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValvoVelInfosData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValvoVelInfosData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValvoVelInfosData = new TableInfo("ValvoVelInfosData", _columnsValvoVelInfosData, _foreignKeysValvoVelInfosData, _indicesValvoVelInfosData);
        // Reads the ValvoVelInfosData table as it currently exists, for comparison with the 18
        // expected columns.
        final TableInfo _existingValvoVelInfosData = TableInfo.read(_db, "ValvoVelInfosData");
        if (! _infoValvoVelInfosData.equals(_existingValvoVelInfosData)) {
          return new RoomOpenHelper.ValidationResult(false, "ValvoVelInfosData(DataBase.ValvoVelInfos.ValvoVelInfosData).\n"
                  + " Expected:\n" + _infoValvoVelInfosData + "\n"
                  + " Found:\n" + _existingValvoVelInfosData);
        }
        // Capacity 5 matches this table's five columns.
        final HashMap<String, TableInfo.Column> _columnsValvoVelDayInfosData = new HashMap<String, TableInfo.Column>(5);
        // The day table has only five columns. It links to its schedule through valvoVelId
        // by value only, with no foreign key, so deleting a schedule does not remove its day rows.
        _columnsValvoVelDayInfosData.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDayInfosData.put("valvoVelDayId", new TableInfo.Column("valvoVelDayId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDayInfosData.put("valvoVelId", new TableInfo.Column("valvoVelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDayInfosData.put("dayNumber", new TableInfo.Column("dayNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDayInfosData.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValvoVelDayInfosData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValvoVelDayInfosData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValvoVelDayInfosData = new TableInfo("ValvoVelDayInfosData", _columnsValvoVelDayInfosData, _foreignKeysValvoVelDayInfosData, _indicesValvoVelDayInfosData);
        // An extra column added to the live table, for example by a migration that this list does
        // not know about, also counts as a mismatch.
        final TableInfo _existingValvoVelDayInfosData = TableInfo.read(_db, "ValvoVelDayInfosData");
        if (! _infoValvoVelDayInfosData.equals(_existingValvoVelDayInfosData)) {
          return new RoomOpenHelper.ValidationResult(false, "ValvoVelDayInfosData(DataBase.ValvoVelInfos.ValvoVelDayInfosData).\n"
                  + " Expected:\n" + _infoValvoVelDayInfosData + "\n"
                  + " Found:\n" + _existingValvoVelDayInfosData);
        }
        // Capacity 37 matches the detail table's columns: primaryId and 36 nullable ones.
        final HashMap<String, TableInfo.Column> _columnsValvoVelDetailInfosData = new HashMap<String, TableInfo.Column>(37);
        _columnsValvoVelDetailInfosData.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // valvoVelId, dayNumber and orderInDay carry no index and no uniqueness rule. Two
        // rows may share the same day and position, and lookups on them scan the whole table.
        _columnsValvoVelDetailInfosData.put("valvoVelDetailId", new TableInfo.Column("valvoVelDetailId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("valvoVelId", new TableInfo.Column("valvoVelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("dayNumber", new TableInfo.Column("dayNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("orderInDay", new TableInfo.Column("orderInDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("stayTime", new TableInfo.Column("stayTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("pointId", new TableInfo.Column("pointId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("pointAlias", new TableInfo.Column("pointAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("pointImgUrl", new TableInfo.Column("pointImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("starLevel", new TableInfo.Column("starLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("pointName", new TableInfo.Column("pointName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("cityId", new TableInfo.Column("cityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("areaId", new TableInfo.Column("areaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // latitude and longitude are REAL here and in the three point tables, so coordinates keep
        // the same storage class across those tables.
        _columnsValvoVelDetailInfosData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("trafficType", new TableInfo.Column("trafficType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("alarmType", new TableInfo.Column("alarmType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("pointPhone", new TableInfo.Column("pointPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("pointAddress", new TableInfo.Column("pointAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("pointUrl", new TableInfo.Column("pointUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("openTime", new TableInfo.Column("openTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("trafficTime", new TableInfo.Column("trafficTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("customTrafficTime", new TableInfo.Column("customTrafficTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("customTraffic", new TableInfo.Column("customTraffic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("customArrivalTime", new TableInfo.Column("customArrivalTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("isUseCustomArrivalTime", new TableInfo.Column("isUseCustomArrivalTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("customLeaveTime", new TableInfo.Column("customLeaveTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("isUseCustomLeaveTime", new TableInfo.Column("isUseCustomLeaveTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("trafficOption1", new TableInfo.Column("trafficOption1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("trafficOption2", new TableInfo.Column("trafficOption2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("trafficRoute", new TableInfo.Column("trafficRoute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("departureFlightId", new TableInfo.Column("departureFlightId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("flightDepartureTime", new TableInfo.Column("flightDepartureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvoVelDetailInfosData.put("shortDesc", new TableInfo.Column("shortDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValvoVelDetailInfosData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValvoVelDetailInfosData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValvoVelDetailInfosData = new TableInfo("ValvoVelDetailInfosData", _columnsValvoVelDetailInfosData, _foreignKeysValvoVelDetailInfosData, _indicesValvoVelDetailInfosData);
        // Reads the detail table's live layout; with 37 columns, the Found text in a failure is
        // long, and the differing entry has to be picked out of it.
        final TableInfo _existingValvoVelDetailInfosData = TableInfo.read(_db, "ValvoVelDetailInfosData");
        if (! _infoValvoVelDetailInfosData.equals(_existingValvoVelDetailInfosData)) {
          return new RoomOpenHelper.ValidationResult(false, "ValvoVelDetailInfosData(DataBase.ValvoVelInfos.ValvoVelDetailInfosData).\n"
                  + " Expected:\n" + _infoValvoVelDetailInfosData + "\n"
                  + " Found:\n" + _existingValvoVelDetailInfosData);
        }
        // Capacity 19 matches primaryId plus the 18 nullable columns below.
        final HashMap<String, TableInfo.Column> _columnsPublishValvoVelData = new HashMap<String, TableInfo.Column>(19);
        _columnsPublishValvoVelData.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // This table spells valvoVelID with a capital D, while ValvoVelInfosData uses
        // valvoVelId. Column names in queries must use each table's own spelling.
        _columnsPublishValvoVelData.put("valvoVelID", new TableInfo.Column("valvoVelID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("beImportCount", new TableInfo.Column("beImportCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("coverImgID", new TableInfo.Column("coverImgID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("is_On_Sale", new TableInfo.Column("is_On_Sale", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // memberID is TEXT here, while memberId in MemberData and ValvoVelInfosData is
        // INTEGER. A comparison across the tables mixes storage classes.
        _columnsPublishValvoVelData.put("memberID", new TableInfo.Column("memberID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("memberType", new TableInfo.Column("memberType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("tSCoverImgUrl", new TableInfo.Column("tSCoverImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("tag_Left_Down", new TableInfo.Column("tag_Left_Down", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("tag_Left_Top", new TableInfo.Column("tag_Left_Top", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("tag_Right_Down", new TableInfo.Column("tag_Right_Down", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("tag_Right_Top", new TableInfo.Column("tag_Right_Top", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("totalDay", new TableInfo.Column("totalDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("valvoVelName", new TableInfo.Column("valvoVelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishValvoVelData.put("webURL", new TableInfo.Column("webURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pgeeIndex is the real column name and must be spelled this way both here and in the
        // CREATE statement.
        _columnsPublishValvoVelData.put("pgeeIndex", new TableInfo.Column("pgeeIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPublishValvoVelData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPublishValvoVelData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPublishValvoVelData = new TableInfo("PublishValvoVelData", _columnsPublishValvoVelData, _foreignKeysPublishValvoVelData, _indicesPublishValvoVelData);
        final TableInfo _existingPublishValvoVelData = TableInfo.read(_db, "PublishValvoVelData");
        if (! _infoPublishValvoVelData.equals(_existingPublishValvoVelData)) {
          return new RoomOpenHelper.ValidationResult(false, "PublishValvoVelData(DataBase.PublishValvoVel.PublishValvoVelData).\n"
                  + " Expected:\n" + _infoPublishValvoVelData + "\n"
                  + " Found:\n" + _existingPublishValvoVelData);
        }
        // Capacity 23. Unlike the ValvoVel tables, every column in this block passes true for
        // not-null, matching the NOT NULL on each column in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsJsonInvitingJoinMultiEditTSData = new HashMap<String, TableInfo.Column>(23);
        _columnsJsonInvitingJoinMultiEditTSData.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("accessAuthority", new TableInfo.Column("accessAuthority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("finalResult", new TableInfo.Column("finalResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("finalResult_Describe", new TableInfo.Column("finalResult_Describe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("is_MultiEdit", new TableInfo.Column("is_MultiEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("joinStatus", new TableInfo.Column("joinStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("join_User_EMail", new TableInfo.Column("join_User_EMail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("join_User_MemberID", new TableInfo.Column("join_User_MemberID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("join_User_NickName", new TableInfo.Column("join_User_NickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("last_UpdateDate", new TableInfo.Column("last_UpdateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("last_Update_Email", new TableInfo.Column("last_Update_Email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("last_Update_MemberID", new TableInfo.Column("last_Update_MemberID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("last_Update_NickName", new TableInfo.Column("last_Update_NickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT here; the joined table's own block lists multiEdit_ID as INTEGER. Each block
        // follows its own CREATE statement and not the other table.
        _columnsJsonInvitingJoinMultiEditTSData.put("multiEdit_ID", new TableInfo.Column("multiEdit_ID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("nickName_Status", new TableInfo.Column("nickName_Status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("tS_Name", new TableInfo.Column("tS_Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("tS_Owner_Email", new TableInfo.Column("tS_Owner_Email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("tS_Owner_MemberID", new TableInfo.Column("tS_Owner_MemberID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("tS_Owner_NickName", new TableInfo.Column("tS_Owner_NickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("valvoVelID", new TableInfo.Column("valvoVelID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonInvitingJoinMultiEditTSData.put("userResponse", new TableInfo.Column("userResponse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsonInvitingJoinMultiEditTSData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsonInvitingJoinMultiEditTSData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsonInvitingJoinMultiEditTSData = new TableInfo("JsonInvitingJoinMultiEditTSData", _columnsJsonInvitingJoinMultiEditTSData, _foreignKeysJsonInvitingJoinMultiEditTSData, _indicesJsonInvitingJoinMultiEditTSData);
        final TableInfo _existingJsonInvitingJoinMultiEditTSData = TableInfo.read(_db, "JsonInvitingJoinMultiEditTSData");
        if (! _infoJsonInvitingJoinMultiEditTSData.equals(_existingJsonInvitingJoinMultiEditTSData)) {
          return new RoomOpenHelper.ValidationResult(false, "JsonInvitingJoinMultiEditTSData(DataBase.MultiEdit.JsonInvitingJoinMultiEditTSData).\n"
                  + " Expected:\n" + _infoJsonInvitingJoinMultiEditTSData + "\n"
                  + " Found:\n" + _existingJsonInvitingJoinMultiEditTSData);
        }
        // Capacity 43, the widest table; every column is not-null, as in the invitation table.
        final HashMap<String, TableInfo.Column> _columnsJsonJoinedMultiEditTSData = new HashMap<String, TableInfo.Column>(43);
        _columnsJsonJoinedMultiEditTSData.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("accessAuthority", new TableInfo.Column("accessAuthority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("coverImgID", new TableInfo.Column("coverImgID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("finalResult", new TableInfo.Column("finalResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("finalResult_Describe", new TableInfo.Column("finalResult_Describe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("is_MultiEdit", new TableInfo.Column("is_MultiEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("is_ShowTime_Lock", new TableInfo.Column("is_ShowTime_Lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("joinStatus", new TableInfo.Column("joinStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("join_User_EMail", new TableInfo.Column("join_User_EMail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("join_User_MemberID", new TableInfo.Column("join_User_MemberID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("join_User_NickName", new TableInfo.Column("join_User_NickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("last_UpdateDate", new TableInfo.Column("last_UpdateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("last_Update_Email", new TableInfo.Column("last_Update_Email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("last_Update_MemberID", new TableInfo.Column("last_Update_MemberID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("last_Update_NickName", new TableInfo.Column("last_Update_NickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("memberType", new TableInfo.Column("memberType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("multiEdit_ID", new TableInfo.Column("multiEdit_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("multi_StartDate", new TableInfo.Column("multi_StartDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("nickName_Status", new TableInfo.Column("nickName_Status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("oTAPublishScheduleID", new TableInfo.Column("oTAPublishScheduleID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("oTAPublishStatus", new TableInfo.Column("oTAPublishStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("oTAPublish_BeImportCount", new TableInfo.Column("oTAPublish_BeImportCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("oTA_Name", new TableInfo.Column("oTA_Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("personalShareStatus", new TableInfo.Column("personalShareStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("publishScheduleID", new TableInfo.Column("publishScheduleID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("publishStatus", new TableInfo.Column("publishStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("publish_BeImportCount", new TableInfo.Column("publish_BeImportCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("quotePrice_Count", new TableInfo.Column("quotePrice_Count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("sourceType", new TableInfo.Column("sourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("tSCoverImgUrl", new TableInfo.Column("tSCoverImgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("tS_Name", new TableInfo.Column("tS_Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("tS_Owner_Email", new TableInfo.Column("tS_Owner_Email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("tS_Owner_MemberID", new TableInfo.Column("tS_Owner_MemberID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("tS_Owner_NickName", new TableInfo.Column("tS_Owner_NickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("thirdParty_Category", new TableInfo.Column("thirdParty_Category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("totalDay", new TableInfo.Column("totalDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("valvoVelID", new TableInfo.Column("valvoVelID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("userResponse", new TableInfo.Column("userResponse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // end_date and start_date are the only snake_case names in this table, and queries must
        // spell them that way.
        _columnsJsonJoinedMultiEditTSData.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonJoinedMultiEditTSData.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsonJoinedMultiEditTSData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsonJoinedMultiEditTSData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsonJoinedMultiEditTSData = new TableInfo("JsonJoinedMultiEditTSData", _columnsJsonJoinedMultiEditTSData, _foreignKeysJsonJoinedMultiEditTSData, _indicesJsonJoinedMultiEditTSData);
        final TableInfo _existingJsonJoinedMultiEditTSData = TableInfo.read(_db, "JsonJoinedMultiEditTSData");
        if (! _infoJsonJoinedMultiEditTSData.equals(_existingJsonJoinedMultiEditTSData)) {
          return new RoomOpenHelper.ValidationResult(false, "JsonJoinedMultiEditTSData(DataBase.MultiEdit.JsonJoinedMultiEditTSData).\n"
                  + " Expected:\n" + _infoJsonJoinedMultiEditTSData + "\n"
                  + " Found:\n" + _existingJsonJoinedMultiEditTSData);
        }
        // Capacity 34. This list and the ones for MapPoiData and PoiInfoData are identical, entry
        // for entry, and each must be edited along with its own CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFavorMapPoiData = new HashMap<String, TableInfo.Column>(34);
        _columnsFavorMapPoiData.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("travelPoint_Be_Added_Count", new TableInfo.Column("travelPoint_Be_Added_Count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("pointLabel", new TableInfo.Column("pointLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("pointLabelForMap", new TableInfo.Column("pointLabelForMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("samePointId", new TableInfo.Column("samePointId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("addedCount", new TableInfo.Column("addedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("jpName", new TableInfo.Column("jpName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("engName", new TableInfo.Column("engName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // starLevel is REAL here, which differs from the TEXT starLevel in
        // ValvoVelDetailInfosData.
        _columnsFavorMapPoiData.put("starLevel", new TableInfo.Column("starLevel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("pointCategoryId", new TableInfo.Column("pointCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("googlePhotoUrl", new TableInfo.Column("googlePhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("googlePlaceId", new TableInfo.Column("googlePlaceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("bloggerName", new TableInfo.Column("bloggerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("bloggerUrl", new TableInfo.Column("bloggerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("productCategoryName", new TableInfo.Column("productCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("qrCodeLink", new TableInfo.Column("qrCodeLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("poiId", new TableInfo.Column("poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("cityId", new TableInfo.Column("cityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("areaId", new TableInfo.Column("areaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("openTime", new TableInfo.Column("openTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("webAddress", new TableInfo.Column("webAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorMapPoiData.put("pointImgUrl", new TableInfo.Column("pointImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorMapPoiData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorMapPoiData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorMapPoiData = new TableInfo("FavorMapPoiData", _columnsFavorMapPoiData, _foreignKeysFavorMapPoiData, _indicesFavorMapPoiData);
        final TableInfo _existingFavorMapPoiData = TableInfo.read(_db, "FavorMapPoiData");
        if (! _infoFavorMapPoiData.equals(_existingFavorMapPoiData)) {
          return new RoomOpenHelper.ValidationResult(false, "FavorMapPoiData(DataBase.FavorMapPoiData.FavorMapPoiData).\n"
                  + " Expected:\n" + _infoFavorMapPoiData + "\n"
                  + " Found:\n" + _existingFavorMapPoiData);
        }
        // Same 34 entries as FavorMapPoiData; only the table name in the TableInfo and in the
        // message differs.
        final HashMap<String, TableInfo.Column> _columnsMapPoiData = new HashMap<String, TableInfo.Column>(34);
        _columnsMapPoiData.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("travelPoint_Be_Added_Count", new TableInfo.Column("travelPoint_Be_Added_Count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("pointLabel", new TableInfo.Column("pointLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("pointLabelForMap", new TableInfo.Column("pointLabelForMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("samePointId", new TableInfo.Column("samePointId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("addedCount", new TableInfo.Column("addedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("jpName", new TableInfo.Column("jpName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("engName", new TableInfo.Column("engName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("starLevel", new TableInfo.Column("starLevel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("pointCategoryId", new TableInfo.Column("pointCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("googlePhotoUrl", new TableInfo.Column("googlePhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("googlePlaceId", new TableInfo.Column("googlePlaceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("bloggerName", new TableInfo.Column("bloggerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("bloggerUrl", new TableInfo.Column("bloggerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("productCategoryName", new TableInfo.Column("productCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("qrCodeLink", new TableInfo.Column("qrCodeLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("poiId", new TableInfo.Column("poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("cityId", new TableInfo.Column("cityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("areaId", new TableInfo.Column("areaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("openTime", new TableInfo.Column("openTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("webAddress", new TableInfo.Column("webAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapPoiData.put("pointImgUrl", new TableInfo.Column("pointImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapPoiData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapPoiData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapPoiData = new TableInfo("MapPoiData", _columnsMapPoiData, _foreignKeysMapPoiData, _indicesMapPoiData);
        final TableInfo _existingMapPoiData = TableInfo.read(_db, "MapPoiData");
        if (! _infoMapPoiData.equals(_existingMapPoiData)) {
          return new RoomOpenHelper.ValidationResult(false, "MapPoiData(DataBase.MapPoiData.MapPoiData).\n"
                  + " Expected:\n" + _infoMapPoiData + "\n"
                  + " Found:\n" + _existingMapPoiData);
        }
        // Third copy of the 34-column point layout, checked against PoiInfoData.
        final HashMap<String, TableInfo.Column> _columnsPoiInfoData = new HashMap<String, TableInfo.Column>(34);
        _columnsPoiInfoData.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("travelPoint_Be_Added_Count", new TableInfo.Column("travelPoint_Be_Added_Count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("pointLabel", new TableInfo.Column("pointLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("pointLabelForMap", new TableInfo.Column("pointLabelForMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("samePointId", new TableInfo.Column("samePointId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("addedCount", new TableInfo.Column("addedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("jpName", new TableInfo.Column("jpName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("engName", new TableInfo.Column("engName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("starLevel", new TableInfo.Column("starLevel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("pointCategoryId", new TableInfo.Column("pointCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("googlePhotoUrl", new TableInfo.Column("googlePhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("googlePlaceId", new TableInfo.Column("googlePlaceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("bloggerName", new TableInfo.Column("bloggerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("bloggerUrl", new TableInfo.Column("bloggerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("productCategoryName", new TableInfo.Column("productCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("qrCodeLink", new TableInfo.Column("qrCodeLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("poiId", new TableInfo.Column("poiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("countryId", new TableInfo.Column("countryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("cityId", new TableInfo.Column("cityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("areaId", new TableInfo.Column("areaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("openTime", new TableInfo.Column("openTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("webAddress", new TableInfo.Column("webAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiInfoData.put("pointImgUrl", new TableInfo.Column("pointImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiInfoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiInfoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiInfoData = new TableInfo("PoiInfoData", _columnsPoiInfoData, _foreignKeysPoiInfoData, _indicesPoiInfoData);
        final TableInfo _existingPoiInfoData = TableInfo.read(_db, "PoiInfoData");
        if (! _infoPoiInfoData.equals(_existingPoiInfoData)) {
          return new RoomOpenHelper.ValidationResult(false, "PoiInfoData(DataBase.PoiInfoData.PoiInfoData).\n"
                  + " Expected:\n" + _infoPoiInfoData + "\n"
                  + " Found:\n" + _existingPoiInfoData);
        }
        // Capacity 7 matches primaryId plus six nullable columns.
        final HashMap<String, TableInfo.Column> _columnsExchangeRateInfosData = new HashMap<String, TableInfo.Column>(7);
        _columnsExchangeRateInfosData.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRateInfosData.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRateInfosData.put("currencyName", new TableInfo.Column("currencyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL, so rates are read back as doubles; equality tests on them are exposed to
        // floating-point rounding.
        _columnsExchangeRateInfosData.put("exchangeRateToTWD", new TableInfo.Column("exchangeRateToTWD", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // exchangeTimestamp is REAL, not INTEGER or TEXT, and ValvoVelInfosData keeps
        // exchangeRateTimestamp as TEXT. Comparing the two needs a conversion.
        _columnsExchangeRateInfosData.put("exchangeTimestamp", new TableInfo.Column("exchangeTimestamp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRateInfosData.put("emojiFlag", new TableInfo.Column("emojiFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isAdd is INTEGER and nullable, so a row can hold null as well as a number.
        _columnsExchangeRateInfosData.put("isAdd", new TableInfo.Column("isAdd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExchangeRateInfosData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExchangeRateInfosData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExchangeRateInfosData = new TableInfo("ExchangeRateInfosData", _columnsExchangeRateInfosData, _foreignKeysExchangeRateInfosData, _indicesExchangeRateInfosData);
        final TableInfo _existingExchangeRateInfosData = TableInfo.read(_db, "ExchangeRateInfosData");
        if (! _infoExchangeRateInfosData.equals(_existingExchangeRateInfosData)) {
          return new RoomOpenHelper.ValidationResult(false, "ExchangeRateInfosData(DataBase.ExchangeRateInfosData.ExchangeRateInfosData).\n"
                  + " Expected:\n" + _infoExchangeRateInfosData + "\n"
                  + " Found:\n" + _existingExchangeRateInfosData);
        }
        // Reached only after all eleven tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6de1374854e7003c1728a9c0058f87d4", "918d41896e0ba21e9a64525547b7f544");
    // The configuration's name comes from the builder; the callback is the RoomOpenHelper, so the
    // underlying helper routes its create, upgrade and open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    // The factory is the one set on the database configuration. The helper it returns opens the
    // file only when a readable or writable database is first requested, so create, migrate and
    // validate all happen on that first request, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns an empty list and ignores the specs map, so no automatic migration exists. Upgrades to
  // version 10 depend on Migration objects or the destructive fallback set on the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList with no arguments yields an empty fixed-size list; adding to it throws
    // UnsupportedOperationException.
    return Arrays.asList();
  }

  // No AutoMigrationSpec class is required, which is consistent with the empty list from
  // getAutoMigrations.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each of the eleven DAO interfaces to an empty list, so none of them needs a
  // TypeConverter. RoomDatabase checks this map against the converters supplied on the builder
  // when the database is set up.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MemberDao.class, Collections.emptyList());
    _typeConvertersMap.put(ValvoVelInfosDao.class, Collections.emptyList());
    _typeConvertersMap.put(ValvoVelDayDao.class, Collections.emptyList());
    _typeConvertersMap.put(ValvoVelDetailDao.class, Collections.emptyList());
    _typeConvertersMap.put(PublishValvoVelDao.class, Collections.emptyList());
    _typeConvertersMap.put(InvitingJoinMultiEditTSDao.class, Collections.emptyList());
    _typeConvertersMap.put(MultiEditTSDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavorMapPoiDao.class, Collections.emptyList());
    _typeConvertersMap.put(MapPoiDao.class, Collections.emptyList());
    _typeConvertersMap.put(PoiInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(ExchangeRateDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. Once the DAO exists, the first check returns it without taking a
  // lock. Example: two threads call this while the field is null. Both pass the first check, one
  // takes the lock and builds the DAO, and the other then finds the field set inside the lock and
  // returns the same instance.
  @Override
  public MemberDao getMemberDao() {
    if (_memberDao != null) {
      return _memberDao;
    } else {
      // Locks on the database instance itself, so any other code that synchronizes on this object
      // competes with first-time DAO creation, and every getter here shares the one lock.
      synchronized(this) {
        // The second check inside the lock stops a thread that waited on the lock from replacing
        // the DAO another thread has just created.
        if(_memberDao == null) {
          // Passes this database, so the DAO runs its queries through this instance's open helper
          // and invalidation tracker.
          _memberDao = new MemberDaoImpl(this);
        }
        return _memberDao;
      }
    }
  }

  // Same lazy pattern as getMemberDao, building a ValvoVelInfosDaoImpl on the first call and
  // returning that one instance afterwards.
  @Override
  public ValvoVelInfosDao getValvoVelInfosDao() {
    if (_valvoVelInfosDao != null) {
      return _valvoVelInfosDao;
    } else {
      synchronized(this) {
        if(_valvoVelInfosDao == null) {
          _valvoVelInfosDao = new ValvoVelInfosDaoImpl(this);
        }
        return _valvoVelInfosDao;
      }
    }
  }

  // Builds a ValvoVelDayDaoImpl once and caches it in _valvoVelDayInfosDao; later calls return
  // that instance.
  @Override
  public ValvoVelDayDao getValvoVelDayInfosDao() {
    if (_valvoVelDayInfosDao != null) {
      return _valvoVelDayInfosDao;
    } else {
      synchronized(this) {
        if(_valvoVelDayInfosDao == null) {
          _valvoVelDayInfosDao = new ValvoVelDayDaoImpl(this);
        }
        return _valvoVelDayInfosDao;
      }
    }
  }

  // Unlike the other getters, this one builds a ValvoVelDetailDao2 rather than a class ending in
  // Impl. It is stored in the field typed as ValvoVelDetailDao.
  @Override
  public ValvoVelDetailDao getValvoVelDetailInfosDao() {
    if (_valvoVelDetailInfosDao != null) {
      return _valvoVelDetailInfosDao;
    } else {
      synchronized(this) {
        if(_valvoVelDetailInfosDao == null) {
          // The ValvoVelDetailDao2 receives this database, like every other DAO built here.
          _valvoVelDetailInfosDao = new ValvoVelDetailDao2(this);
        }
        return _valvoVelDetailInfosDao;
      }
    }
  }

  // Builds PublishValvoVelDao_Impl, whose name uses an underscore unlike the other implementation
  // classes, and caches it in _publishValvoVelDao.
  @Override
  public PublishValvoVelDao getPublishValvoVelDao() {
    if (_publishValvoVelDao != null) {
      return _publishValvoVelDao;
    } else {
      synchronized(this) {
        if(_publishValvoVelDao == null) {
          _publishValvoVelDao = new PublishValvoVelDao_Impl(this);
        }
        return _publishValvoVelDao;
      }
    }
  }

  // Returns the DAO for the invitation table, created once as InvitingJoinMultiEditTSDaoImpl and
  // kept in _jsonInvitingJoinMultiEditDao.
  @Override
  public InvitingJoinMultiEditTSDao getInvitingJoinMultiEditDao() {
    if (_jsonInvitingJoinMultiEditDao != null) {
      return _jsonInvitingJoinMultiEditDao;
    } else {
      synchronized(this) {
        if(_jsonInvitingJoinMultiEditDao == null) {
          _jsonInvitingJoinMultiEditDao = new InvitingJoinMultiEditTSDaoImpl(this);
        }
        return _jsonInvitingJoinMultiEditDao;
      }
    }
  }

  // Returns the MultiEditTSDao held in _jsonJoinedMultiEditDao, built once as MultiEditTSDaoImpl
  // on the first call.
  @Override
  public MultiEditTSDao getJoinedMultiEditDao() {
    if (_jsonJoinedMultiEditDao != null) {
      return _jsonJoinedMultiEditDao;
    } else {
      synchronized(this) {
        if(_jsonJoinedMultiEditDao == null) {
          _jsonJoinedMultiEditDao = new MultiEditTSDaoImpl(this);
        }
        return _jsonJoinedMultiEditDao;
      }
    }
  }

  // The implementation class is FavorDaoImpl, whose name does not follow the interface name
  // FavorMapPoiDao.
  @Override
  public FavorMapPoiDao getFavorMapPoiDao() {
    if (_favorMapPoiDao != null) {
      return _favorMapPoiDao;
    } else {
      synchronized(this) {
        if(_favorMapPoiDao == null) {
          _favorMapPoiDao = new FavorDaoImpl(this);
        }
        return _favorMapPoiDao;
      }
    }
  }

  // Builds the MapPoiDaoImpl from the dao package once and returns the cached instance on later
  // calls.
  @Override
  public MapPoiDao getMapPoiDao() {
    if (_mapPoiDao != null) {
      return _mapPoiDao;
    } else {
      synchronized(this) {
        if(_mapPoiDao == null) {
          _mapPoiDao = new MapPoiDaoImpl(this);
        }
        return _mapPoiDao;
      }
    }
  }

  // Same pattern for PoiInfoDao; the instance is created on first use and lives as long as this
  // database object.
  @Override
  public PoiInfoDao getPoiInfoDao() {
    if (_poiInfoDao != null) {
      return _poiInfoDao;
    } else {
      synchronized(this) {
        if(_poiInfoDao == null) {
          _poiInfoDao = new PoiInfoDaoImpl(this);
        }
        return _poiInfoDao;
      }
    }
  }

  // Last of the eleven getters; it builds an ExchangeRateDaoImpl once, for the
  // ExchangeRateInfosData table.
  @Override
  public ExchangeRateDao getExchangeRateInfosDao() {
    if (_exchangeRateDao != null) {
      return _exchangeRateDao;
    } else {
      synchronized(this) {
        if(_exchangeRateDao == null) {
          _exchangeRateDao = new ExchangeRateDaoImpl(this);
        }
        return _exchangeRateDao;
      }
    }
  }
}
