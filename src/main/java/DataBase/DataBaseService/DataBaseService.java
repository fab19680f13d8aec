/*
 * Declares the app's Room database. The @Database annotation lists eleven entity classes that
 * become tables, and AppDatabase has one abstract getter per DAO, which Room's generated subclass
 * implements. The outer class only hosts that nested type. AppDatabase instances come from
 * GetDataService.buildDatabase, and callers then reach tables through the DAO getters or their
 * alias methods.
 */
package DataBase.DataBaseService;

import DataBase.ExchangeRateInfosData.ExchangeRateInfosData;
import DataBase.FavorMapPoiData.FavorMapPoiData;
import DataBase.MapPoiData.MapPoiData;
import DataBase.MemberData.MemberData;
import DataBase.MultiEdit.JsonInvitingJoinMultiEditTSData;
import DataBase.MultiEdit.JsonJoinedMultiEditTSData;
import DataBase.PoiInfoData.PoiInfoData;
import DataBase.PublishValvoVel.PublishValvoVelData;
import DataBase.ValvoVelInfos.ValvoVelDayInfosData;
import DataBase.ValvoVelInfos.ValvoVelDetailInfosData;
import DataBase.ValvoVelInfos.ValvoVelInfosData;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import data.exchangerate.ExchangeRateDao;

import favorite.db.FavorMapPoiDao;

import app.database.multiedit.MapPoiDao;
import app.database.multiedit.MultiEditTSDao;

import member.dao.MemberDao;

import multiedit.InvitingJoinMultiEditTSDao;

import poi.dao.PoiInfoDao;

import app.db.schedule.PublishValvoVelDao;

import app.db.valvovel.ValvoVelDayDao;
import app.db.valvovel.ValvoVelDetailDao;
import app.db.valvovel.ValvoVelInfosDao;

import org.jetbrains.annotations.NotNull;

public final class DataBaseService {
   static {
      new DataBaseService();
   }

   /**
    * Private, so DataBaseService cannot be instantiated outside its own static block.
    */
   private DataBaseService() {
   }

   /**
    * Room checks this version against the schema stored on the device, so any change to a listed
    * entity needs a higher number. buildDatabase adds no migrations but enables
    * fallbackToDestructiveMigration, so raising the number wipes existing rows on upgrade.
    */
   @Database(
      entities = {MemberData.class, ValvoVelInfosData.class, ValvoVelDayInfosData.class, ValvoVelDetailInfosData.class, PublishValvoVelData.class, JsonInvitingJoinMultiEditTSData.class, JsonJoinedMultiEditTSData.class, FavorMapPoiData.class, MapPoiData.class, PoiInfoData.class, ExchangeRateInfosData.class},
      version = 10
   )
   public abstract static class AppDatabase extends RoomDatabase {
      // Room's generated subclass supplies the body of each abstract getter; the concrete alias
      // methods below are not touched by Room.
      @NotNull
      public abstract ExchangeRateDao getExchangeRateInfosDao();

      @NotNull
      public abstract FavorMapPoiDao getFavorMapPoiDao();

      @NotNull
      public abstract InvitingJoinMultiEditTSDao getInvitingJoinMultiEditDao();

      @NotNull
      public abstract MultiEditTSDao getJoinedMultiEditDao();

      @NotNull
      public abstract MapPoiDao getMapPoiDao();

      @NotNull
      public abstract MemberDao getMemberDao();

      @NotNull
      public abstract PoiInfoDao getPoiInfoDao();

      @NotNull
      public abstract PublishValvoVelDao getPublishValvoVelDao();

      @NotNull
      public abstract ValvoVelDayDao getValvoVelDayInfosDao();

      @NotNull
      public abstract ValvoVelDetailDao getValvoVelDetailInfosDao();

      @NotNull
      public abstract ValvoVelInfosDao getValvoVelInfosDao();

      // The DAO getters under the names the screens call them by.
      public final MemberDao memberDao() { return getMemberDao(); }
      // Several aliases share one DAO: memberDao, memberDataDao and getMemberDataDao all delegate
      // to getMemberDao, so a change to the abstract getter reaches every alias.
      public final MemberDao memberDataDao() { return getMemberDao(); }
      public final MemberDao getMemberDataDao() { return getMemberDao(); }
      public final ValvoVelInfosDao valvoVelInfosDao() { return getValvoVelInfosDao(); }
      public final ValvoVelDayDao valvoVelDayDao() { return getValvoVelDayInfosDao(); }
      public final ValvoVelDayDao valvoVelDayInfosDao() { return getValvoVelDayInfosDao(); }
      public final ValvoVelDayDao getValvoVelDayDao() { return getValvoVelDayInfosDao(); }
      public final ValvoVelDetailDao valvoVelDetailDao() { return getValvoVelDetailInfosDao(); }
      public final ValvoVelDetailDao valvoVelDetailInfosDao() { return getValvoVelDetailInfosDao(); }
      public final ValvoVelDetailDao getValvoVelDetailDao() { return getValvoVelDetailInfosDao(); }
      public final PublishValvoVelDao publishValvoVelDao() { return getPublishValvoVelDao(); }
      public final PublishValvoVelDao publishValvoVelDataDao() { return getPublishValvoVelDao(); }
      // The three joined-multi-edit aliases and the three inviting ones each funnel into a single
      // abstract getter, so all names in a group return the same DAO type.
      public final MultiEditTSDao jsonJoinedMultiEditTSDao() { return getJoinedMultiEditDao(); }
      public final MultiEditTSDao jsonJoinedMultiEditTSDataDao() { return getJoinedMultiEditDao(); }
      public final MultiEditTSDao multiEditTSDao() { return getJoinedMultiEditDao(); }
      public final InvitingJoinMultiEditTSDao jsonInvitingJoinMultiEditTSDao() { return getInvitingJoinMultiEditDao(); }
      public final InvitingJoinMultiEditTSDao jsonInvitingJoinMultiEditTSDataDao() { return getInvitingJoinMultiEditDao(); }
      public final InvitingJoinMultiEditTSDao invitingJoinMultiEditTSDao() { return getInvitingJoinMultiEditDao(); }
      public final FavorMapPoiDao favorMapPoiDao() { return getFavorMapPoiDao(); }
      public final MapPoiDao mapPoiDao() { return getMapPoiDao(); }
      public final PoiInfoDao poiInfoDao() { return getPoiInfoDao(); }
      public final ExchangeRateDao exchangeRateDao() { return getExchangeRateInfosDao(); }
   }
}
