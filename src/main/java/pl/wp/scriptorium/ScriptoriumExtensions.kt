@file:JvmName("ScriptoriumExtensions")

package pl.wp.scriptorium

fun Throwable.logThrowable() = logThrowableWithTag(null)

fun Throwable.logThrowableWithTag(tag: Any?) {
    // String tags are used as given. Other objects are tagged by their class's simple name, and
    // null stays null.
    val logTag = when (tag) {
        is String -> tag
        else -> tag?.javaClass?.simpleName
    }
    Scriptorium.logError(logTag, null, this)
}
