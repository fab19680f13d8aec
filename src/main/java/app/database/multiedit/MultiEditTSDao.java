package app.database.multiedit;

import DataBase.MultiEdit.JsonJoinedMultiEditTSData;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/* Dao代表data access object(資料庫存取物件)
這是一種設計模式用來從其他類別中分隔低階且重複性的data access(資料存取)功能。它的構想是：
請在這裡放下所有的資料庫方法、DAO就是data access object，這樣當其他地方需要存取資料庫時，就是經由這介面來進行
讓其他的地方更簡潔、資料存取的部分與商業或企業的運作分離(separation)開來。
 */

@Dao
public interface MultiEditTSDao {
    /**
     * Rows come back newest valvoVelID first; callers that show a list rely on this order,
     * since insertion order is not kept.
     */
    @Query("SELECT * FROM JsonJoinedMultiEditTSData ORDER BY valvoVelID DESC")
    @NotNull
    List<JsonJoinedMultiEditTSData> getAll();    //取得MultiEditTS
    @Insert
    void insertAll(@NotNull JsonJoinedMultiEditTSData... arrayMultiEditTS);
    /**
     * Empties the whole table; pair it with insertAll to replace cached data.
     */
    @Query("DELETE FROM JsonJoinedMultiEditTSData") //這裡是在把舊有的資料清空
    void deleteAll();

    default List<JsonJoinedMultiEditTSData> getData() { return getAll(); }
}
