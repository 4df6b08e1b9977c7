/*
 * Returns the current page view id, or null when none is kept.
 */
package pl.wp.domain.feature.statistics.page_view

import pl.wp.domain.data.model.PageViewId

interface GetCurrentPageViewId {
    fun getCurrentPageViewId(): PageViewId?
}
