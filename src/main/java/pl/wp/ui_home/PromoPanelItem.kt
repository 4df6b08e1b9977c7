/*
 * Renders one acquisition promo panel as a lazy list item, sending its click and close-click to
 * the promoPanel callbacks.
 */
package pl.wp.ui_home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.components.PromoPanel

private class PromoPanelItem(
    private val promoPanel: AcquisitionState.PromoPanel,
    private val callbacks: Callbacks,
) {
    @Composable
    fun LazyItemScope.renderPromoPanelItem() {
        PromoPanel(
            panel = promoPanel,
            onClick = callbacks.promoPanel.onClick,
            onCloseClick = callbacks.promoPanel.onCloseClick,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).animateItem(),
        )
    }
}
