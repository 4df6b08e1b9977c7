/*
 * Availability check that always returns true and reads no system state.
 */
package pl.wp.pocztao2.extensions

fun isAvailable(): Boolean = true
