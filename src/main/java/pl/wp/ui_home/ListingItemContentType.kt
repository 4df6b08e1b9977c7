/*
 * Gives the item name at a list index as its lazy list content type; an index out of range throws.
 */
package pl.wp.ui_home

private class ListingItemContentType(
    private val items: List<HomeState.ListingItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        items[index].name
}
