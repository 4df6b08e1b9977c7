/*
 * Recognises the consent screen's result by its request code and reads its CONSENT_STRING extra.
 */
package pl.wp.androidgdpr.impl

import android.content.Intent
import pl.wp.androidgdpr.GdprConsentsParser

internal class GdprConsentsParserImpl : GdprConsentsParser {

    // The request code GdprConsentsImpl.show starts the consent screen with.
    override fun isConsentsRequest(requestCode: Int): Boolean = requestCode == 42670

    /**
     * A null intent, another request code or a missing extra all throw.
     */
    override fun parseConsents(requestCode: Int, data: Intent?): String =
        data?.takeIf { isConsentsRequest(requestCode) }?.getStringExtra("CONSENT_STRING")
            ?: throw IllegalStateException("No consent returned for request $requestCode")
}
