/*
 * Declares the Room data-access contract for the ExchangeRateInfosData table. Reads come back
 * sorted by currency code, or filtered by the isAdd flag or by one currency code. Writes cover
 * insert, update, single-row delete and whole-table delete. The four default methods at the end
 * only forward to findByAdded or findByCurrencyCode, so they return exactly the same lists.
 */
package data.exchangerate;

import DataBase.ExchangeRateInfosData.ExchangeRateInfosData;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ExchangeRateDao {
    /** 依照 CurrencyCode 的升冪(Ascending) 排列 */
    @Query("SELECT * FROM ExchangeRateInfosData ORDER BY currencyCode ASC")
    @NotNull
    List<ExchangeRateInfosData> getAll();

    /**
     * Empties the table in one statement; the table itself and its schema remain.
     */
    @Query("DELETE FROM ExchangeRateInfosData")
    void deleteAll();

    @Delete
    void delete(@NotNull ExchangeRateInfosData exchangeRateInfosData);

    /**
     * Varargs lets one call insert several rows at once; passing no arguments inserts nothing.
     */
    @Insert
    void insert(@NotNull ExchangeRateInfosData... exchangeRateInfosData);

    /** 此函式會用到 @Entity(tableName) 所指定的 table名字 */
    @Query("SELECT * FROM ExchangeRateInfosData WHERE isAdd == :isaAdd ")
    @NotNull
    List<ExchangeRateInfosData> findByAdded(boolean isaAdd);

    /** 此函式會用到 @Entity(tableName) 所指定的 table名字 */
    @Update(entity = ExchangeRateInfosData.class)
    void update(@NotNull ExchangeRateInfosData exchangeRateInfosData);

    /** 此函式會用到 @Entity(tableName) 所指定的 table名字 */
    @Query("SELECT * FROM ExchangeRateInfosData WHERE currencyCode == :currencyCode ")
    @NotNull
    List<ExchangeRateInfosData> findByCurrencyCode(@NotNull String currencyCode);

    /**
     * These forwarders add no filtering of their own; getAddedRates, for example, returns rows for
     * whatever flag is passed, not only rows that are marked as added.
     */
    default List<ExchangeRateInfosData> getRates(boolean isAdd) { return findByAdded(isAdd); }
    default List<ExchangeRateInfosData> getExchangeRateInfosList(boolean isAdd) { return findByAdded(isAdd); }
    default List<ExchangeRateInfosData> getAddedRates(boolean isAdd) { return findByAdded(isAdd); }
    default List<ExchangeRateInfosData> getByName(String currencyCode) { return findByCurrencyCode(currencyCode); }
}
