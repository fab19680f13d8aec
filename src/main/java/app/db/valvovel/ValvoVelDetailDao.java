/*
 * Room DAO for detail rows of a schedule, each tied to a valvoVelId and a dayNumber and ordered
 * within a day by orderInDay. It inserts rows, reads one day or one detail, updates one row and
 * deletes by schedule.
 */
package app.db.valvovel;

import DataBase.ValvoVelInfos.ValvoVelDetailInfosData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ValvoVelDetailDao {
        @Insert
        void insert(@NotNull ValvoVelDetailInfosData...detailData);

        /**
         * Returns one day's rows in orderInDay order; a day with no rows gives an empty list.
         */
        @Query("SELECT * FROM ValvoVelDetailInfosData WHERE valvoVelId == :valvoVelId " +
                "AND dayNumber == :dayNumber " + "ORDER BY orderInDay ASC")
        @NotNull
        List<ValvoVelDetailInfosData> getByScheduleAndDay(int valvoVelId, int dayNumber);

        /**
         * Returns a single row; if several rows share both ids, Room returns the first in
         * orderInDay order.
         */
        @Query("SELECT * FROM ValvoVelDetailInfosData WHERE valvoVelId == :valvoVelId "
                +"AND valvoVelDetailId == :valvoVelDetailId "+"ORDER BY orderInDay ASC")
        @NotNull
        ValvoVelDetailInfosData getByScheduleAndDetailId(int valvoVelId,int valvoVelDetailId);

        @Query("DELETE FROM ValvoVelDetailInfosData WHERE valvoVelId == :valvoVelId")
        void deleteByValvoVelId(int valvoVelId);

        /**
         * Rows whose valvoVelId is NULL survive, because != with NULL is never true.
         */
        @Query("DELETE FROM ValvoVelDetailInfosData WHERE valvoVelId != :valvoVelId")
        void deleteExcept(int valvoVelId);

        /**
         * Room finds the row to change by the entity's primary key.
         */
        @Update(entity = ValvoVelDetailInfosData.class)
        void update(@NotNull ValvoVelDetailInfosData updateData);

        /**
         * Aliases that forward to the query methods unchanged.
         */
        default List<ValvoVelDetailInfosData> findByValvoVelIdAndDayNumber(int valvoVelId, int dayNumber) { return getByScheduleAndDay(valvoVelId, dayNumber); }
        default void deleteById(int valvoVelId) { deleteByValvoVelId(valvoVelId); }
}
