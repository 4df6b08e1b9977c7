/*
 * Keeps each event's invoke times in a map by name, in memory only, so a new process starts with
 * empty histories.
 */
package com.talsano.surveys.infrastructure.storage

import com.talsano.surveys.entities.models.ActiveEventHistory
import com.talsano.surveys.infrastructure.storage.interfaces.ActiveEventHistoryStore
import com.talsano.surveys.targeting.ActiveEvent

/**
 * The events tracked in this process, by name.
 */
internal class ActiveEventHistoryMemoryStore : ActiveEventHistoryStore {
    private val invokeTimes = mutableMapOf<String, List<Long>>()

    override fun getHistoryForEvent(eventName: String) = ActiveEventHistory(invokeTimes[eventName].orEmpty())

    override fun recordActiveEvent(activeEvent: ActiveEvent) {
        // Appends in call order and stores a new list each time, so histories handed out earlier
        // do not change.
        invokeTimes[activeEvent.name] = invokeTimes[activeEvent.name].orEmpty() + activeEvent.invokeTimeMs
    }
}
