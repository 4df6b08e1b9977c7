/*
 * Gives throwables many helper names for logging, all of which send the throwable to
 * Scriptorium.logError with a null message.
 */
@file:JvmName("ScriptoriumExtensions")

package pl.wp.scriptorium

fun Throwable.logThrowable() = logThrowableWithTag(null)

fun Throwable.logThrowableWithTag(tag: Any?) {
    // A String tag is used as is. Any other object gives its class's simple name, so passing
    // `this` tags with the caller's class. Null stays null.
    val logTag = when (tag) {
        is String -> tag
        else -> tag?.javaClass?.simpleName
    }
    Scriptorium.logError(logTag, null, this)
}

// The other forms and names under which callers log a throwable; each is logThrowableWithTag.

@JvmName("logThrowableOf")
fun logThrowable(throwable: Throwable) = throwable.logThrowable()

/**
 * This overload takes a tag, unlike the receiver-only logThrowable.
 */
fun Throwable.logThrowable(tag: Any?) = logThrowableWithTag(tag)

@JvmName("logThrowableWithTagOf")
fun logThrowableWithTag(throwable: Throwable, tag: Any?) = throwable.logThrowableWithTag(tag)

/** Tagged with the receiver, e.g. `logThrowableWithTag(exception)` inside a class. */
@JvmName("logThrowableTaggedWith")
fun Any.logThrowableWithTag(exception: Throwable) = exception.logThrowableWithTag(this)

/**
 * Each of these names calls logThrowableWithTag and logs at error level.
 */
fun Throwable.logWithTag(tag: Any?) = logThrowableWithTag(tag)

fun Throwable.logError(tag: Any?) = logThrowableWithTag(tag)

fun Throwable.logErrorWithTag(tag: Any?) = logThrowableWithTag(tag)

fun Throwable.logScriptoriumThrowable(tag: Any?) = logThrowableWithTag(tag)

fun Throwable.logTrace(tag: Any?) = logThrowableWithTag(tag)

/**
 * This logs without a tag, exactly like logThrowable().
 */
fun Throwable.reportThrowable() = logThrowable()
