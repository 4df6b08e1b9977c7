/*
 * Wraps the system wall clock in an instance. Seconds are milliseconds divided by 1000, with the
 * remainder cut off.
 */
package pl.wp.pocztao2.utils.clock

class Clock {
    val currentTimeMillis: Long
        get() = System.currentTimeMillis()
    val currentTimeSeconds: Long
        get() = currentTimeMillis / 1000
}
