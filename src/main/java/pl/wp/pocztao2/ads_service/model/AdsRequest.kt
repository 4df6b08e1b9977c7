/*
 * Immutable ad request holding an id, a slot list and extra string parameters.
 */
package pl.wp.pocztao2.ads_service.model

data class AdsRequest(
    val rekId: String,
    val slots: List<String>,
    val additionalParams: Map<String, String>
) {
    /**
     * Returns a copy with the pairs merged in, where later keys win, so adding ("a","2") to {a=1}
     * gives {a=2}.
     */
    fun withAdditionalParams(vararg paramsToAdd: Pair<String, String>): AdsRequest {
        return copy(additionalParams = additionalParams + mapOf(*paramsToAdd))
    }
}
