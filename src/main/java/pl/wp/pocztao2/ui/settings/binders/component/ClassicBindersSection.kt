/*
 * Lists the classic binders under a headline, with one ClassicBinderCard per state in list order
 * and 8 dp between cards. Each state is mapped to card data through toBinderItemData. Only its
 * enabled flag decides whether the card looks selected, and every card gets the same isLoading
 * value.
 */
package pl.wp.pocztao2.ui.settings.binders.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.settings.binders.BindersState
import pl.wp.pocztao2.ui.settings.binders.mapper.toBinderItemData
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun ClassicBindersSection(
    binders: List<BindersState.Settings.ClassicBinderState>,
    isLoading: Boolean,
    onBinderSelected: (BindersState.Settings.ClassicBinderState) -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.binders_classic_section_headline),
            color = AppTheme.colors.headlineText,
            style = AppTheme.typography.headline
        )

        Spacer16()

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list leaves only the headline and its spacer. The click lambda captures the
            // original state rather than the mapped card data, so onBinderSelected receives the
            // same object the caller passed in.
            binders.forEach { binder ->
                val newState = binder.toBinderItemData()
                ClassicBinderCard(
                    data = newState,
                    isSelected = binder.enabled,
                    isLoading = isLoading,
                    onBinderClick = { onBinderSelected(binder) }
                )
            }
        }
    }
}
