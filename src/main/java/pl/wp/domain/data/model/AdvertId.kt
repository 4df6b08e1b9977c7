package pl.wp.domain.data.model

/**
 * Unique identifier of an advert
 */
@JvmInline
value class AdvertId(val value: String)
