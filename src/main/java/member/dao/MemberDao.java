/*
 * Declares the Room queries for the MemberData table: read all rows by descending memberId, delete
 * every row, insert one or more rows, and overwrite one row matched by its key.
 */
package member.dao;

import DataBase.MemberData.MemberData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface MemberDao {

    @Query("SELECT * FROM MemberData ORDER BY memberId DESC")
    @NotNull
    List<MemberData> getMembers();


    @Query("DELETE FROM MemberData")
    void deleteAll();

    @Insert
    void insert(@NotNull MemberData... member);

    @Update(entity = MemberData.class)
    void update(@NotNull MemberData member);

    /**
     * Plain alias for getMembers, so both give the same list in the same order.
     */
    default List<MemberData> getAll() { return getMembers(); }
}
