/*
 * Stores and clears the cached map search POIs; the default methods are second names that forward
 * to the three Room-generated queries.
 */
package app.database.multiedit;

import DataBase.MapPoiData.MapPoiData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Room DAO for the POIs of the last map search (MapPoiData); dao.MapPoiDaoImpl implements it.
 */
@Dao
public interface MapPoiDao {
    /**
     * Room's default conflict strategy aborts, so inserting a row whose primary key is already
     * stored throws.
     */
    @Insert
    void insertAll(@NotNull MapPoiData... mapPoiDatas);

    @Query("DELETE FROM MapPoiData")
    void deleteAll();

    /**
     * Highest addedCount comes first, and getAll returns the same order.
     */
    @Query("SELECT * FROM MapPoiData ORDER BY addedCount DESC")
    @NotNull
    List<MapPoiData> getAllByAddedCountDesc();

    default List<MapPoiData> getAll() { return getAllByAddedCountDesc(); }
    default void insert(MapPoiData... mapPoiDatas) { insertAll(mapPoiDatas); }
    default void clear() { deleteAll(); }
    default void clearAll() { deleteAll(); }
}
