/*
 * Holds one route step as seventeen final values, fifteen strings plus a list of strings and a
 * boolean, and gives it value semantics. equals compares every field in declaration order,
 * hashCode folds the same fields with the multiplier 31, and toString prints them all. Two
 * instances built from equal arguments therefore behave as the same key in sets and maps.
 */
package app.traffic;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TrafficRouteDataModel {
    @NotNull
    public final String travelMode;
    @NotNull
    public final String durationText;
    @NotNull
    public final String durationCount;
    /**
     * The final reference fixes which list is held, not what it contains; adding to or removing
     * from it later changes equals and hashCode, so an instance already used as a HashSet element
     * or HashMap key would no longer be found.
     */
    @NotNull
    public final ArrayList<String> durationTextArray;
    @NotNull
    public final String shortName;
    @NotNull
    public final String color;
    @NotNull
    public final String departureStopName;
    @NotNull
    public final String arrivalStopName;
    @NotNull
    public final String distance;
    @NotNull
    public final String htmlInstructions;
    @NotNull
    public final String maneuverIcon;
    public final boolean isDisPlay;
    @NotNull
    public final String type;
    @NotNull
    public final String nowPoiName;
    @NotNull
    public final String nowPoiAddress;
    @NotNull
    public final String newPoiName;
    @NotNull
    public final String newPoiAddress;

    /**
     * Arguments are assigned to the fields in the order given, with no trimming or conversion.
     */
    public TrafficRouteDataModel(@NotNull String travel_mode, @NotNull String durationText, @NotNull String durationCount, @NotNull ArrayList<String> durationTextArray, @NotNull String short_name, @NotNull String color, @NotNull String departure_stop_name, @NotNull String arrival_stop_name, @NotNull String distance, @NotNull String html_instructions, @NotNull String maneuverIcon, boolean isDisPlay, @NotNull String type, @NotNull String nowPoiName, @NotNull String nowPoiAddress, @NotNull String newPoiName, @NotNull String newPoiAddress) {

        // Only these six arguments are checked at runtime and fail at once with an exception
        // naming the parameter; a null in any other string or list argument is stored, and
        // hashCode then throws NullPointerException on it.
        Intrinsics.checkNotNullParameter(durationCount, "durationCount");
        Intrinsics.checkNotNullParameter(html_instructions, "html_instructions");
        Intrinsics.checkNotNullParameter(nowPoiName, "nowPoiName");
        Intrinsics.checkNotNullParameter(nowPoiAddress, "nowPoiAddress");
        Intrinsics.checkNotNullParameter(newPoiName, "newPoiName");
        Intrinsics.checkNotNullParameter(newPoiAddress, "newPoiAddress");
        this.travelMode = travel_mode;
        this.durationText = durationText;
        this.durationCount = durationCount;
        // The caller's list object itself is kept, not a copy.
        this.durationTextArray = durationTextArray;
        this.shortName = short_name;
        this.color = color;
        this.departureStopName = departure_stop_name;
        this.arrivalStopName = arrival_stop_name;
        this.distance = distance;
        this.htmlInstructions = html_instructions;
        this.maneuverIcon = maneuverIcon;
        this.isDisPlay = isDisPlay;
        this.type = type;
        this.nowPoiName = nowPoiName;
        this.nowPoiAddress = nowPoiAddress;
        this.newPoiName = newPoiName;
        this.newPoiAddress = newPoiAddress;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference short-circuits to true before any field is compared.
        if (this == other){
            return true;
        }else {
            // Any other type, and null, is rejected here, and because the class is final no
            // subclass can make the comparison one-sided.
            if (!(other instanceof TrafficRouteDataModel)){
                return false;
            }else {
                TrafficRouteDataModel model = (TrafficRouteDataModel)other;
                // Intrinsics.areEqual is a null-tolerant equals, so a null field matches only
                // another null in the same field.
                if (!Intrinsics.areEqual(this.travelMode, model.travelMode)){
                    return false;
                }else if (!Intrinsics.areEqual(this.durationText, model.durationText)){
                    return false;
                }else if (!Intrinsics.areEqual(this.durationCount, model.durationCount)){
                    return false;
                }else if (!Intrinsics.areEqual(this.durationTextArray, model.durationTextArray)){
                    return false;
                }else if (!Intrinsics.areEqual(this.shortName, model.shortName)){
                    return false;
                }else if (!Intrinsics.areEqual(this.color, model.color)){
                    return false;
                }else if (!Intrinsics.areEqual(this.departureStopName, model.departureStopName)){
                    return false;
                }else if (!Intrinsics.areEqual(this.arrivalStopName, model.arrivalStopName)){
                    return false;
                }else if (!Intrinsics.areEqual(this.distance, model.distance)){
                    return false;
                }else if (!Intrinsics.areEqual(this.htmlInstructions, model.htmlInstructions)){
                    return false;
                }else if (!Intrinsics.areEqual(this.maneuverIcon, model.maneuverIcon)){
                    return false;
                }else if (this.isDisPlay != model.isDisPlay){
                    return false;
                }else if (!Intrinsics.areEqual(this.type, model.type)){
                    return false;
                }else if (!Intrinsics.areEqual(this.nowPoiName, model.nowPoiName)){
                    return false;
                }else if (!Intrinsics.areEqual(this.nowPoiAddress, model.nowPoiAddress)){
                    return false;
                }else if (!Intrinsics.areEqual(this.newPoiName, model.newPoiName)){
                    return false;
                }else if (!Intrinsics.areEqual(this.newPoiAddress, model.newPoiAddress)){
                    return false;
                }else {
                    return true;
                }
            }
        }


    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with overflow wrapping in int
        // arithmetic; e.g. travelMode "a" (97) and durationText "b" (98) give 97 * 31 + 98 = 3105
        // after the next line.
        int result = this.travelMode.hashCode();
        result = result * 31 + this.durationText.hashCode();
        result = result * 31 + this.durationCount.hashCode();
        result = result * 31 + this.durationTextArray.hashCode();
        result = result * 31 + this.shortName.hashCode();
        result = result * 31 + this.color.hashCode();
        result = result * 31 + this.departureStopName.hashCode();
        result = result * 31 + this.arrivalStopName.hashCode();
        result = result * 31 + this.distance.hashCode();
        result = result * 31 + this.htmlInstructions.hashCode();
        result = result * 31 + this.maneuverIcon.hashCode();
        boolean display =this.isDisPlay;
        // The boolean adds 1 when true and 0 when false, at the same place in the chain as in
        // equals.
        int displayHash =display ? 1 : 0;
        // Two steps happen on this line: the boolean is folded in first, then the type string,
        // still one multiply by 31 per field.
        result = ((result* 31) + displayHash) * 31 + this.type.hashCode();
        result = result * 31 + this.nowPoiName.hashCode();
        result = result * 31 + this.nowPoiAddress.hashCode();
        result = result * 31 + this.newPoiName.hashCode();
        result = result * 31 + this.newPoiAddress.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Some labels use underscore forms such as travel_mode and short_name, so the printed
        // labels do not all match the field names.
        StringBuilder builder = new StringBuilder().append("TrafficRouteDataModel(travel_mode=")
                .append(this.travelMode).append(", durationText=").append(this.durationText).append(", durationCount=").append(this.durationCount).append(", durationTextArray=")
                .append(this.durationTextArray).append(", short_name=").append(this.shortName).append(", color=").append(this.color).append(", departure_stop_name=")
                .append(this.departureStopName).append(", arrival_stop_name=").append(this.arrivalStopName).append(", distance=").append(this.distance)
                .append(", html_instructions=").append(this.htmlInstructions).append(", maneuverIcon=").append(this.maneuverIcon).append(", isDisPlay=")
                .append(this.isDisPlay).append(", type=").append(this.type).append(", nowPoiName=").append(this.nowPoiName).append(", nowPoiAddress=")
                .append(this.nowPoiAddress).append(", newPoiName=").append(this.newPoiName).append(", newPoiAddress=").append(this.newPoiAddress);
        // The result looks like TrafficRouteDataModel(travel_mode=..., ..., newPoiAddress=...),
        // with the list printed by its own toString, e.g. [a, b].
        return builder.append(')').toString();
    }
}
