package com.talsano.surveys.entities.models

/**
 * When an event was tracked before, oldest first.
 */
data class ActiveEventHistory(
    val invokeTimesMs: List<Long>
)
