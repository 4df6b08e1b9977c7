/*
 * Logs each scribe error as a throwable, with this logger instance supplied as the tag source.
 */
package pl.wp.pocztao2.statistics.dot

import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.scriptorium.scribes.base.ScribeError
import pl.wp.scriptorium.scribes.base.ScribeErrorDelegate

class DotScribeErrorLogger : ScribeErrorDelegate {
    override fun onError(error: ScribeError) {
        logThrowableWithTag(error, this)
    }
}
