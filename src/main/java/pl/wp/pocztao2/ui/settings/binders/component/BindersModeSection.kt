/*
 * Renders the binder mode picker: a headline, then one radio card per Mode entry.
 * BindersModeSection turns settings into card data with toCardData and BindersModeCards draws
 * them. A card counts as selected when its id equals the current mode's ordinal. A click maps the
 * card id back to a Mode through fromOrdinal before it is reported. The classic card gets a notice
 * when classic mode is chosen but no classic binder is enabled. While loading, each card shows a
 * placeholder.
 */
package pl.wp.pocztao2.ui.settings.binders.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.settings.binders.BindersState
import pl.wp.pocztao2.ui.settings.binders.BindersState.Settings.Mode
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.desing_system.forms.radiobutton.AppRadioButtonCard
import pl.wp.ui_shared.components.modifiers.defaultPlaceholder
import pl.wp.ui_shared.theme.AppTheme

/**
 * Each card's id is compared to selectedId, so a null selectedId leaves every card unselected and
 * duplicate ids would mark several cards selected.
 */
@Composable
fun BindersModeCards(
    list: List<BinderModeCardData>,
    isLoading: Boolean,
    selectedId: Int?,
    onModeSelected: (Int) -> Unit,
) {
    // selectableGroup marks the column as one group of selectable items for accessibility.
    Column(
        modifier = Modifier
            .selectableGroup()
            .background(AppTheme.colors.background),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        list.forEach { item ->
            val selected = selectedId == item.id

            AppRadioButtonCard(
                modifier = Modifier.defaultPlaceholder(visible = isLoading),
                selected = selected,
                badge = item.hasBadge,
                title = item.titleRes,
                subtitle = item.descriptionRes,
                notice = item.noticeRes,
                onItemClick = {
                    onModeSelected(item.id)
                },
            )
        }
    }
}

@Composable
fun BindersModeSection(
    settings: BindersState.Settings?,
    isLoading: Boolean,
    onBinderModeSelected: (BindersState.Settings.Mode) -> Unit,
) {
    // Null settings give a null selection, so no card is selected; settings with mode CLASSIC give
    // CLASSIC.ordinal.
    val selectedId = remember(settings) { settings?.mode?.ordinal }
    // True when classic mode is selected but none of the classic binders is enabled
    val areClassicBindersDisabled = remember(settings) {
        derivedStateOf {
            settings?.let { _settings ->
                selectedId == BindersState.Settings.Mode.CLASSIC.ordinal &&
                    _settings.classicBinders.none { it.enabled }
            } ?: false
        }
    }
    // Rebuilt only when settings change, the same key that recreates the derived flag, so the
    // classic notice stays in step with it.
    val cards = remember(settings) {
        BindersState.Settings.Mode.entries.map {
            it.toCardData(isClassicBindersDisabled = areClassicBindersDisabled.value)
        }
    }
    Column {
        Text(
            text = stringResource(R.string.binders_selection_mode_headline),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline,
        )

        Spacer16()

        BindersModeCards(
            list = cards,
            isLoading = isLoading,
            selectedId = selectedId,
            onModeSelected = { onBinderModeSelected(BindersState.Settings.Mode.fromOrdinal(it)) }
        )
    }
}

/**
 * The id is the mode's ordinal, matching selectedId and fromOrdinal; only CLASSIC can carry a
 * notice, only SIMPLIFIED a badge, and NONE has no description.
 */
fun Mode.toCardData(isClassicBindersDisabled: Boolean): BinderModeCardData =
    when (this) {
        Mode.SIMPLIFIED -> BinderModeCardData(
            id = Mode.SIMPLIFIED.ordinal,
            titleRes = R.string.binders_mode_simple_title,
            descriptionRes = R.string.binders_mode_simple_description,
            hasBadge = true
        )
        Mode.CLASSIC -> BinderModeCardData(
            id = Mode.CLASSIC.ordinal,
            titleRes = R.string.binders_mode_classic_title,
            descriptionRes = R.string.binders_mode_classic_description,
            noticeRes = if (isClassicBindersDisabled) {
                R.string.classic_binder_notice
            } else {
                null
            },
        )
        Mode.NONE -> BinderModeCardData(
            id = Mode.NONE.ordinal,
            titleRes = R.string.binders_no_mode_title,
            descriptionRes = null,
        )
    }
