/*
 * Adapts the local string storage to the PageViewId domain type. It wraps the stored value on read
 * and unwraps the id on save. There is no other transformation.
 */
package pl.wp.data.page_view_id

import pl.wp.data.page_view_id.local.PageViewIdLocalRepository
import pl.wp.domain.data.PageViewIdDao
import pl.wp.domain.data.model.PageViewId

class PageViewIdDaoImpl(private val pageViewIdLocalRepository: PageViewIdLocalRepository) : PageViewIdDao {

    override fun get(): PageViewId? {
        // When nothing has been saved, the null result passes through without creating a
        // PageViewId.
        return pageViewIdLocalRepository.loadPageViewId()?.let(::PageViewId)
    }

    override fun save(pageViewId: PageViewId) {
        pageViewIdLocalRepository.savePageViewId(pageViewId.value)
    }
}
