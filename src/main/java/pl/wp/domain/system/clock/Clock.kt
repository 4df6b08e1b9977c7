/*
 * Time source interface whose wall-clock milliseconds drive the targeting age check.
 */
package pl.wp.domain.system.clock

public interface Clock {

    public fun currentTimeMillis(): Long

    public fun elapsedRealtime(): Long

    public fun uptimeMillis(): Long

    public fun nanoTime(): Long
}
