/*
 * Room DAO for the PublishValvoVelData table: read every row ordered by primaryId, insert rows, or
 * clear the whole table.
 */
package app.db.schedule;

import DataBase.PublishValvoVel.PublishValvoVelData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface PublishValvoVelDao {
    @NotNull
    @Query("SELECT * FROM PublishValvoVelData ORDER BY primaryId ASC")
    List<PublishValvoVelData> getAll();

    /**
     * Varargs lets one call store several rows. The implementation inserts them in one transaction
     * with an abort-on-conflict statement.
     */
    @Insert
    void insert(@NotNull PublishValvoVelData... publishValvoVelData);

    @Query("DELETE FROM PublishValvoVelData")
    void deleteAll();
}
