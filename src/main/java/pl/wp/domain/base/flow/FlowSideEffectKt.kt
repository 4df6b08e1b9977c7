@file:JvmName("FlowSideEffectKt")

package pl.wp.domain.base.flow

import kotlinx.coroutines.flow.Flow

/**
 * Infix form, so calls read "flow applySideEffect effect"; passes the flow to the effect's apply.
 */
infix fun <T> Flow<T>.applySideEffect(sideEffect: FlowSideEffect): Flow<T> = sideEffect.apply(this)
