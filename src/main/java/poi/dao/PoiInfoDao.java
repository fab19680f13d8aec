/*
 * Declares the database operations for the PoiInfoData table: inserting rows in bulk, deleting
 * every row, and reading all rows with the highest addedCount first, which getAll returns.
 */
package poi.dao;

import DataBase.PoiInfoData.PoiInfoData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface PoiInfoDao {

    @Insert
    void insert(@NotNull PoiInfoData... poiInfoDataEntities);

    @NotNull @Query("SELECT * FROM PoiInfoData ORDER BY addedCount DESC")
    List<PoiInfoData> findAllOrderedByAddedCount();

    @Query("DELETE FROM PoiInfoData")
    void deleteAll();

    default List<PoiInfoData> getAll() { return findAllOrderedByAddedCount(); }
}
