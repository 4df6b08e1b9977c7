@file:JvmName("FlowSideEffectKt")

package pl.wp.domain.base.flow

import kotlinx.coroutines.flow.Flow

/**
 * Infix form, so calls read "flow applySideEffect effect"; runs apply with the effect as receiver.
 */
infix fun Flow<Any?>.applySideEffect(sideEffect: FlowSideEffect): Flow<Any?> = sideEffect.run { this@applySideEffect.apply() }
