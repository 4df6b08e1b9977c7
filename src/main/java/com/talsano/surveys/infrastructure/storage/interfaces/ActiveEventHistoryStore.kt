/*
 * Contract for reading the stored history of a named active event and for recording new active
 * events.
 */
package com.talsano.surveys.infrastructure.storage.interfaces

import com.talsano.surveys.entities.models.ActiveEventHistory
import com.talsano.surveys.targeting.ActiveEvent

internal interface ActiveEventHistoryStore {
    fun getHistoryForEvent(eventName: String): ActiveEventHistory
    fun recordActiveEvent(activeEvent: ActiveEvent)
}
