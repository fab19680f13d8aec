/*
 * Builds, once at class load, the list of CameraX camera2 device quirks that apply to the running
 * phone, and exposes it through getQuirk. The static block tests Build fields such as model,
 * manufacturer, brand and device against each quirk's own device lists or check methods. It adds a
 * new quirk instance for each match and then wraps the list in a QuirkList. After that, lookups
 * only read this one list, which is built before any caller can use the class.
 */
package app.camera.quirk;

import android.os.Build;
import android.util.Pair;

import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;
import androidx.camera.camera2.internal.compat.quirk.Nexus4AndroidLTargetAspectRatioQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;
import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import quirks.Quirk;
import quirks.QuirkList;

public class QuirkRegistry {
   public static final QuirkList quirks;

   /**
    * Delegates to QuirkList.get and casts the result to the requested type without a runtime
    * check.
    */
   public static <T extends Quirk> T getQuirk(Class<T> quirkClass) {
      return (T) quirks.get(quirkClass);
   }

   static {
      boolean matched;
      ArrayList list = new ArrayList();
      String model = Build.MODEL;
      // Needs both a listed model and the exact manufacturer string Google, compared
      // case-sensitively.
      if (ImageCapturePixelHDRPlusQuirk.a.contains(model) && "Google".equals(Build.MANUFACTURER)) {
         matched = true;
      } else {
         matched = false;
      }

      if (matched) {
         list.add(new ImageCapturePixelHDRPlusQuirk());
      }

      // The quirk's own static check decides this match.
      if (ExtraCroppingQuirk.b()) {
         list.add(new ExtraCroppingQuirk());
      }

      // The Nexus 4 quirk is only evaluated here and never added.
      List<String> nexus4Models = Nexus4AndroidLTargetAspectRatioQuirk.a;
      "GOOGLE".equalsIgnoreCase(Build.BRAND);

      // Any one of the quirk's three device checks is enough to register it.
      if (ExcludedSupportedSizesQuirk.b() || ExcludedSupportedSizesQuirk.c() || ExcludedSupportedSizesQuirk.a()) {
         matched = true;
      } else {
         matched = false;
      }

      if (matched) {
         list.add(new ExcludedSupportedSizesQuirk());
      }

      Locale locale = Locale.US;
      // The model is upper-cased with Locale.US before the lookup, so the match works the same on
      // any device locale.
      if (CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.a.contains(model.toUpperCase(locale))) {
         list.add(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk());
      }

      List<String> hdrnetDevices = PreviewPixelHDRnetQuirk.a;
      String manufacturer = Build.MANUFACTURER;
      // This check uses the device codename, lower-cased with the default locale, rather than the
      // model.
      if ("Google".equals(manufacturer) && PreviewPixelHDRnetQuirk.a.contains(Build.DEVICE.toLowerCase(Locale.getDefault()))) {
         list.add(new PreviewPixelHDRnetQuirk());
      }

      // Matches any Samsung model whose upper-cased name starts with SM-A716, which covers all its
      // suffixed variants.
      if ("SAMSUNG".equals(manufacturer.toUpperCase(locale)) && model.toUpperCase(locale).startsWith("SM-A716")) {
         list.add(new StillCaptureFlashStopRepeatingQuirk());
      }

      if (ExtraSupportedSurfaceCombinationsQuirk.a() || ExtraSupportedSurfaceCombinationsQuirk.b()) {
         matched = true;
      } else {
         matched = false;
      }

      if (matched) {
         list.add(new ExtraSupportedSurfaceCombinationsQuirk());
      }

      Set<Pair<String, String>> bufferUnderflowDevices = FlashAvailabilityBufferUnderflowQuirk.a;
      // Both parts are lower-cased with Locale.US, and android.util.Pair compares by both
      // elements. The set therefore has to hold lower-case manufacturer and model pairs.
      Pair pair = new Pair<>(manufacturer.toLowerCase(locale), model.toLowerCase(locale));
      if (bufferUnderflowDevices.contains(pair)) {
         list.add(new FlashAvailabilityBufferUnderflowQuirk());
      }

      if (RepeatingStreamConstraintForVideoRecordingQuirk.a()) {
         list.add(new RepeatingStreamConstraintForVideoRecordingQuirk());
      }

      // Wrapped only after every check has run, so the QuirkList sees all matches in the order
      // they were tested.
      quirks = new QuirkList(list);
   }
}
