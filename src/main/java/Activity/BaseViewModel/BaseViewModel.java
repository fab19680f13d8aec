/*
 * Holds the database DAOs and the API service that a screen's view model works with, plus a logout
 * routine that clears stored member data. Nothing here creates these objects: they start null and
 * are filled either by writing the public fields directly or through the setters, and each getter
 * returns whatever was last stored. logout calls through the member, schedule and multi-edit DAOs,
 * so those must be set before it runs, and it ends by rewriting paging on the one schedule it
 * keeps.
 */
package Activity.BaseViewModel;

import DataBase.DataBaseService.InsertDataService;
import DataBase.ValvoVelInfos.ValvoVelInfosData;

import androidx.lifecycle.ViewModel;

import app.selvovex.api.SelvoVexApiService;
import data.exchangerate.ExchangeRateDao;
import favorite.db.FavorMapPoiDao;
import app.database.multiedit.MapPoiDao;
import member.dao.MemberDao;
import multiedit.InvitingJoinMultiEditTSDao;
import app.database.multiedit.MultiEditTSDao;
import poi.dao.PoiInfoDao;
import preferences.AppPreferences;
import app.db.schedule.PublishValvoVelDao;
import app.db.valvovel.ValvoVelDayDao;
import app.db.valvovel.ValvoVelDetailDao;
import app.db.valvovel.ValvoVelInfosDao;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for screen view models; subclasses inherit the shared DAO fields and the logout
 * routine, and the final accessors cannot be overridden.
 */
public class BaseViewModel extends ViewModel {

    // 預設資料表 DAO
    public MemberDao mMemberDataDao;                                                                // 會員資訊資料庫
    public ValvoVelInfosDao mValvoVelInfosDao;                                          // 行程表資料庫
    public ValvoVelDayDao mValvoVelDayInfosDao;                                         // 行程表日資料庫
    public ValvoVelDetailDao mValvoVelDetailInfosDao;                                   // 行程表日目的資料庫

    // 資料表 DAO
    public PublishValvoVelDao mPublishValvoVelDataDao;                                  // 發佈行程表資料
    public MultiEditTSDao mJsonJoinedMultiEditTSDataDao;                                            // 透過 協作邀請 共編資訊 的 行程表資料
    /**
     * Inviting-join multi-edit data; logout clears it together with the joined multi-edit table.
     */
    public InvitingJoinMultiEditTSDao mJsonInvitingJoinMultiEditTSDataDao;

    public ExchangeRateDao mExchangeRateInfosDao;                                                   // 匯率資料庫
    public MapPoiDao mMapPoiDao;                                                                    // 景點資料庫

    public FavorMapPoiDao mFavorMapPoiDao;                                                          // 我的最愛 景點資料庫

    public PoiInfoDao mPoiInfoDao;

    // api service
    public SelvoVexApiService mSelvoVexApiService;
    public InsertDataService mInsertDataService;

    /**
     * Runs on the calling thread in this order: clear member and multi-edit rows, trim the three
     * schedule tables, reset the stored user id, then update the schedule with id 5. An unset DAO
     * field makes its call throw and stops every step after it.
     */
    public final void logout() {
        // 刪除所有資料
        getMemberDataDao().deleteAll();
        // All three schedule tables get the same id 5 that is read back below; the later steps
        // assume a row with that id still exists after these calls.
        getValvoVelInfosDao().deleteExcept(5);
        getValvoVelDayInfosDao().deleteExcept(5);
        getValvoVelDetailInfosDao().deleteExcept(5);
        getJsonJoinedMultiEditTSDataDao().deleteAll();
        getJsonInvitingJoinMultiEditTSDataDao().deleteAll();

        // commit writes synchronously, so the user id of 0 is stored before the method goes on.
        AppPreferences.preferences.edit().putInt("USERID", 0).commit();  // 清空 會員資訊uid

        // Read after the deletions so the object reflects the row that was kept; its fields are
        // then changed and written back.
        ValvoVelInfosData tourScreenInfo = getValvoVelInfosDao().getByValvoVelId(5);
        // Resets paging on the kept schedule to page 1, with isLastPage set to TRUE.
        tourScreenInfo.isLastPage = Boolean.TRUE;
        tourScreenInfo.pageIndex = 1;
        // Without this update the paging changes stay on the in-memory object only and the table
        // keeps its old values.
        getValvoVelInfosDao().update(tourScreenInfo);
    }

    //region 綁定 會員資料庫
    @NotNull
    public final SelvoVexApiService getSelvoVexApiService() {
        return mSelvoVexApiService;
    }

    public final void setSelvoVexApiService(@NotNull SelvoVexApiService mSelvoVexApiService) {
        this.mSelvoVexApiService = mSelvoVexApiService;
    }

    @NotNull
    public final PublishValvoVelDao getPublishValvoVelDataDao() {
        return mPublishValvoVelDataDao;
    }

    public final void setPublishValvoVelDataDao(@NotNull PublishValvoVelDao mPublishValvoVelDataDao) {
        this.mPublishValvoVelDataDao = mPublishValvoVelDataDao;
    }

    @NotNull
    public final MultiEditTSDao getJsonJoinedMultiEditTSDataDao() {
        return mJsonJoinedMultiEditTSDataDao;
    }

    public final void setJsonJoinedMultiEditTSDataDao(@NotNull MultiEditTSDao mJsonJoinedMultiEditTSDataDao) {
        this.mJsonJoinedMultiEditTSDataDao = mJsonJoinedMultiEditTSDataDao;
    }

