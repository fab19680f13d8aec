package Activity.ValvoVelDetailActivity

/**
 * Does nothing; callers get an immediate return.
 */
class UpdateTrafficRouteNoopCoroutine() {
    suspend fun run() {
        // 아무 작업도 하지 않음
    }
}
