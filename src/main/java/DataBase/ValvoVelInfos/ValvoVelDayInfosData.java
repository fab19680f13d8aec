/*
 * Holds one day of a schedule as a Room entity row: a generated key plus nullable valvoVelDayId,
 * valvoVelId, dayNumber and startTime. Callers either pass every value to the full constructor or
 * use the masked constructor, which swaps chosen arguments for defaults before storing them. The
 * no-argument constructor is the masked one with every bit set. equals, hashCode and toString read
 * all five fields, primaryId included.
 */
package DataBase.ValvoVelInfos;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class ValvoVelDayInfosData
{
	@PrimaryKey(autoGenerate = true)
	public int primaryId;

	@ColumnInfo(name = "valvoVelDayId")
	@Nullable
	public final Integer valvoVelDayId;

	@ColumnInfo(name = "valvoVelId")
	@Nullable
	public final Integer valvoVelId;

	@ColumnInfo(name = "dayNumber")
	@Nullable
	public final Integer dayNumber;

	@ColumnInfo(name = "startTime")
	@Nullable
	public final Integer startTime;

	public ValvoVelDayInfosData(int primaryId, @Nullable Integer valvoVelDayId, @Nullable Integer valvoVelId, @Nullable Integer dayNumber, @Nullable Integer startTime)
	{
		this.primaryId = primaryId;
		this.valvoVelDayId = valvoVelDayId;
		this.valvoVelId = valvoVelId;
		this.dayNumber = dayNumber;
		this.startTime = startTime;
	}

	/**
	 * Mask 31 (binary 11111) sets all five bits, so this yields primaryId 0, valvoVelDayId
	 * 0, valvoVelId 0, dayNumber 1, startTime 0, not nulls.
	 */
	public ValvoVelDayInfosData()
	{
		this(0, null, null, null, null,31);
	}

	// Each set bit in i replaces the matching argument with its default value
	public ValvoVelDayInfosData(int primaryId, Integer valvoVelDayId, Integer valvoVelId, Integer dayNumber, Integer startTime,int i)
	{
		// Bit order follows parameter order: 0x001 primaryId, 0x002 valvoVelDayId, 0x004
		// valvoVelId, 0x008 dayNumber, 0x010 startTime. A clear bit keeps the argument as
		// passed, including null.
		primaryId = (i & 0x001) != 0 ? 0 : primaryId;
		// Example: i = 0x0A sets bits 0x002 and 0x008, so a call passing nulls yields
		// valvoVelDayId 0 and dayNumber 1, while valvoVelId and startTime stay null.
		valvoVelDayId = (i & 0x002) != 0 ? Integer.valueOf(0) : valvoVelDayId;
		valvoVelId = (i & 0x004) != 0 ? Integer.valueOf(0) : valvoVelId;
		dayNumber = (i & 0x008) != 0 ? Integer.valueOf(1) : dayNumber;
		startTime = (i & 0x010) != 0 ? Integer.valueOf(0) : startTime;

		this.primaryId = primaryId;
		this.valvoVelDayId = valvoVelDayId;
		this.valvoVelId = valvoVelId;
		this.dayNumber = dayNumber;
		this.startTime = startTime;
	}


	@Override
	public boolean equals(@Nullable Object o)
	{
		if (this == o) return true;
		if (!(o instanceof ValvoVelDayInfosData)) return false;

		ValvoVelDayInfosData that = (ValvoVelDayInfosData) o;

		// primaryId takes part, so rows with equal content but different generated keys are
		// unequal.
		if (primaryId != that.primaryId) return false;
		if (!Intrinsics.areEqual(valvoVelDayId, that.valvoVelDayId)) return false;
		if (!Intrinsics.areEqual(valvoVelId, that.valvoVelId)) return false;
		if (!Intrinsics.areEqual(dayNumber, that.dayNumber)) return false;
		if (!Intrinsics.areEqual(startTime, that.startTime)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Folds the fields in with factor 31, a null counting as 0, which keeps the result
		// consistent with equals. The no-argument instance (0, 0, 0, 1, 0) hashes to 31.
		int result = primaryId;
		result = 31 * result + (valvoVelDayId == null ? 0 : valvoVelDayId.hashCode());
		result = 31 * result + (valvoVelId == null ? 0 : valvoVelId.hashCode());
		result = 31 * result + (dayNumber == null ? 0 : dayNumber.hashCode());
		result = 31 * result + (startTime == null ? 0 : startTime.hashCode());

		return result;
	}

	@NotNull
	@Override
	public String toString()
	{
		return "ValvoVelDayInfosData(primaryId=" + primaryId + ", valvoVelDayId=" + valvoVelDayId + ", valvoVelId=" + valvoVelId + ", dayNumber=" + dayNumber + ", startTime=" + startTime + ')';
	}
}
