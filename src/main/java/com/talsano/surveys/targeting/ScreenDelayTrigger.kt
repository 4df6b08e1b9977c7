/*
 * Pairs a screen name with the seconds to wait after it is shown.
 */
package com.talsano.surveys.targeting

internal data class ScreenDelayTrigger(
    val screenName: String,
    val delayInSeconds: Int
)
