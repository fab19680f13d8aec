package JalraDex

/**
 * Holds the target id and display flag set when a notification opens a page. dataId is 0 when the
 * message carries no id.
 */
data class FcmDataModel(var dataId: Int,
                        var isFcmDisPlay: Boolean) {
    /** The display flag under the name the list screens use. */
    var fcmDisPlay: Boolean
        @JvmName("fcmDisPlay") get() = isFcmDisPlay
        @JvmName("fcmDisPlay") set(value) { isFcmDisPlay = value }
}
