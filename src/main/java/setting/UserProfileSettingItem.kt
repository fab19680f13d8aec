/*
 * A mutable row of the settings lists. Only titleResId is required; the other fields default to 0
 * or an empty text. titleRes and value are aliases: titleRes reads titleResId, and value reads and
 * writes text.
 */
package setting

/**
 * One row of the profile and system settings lists: its title resource, and a description
 * resource, an image resource or a text.
 */
class UserProfileSettingItem(
    @JvmField var titleResId: Int,
    @JvmField var descResId: Int = 0,
    @JvmField var imageRes: Int = 0,
    @JvmField var text: String = ""
) {
    val titleRes get() = titleResId
    var value: String
        get() = text
        set(value) { text = value }
}
