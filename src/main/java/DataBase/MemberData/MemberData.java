package DataBase.MemberData;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class MemberData {
    @PrimaryKey(autoGenerate = true)
    public int rowId;
    @NotNull
    @ColumnInfo(name = "isStoreAdmin")
    public final String isStoreAdmin;
    @NotNull
    @ColumnInfo(name = "isStoreSales")
    public final String isStoreSales;
    /**
     * Left non-final, unlike most String columns, so it can be reassigned after loading; hashCode
     * calls hashCode on it, so it must stay non-null.
     */
    @NotNull
    @ColumnInfo(name = "memberBackupEmail")
    public String memberBackupEmail;
    @NotNull
    @ColumnInfo(name = "memberAddress")
    public final String memberAddress;
    @NotNull
    @ColumnInfo(name = "memberCode")
    public final String memberCode;
    @NotNull
    @ColumnInfo(name = "memberName")
    public final String memberName;
    @NotNull
    @ColumnInfo(name = "memberTel")
    public final String memberTel;
    @NotNull
    @ColumnInfo(name = "thirdPartyCategory")
    public final String thirdPartyCategory;
    @NotNull
    @ColumnInfo(name = "accountEmail")
    public final String accountEmail;
    /**
     * Plain int columns such as this have no null check and default to whatever the caller passes,
     * including 0.
     */
    @ColumnInfo(name = "ageLevel")
    public int ageLevel;
    @ColumnInfo(name = "female")
    public int female;
    @ColumnInfo(name = "memberId")
    public final int memberId;
    @NotNull
    @ColumnInfo(name = "isFirstTimeLogin")
    public final String isFirstTimeLogin;
    @NotNull
    @ColumnInfo(name = "memberType")
    public final String memberType;
    /**
     * Reassignable like memberBackupEmail and subject to the same non-null rule for hashCode.
     */
    @NotNull
    @ColumnInfo(name = "nickName")
    public String nickName;
    @NotNull
    @ColumnInfo(name = "otaName")
    public final String otaName;
    @NotNull
    @ColumnInfo(name = "randomString")
    public final String randomString;
    @NotNull
    @ColumnInfo(name = "language")
    public final String language;
    @NotNull
    @ColumnInfo(name = "currency")
    public final String currency;
    @NotNull
    @ColumnInfo(name = "country")
    public final String country;
    @ColumnInfo(name = "loginSource")
    public final int loginSource;
    /**
     * Parameters arrive in the same order as the fields are declared, so callers must match
     * positions exactly; swapping two String arguments of equal type compiles silently.
     */
    public MemberData(int rowId, @NotNull String isStoreAdmin, @NotNull String isStoreSales, @NotNull String memberBackupEmail, @NotNull String memberAddress, @NotNull String memberCode, @NotNull String memberName, @NotNull String memberTel, @NotNull String thirdPartyCategory, @NotNull String accountEmail, int ageLevel, int female, int memberId, @NotNull String isFirstTimeLogin, @NotNull String memberType, @NotNull String nickName, @NotNull String otaName, @NotNull String randomString, @NotNull String language, @NotNull String currency, @NotNull String country, int loginSource) {
        // Each check throws before any assignment if its argument is null, naming the parameter in
        // the message, so a partly built object is never produced; int arguments need no check.
        Intrinsics.checkNotNullParameter(isStoreAdmin, "isStoreAdmin");
        Intrinsics.checkNotNullParameter(isStoreSales, "isStoreSales");
        Intrinsics.checkNotNullParameter(memberBackupEmail, "memberBackupEmail");
        Intrinsics.checkNotNullParameter(memberAddress, "memberAddress");
        Intrinsics.checkNotNullParameter(memberCode, "memberCode");
        Intrinsics.checkNotNullParameter(memberName, "memberName");
        Intrinsics.checkNotNullParameter(memberTel, "memberTel");
        Intrinsics.checkNotNullParameter(thirdPartyCategory, "thirdPartyCategory");
        Intrinsics.checkNotNullParameter(accountEmail, "accountEmail");
        Intrinsics.checkNotNullParameter(isFirstTimeLogin, "isFirstTimeLogin");
        Intrinsics.checkNotNullParameter(memberType, "memberType");
        Intrinsics.checkNotNullParameter(nickName, "nickName");
        Intrinsics.checkNotNullParameter(otaName, "otaName");
        Intrinsics.checkNotNullParameter(randomString, "randomString");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(country, "country");
        this.rowId = rowId;
        this.isStoreAdmin = isStoreAdmin;
        this.isStoreSales = isStoreSales;
        this.memberBackupEmail = memberBackupEmail;
        this.memberAddress = memberAddress;
        this.memberCode = memberCode;
        this.memberName = memberName;
        this.memberTel = memberTel;
        this.thirdPartyCategory = thirdPartyCategory;
        this.accountEmail = accountEmail;
        this.ageLevel = ageLevel;
        this.female = female;
        this.memberId = memberId;
        this.isFirstTimeLogin = isFirstTimeLogin;
        this.memberType = memberType;
        this.nickName = nickName;
        this.otaName = otaName;
        this.randomString = randomString;
        this.language = language;
        this.currency = currency;
        this.country = country;
        this.loginSource = loginSource;
    }

    /**
     * Two records with identical profile data but different rowId values compare unequal, so a
     * freshly built instance with rowId 0 will not equal the same member read back after insert.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof MemberData)) return false;

        MemberData that = (MemberData) o;

        if (rowId != that.rowId) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to String.equals, so
        // the comparison is by content, not identity.
        if (!Intrinsics.areEqual(isStoreAdmin, that.isStoreAdmin)) return false;
        if (!Intrinsics.areEqual(isStoreSales, that.isStoreSales)) return false;
        if (!Intrinsics.areEqual(memberBackupEmail, that.memberBackupEmail)) return false;
        if (!Intrinsics.areEqual(memberAddress, that.memberAddress)) return false;
        if (!Intrinsics.areEqual(memberCode, that.memberCode)) return false;
        if (!Intrinsics.areEqual(memberName, that.memberName)) return false;
        if (!Intrinsics.areEqual(memberTel, that.memberTel)) return false;
        if (!Intrinsics.areEqual(thirdPartyCategory, that.thirdPartyCategory))
            return false;
        if (!Intrinsics.areEqual(accountEmail, that.accountEmail)) return false;
        if (ageLevel != that.ageLevel) return false;
        if (female != that.female) return false;
        if (memberId != that.memberId) return false;
        if (!Intrinsics.areEqual(isFirstTimeLogin, that.isFirstTimeLogin)) return false;
        if (!Intrinsics.areEqual(memberType, that.memberType)) return false;
        if (!Intrinsics.areEqual(nickName, that.nickName)) return false;
        if (!Intrinsics.areEqual(otaName, that.otaName)) return false;
        if (!Intrinsics.areEqual(randomString, that.randomString)) return false;
        if (!Intrinsics.areEqual(language, that.language)) return false;
        if (!Intrinsics.areEqual(currency, that.currency)) return false;
        if (!Intrinsics.areEqual(country, that.country)) return false;
        // The last field decides the result directly, saving one extra branch.
        return loginSource == that.loginSource;
    }

    /**
     * Covers exactly the fields equals compares, keeping equal objects on equal hashes; because
     * five of those fields are mutable, changing one after adding the object to a hash-based
     * collection leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so rowId 3 starts the sum at 3, and with an
        // isStoreAdmin hash of h the next step gives 31 * 3 + h = 93 + h; overflow simply wraps.
        int result = Integer.hashCode(rowId);
        // Calls hashCode directly rather than through a null-tolerant helper, relying on the
        // constructor's null checks and on mutable String fields never being set to null.
        result = 31 * result + isStoreAdmin.hashCode();
        result = 31 * result + isStoreSales.hashCode();
        result = 31 * result + memberBackupEmail.hashCode();
        result = 31 * result + memberAddress.hashCode();
        result = 31 * result + memberCode.hashCode();
        result = 31 * result + memberName.hashCode();
        result = 31 * result + memberTel.hashCode();
        result = 31 * result + thirdPartyCategory.hashCode();
        result = 31 * result + accountEmail.hashCode();
        result = 31 * result + Integer.hashCode(ageLevel);
        result = 31 * result + Integer.hashCode(female);
        result = 31 * result + Integer.hashCode(memberId);
        result = 31 * result + isFirstTimeLogin.hashCode();
        result = 31 * result + memberType.hashCode();
        result = 31 * result + nickName.hashCode();
        result = 31 * result + otaName.hashCode();
        result = 31 * result + randomString.hashCode();
        result = 31 * result + language.hashCode();
        result = 31 * result + currency.hashCode();
        result = 31 * result + country.hashCode();
        result = 31 * result + Integer.hashCode(loginSource);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // The row key is printed under the label id rather than rowId, so log output does not
        // match the field name.
        return "MemberData(id=" + this.rowId + ", isStoreAdmin=" + this.isStoreAdmin + ", isStoreSales=" + this.isStoreSales + ", memberBackupEmail=" + this.memberBackupEmail + ", memberAddress=" + this.memberAddress + ", memberCode=" + this.memberCode + ", memberName=" + this.memberName + ", memberTel=" + this.memberTel + ", thirdPartyCategory=" + this.thirdPartyCategory + ", accountEmail=" + this.accountEmail + ", ageLevel=" + this.ageLevel + ", female=" + this.female + ", memberId=" + this.memberId + ", isFirstTimeLogin=" + this.isFirstTimeLogin + ", memberType=" + this.memberType + ", nickName=" + this.nickName + ", otaName=" + this.otaName + ", randomString=" + this.randomString + ", language=" + this.language + ", currency=" + this.currency + ", country=" + this.country + ", loginSource=" + this.loginSource + ')';
    }
}
