/*
 * Returns the current page view id straight from the store, passing on a null result unchanged.
 */
package pl.wp.domain.feature.statistics.page_view

import pl.wp.domain.data.PageViewIdDao
import pl.wp.domain.data.model.PageViewId

class GetCurrentPageViewIdImpl(
    private val pageViewIdDao: PageViewIdDao
) : GetCurrentPageViewId {
    override fun getCurrentPageViewId(): PageViewId? = pageViewIdDao.get()
}
