/*
 * Suspending no-op: invoking it does nothing and returns Unit immediately.
 */
package Activity.ValvoVelDetailActivity

    internal class CustomUpdateRouteEmptyAction {
        suspend operator fun invoke() = Unit
    }
