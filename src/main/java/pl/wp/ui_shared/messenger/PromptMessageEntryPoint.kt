/*
 * Hilt entry point exposing PromptMessage from the singleton component to non-injected code such
 * as composables.
 */
package pl.wp.ui_shared.messenger

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PromptMessageEntryPoint {
    val promptMessage: PromptMessage
}
