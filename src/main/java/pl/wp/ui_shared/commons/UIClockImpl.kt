/*
 * Reads the system wall clock in milliseconds since the Unix epoch.
 */
package pl.wp.ui_shared.commons

class UIClockImpl : UIClock {
    override fun currentMillis(): Long = System.currentTimeMillis()
}
