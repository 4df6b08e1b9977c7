package pl.wp.pocztao2.ui.fragment

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import pl.wp.navigation.Destination
import pl.wp.ui_shared.components.desing_system.snackbar.AppSnackbar
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.dialogs.clear.ClearFolderScreen
import pl.wp.ui_shared.folders.dialogs.upsert.UpsertFolderScreen

/**
 * Composable lambdas used by the main inbox fragment
 */
internal object ComposableSingletonsFragmentMainInboxV2Kt {
    /**
     * Shows an app snackbar for the given snackbar data
     */
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { injectedData: SnackbarData ->
        AppSnackbar(snackbarData = injectedData)
    }

    /**
     * Shows the clear folder dialog for the folder taken from the back stack entry route
     */
    val clearFolderLambda: @Composable (NavBackStackEntry) -> Unit = { injectedData: NavBackStackEntry ->
        val navBackStackEntry = injectedData
        val args = navBackStackEntry.toRoute<Destination.ClearFolder>()
        ClearFolderScreen(folderId = args.folderId as FolderId)
    }

    /**
     * Shows the add or edit folder dialog
     */
    val upsertFolderLambda: @Composable (NavBackStackEntry) -> Unit = { injectedData: NavBackStackEntry ->
        val navBackStackEntry = injectedData
        UpsertFolderScreen(
            folderIdOfEditedFolder = Destination.UpsertFolder.getFolderId(navBackStackEntry),
            parentFolderId = Destination.UpsertFolder.getParentFolderId(navBackStackEntry)
        )
    }
}
