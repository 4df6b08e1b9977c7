package pl.wp.pocztao2.statistics

import android.content.Context
import pl.wp.pocztao2.statistics.dot.DotStatsSender

/**
 * The older statistics helper's screen statistics, sent as Dot screen events; the service name
 * that it is initialised with is the one Dot's events carry.
 */
class GwpStatisticsManager {

    private val dotStatsSender = DotStatsSender()

    var serviceName: String? = null
        private set

    fun init(context: Context, serviceName: String) {
        this.serviceName = serviceName
    }

    fun send(eventName: String) {
        dotStatsSender.send2(eventName)
    }
}
