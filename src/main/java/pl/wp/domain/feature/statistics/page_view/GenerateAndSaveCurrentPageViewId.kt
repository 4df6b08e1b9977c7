package pl.wp.domain.feature.statistics.page_view

import pl.wp.domain.data.model.PageViewId

/**
 * Starts a new page view: generates its id and keeps it as the current one.
 */
interface GenerateAndSaveCurrentPageViewId {
    fun generateAndSave(): PageViewId
}
