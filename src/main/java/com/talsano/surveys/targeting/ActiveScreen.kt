package com.talsano.surveys.targeting

/**
 * A screen the app reported as shown, since timestamp.
 */
data class ActiveScreen(
    val name: String,
    val timestamp: Long
)
