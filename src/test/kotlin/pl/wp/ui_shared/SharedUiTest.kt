/*
 * Renders shared Compose components in a ComposeScreen, drives them through their visible texts
 * and records what their callbacks receive. The tests cover the folder chooser, the folder limit
 * dialog and the unsubscribe confirmation.
 */
package pl.wp.ui_shared

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.ui_shared.components.dialogs.ConfirmUnsubscribeDialog
import pl.wp.ui_shared.folders.dialogs.FolderLimitDialog
import pl.wp.ui_shared.folders.dialogs.upsert.FolderChooser
import pl.wp.ui_shared.folders.dialogs.upsert.UpsertFolderState.ParentFolder

@RunWith(RobolectricTestRunner::class)
class SharedUiTest {

    /**
     * These are two parent choices, the second nested one level deeper. The chooser opens with id
     * 3 chosen.
     */
    private val inbox = ParentFolder(id = 3, name = "Faktury", nestedFolderDepth = 0)
    private val child = ParentFolder(id = 4, name = "2024", nestedFolderDepth = 1)

    @Test
    fun folderChooserReportsTheChosenFolderAndNoParent() {
        val chosen = mutableListOf<ParentFolder?>()
        val screen = ComposeScreen { FolderChooser(chosenFolderId = 3, folders = listOf(inbox, child)) { chosen += it } }

        // The chooser shows the no-parent option, both folders and a subfolder label.
        assertTrue(screen.texts().containsAll(listOf("Brak (folder główny)", "Faktury", "2024", "podfolder")))
        screen.click("2024")
        // Picking the no-parent option reports null instead of a folder.
        screen.click("Brak (folder główny)")

        assertEquals(listOf(child, null), chosen)
    }

    @Test
    fun folderLimitDialogAcceptsAndCloses() {
        var accepted = 0
        var closed = 0
        // The counters show how many times each callback ran.
        val screen = ComposeScreen { FolderLimitDialog(onClose = { closed++ }, onAccept = { accepted++ }) }

        // the accept button shows the dialog's accept text; the title has a close button beside it
        screen.click("c0")
        screen.click("Zamknij")

        // Each button calls only its own callback, and calls it once.
        assertEquals(1, accepted)
        assertEquals(1, closed)
    }

    @Test
    fun unsubscribePromptConfirmsWithTheCheckboxState() {
        val confirmed = mutableListOf<Boolean>()
        var cancelled = false
        val screen = ComposeScreen {
            ConfirmUnsubscribeDialog(
                unsubscribeCount = 3,
                content = arrayOf("Sklep", "Biuletyn"),
                onClose = {},
                onConfirm = { confirmed += it },
                onCancel = { cancelled = true },
            )
        }

        // Both names given in content appear within a single text.
        assertTrue(screen.texts().any { "Sklep" in it && "Biuletyn" in it })
        // The first confirm goes out with the checkbox unticked. Clicking the option that carries
        // unsubscribeCount ticks it, so the second confirm passes true. Cancel is reported
        // separately.
        screen.click("Wypisz")
        screen.click("Przenieś 3 wiadomości do Kosza")
        screen.click("Wypisz")
        screen.click("Anuluj")

        assertEquals(listOf(false, true), confirmed)
        assertTrue(cancelled)
    }
}
