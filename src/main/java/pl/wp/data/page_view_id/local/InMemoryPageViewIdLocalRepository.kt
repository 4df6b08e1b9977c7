/*
 * Keeps only the latest saved id, in a field of this instance. A new instance starts with null.
 */
package pl.wp.data.page_view_id.local

class InMemoryPageViewIdLocalRepository : PageViewIdLocalRepository {

    private var pageViewId: String? = null

    override fun savePageViewId(pageViewId: String) {
        this.pageViewId = pageViewId
    }

    override fun loadPageViewId(): String? {
        return pageViewId
    }
}
