package pl.wp.androidgdpr

import android.content.Intent

/**
 * Reads what the consent screen hands back to the caller's onActivityResult.
 */
interface GdprConsentsParser {

    fun isConsentsRequest(requestCode: Int): Boolean

    /**
     * The consent string the screen returned; throws IllegalStateException when it returned none
     * (the screen was closed without accepting).
     */
    fun parseConsents(requestCode: Int, data: Intent?): String
}
