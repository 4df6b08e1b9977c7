/*
 * Draws the tools menu as a scrolling column of three menu items, for mailings, attachments and
 * contacts, with a divider between each pair. ToolsScreen only passes its three click callbacks to
 * the private ScreenContent, which does the layout. Each click goes straight to the caller's
 * lambda, and nothing here holds state.
 */
package pl.wp.pocztao2.ui.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.desing_system.divider.AppHorizontalDivider
import pl.wp.ui_shared.components.desing_system.menu.AppMenuItem
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun ToolsScreen(
	onContactsClick: () -> Unit,
	onAttachmentsClick: () -> Unit,
	onMailingsClick: () -> Unit,
) {
	ScreenContent(
		onContactsClick = onContactsClick,
		onAttachmentsClick = onAttachmentsClick,
		onMailingsClick = onMailingsClick,
	)
}

@Composable
private fun ScreenContent(
	onContactsClick: () -> Unit,
	onAttachmentsClick: () -> Unit,
	onMailingsClick: () -> Unit,
) {
	// verticalScroll comes before padding, so the 8dp inset sits inside the scrolled content and
	// moves with it. The surface background fills the whole area behind it.
	Column(
		modifier = Modifier.background(AppTheme.colors.surface).verticalScroll(
			rememberScrollState()
		).padding(8.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Items appear as mailings, attachments, contacts, which is not the order of the
		// parameters.
		AppMenuItem(
			content = stringResource(R.string.navigation_mailings),
			icon = R.drawable.ic_unsubscribe_outline,
			onClick = onMailingsClick,
		)
		AppHorizontalDivider(
			modifier = Modifier.padding(vertical = 4.dp)
		)
		AppMenuItem(
			content = stringResource(R.string.navigation_attachments),
			icon = R.drawable.ic_attachments_outline,
			onClick = onAttachmentsClick,
		)
		AppHorizontalDivider(
			modifier = Modifier.padding(vertical = 4.dp)
		)
		AppMenuItem(
			content = stringResource(R.string.navigation_contacts),
			icon = R.drawable.ic_contacts_outline,
			onClick = onContactsClick,
		)
	}
}
