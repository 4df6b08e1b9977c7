/*
 * Holds a named event's properties, invoke time in milliseconds and optional history.
 */
package com.talsano.surveys.targeting

import com.talsano.surveys.entities.models.ActiveEventHistory

data class ActiveEvent(
    val name: String,
    val properties: Map<String, Any?>,
    val invokeTimeMs: Long,
    val history: ActiveEventHistory?
)
