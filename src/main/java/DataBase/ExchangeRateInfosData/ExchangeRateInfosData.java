package DataBase.ExchangeRateInfosData;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class ExchangeRateInfosData {

    /**
     * On insert Room treats 0 as unset and generates a new id, while any other value is written as
     * given, so new rows should be built with 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int primaryId;

    @Nullable
    @ColumnInfo(name = "currencyCode")
    public final String currencyCode;

    @Nullable
    @ColumnInfo(name = "currencyName")
    public final String currencyName;

    @Nullable
    @ColumnInfo(name = "exchangeRateToTWD")
    public final Double exchangeRateToTWD;

    @Nullable
    @ColumnInfo(name = "exchangeTimestamp")
    public final Double exchangeTimestamp;

    @Nullable
    @ColumnInfo(name = "emojiFlag")
    public final String emojiFlag;

    /**
     * Not final, unlike the data columns, so the flag can be flipped on an existing object;
     * because it feeds hashCode and equals, changing it while the object is in a HashSet or is a
     * HashMap key leaves it in the wrong bucket.
     */
    @Nullable
    @ColumnInfo(name = "isAdd")
    public Boolean isAdd;

    public ExchangeRateInfosData(
            int primaryId,
            @Nullable String currencyCode,
            @Nullable String currencyName,
            @Nullable Double exchangeRateToTWD,
            @Nullable Double exchangeTimestamp,
            @Nullable String emojiFlag,
            @Nullable Boolean isAdd
    ) {
        this.primaryId = primaryId;
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
        this.exchangeRateToTWD = exchangeRateToTWD;
        this.exchangeTimestamp = exchangeTimestamp;
        this.emojiFlag = emojiFlag;
        this.isAdd = isAdd;
    }

    @NotNull
    @Override
    public String toString() {
        return "ExchangeRateInfosData(primaryId=" + this.primaryId + ", currencyCode=" + this.currencyCode + ", currencyName=" + this.currencyName + ", exchangeRateToTWD=" + this.exchangeRateToTWD + ", exchangeTimestamp=" + this.exchangeTimestamp + ", emojiFlag=" + this.emojiFlag + ", isAdd=" + this.isAdd + ')';
    }

    @Override
    public int hashCode() {
        // Folds each field in with the factor 31, a null counting as 0; e.g. primaryId 5 with all
        // other fields null gives 5*31^6 = 4,437,518,405, which wraps in int arithmetic to
        // 142,551,109.
        int result = Integer.hashCode(this.primaryId);
        result = 31 * result + (this.currencyCode == null ? 0 : this.currencyCode.hashCode());
        result = 31 * result + (this.currencyName == null ? 0 : this.currencyName.hashCode());
        result = 31 * result + (this.exchangeRateToTWD == null ? 0 : this.exchangeRateToTWD.hashCode());
        result = 31 * result + (this.exchangeTimestamp == null ? 0 : this.exchangeTimestamp.hashCode());
        result = 31 * result + (this.emojiFlag == null ? 0 : this.emojiFlag.hashCode());
        result = 31 * result + (this.isAdd == null ? 0 : this.isAdd.hashCode());

        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExchangeRateInfosData)) {
            return false;
        }
        ExchangeRateInfosData exchangeRateInfosData = (ExchangeRateInfosData) other;
        if (this.primaryId != exchangeRateInfosData.primaryId) {
            return false;
        }
        // Intrinsics.areEqual is null-safe: two nulls match, otherwise Object.equals decides, so
        // the Double columns compare by bit pattern (NaN equals NaN, 0.0 differs from -0.0).
        if (!Intrinsics.areEqual(this.currencyCode, exchangeRateInfosData.currencyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyName, exchangeRateInfosData.currencyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exchangeRateToTWD, exchangeRateInfosData.exchangeRateToTWD)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exchangeTimestamp, exchangeRateInfosData.exchangeTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emojiFlag, exchangeRateInfosData.emojiFlag)) {
            return false;
        }
        return Intrinsics.areEqual(this.isAdd, exchangeRateInfosData.isAdd);
    }

}
