/*
 * Runs a block on a new MapBuilder and returns the result of its toMap, where nested builders
 * become maps.
 */
package util

object MapBuilderDsl {
    fun buildMap(block: MapBuilder.() -> Unit): Map<String, Any?> {
        val builder = MapBuilder()
        block.invoke(builder)
        return builder.toMap()
    }
}
