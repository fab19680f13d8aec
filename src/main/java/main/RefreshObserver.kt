/*
 * Turns each non-null value into a fresh read of the schedules, run off the main thread.
 */
package main

import Activity.MainActivity.MainActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Observer of MainActivity's refreshLiveData: a schedule created (or reloaded) through MainActivity's
 * detail view model is stored, so the itinerary list is read again, as after a copy. The null that
 * MainActivity posts itself refreshes nothing.
 */
class RefreshObserver(private val activity: MainActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The value itself is never read; only whether it is null matters.
        if (value == null) return
        // lifecycleScope cancels the load if the activity is destroyed before it finishes.
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) { activity.itineraryViewModel.loadTravelSchedules() }
        }
    }
}
