package pl.wp.pocztao2.commons.extensions

/** The collection's size, or [default] when there is none. */
fun Collection<*>?.sizeOrDefault(default: Int = 0): Int = this?.size ?: default
