package pl.wp.pocztao2.commons.extensions

import pl.wp.domain.system.clock.Clock

/**
 * For example, 1_000 with the clock at 4_000 gives 3_000; a later receiver gives a negative
 * result.
 */
fun Long.elapsedSince(clock: Clock): Long = clock.currentTimeMillis() - this
