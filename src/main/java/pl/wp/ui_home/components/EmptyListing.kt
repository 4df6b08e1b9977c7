/*
 * Draws the placeholder shown when a folder's list is empty: a themed illustration, a centered
 * title and an optional footer. EmptyListing maps the folder to that content with toModelData,
 * renders the illustration with theme colors and passes everything to EmptyListingComponent, which
 * stacks it in one centered column.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.R
import pl.wp.ui_home.components.illustration.noMessagesIllustration
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.illustration.trashIllustration
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.ClassicBinderId
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SimplifiedBinderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.mappers.getName
import pl.wp.ui_shared.theme.AppIllustration
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.illustrationColors

/**
 * No-op content slot, with the same type as the component's content parameter.
 */
val emptyBodyLambda: @Composable ColumnScope.() -> Unit = {}

/**
 * Slot adding 4dp of space, then the generic empty-listing message, centered in body style.
 */
val emptyTextLambda: @Composable ColumnScope.() -> Unit = {
    Spacer4()
    Text(
        text = stringResource(R.string.empty_listing_message),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}

val emptyFooterLambda: @Composable ColumnScope.() -> Unit = {}

@Composable
fun EmptyListing(
    folder: FoldersState.Folder?,
    modifier: Modifier = Modifier,
) {
    val data = folder.toModelData()
    // The stored illustration lambda is applied to colors built from the theme with
    // illustrationBackground, so the image follows the current theme; the result is an
    // ImageVector.
    val illustration = AppTheme.colors
        .illustrationColors(AppTheme.colors.illustrationBackground)
        .let(data.imageVector::invoke)

    EmptyListingComponent(
        imageVector = illustration,
        title = data.title,
        modifier = modifier,
        content = data.footer,
    )
}

// Picks the illustration, title and optional footer matching the kind of the folder shown.
@Composable
internal fun FoldersState.Folder?.toModelData(): EmptyListingData = when (this?.id) {
    // Cases are tried top to bottom on the folder id; remember keeps each branch's illustration
    // lambda the same across recompositions. Only trash adds a footer, the trash info text.
    SystemFolderId.TRASH -> EmptyListingData(
        remember { { colors: AppIllustration.Colors -> AppIllustration.trashIllustration(colors) } },
        stringResource(R.string.empty_folder, this?.getName().orEmpty()),
        {
            Spacer16()
            Text(
                text = stringResource(R.string.trash_info),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleMedium,
            )
        },
    )

    AppOnlyFolderId.OUTBOX -> EmptyListingData(
        remember { { colors: AppIllustration.Colors -> AppIllustration.noMessagesIllustration(colors) } },
        stringResource(R.string.empty_outbox),
    )

    // The main simplified folder and any classic or simplified binder id share one title; binders
    // are matched by type, not by value.
    MainFolderId.SIMPLIFIED_MAIN, is ClassicBinderId, is SimplifiedBinderId -> EmptyListingData(
        remember { { colors: AppIllustration.Colors -> AppIllustration.noMessagesIllustration(colors) } },
        stringResource(R.string.empty_binder_folder, this?.getName().orEmpty()),
    )

    // A null folder lands here, since this?.id is then null, so the title uses the fallback folder
    // name.
    null -> EmptyListingData(
        remember { { colors: AppIllustration.Colors -> AppIllustration.noMessagesIllustration(colors) } },
        stringResource(R.string.empty_folder, stringResource(R.string.folder_name_fallback)),
    )

    else -> EmptyListingData(
        remember { { colors: AppIllustration.Colors -> AppIllustration.noMessagesIllustration(colors) } },
        stringResource(R.string.empty_folder, this?.getName().orEmpty()),
    )
}

/**
 * Stacks image, 16dp space, title and content in a column filling the space, padded 16dp at the
 * sides and 40dp top and bottom, children centered horizontally.
 */
@Composable
fun EmptyListingComponent(
    imageVector: ImageVector,
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 40.dp)
            .testTag("EmptyListing"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title doubles as the image's content description for accessibility.
        Image(
            imageVector = imageVector,
            contentDescription = title,
        )
        Spacer16()
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleMedium,
        )
        content()
    }
}
