package pl.wp.pocztao2.ads_service.model

/**
 * An advert that a slot's content holds (written from its callers: `NativeLink` is one).
 */
interface Advert
