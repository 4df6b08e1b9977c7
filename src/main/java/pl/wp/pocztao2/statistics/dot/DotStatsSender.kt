/*
 * Sends screen statistic names to Scriptorium as Dot screen events and logs a debug line. A
 * companion flag shared by all instances can disable sending.
 */
package pl.wp.pocztao2.statistics.dot

import pl.wp.scriptorium.Scriptorium

class DotStatsSender {

    fun send2(statName: String) {
        if (enabled) {
            Scriptorium.sendEvent(DotScreenEvent(statName))
            Scriptorium.logDebug("Dot", "send() called with: $statName")
        }
    }

    companion object {
        /**
         * Mutable process-wide switch. When it is false, send2 neither sends nor logs.
         */
        var enabled: Boolean = true
    }
}
