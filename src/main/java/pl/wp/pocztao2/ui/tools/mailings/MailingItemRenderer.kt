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
        // Last is judged against mailings, not items. With no remember keys, the index and list
        // captured first stay in use for this item.
        val isLastElement by remember { derivedStateOf { index == mailings.lastIndex } }

        MailingList(
            mailing = mailing,
            callbacks = callbacks,
            isLast = isLastElement,
        )
    }
}
