/*
 * Declares favourite-POI storage: every row ordered by addedCount descending, delete all, batch
 * insert; insert and getFavorMapPoiData just delegate to insertAll and getAll.
 */
package favorite.db;

import DataBase.FavorMapPoiData.FavorMapPoiData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface FavorMapPoiDao {

    @Query("SELECT * FROM FavorMapPoiData ORDER BY addedCount DESC")
    @NotNull
    List<FavorMapPoiData> getAll();

    @Query("DELETE FROM FavorMapPoiData")
    public void deleteAll();

    @Insert
    public void insertAll(@NotNull FavorMapPoiData... users);

    default void insert(FavorMapPoiData... datas) { insertAll(datas); }
    default List<FavorMapPoiData> getFavorMapPoiData() { return getAll(); }
}
