/*
 * Base class for converting source objects into listing items; buildAll maps each element through
 * build and keeps the list order.
 */
package pl.wp.pocztao2.ui.listing.base.builder

import pl.wp.pocztao2.ui.listing.base.ListingItem

abstract class ListingItemBuilder<FROM, TO : ListingItem> {

    abstract fun build(item: FROM): TO

    fun buildAll(items: List<FROM>): List<TO> {
        return items.map { build(it) }
    }
}
