/*
 * Creates a new random page view id, saves it through the page view id store, and returns that
 * same id.
 */
package pl.wp.domain.feature.statistics.page_view

import pl.wp.domain.data.PageViewIdDao
import pl.wp.domain.data.model.PageViewId

internal class GenerateAndSaveCurrentPageViewIdImpl(
    private val generatePageViewId: GeneratePageViewId,
    private val pageViewIdDao: PageViewIdDao
) : GenerateAndSaveCurrentPageViewId {
    override fun generateAndSave(): PageViewId {
        // The save runs inside also, so the id is stored before it is returned.
        val id = generatePageViewId.generatePageViewIdModel().also {
            pageViewIdDao.save(it)
        }
        return id
    }
}
