package util

class MapBuilder {
    /**
     * Keeps insertion order, so toMap lists keys as they were put.
     */
    private val entries = LinkedHashMap<String, Any>()

    // The entries under the name that the blocks write to.
    val map: MutableMap<String, Any> get() = entries

    @JvmName("putNestedAt")
    fun putNested(key: String, block: MapBuilder.() -> Unit) = key.putNested(block)

    @JvmName("putValueAt")
    fun putValue(key: String, value: Any?) = key.putValue(value)

    @JvmName("putNestedListAt")
    fun putNestedList(key: String, block: MapBuilder.() -> Unit) = key.putNestedList(block)

    // The same three in the forms that the bid request's lambdas call: builder["key"] = value,
    // beginObj("key") { } and newListElement("key") { }.
    operator fun set(key: String, value: Any?) = key.putValue(value)

    fun beginObj(key: String, block: MapBuilder.() -> Unit) = key.putNested(block)

    fun newListElement(key: String, block: MapBuilder.() -> Unit) = key.putNestedList(block)

    /**
     * Null values are skipped; putting a key again replaces its value.
     */
    fun String.putValue(value: Any?) {
        if (value != null) {
            entries[this] = value
        }
    }

    fun String.putNested(block: MapBuilder.() -> Unit) {
        // Repeated calls on one key reuse and merge into the same nested builder.
        val existing = entries.getOrPut(this) { MapBuilder() } as MapBuilder
        block.invoke(existing)
    }

    fun configure(block: MapBuilder.() -> Unit) {
        block.invoke(this)
    }

    fun String.putNestedList(block: MapBuilder.() -> Unit) {
        // The list holds one builder, so repeated calls add fields to that item.
        val list = entries.getOrPut(this) { listOf(MapBuilder()) } as List<MapBuilder>
        block.invoke(list.last())
    }

    fun toMap(): Map<String, Any?> {
        return entries.mapValues {
            when (val v = it.value) {
                is MapBuilder -> v.toMap()
                // Only the last entry of a nested list is built; other lists stay as they are
                is List<*> -> {
                    val last = v.lastOrNull()
                    if (last is MapBuilder) listOf(last.toMap()) else v
                }
                else -> v
            }
        }
    }
}
