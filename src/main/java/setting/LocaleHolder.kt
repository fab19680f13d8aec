/*
 * Holds one process-wide Locale, which stays Locale.TAIWAN until something assigns another.
 */
package setting

import java.util.Locale

/**
 * The app language chosen from the LANGUAGE preference; BaseActivity applies it to each screen.
 */
object LocaleHolder {
    var locale: Locale = Locale.TAIWAN
}
