/*
 * Adapts a key function taking index and item into an index-only lambda by looking the item up in
 * the list.
 */
package pl.wp.ui_home

private class ListingItemKey(
    private val items: List<HomeState.ListingItem>,
    private val key: (index: Int, item: HomeState.ListingItem) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(
            index,
            items[index],
        )
}
