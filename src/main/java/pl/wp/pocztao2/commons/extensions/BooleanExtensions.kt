package pl.wp.pocztao2.commons.extensions

/**
 * Inline function which executes [action] on true, returns source boolean
 */
inline fun Boolean.ifTrue(action: () -> Unit): Boolean = this.also { if (it) action() }
