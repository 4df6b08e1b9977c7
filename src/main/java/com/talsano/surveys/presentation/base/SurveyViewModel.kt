/*
 * Holds saved UI state Bundles in memory, keyed by point id. Saving again overwrites the old
 * Bundle, and ids never saved return null.
 */
package com.talsano.surveys.presentation.base

import android.os.Bundle

internal class SurveyViewModel : BaseViewModel() {
    private val states = mutableMapOf<Long, Bundle>()

    fun getState(pointId: Long): Bundle? {
        return states[pointId]
    }

    fun saveState(pointId: Long, state: Bundle) {
        states[pointId] = state
    }
}
