/*
 * Holds a shared composable lambda that draws a full-width primary button labelled with the
 * hint_action string.
 */
package pl.wp.ui_shared.components.desing_system.hints

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton

internal object ComposableSingletons {
    /**
     * As a val in an object, this is a single lambda instance shared by every caller.
     */
    val actionButtonLambda: @Composable () -> Unit = {
        PrimaryButton(
            text = stringResource(R.string.hint_action),
            modifier = Modifier.fillMaxWidth(),
            onClick = {}
        )
    }
}
