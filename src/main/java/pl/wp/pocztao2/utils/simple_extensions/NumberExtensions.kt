package pl.wp.pocztao2.utils.simple_extensions

/** The number, or 0 when there is none. */
fun Int?.orZero(): Int = this ?: 0
