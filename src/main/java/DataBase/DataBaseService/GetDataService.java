/*
 * Builds Room instances of DataBaseService.AppDatabase and publishes the table names of its
 * entities as string constants. The static block fills INSTANCE, its Companion alias and the name
 * fields, and the private constructor stops other instances. buildDatabase and its four aliases
 * build a new database object on each call, so callers that need one shared connection must keep
 * the returned value.
 */
package DataBase.DataBaseService;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;

public final class GetDataService {
   @NotNull
   public static final GetDataService INSTANCE;
   @NotNull
   public static final String memberTableName;
   @NotNull
   public static final String valvoVelInfosTableName;
   @NotNull
   public static final String valvoVelDayInfosTableName;
   @NotNull
   public static final String valvoVelDetailInfosTableName;
   @NotNull
   public static final String publishValvoVelTableName;
   @NotNull
   public static final String jsonInvitingJoinMultiEditTSTableName;
   @NotNull
   public static final String jsonJoinedMultiEditTSTableName;
   @NotNull
   public static final String favorMapPoiTableName;
   @NotNull
   public static final String mapPoiTableName;
   @NotNull
   public static final String poiInfoTableName;
   @NotNull
   public static final String exchangeRateInfosTableName;
   // The same instance and table names under the names the screens use.
   public static final GetDataService Companion;
   /**
    * These upper-case constants repeat four of the names set in the static block. As compile-time
    * constants they are inlined into callers, so both spellings must be kept equal by hand.
    */
   public static final String MEMBER_TABLE_NAME = "MemberData";
   public static final String TRAVEL_SCHEDULE_INFOS_TABLE_NAME = "ValvoVelInfosData";
   public static final String TRAVEL_SCHEDULE_DAY_INFOS_TABLE_NAME = "ValvoVelDayInfosData";
   public static final String TRAVEL_SCHEDULE_DETAIL_INFOS_TABLE_NAME = "ValvoVelDetailInfosData";

   static {
      INSTANCE = new GetDataService();
      // Assigned after INSTANCE, so Companion refers to the same object that was already created.
      Companion = INSTANCE;
      memberTableName = "MemberData";
      valvoVelInfosTableName = "ValvoVelInfosData";
      valvoVelDayInfosTableName = "ValvoVelDayInfosData";
      valvoVelDetailInfosTableName = "ValvoVelDetailInfosData";
      publishValvoVelTableName = "PublishValvoVelData";
      jsonInvitingJoinMultiEditTSTableName = "JsonInvitingJoinMultiEditTSData";
      jsonJoinedMultiEditTSTableName = "JsonJoinedMultiEditTSData";
      favorMapPoiTableName = "FavorMapPoiData";
      mapPoiTableName = "MapPoiData";
      poiInfoTableName = "PoiInfoData";
      exchangeRateInfosTableName = "ExchangeRateInfosData";
   }

   private GetDataService() {
   }

   @NotNull
   public static DataBaseService.AppDatabase buildDatabase(@NotNull Context context, @NotNull String tableName) {
      // The tableName argument is the database name handed to Room, which it uses as the file
      // name, so passing the same name opens the same file.
      RoomDatabase database = Room.databaseBuilder(context, DataBaseService.AppDatabase.class, tableName).fallbackToDestructiveMigration().build();
      return (DataBaseService.AppDatabase)database;
   }

   /**
    * Each alias forwards unchanged and so shares buildDatabase's behaviour, including a new
    * instance per call.
    */
   public static DataBaseService.AppDatabase executeBuildDatabase(Context context, String tableName) { return buildDatabase(context, tableName); }
   public static DataBaseService.AppDatabase builgetDatabaseData(Context context, String tableName) { return buildDatabase(context, tableName); }
   public static DataBaseService.AppDatabase getDatabase(Context context, String tableName) { return buildDatabase(context, tableName); }
   public static DataBaseService.AppDatabase getInstance(Context context, String tableName) { return buildDatabase(context, tableName); }
}
