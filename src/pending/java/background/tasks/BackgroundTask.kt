/*
 * A Runnable that picks one of several maintenance routines by an integer id, with one preset
 * instance per id exposed to Java as companion fields. `run` maps ids 0 through 4 to fixed
 * branches and sends every other id to `scheduleAlarm`. The model refresh reads a cached JSON
 * string and its request timestamp from shared preferences, replaces both when they are stale, and
 * hands the result on. Each routine runs only when its guard check is false and routes throwables
 * to a shared handler.
 */
package background.tasks

import android.app.ActivityManager
import android.content.Context
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import org.json.JSONObject

class BackgroundTask(@JvmField val taskId: Int): Runnable {
    companion object {
        @JvmField
        val IDLE = BackgroundTask(0)

        @JvmField
        val REFRESH_SUBSCRIPTIONS = BackgroundTask(1)

        @JvmField
        val REFRESH_MODELS = BackgroundTask(2)

        @JvmField
        val CLEAR_PENDING_RESULTS = BackgroundTask(3)

        @JvmField
        val TRIM_ACTIVITY_MEMORY = BackgroundTask(4)

        @JvmField
        val SCHEDULE_ALARM = BackgroundTask(5)
    }

    /**
     * Id 0 does nothing, and any id outside 0–4, including 5 and negative values, runs
     * `scheduleAlarm`.
     */
    override fun run() {
        when(taskId){
            0->Unit
            1-> refreshSubscriptions()
            2 -> refreshModels()
            3 -> clearPendingResults()
            4 -> trimActivityMemory()
            else -> scheduleAlarm()
        }
    }

    private fun scheduleAlarm(){
        AlarmManagerSchedulerBroadcastReceiver.a
    }
    private fun refreshSubscriptions() {
        val context = g5.r_2.a()
        val allDetails = n5.f_2.f(context, n5.c_2.h)
        n5.c_2.a(n5.c_2.a, context, allDetails, false)
        // This stays null when the guard check is true or the lookup throws, and is then passed as
        // null to the final call with true.
        var inAppDetails: ArrayList<String>? = null
        val appId = n5.c_2.h
        if (!a6.a_2.b(n5.f_2::class.java)) {
            try {
                inAppDetails = n5.f_2.a.a(n5.f_2.a.e(context, appId, "subs"))
            } catch (th: Throwable) {
                a6.a_2.a(
                    th,
                    n5.f_2::class.java
                )
            }
        }
        n5.c_2.a(n5.c_2.a, context, inAppDetails, true)
    }

    private fun refreshModels(){
        if (!a6.a_2.b(q5.c_2::class.java)) {
            try {
                val sharedPreferences = g5.r_2.a()
                    .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                var modelInfo: JSONObject
                val modelString: String? =
                    sharedPreferences.getString("models", null)
                // A missing or empty stored string yields an empty JSONObject, which forces a
                // refetch because the freshness check requires a non-empty model set.
                modelInfo = if (modelString != null && modelString.isNotEmpty()) {
                    JSONObject(modelString)
                } else {
                    JSONObject()
                }
                // A value of 0 means no timestamp was stored; this also leaves `expired` true.
                val timestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                // Defaults to true and is cleared only when all four conditions hold and the age
                // is under the limit; for example, a timestamp two days old gives 172800000 <
                // 259200000, so the cached models are reused.
                var expired = true
                if (v5.l_2.c(v5.l_2.b_2.ModelRequest)
                    && modelInfo.length() != 0
                    && !a6.a_2.b(q5.c_2.a) && timestamp != 0L
                ) {
                    try {
                        // stored models are refetched after three days
                        expired = System.currentTimeMillis() - timestamp >= 259200000L
                    } catch (th: Throwable) {
                        a6.a_2.a(th, q5.c_2.a)
                        expired = true
                    }
                }
                if (expired) {
                    // If the fetch yields null, the method returns without touching preferences
                    // and without passing on the cached models.
                    val newModelInfo: JSONObject = q5.c_2.a.c() ?: return
                    modelInfo = newModelInfo
                    // The new JSON and the current time are stored together, so the next run
                    // measures age from this fetch.
                    sharedPreferences.edit()
                        .putString("models", modelInfo.toString())
                        .putLong("model_request_timestamp", System.currentTimeMillis())
                        .apply()
                }
                q5.c_2.a.a(modelInfo)
                q5.c_2.a.b()
            } catch (e: Exception) {
            } catch (th: Throwable) {
                // This branch is reached only by Throwables that are not Exceptions, because the
                // empty catch above takes every Exception.
                a6.a_2.a(th, q5.c_2::class.java)
            }
        }
    }

    private fun clearPendingResults(){
        if (!a6.a_2.b(v5.e0_2::class.java)) {
            try {
                // The finally block resets the flag to false even when a task throws; the outer
                // catch then receives that throwable.
                try {
                    for (task in v5.e0_2.b) {
                        task.a(true)
                    }
                } finally {
                    v5.e0_2.d.set(false)
                }
            } catch (th: Throwable) {
                a6.a_2.a(th, v5.e0_2::class.java)
            }
        }
    }

    private fun trimActivityMemory() {
        if (!a6.a_2.b(y5.a_2::class.java)) {
            try {
                // A failed cast to ActivityManager is an Exception and is swallowed silently by
                // the empty catch.
                val systemService = g5.r_2.a().getSystemService(Context.ACTIVITY_SERVICE)
                y5.a_2.a(systemService as ActivityManager)
            } catch (e: Exception) {
            } catch (th2: Throwable) {
                a6.a_2.a(th2, y5.a_2::class.java)
            }
        }
    }
}
