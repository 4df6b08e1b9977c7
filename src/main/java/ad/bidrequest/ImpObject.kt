/*
 * Pairs a field name with the map that ImpLambda writes under that name.
 */
package ad.bidrequest

data class ImpObject(
    val key: String,
    val body: Map<String, Any?>,
)
