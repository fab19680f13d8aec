/*
 * Mutable value holder for one travel plan and one custom point within it: ids and names, the
 * point's contact details, category, day, traffic type, hour and minute, coordinates and a
 * timestamp string. equals compares all fifteen fields, and hashCode folds the same fields.
 * toString lists them in declaration order. The three methods agree only while a new field is
 * added to each of them.
 */
package app.melvobex;

import app.MiscUtils;
import app.CameraStateHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MelvoBexDataModel {
   public int travelId;
   @NotNull public String travelName;
   public int travelTotalDay;
   @NotNull public String customPoiName;
   @NotNull public String customPoiAddress;
   @NotNull public String customPoiPhone;
   @NotNull public String customPoiBusiness;
   public int customPoiCategory;
   public int customTravelDay;
   public int customTrafficType;
   public int customHour;
   public int customMinute;
   public double customLatitude;
   public double customLongitude;
   @NotNull public String travelTimeStamp;
   /**
    * Stores every argument as given. The six strings are marked not-null, and hashCode calls
    * hashCode on each of them, so a null string would throw there.
    */
   public MelvoBexDataModel(int travelId, @NotNull String travelName, int travelTotalDay, @NotNull String customPoiName, @NotNull String customPoiAddress, @NotNull String customPoiPhone, @NotNull String customPoiBusiness, int customPoiCategory, int customTravelDay, int customTrafficType, int customHour, int customMinute, double customLatitude, double customLongitude, @NotNull String travelTimeStamp) {
      super();
      this.travelId = travelId;
      this.travelName = travelName;
      this.travelTotalDay = travelTotalDay;
      this.customPoiName = customPoiName;
      this.customPoiAddress = customPoiAddress;
      this.customPoiPhone = customPoiPhone;
      this.customPoiBusiness = customPoiBusiness;
      this.customPoiCategory = customPoiCategory;
      this.customTravelDay = customTravelDay;
      this.customTrafficType = customTrafficType;
      this.customHour = customHour;
      this.customMinute = customMinute;
      this.customLatitude = customLatitude;
      this.customLongitude = customLongitude;
      this.travelTimeStamp = travelTimeStamp;
   }
   /**
    * Checks fields in declaration order and stops at the first mismatch. Strings go through
    * Intrinsics.areEqual and ints through !=.
    */
   @Override public boolean equals(@Nullable Object obj) {
      if (this == obj) {
         return true;
      }
      else if (!(obj instanceof MelvoBexDataModel)) {
         return false;
      }
      MelvoBexDataModel melvoBexDataModel = (MelvoBexDataModel) obj;
      if (travelId != melvoBexDataModel.travelId) {
         return false;
      }
      else if (!Intrinsics.areEqual(travelName, melvoBexDataModel.travelName)) {
         return false;
      }
      else if (travelTotalDay != melvoBexDataModel.travelTotalDay) {
         return false;
      }
      else if (!Intrinsics.areEqual(customPoiName, melvoBexDataModel.customPoiName)) {
         return false;
      }
      else if (!Intrinsics.areEqual(customPoiAddress, melvoBexDataModel.customPoiAddress)) {
         return false;
      }
      else if (!Intrinsics.areEqual(customPoiPhone, melvoBexDataModel.customPoiPhone)) {
         return false;
      }
      else if (!Intrinsics.areEqual(customPoiBusiness, melvoBexDataModel.customPoiBusiness)) {
         return false;
      }
      else if (customPoiCategory != melvoBexDataModel.customPoiCategory) {
         return false;
      }
      else if (customTravelDay != melvoBexDataModel.customTravelDay) {
         return false;
      }
      else if (customTrafficType != melvoBexDataModel.customTrafficType) {
         return false;
      }
      else if (customHour != melvoBexDataModel.customHour) {
         return false;
      }
      else if (customMinute != melvoBexDataModel.customMinute) {
         return false;
      }
      else if (Double.compare(customLatitude, melvoBexDataModel.customLatitude) != 0) {
         return false;
      }
      else if (Double.compare(customLongitude, melvoBexDataModel.customLongitude) != 0) {
         return false;
      }
      return Intrinsics.areEqual(travelTimeStamp, melvoBexDataModel.travelTimeStamp);
   }
   @Override public int hashCode() {
      // The fold starts with Integer.hashCode(travelId) * 31 + travelName.hashCode(); for travelId
      // 1 and a name hashing to h, that is 31 + h. The running value then goes through
      // MiscUtils.hashCombine with each int field and through times-31-plus-hash steps for each
      // string and double, ending with travelTimeStamp. Every field that equals compares feeds the
      // result.
      return travelTimeStamp.hashCode() + ((Double.hashCode(customLongitude) + ((Double.hashCode(customLatitude) + MiscUtils.hashCombine(customMinute, MiscUtils.hashCombine(customHour, MiscUtils.hashCombine(customTrafficType, MiscUtils.hashCombine(customTravelDay, MiscUtils.hashCombine(customPoiCategory, ((((MiscUtils.hashCombine(travelTotalDay, (Integer.hashCode(travelId) * 31 + travelName.hashCode()) * 31, 31) + customPoiName.hashCode()) * 31 + customPoiAddress.hashCode()) * 31 + customPoiPhone.hashCode()) * 31 + customPoiBusiness.hashCode()) * 31, 31), 31), 31), 31), 31)) * 31)) * 31);
   }
   @Override @NotNull public String toString() {
      // Builds the text with MiscUtils.newBuilder, then passes the builder, the timestamp and the
      // closing ')' to CameraStateHelper.appendStringAndChar. The coordinate labels are written in
      // lower case, customlatitude and customlongitude, so anything that reads this text must
      // match those spellings.
      return CameraStateHelper.appendStringAndChar(MiscUtils.newBuilder("MelvoBexDataModel(travelId=").append(travelId).append(", travelName=").append(travelName).append(", travelTotalDay=").append(travelTotalDay).append(", customPoiName=").append(customPoiName).append(", customPoiAddress=").append(customPoiAddress).append(", customPoiPhone=").append(customPoiPhone).append(", customPoiBusiness=").append(customPoiBusiness).append(", customPoiCategory=").append(customPoiCategory).append(", customTravelDay=").append(customTravelDay).append(", customTrafficType=").append(customTrafficType).append(", customHour=").append(customHour).append(", customMinute=").append(customMinute).append(", customlatitude=").append(customLatitude).append(", customlongitude=").append(customLongitude).append(", travelTimeStamp="), travelTimeStamp, ')');
   }
}
