package pl.wp.domain.data

import pl.wp.domain.data.model.PageViewId

/**
 * Keeps the id of the current page view.
 */
interface PageViewIdDao {
    fun get(): PageViewId?

    fun save(pageViewId: PageViewId)
}
