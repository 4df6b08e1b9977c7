/*
 * Draws a tappable, checkbox-like card: caller content above a single-line, centered label, inside
 * a rounded, bordered background. Its colors come from resolveColors, which watches the same
 * interaction source that clickable feeds, so a press, the enabled flag or the default each pick a
 * different AppCardColors set. A tap reports the inverted enabled flag through onToggle, and the
 * card changes only when the caller passes the new value back.
 */
package pl.wp.ui_shared.components.desing_system.cards.select

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.theme.AppCardColors
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.StatefulAppCardColors
import pl.wp.ui_shared.theme.cardColors

@Composable
fun AppSelectCard(
  modifier: Modifier = Modifier,
  text: String,
  enabled: Boolean = false,
  colors: StatefulAppCardColors = AppTheme.colors.cardColors(),
  content: @Composable ColumnScope.() -> Unit,
  onToggle: (Boolean) -> Unit = {},
) {
  // Remembered so the same source survives recomposition; clickable emits press interactions into
  // it and resolveColors observes them.
  val interactionSource = remember { MutableInteractionSource() }
  val currentColors = colors.resolveColors(interactionSource, enabled)

  Column(
    modifier = modifier
      .clip(AppTheme.shapes.medium)
      .background(currentColors.backgroundColor, AppTheme.shapes.medium)
      .border(1.dp, currentColors.borderColor, AppTheme.shapes.medium)
      .clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded = true, color = AppTheme.colors.rippleColor),
        role = Role.Checkbox,
        onClick = { onToggle(!enabled) },
      )
      .padding(8.dp)
      .wrapContentSize(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    content()
    Spacer8()
    Text(
      text = text,
      color = currentColors.contentColor,
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = AppTheme.typography.body,
    )
  }
}

// Pressed state wins over the selection state.
@Composable
fun StatefulAppCardColors.resolveColors(
  interactionSource: InteractionSource,
  enabled: Boolean,
): AppCardColors {
  // Press state is collected as Compose state, so the card recomposes when a press starts or ends
  // and shows the clicked colors only while held.
  val isPressed by interactionSource.collectIsPressedAsState()
  return when {
    isPressed -> clicked
    enabled -> this.enabled
    else -> selected
  }
}
