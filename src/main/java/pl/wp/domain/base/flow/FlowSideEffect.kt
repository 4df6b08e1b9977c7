package pl.wp.domain.base.flow

import kotlinx.coroutines.flow.Flow

/**
 * Implementations return the flow that should replace [flow].
 */
interface FlowSideEffect {
    fun <E> apply(flow: Flow<E>): Flow<E>
}
