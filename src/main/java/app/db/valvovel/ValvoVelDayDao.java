/*
 * Room DAO for the per-day rows of a schedule keyed by valvoVelId: bulk insert, the day list in
 * dayNumber order, and deletes for one id or for all others.
 */
package app.db.valvovel;

import DataBase.ValvoVelInfos.ValvoVelDayInfosData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ValvoVelDayDao {
    @Insert
    void insert(@NotNull ValvoVelDayInfosData...datas);


    @Query("SELECT * FROM ValvoVelDayInfosData WHERE valvoVelId == :valvoVelId "+"ORDER BY dayNumber ASC")
    @NotNull
    List<ValvoVelDayInfosData> getByValvoVelId(int valvoVelId);

    @Query("DELETE FROM ValvoVelDayInfosData WHERE valvoVelId == :valvoVelId")
    void deleteByValvoVelId(int valvoVelId);

    /**
     * Keeps only rows of the given id; rows whose valvoVelId is NULL also stay, because a
     * comparison with NULL is never true in SQL.
     */
    @Query("DELETE FROM ValvoVelDayInfosData WHERE valvoVelId != :valvoVelId")
    void deleteExcept(int valvoVelId);

    /**
     * These default aliases forward to the query methods unchanged.
     */
    default List<ValvoVelDayInfosData> findByValvoVelId(int valvoVelId) { return getByValvoVelId(valvoVelId); }
    default void deleteById(int valvoVelId) { deleteByValvoVelId(valvoVelId); }
}
