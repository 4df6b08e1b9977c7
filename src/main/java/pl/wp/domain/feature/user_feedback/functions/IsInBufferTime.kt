/*
 * Reports whether a millisecond timestamp is less than 24 hours before the clock's current time;
 * exactly 24 hours gives false.
 */
package pl.wp.domain.feature.user_feedback.functions

import kotlin.time.Duration.Companion.hours
import pl.wp.domain.system.clock.Clock

class IsInBufferTime constructor(private val clock: Clock) {
  private val bufferTime = 24.hours.inWholeMilliseconds

  fun isWithinBufferTime(timestamp: Long): Boolean = timestamp + bufferTime > clock.currentTimeMillis()
}
