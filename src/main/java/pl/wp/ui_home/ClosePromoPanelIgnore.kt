package pl.wp.ui_home

import pl.wp.domain.data.model.PromoPanel.PromoPanelId

// Default route provider: no navigation after closing the panel.
internal object ClosePromoPanelIgnore : (PromoPanelId) -> Nothing? {

    /**
     * Nothing? is a subtype of Route?, so this object fits any (PromoPanelId) -> Route? parameter.
     */
    override fun invoke(id: PromoPanelId): Nothing? = null
}
