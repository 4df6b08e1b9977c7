package pl.wp.pocztao2.ui.tools.mailings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

private class MailingItemRenderer(
    private val items: List<MailingsState.Mailing>,
    private val callbacks: Callbacks,
    private val mailings: List<MailingsState.Mailing>,
) {

    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val mailing = items[index]
        // Last is judged against mailings, not items. Keyed on index and mailings, the index and list
        // in use are the current ones for this item.
        val isLastElement by remember(index, mailings) { derivedStateOf { index == mailings.lastIndex } }

        MailingList(
            mailing = mailing,
            callbacks = callbacks,
            isLast = isLastElement,
        )
    }
}
