/*
 * Reads the flash-available characteristic and treats a missing value as no flash.
 */
package app.camera.quirks;

import android.hardware.camera2.CameraCharacteristics;

import app.camera.t_2;

import k1.j0_2;

/**
 * Utility methods to check flash functionality.
 */
public final class FlashAvailabilityChecker {

    /**
     * A null value is reported through j0_2.b with 5, then returns false instead of failing on
     * unboxing.
     */
    public static boolean isFlashAvailable(t_2 characteristics) {
        Boolean isAvailable = characteristics.a(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (isAvailable == null) {
            j0_2.b("FlashAvailability", 5);
        }
        return isAvailable != null ? isAvailable :
                false;
    }
}
