/*
 * Saves and restores ThreadContextElement values around running code on a thread.
 * updateThreadContext counts the elements and returns noThreadElements for none, the sole
 * element's old value for one, or a ThreadState filled by stateAppender for several.
 * restoreThreadContext must get that returned value and branches on its shape.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

// Yields 0 for no thread context elements, the element itself for one, else their count
internal val elementCounter: (Any?, CoroutineContext.Element) -> Any? = { count, element ->
    if (element is ThreadContextElement<*>) {
        // For two elements, the first hit turns 0 into the element; the second finds a non-Int, so
        // it starts from 1 and yields 2.
        val current = count as? Int ?: 1
        if (current == 0) element else current + 1
    } else count
}

internal val threadElementFinder: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { state, element ->
    state ?: element as? ThreadContextElement<*>
}

// Updates each thread context element and stores its previous value in the state
internal val stateAppender: (ThreadState, CoroutineContext.Element) -> ThreadState =
    { state, element ->
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            @Suppress("UNCHECKED_CAST")
            state.elements[state.index++] = element as ThreadContextElement<Any?>
        }
        state
    }

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        // Restoring runs in reverse, undoing updates last-in first-out.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
        return
    }
    @Suppress("UNCHECKED_CAST")
    val threadContextElement = fold(null, threadElementFinder) as ThreadContextElement<Any?>
    threadContextElement.restoreThreadContext(this, oldState)
}

internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    val state = oldState ?: fold(0, elementCounter)!!
    return when {
        state == 0 -> noThreadElements
        state is Int -> fold(ThreadState(this, state), stateAppender)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
