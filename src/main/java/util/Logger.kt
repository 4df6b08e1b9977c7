package util

object Logger {
    fun logMessage(tag: String, message: String) {
        val logMessage = "WPSDK | $tag -> $message"
        // Goes to standard output, e.g. "WPSDK | Net -> sent".
        println(logMessage)
    }
}
