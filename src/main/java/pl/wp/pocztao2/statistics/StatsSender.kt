/*
 * Contract for recording screen start and end, class-level events, named events and
 * StatisticObject payloads; implementations decide delivery.
 */
package pl.wp.pocztao2.statistics

import pl.wp.pocztao2.statistics.`object`.StatisticObject

interface StatsSender {
    fun trackScreenStart(clazz: Class<out Any>)
    fun trackScreenEnd(clazz: Class<out Any>)
    fun trackClassEvent(clazz: Class<out Any>)
    fun sendEvent(event: String)
    fun sendStatistic(params: StatisticObject)
}
