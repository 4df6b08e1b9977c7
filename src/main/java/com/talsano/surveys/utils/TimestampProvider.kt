package com.talsano.surveys.utils

import android.os.SystemClock

/**
 * Milliseconds of a clock that only moves forward; targeting compares these with each other.
 */
open class TimestampProvider {
    open fun currentTimeMillis(): Long = SystemClock.elapsedRealtime()

    fun now(): Long = currentTimeMillis()
}
