package com.talsano.surveys.presentation.base

import android.os.SystemClock
import android.view.View

/**
 * Passes on one click and drops the clicks that follow it within 500 ms.
 */
abstract class DebouncingOnClickListener : View.OnClickListener {
    private var lastClickMs = 0L

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickMs != 0L && now - lastClickMs < 500) return
        lastClickMs = now
        onDebouncedClick(v)
    }
}
