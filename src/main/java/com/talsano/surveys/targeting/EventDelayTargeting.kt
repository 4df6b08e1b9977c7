/*
 * Tracks events that wait out per-survey delays and reports each elapsed delay through a callback.
 */
package com.talsano.surveys.targeting

import com.talsano.surveys.targeting.provider.DelayedEventProvider

interface EventDelayTargeting : DelayedEventProvider {
    var onDelayElapsed: () -> Unit
    fun removeElapsedEvents()
    fun updateTriggers(triggers: List<EventDelayTrigger>)
    fun clear()
    fun onActiveEvent(activeEvent: ActiveEvent)
}
