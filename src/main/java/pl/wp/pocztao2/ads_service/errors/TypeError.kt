package pl.wp.pocztao2.ads_service.errors

/**
 * Thrown when a slot's JSON cannot be read as one of the registered slot types.
 */
class TypeError : AdsServiceError("Json does not hold a known slot type")
