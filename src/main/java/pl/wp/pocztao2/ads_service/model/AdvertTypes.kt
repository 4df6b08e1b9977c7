/*
 * Advert kinds, each paired with its string type code.
 */
package pl.wp.pocztao2.ads_service.model

enum class AdvertTypes(val typeCode: String) {
    NATIVE_LINK("6667"),
    EMPTY("0")
}
