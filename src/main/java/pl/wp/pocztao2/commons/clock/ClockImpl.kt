/*
 * Backs the domain Clock with the Android and JVM time sources.
 */
package pl.wp.pocztao2.commons.clock

import android.os.SystemClock
import javax.inject.Inject
import pl.wp.domain.system.clock.Clock

/** The device's clocks. */
class ClockImpl @Inject constructor() : Clock {

    /**
     * Wall-clock time, which jumps when the device's time is changed.
     */
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Milliseconds since boot, deep sleep included.
     */
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    /**
     * Milliseconds since boot, deep sleep excluded.
     */
    override fun uptimeMillis(): Long = SystemClock.uptimeMillis()

    /**
     * Its origin is arbitrary: only the difference between two readings means anything.
     */
    override fun nanoTime(): Long = System.nanoTime()
}
