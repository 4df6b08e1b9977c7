package util

// The top-level forms of the SDK's log and map builder that its files call.

fun logMessage(tag: String, message: String) = Logger.logMessage(tag, message)

fun buildMap(block: MapBuilder.() -> Unit): Map<String, Any?> = MapBuilderDsl.buildMap(block)
