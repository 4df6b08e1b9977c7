package pl.wp.data.page_view_id

import pl.wp.data.page_view_id.local.PageViewIdLocalRepository
import pl.wp.domain.data.PageViewIdDao

/**
 * Pass-through to the local repository, with no caching or checks added here.
 */
class PageViewIdDaoImpl(private val pageViewIdLocalRepository: PageViewIdLocalRepository) : PageViewIdDao {

    override fun getPageViewId(): String? {
        return pageViewIdLocalRepository.loadPageViewId()
    }

    override fun setPageViewId(id: String) {
        pageViewIdLocalRepository.savePageViewId(id)
    }
}
