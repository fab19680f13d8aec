/*
 * Room DAO for the top-level schedule rows keyed by valvoVelId. It inserts rows, fetches one by
 * id, lists all rows or all but one in descending id order, updates a row and deletes rows. Its
 * default methods are aliases that forward to these queries.
 */
package app.db.valvovel;

import DataBase.ValvoVelInfos.ValvoVelInfosData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ValvoVelInfosDao {
        @Insert
        void insert(@NotNull ValvoVelInfosData...infos);

        @Query("SELECT * FROM ValvoVelInfosData WHERE valvoVelId == :valvoVelId")
        @NotNull
        ValvoVelInfosData getByValvoVelId(int valvoVelId);

        /**
         * Rows come back with the highest valvoVelId first.
         */
        @Query("SELECT * FROM ValvoVelInfosData ORDER BY valvoVelId DESC")
        @NotNull
        List<ValvoVelInfosData> getAll();

        /**
         * Same order as getAll, without the row of the given id.
         */
        @Query("SELECT * FROM ValvoVelInfosData WHERE valvoVelId != :valvoVelId " +
                "ORDER BY valvoVelId DESC")
        @NotNull
        List<ValvoVelInfosData> getAllExcept(int valvoVelId);

        @Query("DELETE FROM ValvoVelInfosData WHERE valvoVelId == :valvoVelId")
        void deleteByValvoVelId(int valvoVelId);

        /**
         * Keeps only the given schedule, plus any row whose valvoVelId is NULL.
         */
        @Query("DELETE FROM ValvoVelInfosData WHERE valvoVelId != :valvoVelId")
        void deleteExcept(int valvoVelId);

        /**
         * Room finds the row to change by the entity's primary key.
         */
        @Update(entity = ValvoVelInfosData.class)
        void update(@NotNull ValvoVelInfosData updateData);

        /**
         * These four aliases each return the row with the given id; getLatest does not look up the
         * highest id.
         */
        default ValvoVelInfosData findById(int valvoVelId) { return getByValvoVelId(valvoVelId); }
        default ValvoVelInfosData findByValvoVelId(int valvoVelId) { return getByValvoVelId(valvoVelId); }
        default ValvoVelInfosData getValvoVel(int valvoVelId) { return getByValvoVelId(valvoVelId); }
        default ValvoVelInfosData getLatest(int valvoVelId) { return getByValvoVelId(valvoVelId); }
        /**
         * Both return every row except the given id, with no limit on the count.
         */
        default List<ValvoVelInfosData> findTop(int valvoVelId) { return getAllExcept(valvoVelId); }
        default List<ValvoVelInfosData> getValvoVelList(int valvoVelId) { return getAllExcept(valvoVelId); }
        /**
         * Deletes only the given schedule's row.
         */
        default void deleteById(int valvoVelId) { deleteByValvoVelId(valvoVelId); }
}
