/*
 * Sends every logged throwable on to reportThrowable.
 */
package pl.wp.pocztao2.commons

import pl.wp.domain.system.Logger
import pl.wp.scriptorium.reportThrowable

class LoggerImpl : Logger {
    override fun log(throwable: Throwable) {
        throwable.reportThrowable()
    }
}
