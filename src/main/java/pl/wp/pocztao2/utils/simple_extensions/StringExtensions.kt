package pl.wp.pocztao2.utils.simple_extensions

/** The text, or "" when there is none. */
fun String?.nullToEmpty(): String = this ?: ""
