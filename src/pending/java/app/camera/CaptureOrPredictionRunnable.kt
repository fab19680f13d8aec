/*
 * Runs one of two jobs chosen by type: when type is 0 it forwards a camera capture-progress event
 * to a wrapped callback; for any other type it predicts an app event for a button from view data
 * and stores the result. The four untyped constructor values are cast to the types each job
 * expects, so a mismatch throws ClassCastException from run before any work starts.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import guard.Logger2
import settings.AppSettings
import org.json.JSONObject
import model.ModelRunner
import prediction.FeatureExtractor
import prediction.PredictionManager
import prediction.ResultStore
import util.LanguageUtil
import java.util.Locale

class CaptureOrPredictionRunnable(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val wrapper = first as CameraCallbacks.CaptureCallbackWrapper
                val session = second as CameraCaptureSession
                val request = third as CaptureRequest
                val result = fourth as CaptureResult

                wrapper.callback.onCaptureProgressed(session, request, result)
            }
            else -> {
                val minimalData = first as JSONObject
                val buttonText = second as String
                val predictionManager = third as PredictionManager
                val predictionId = fourth as String

                // Returns without predicting whenever Logger2 reports PredictionManager as
                // enabled.
                if (Logger2.isEnabled(PredictionManager::class.java)) return

                try {
                    try {
                        // A null normalized locale throws here and, like other Exceptions in this
                        // block, is caught below, so the prediction is skipped.
                        val language = AppSettings.locale.let { LanguageUtil.normalize(it)!!.lowercase(Locale.getDefault()) }
                        val features = FeatureExtractor.extract(minimalData, language)
                        val inputString = FeatureExtractor.buildInput(buttonText, predictionManager.eventName, language)

                        if (features != null) {
                            val predictions = ModelRunner.predict(
                                ModelRunner.EventType.MTML_APP_EVENT_PREDICTION,
                                arrayOf(features),
                                arrayOf(inputString)
                            )

                            if (predictions != null) {
                                // Only the first prediction is used, matching the single feature
                                // row sent; a label of "other" is stored but not recorded.
                                val result = predictions[0]
                                ResultStore.save(predictionId, result)
                                if (result != "other") {
                                    PredictionManager.recordPrediction(result, buttonText, features)
                                }
                            }
                        }
                    } catch (_: Exception) {
                        // a failed prediction is silently skipped
                    }
                } catch (e: Throwable) {
                    // Only non-Exception Throwables, such as Errors, reach here, since the inner
                    // catch takes every Exception.
                    Logger2.handleThrowable(e, PredictionManager::class.java)
                }
            }
        }
    }
}
