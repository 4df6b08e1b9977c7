/*
 * Shows caller-supplied cards in one full-width row that acts as a single selection group. Each
 * card gets an equal share of the width. The caller owns the selection: it passes selectedId in,
 * and a tap reports the tapped card's id through onItemSelect.
 */
package pl.wp.pocztao2.ui.settings.visual.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import pl.wp.ui_shared.components.desing_system.cards.select.AppSelectCard

@Composable
fun CardGroup(
    items: List<SelectableCardItem>,
    selectedId: Int?,
    onItemSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .selectableGroup()
            .fillMaxWidth()
            .wrapContentSize(),
        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A card is selected only when its id equals selectedId. A null selectedId leaves every
        // card unselected, and duplicate ids would mark more than one card selected.
        items.forEach { item ->
            SelectableChip(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize(),
                item = item,
                selected = selectedId == item.id,
                onClick = remember(onItemSelect, item) { { onItemSelect(item.id) } },
            )
        }
    }
}

@Composable
private fun SelectableChip(
    modifier: Modifier = Modifier,
    item: SelectableCardItem,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The selected flag is passed as the card's enabled flag. The toggle's Boolean is dropped, so
    // every tap reports the item's id, even a tap on the card that is already selected.
    AppSelectCard(
        modifier = modifier,
        text = item.title,
        enabled = selected,
        onToggle = remember(onClick) { { _: Boolean -> onClick() } },
        content = item.content,
    )
}
