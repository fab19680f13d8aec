/*
 * Room reads the annotations and supplies the SQL. getData is a plain alias that adds no query of
 * its own.
 */
package multiedit;

import DataBase.MultiEdit.JsonInvitingJoinMultiEditTSData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Room DAO for the co-edit invitations the member has received; the counterpart of MultiEditTSDao.
 */
@Dao
public interface InvitingJoinMultiEditTSDao {
    /**
     * Rows come back with the highest valvoVelID first, for example 12, 9, 4.
     */
    @Query("SELECT * FROM JsonInvitingJoinMultiEditTSData ORDER BY valvoVelID DESC")
    @NotNull
    List<JsonInvitingJoinMultiEditTSData> getAll();

    /**
     * Takes varargs, so one call can insert zero, one or many rows.
     */
    @Insert
    void insertAll(@NotNull JsonInvitingJoinMultiEditTSData... arrayInvitingMultiEditTS);

    @Query("DELETE FROM JsonInvitingJoinMultiEditTSData")
    void deleteAll();

    default List<JsonInvitingJoinMultiEditTSData> getData() { return getAll(); }
}
