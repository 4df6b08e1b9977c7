/*
 * Converts epoch milliseconds, or a Clock's current time, to a calendar date in the system default
 * zone.
 */
package pl.wp.domain.system.clock

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

fun Clock.toLocalDate(): LocalDate = currentTimeMillis().toLocalDate()

fun Long.toLocalDate(): LocalDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault()).toLocalDate()
