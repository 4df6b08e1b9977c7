/*
 * Draws a header row with a tri-state checkbox that either selects all conversations or cancels
 * the selection, a count of selected items beside it, and a divider below. Everything shown is
 * derived from HomeState, and taps are reported only through the two callbacks.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.HomeState
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.desing_system.divider.AppHorizontalDivider
import pl.wp.ui_shared.components.desing_system.forms.checkbox.AppTriStateCheckbox
import pl.wp.ui_shared.theme.AppTheme

@Composable
internal fun SelectableHeader(
    state: HomeState,
    onSelectAll: () -> Unit,
    onCancelSelection: () -> Unit,
) {
    // Any selection mode other than ChosenSelected counts as zero selected.
    val selectedSize = (state.selectionMode as? HomeState.ChosenSelected)?.selectedIds?.size ?: 0
    // Only Conversation items count toward the total, and other listing entries are ignored.
    val itemsSize = state.listingItems.filterIsInstance<HomeState.Conversation>().size
    // With 5 conversations and 5 selected ids this is true, and with 3 selected it is false. With
    // no conversations and no selection it is also true.
    val selectedAll by
    remember(itemsSize, selectedSize) { derivedStateOf { itemsSize == selectedSize } }

    // The checkbox is never shown unchecked: it is either On or Indeterminate.
    val selectAllState = if (selectedAll) ToggleableState.On else ToggleableState.Indeterminate
    val checkboxContentDescription = stringResource(
        if (selectedAll) R.string.cancel_selection else R.string.select_all
    )
    // The same flag picks the callback, so a tap on a full selection cancels it and any other tap
    // selects all.
    val checkedCallback =
        if (selectedAll) onCancelSelection else onSelectAll

    Row(
        modifier =
            Modifier
                .padding(horizontal = 16.dp, vertical = 9.dp)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppTriStateCheckbox(
            modifier = Modifier.semantics { contentDescription = checkboxContentDescription },
            state = selectAllState,
            onClick = checkedCallback,
        )

        Text(
            text = styledSelectedCount(selectedSize),
            color = AppTheme.colors.textPrimary
        )
    }

    AppHorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
}

/**
 * Builds the label in body style followed by the count in bold, with no separator added between
 * them.
 */
@Composable
fun styledSelectedCount(count: Int): AnnotatedString =
    buildAnnotatedString {

        append(AnnotatedString(text = stringResource(R.string.selected_label), spanStyle = AppTheme.typography.body.toSpanStyle()))

        append(AnnotatedString(text = count.toString(), spanStyle = AppTheme.typography.bodyBold.toSpanStyle()))
    }
