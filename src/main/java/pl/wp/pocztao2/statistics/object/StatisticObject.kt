/*
 * Contract for a statistics event: an id, a name and string parameters.
 */
package pl.wp.pocztao2.statistics.`object`

interface StatisticObject {

    val id: String

    val name: String

    val parameters: Map<String, String>
}
