/*
 * Lets composables show a message: rememberPromptMessage fetches the app-wide PromptMessage from
 * Hilt through PromptMessageEntryPoint.
 */
package pl.wp.ui_shared.messenger

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints

interface PromptMessage {
    fun showMessage(message: Message)
}

@Composable
fun rememberPromptMessage(): PromptMessage {
    val context = LocalContext.current
    // remember keeps the instance across recompositions, so the lookup runs once while this call
    // stays in composition; applicationContext is used because the entry point is installed in
    // SingletonComponent.
    return remember {
        EntryPoints.get(context.applicationContext, PromptMessageEntryPoint::class.java)
            .promptMessage
    }
}
