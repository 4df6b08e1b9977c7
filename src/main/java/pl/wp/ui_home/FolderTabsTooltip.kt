/*
 * Shows the binder-tabs onboarding tooltip with the folder tabs bar as its content, routing the
 * tab click, edit click and hide actions to the folderTabs callbacks. It must be called inside an
 * AnimatedVisibilityScope, and whether the tooltip shows is decided by the flag given at
 * construction.
 */
package pl.wp.ui_home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.components.folderTabsTopBar
import pl.wp.ui_home.components.onboarding.BinderTabsOnboardingTooltip

private class FolderTabsTooltip(
    private val tabs: HomeState.FolderTabs?,
    private val isBinderTabsOnboardingVisible: Boolean,
    private val callbacks: Callbacks,
) {
    @Composable
    fun AnimatedVisibilityScope.renderBinderTabsTooltip() {
        // With no folder tabs there is nothing to point at, so nothing is drawn, even when the
        // onboarding flag is true.
        if (tabs != null) {
            BinderTabsOnboardingTooltip(
                isVisible = isBinderTabsOnboardingVisible,
                onHide = callbacks.folderTabs.onOnboardingClose,
                tooltipContent = {
                    folderTabsTopBar(
                        tabs = tabs,
                        onFolderClick = callbacks.folderTabs.onButtonClick,
                        onEditClick = callbacks.folderTabs.onExpandClick,
                        modifier = Modifier
                            .testTag("FoldersTabsBar"),
                    )
                },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
    }
}
