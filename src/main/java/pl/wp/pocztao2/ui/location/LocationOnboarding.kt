/*
 * Shows the location onboarding confirmation dialog with a scrollable body text and a smaller hint
 * below it. Close, accept and cancel are passed straight through to the caller. The preview
 * renders it inside a Surface with no-op callbacks.
 */
package pl.wp.pocztao2.ui.location

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.Spacer20
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.dialogs.ConfirmableAppDialog
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.ThemePreview

@Composable
fun LocationOnboarding(
    onClose: () -> Unit,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
) {
  // Labels are resolved to strings here, as the dialog takes its button texts as strings.
  val positiveText = stringResource(id = R.string.location_onboarding_accept)
  val negativeText = stringResource(id = R.string.location_onboarding_reject)
  ConfirmableAppDialog(
    onClose = onClose,
    onAccept = onAccept,
    onCancel = onCancel,
    titleRes = R.string.location_onboarding_title,
    acceptButtonText = positiveText,
    cancelButtonText = negativeText,
  ) {
    val scrollState = rememberScrollState()
    // With weight and fill = false, the column can shrink to fit its text but never grows past the
    // space the dialog leaves it, so long text scrolls instead of overflowing the dialog.
    Column(
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .verticalScroll(state = scrollState)
        .weight(weight = 1.0f, fill = false)
    ) {
      Text(
        text = stringResource(R.string.location_onboarding_content),
        color = AppTheme.colors.onSurface,
        style = AppTheme.typography.bodyLarge,
      )
      Spacer20()
      Text(
        text = stringResource(R.string.location_onboarding_hint),
        color = AppTheme.colors.onSurface,
        style = AppTheme.typography.bodySmall,
      )
      // Trailing gap below the hint, kept inside the scrolled area.
      Spacer8()
    }
  }
}

/**
 * Preview only; the Surface supplies a themed background.
 */
@Composable
@ThemePreview
private fun LocationOnboardingPreview() {
  Surface {
    LocationOnboarding(
      onClose = {},
      onAccept = {},
      onCancel = {},
    )
  }
}
