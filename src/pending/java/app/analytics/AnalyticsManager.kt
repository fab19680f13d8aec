/*
 * Produces a lazily generated install identifier and runs named events as EventTask work on the
 * AppSettings executor. Both entry points return early while Logger2 reports this object as
 * crashing, and pass thrown errors to Logger2. The volatile isFlushing flag lets only one event
 * task be in flight at a time.
 */
package app.analytics

import crashguard.Logger2
import android.hardware.SensorManager
import settings.AppSettings
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object AnalyticsManager {

    private var installId: String? = null

    @JvmStatic
    fun getInstallId(): String? {
        if (Logger2.isCrashing(AnalyticsManager::class.java)) return null
        try {
            if (installId == null) {
                installId = UUID.randomUUID().toString()
            }
            return installId as String
        } catch (th: Throwable) {
            Logger2.handleThrowable(th, AnalyticsManager::class.java)
            return null
        }
    }


    private val isPending: AtomicBoolean = AtomicBoolean(false)
    private val isEnabled = AtomicBoolean(true)

    private var session: SessionState? = null

    @Volatile
    private var isFlushing = false
    private val eventLogger = EventLogger()
    private var sensorManager: SensorManager? = null


    fun sendEvent(eventName: String) {
        // An event arriving while another is in flight is dropped, not queued.
        if (Logger2.isCrashing(this@AnalyticsManager) || isFlushing) {
            return
        }
        try {
            isFlushing = true
            val eventLoggerTask = EventTask(eventName, 10)
            AppSettings.getExecutor()
                .execute {
                    try {
                        eventLoggerTask.run()
                    } finally {
                        // Cleared in finally so a task that throws still frees the flag for later
                        // events.
                        isFlushing = false
                    }
                }
        } catch (th: Throwable) {
            // Submission failed, so no task will run to clear the flag.
            isFlushing = false
            Logger2.handleThrowable(th, this@AnalyticsManager)
        }
    }


}
