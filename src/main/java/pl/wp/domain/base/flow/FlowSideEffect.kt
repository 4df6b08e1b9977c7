package pl.wp.domain.base.flow

import kotlinx.coroutines.flow.Flow

/**
 * Implementations return the flow that should replace the receiver.
 */
interface FlowSideEffect {
    fun Flow<Any?>.apply(): Flow<Any?>
}
