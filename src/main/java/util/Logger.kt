/*
 * Prints tagged messages to standard output behind a fixed prefix.
 */
package util

object Logger {
    fun logMessage(tag: String, message: String) {
        println("WPSDK | $tag -> $message")
    }
}
