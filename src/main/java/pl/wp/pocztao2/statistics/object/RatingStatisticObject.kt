/*
 * Builds a rating event with fixed id and name whose only parameter holds the given rating.
 */
package pl.wp.pocztao2.statistics.`object`

class RatingStatisticObject(rating: Int) : StatisticObject {
    private val EVENT_ID = "CustomStats.RatingApplication.APP_RATED"
    private val EVENT_NAME = "Application_rated"
    private val PARAMETER_VALUE = "Rate_value" to rating.toString()

    override val id: String
        get() = EVENT_ID
    override val name: String
        get() = EVENT_NAME
    /**
     * The map has exactly one entry, e.g. rating 4 gives Rate_value to "4".
     */
    override val parameters = mapOf(PARAMETER_VALUE)
}
