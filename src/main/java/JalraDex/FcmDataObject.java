/*
 * Holds one process-wide FcmDataModel in a static field, reached through the singleton INSTANCE;
 * it starts as FcmDataModel(0, false), and OpenView writes its display flag and id before starting
 * a screen.
 */
package JalraDex;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 推播相關資料object
 */
public final class FcmDataObject {
    @NotNull
    public static final FcmDataObject INSTANCE = new FcmDataObject();

    @NotNull
    public static FcmDataModel fcmDataModel = new FcmDataModel(0, false);

    private FcmDataObject() {
    }

    @NotNull
    public final FcmDataModel getFcmDataModel() {
        return fcmDataModel;
    }

    public final void setFcmDataModel(@NotNull FcmDataModel fcmDataModel) {
        Intrinsics.checkNotNullParameter(fcmDataModel, "<set-?>");
        FcmDataObject.fcmDataModel = fcmDataModel;
    }
}
