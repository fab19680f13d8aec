package main

import androidx.lifecycle.Observer

/**
 * Observer of MainActivity's refreshLiveData. Only the null that MainActivity posts itself reaches
 * it, and it has nothing to refresh for that.
 */
object RefreshObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}
