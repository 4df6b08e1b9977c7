package pl.wp.pocztao2.commons.extensions

import pl.wp.domain.system.clock.Clock

/**
 * For example, 1_000 with the clock at 4_000 gives 3_000; a later receiver gives a negative
 * result.
 */
fun Long.elapsedSince(clock: Clock): Long = clock.currentTimeMillis() - this

/** Milliseconds from [since] to the clock's current time. */
fun millisSince(since: Long, clock: pl.wp.pocztao2.utils.clock.Clock): Long = clock.currentTimeMillis - since
