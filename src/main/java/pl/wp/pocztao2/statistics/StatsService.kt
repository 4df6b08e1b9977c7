/*
 * Sends a named stat either to analytics or to the dot sender, resolving each dependency through a
 * Dagger Lazy so it is built only on first use.
 */
package pl.wp.pocztao2.statistics

import androidx.core.os.bundleOf
import dagger.Lazy
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.services.AnalyticsLoggerService
import pl.wp.pocztao2.statistics.dot.DotStatsSender

class StatsService constructor(
    private val connection: Lazy<Connection>,
    private val analyticsLoggerServiceLazy: Lazy<AnalyticsLoggerService>,
    private val dotStatsSenderLazy: Lazy<DotStatsSender>,
) {

    /**
     * Attaches the simple class name of the current connection type, read fresh on each call, as
     * connection_type.
     */
    fun logAnalyticsEvent(statName: String) {
        analyticsLoggerServiceLazy.get().logEvent(
            message = statName,
            event = bundleOf(
                "connection_type" to connection.get().type.javaClass.simpleName
            )
        )
    }

    fun logDotEvent(statName: String) {
        dotStatsSenderLazy.get().send2(statName = statName)
    }
}
