/*
 * Wraps the id of one page view for the statistics.
 */
package pl.wp.domain.data.model

@JvmInline
value class PageViewId(val value: String)
