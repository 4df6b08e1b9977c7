package pl.wp.ui_shared.commons

/**
 * Inserts each item into the destination at the exact specified index in the source
 * Items with an index higher than the current size of the collection are ignored
 *
 * @return This collection
 */
fun <T> MutableList<T>.insertIndexedItems(indexedItems: List<Pair<UInt, T>>): MutableList<T> =
        indexedItems.filter { (index, _) -> this.size >= index.toInt() }
                .sortedByDescending { (index, _) -> index }
                .forEach { (index, item) -> this.add(index.toInt(), item) }
                .let { this }

/**
 * Inserts [item] at the appropriate index, found using [List.binarySearch] in O(log n).
 *
 * @return This collection
 */
fun <T> MutableList<T>.insertSorted(item: T, comparator: Comparator<T>): MutableList<T> = this
    .apply { add(findInsertionIndex(item, comparator), item) }

/**
 * The list must already be sorted by comparator, or the returned index is meaningless.
 */
fun <T> List<T>.findInsertionIndex(item: T, comparator: Comparator<T>): Int {
    // binarySearch expects the element compared against the target, hence compare(it, item).
    val insertionIndex = binarySearch { comparator.compareReversed(item, it) }

    // A miss returns -(insertion point) - 1, so -3 maps back to index 2. A hit inserts at the
    // equal element found.
    return if (insertionIndex >= 0) insertionIndex else -insertionIndex - 1
}

private fun <T> Comparator<T>.compareReversed(a: T, b: T): Int = this.compare(b, a)