    @NotNull
    public final InvitingJoinMultiEditTSDao getJsonInvitingJoinMultiEditTSDataDao() {
        return mJsonInvitingJoinMultiEditTSDataDao;
    }

    public final void setJsonInvitingJoinMultiEditTSDataDao(@NotNull InvitingJoinMultiEditTSDao mJsonInvitingJoinMultiEditTSDataDao) {
        this.mJsonInvitingJoinMultiEditTSDataDao = mJsonInvitingJoinMultiEditTSDataDao;
    }

    /**
     * 會員資訊資料庫
     * @return mMemberDataDao 會員資訊資料庫
     */
    @NotNull
    public final MemberDao getMemberDataDao() {
        return mMemberDataDao;
    }

    /**
     * 會員資訊資料庫
     * @param mMemberDataDao 會員資訊資料庫
     */
    public final void setMemberDataDao(@NotNull MemberDao mMemberDataDao) {
        this.mMemberDataDao = mMemberDataDao;
    }
    //endregion

    //region 綁定 行程表資料庫
    /**
     * 行程表資料庫
     * @return mValvoVelInfosDao 行程表資料庫
     */
    @NotNull
    public final ValvoVelInfosDao getValvoVelInfosDao() {
        return mValvoVelInfosDao;
    }

    /**
     * 行程表資料庫
     * @param mValvoVelInfosDao 行程表資料庫
     */
    public final void setValvoVelInfosDao(@NotNull ValvoVelInfosDao mValvoVelInfosDao) {
        this.mValvoVelInfosDao = mValvoVelInfosDao;
    }

    /**
     * 行程表日資料庫
     * @return mValvoVelDayInfosDao 行程表日資料庫
     */
    @NotNull
    public final ValvoVelDayDao getValvoVelDayInfosDao() {
        return mValvoVelDayInfosDao;
    }

    /**
     * 行程表日資料庫
     * @param mValvoVelDayInfosDao 行程表日資料庫
     */
    public final void setValvoVelDayInfosDao(@NotNull ValvoVelDayDao mValvoVelDayInfosDao) {
        this.mValvoVelDayInfosDao = mValvoVelDayInfosDao;
    }

    /**
     * 行程表日目的資料庫
     * @return mValvoVelDetailInfosDao 行程表日目的資料庫
     */
    @NotNull
    public final ValvoVelDetailDao getValvoVelDetailInfosDao() {
        return mValvoVelDetailInfosDao;
    }

    /**
     * 行程表日目的資料庫
     * @param mValvoVelDetailInfosDao 行程表日目的資料庫
     */
    public final void setValvoVelDetailInfosDao(@NotNull ValvoVelDetailDao mValvoVelDetailInfosDao) {
        this.mValvoVelDetailInfosDao = mValvoVelDetailInfosDao;
    }
    //endregion

    @NotNull
    public final ExchangeRateDao getExchangeRateInfosDao() {
        return mExchangeRateInfosDao;
    }

    @NotNull
    public final MapPoiDao getMapPoiDao() {
        return mMapPoiDao;
    }

    @NotNull
    public final FavorMapPoiDao getFavorMapPoiDao() {
        return mFavorMapPoiDao;
    }

    @NotNull
    public final PoiInfoDao getPoiInfoDao() {
        return mPoiInfoDao;
    }

    @NotNull
    public final InsertDataService getInsertDataService() {
        return mInsertDataService;
    }

    public final void setInsertDataService(@NotNull InsertDataService mInsertDataService) {
        this.mInsertDataService = mInsertDataService;
    }

    /**
     * The exchange-rate, map, favourite and POI DAOs are not touched by logout, so their tables
     * keep their rows through a logout.
     */
    public final void setExchangeRateInfosDao(@NotNull ExchangeRateDao mExchangeRateInfosDao) {
        this.mExchangeRateInfosDao = mExchangeRateInfosDao;
    }

    public final void setMapPoiDao(@NotNull MapPoiDao mMapPoiDao) {
        this.mMapPoiDao = mMapPoiDao;
    }

    public final void setFavorMapPoiDao(@NotNull FavorMapPoiDao mFavorMapPoiDao) {
        this.mFavorMapPoiDao = mFavorMapPoiDao;
    }

    public final void setPoiInfoDao(@NotNull PoiInfoDao mPoiInfoDao) {
        this.mPoiInfoDao = mPoiInfoDao;
    }

    // The service and the member DAO under the names the screens use.
    public final SelvoVexApiService getApiService() { return mSelvoVexApiService; }
    /**
     * setApiService, setRequestService and setSelvoVexApiService all write the same field, so
     * whichever ran last decides what every service getter returns.
     */
    public final void setApiService(SelvoVexApiService apiService) { mSelvoVexApiService = apiService; }
    public final SelvoVexApiService getRequestService() { return mSelvoVexApiService; }
    public final void setRequestService(SelvoVexApiService requestService) { mSelvoVexApiService = requestService; }
    public final SelvoVexApiService getSelvovexApiService() { return mSelvoVexApiService; }
    /**
     * Aliases of getMemberDataDao and setMemberDataDao over the same field.
     */
    public final MemberDao getMemberDao() { return mMemberDataDao; }
    public final void setMemberDao(MemberDao memberDao) { mMemberDataDao = memberDao; }
}
