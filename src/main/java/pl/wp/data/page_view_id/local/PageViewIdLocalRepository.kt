/*
 * Storage contract for a single page view id string. Loading yields null when no id is held.
 */
package pl.wp.data.page_view_id.local

interface PageViewIdLocalRepository {

    fun savePageViewId(pageViewId: String)

    fun loadPageViewId(): String?
}
