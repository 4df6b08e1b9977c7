/*
 * Applies single edits to a conversation's cell list; each function returns a new list and leaves
 * the given one unchanged. Only top-level cells are matched, so apart from flattening, the edits
 * never touch message cells inside a GroupCell.
 */
package pl.wp.pocztao2.ui.message.generator

import pl.wp.pocztao2.ui.message.cells.ConversationCell
import pl.wp.pocztao2.ui.message.cells.DraftCell
import pl.wp.pocztao2.ui.message.cells.GroupCell
import pl.wp.pocztao2.ui.message.cells.MessageCell

class ConversationCellsModifier {
    fun flattenGroupContaining(
        firstCellId: ConversationCell.Id,
        cells: List<ConversationCell>,
    ): List<ConversationCell> {
        val updatedCells = mutableListOf<ConversationCell>()
        for (cell in cells) {
            when {
                // Every group holding a message with this id is replaced in place by its messages,
                // in order; with no match the result equals the input.
                cell is GroupCell && cell.messages.any { it.id == firstCellId } -> {
                    updatedCells.addAll(cell.messages)
                }

                else -> {
                    updatedCells.add(cell)
                }
            }
        }
        return updatedCells
    }

    fun markDraftToSend(
        draftId: String,
        cells: List<ConversationCell>,
    ): List<ConversationCell> =
        cells.map { cell ->
            when {
                // Sets markedToDelete on matching drafts; ViewCellsGenerator then renders no view
                // cell for them.
                cell is DraftCell && cell.id.draftId == draftId -> cell.copy(markedToDelete = true)
                else -> cell
            }
        }

    fun removeDraft(
        draftId: String,
        cells: List<ConversationCell>,
    ): List<ConversationCell> = cells.filterNot { it is DraftCell && it.id.draftId == draftId }

    fun toggleMessageFlag(
        cellId: ConversationCell.Id,
        cells: List<ConversationCell>,
    ): List<ConversationCell> =
        cells.map { cell ->
            when {
                // Only flips isExpanded; the cell keeps its position and id.
                cell is MessageCell && cell.id == cellId -> cell.copy(isExpanded = !cell.isExpanded)
                else -> cell
            }
        }

    fun unmarkDraftToSend(
        draftId: String,
        cells: List<ConversationCell>,
    ): List<ConversationCell> =
        cells.map { cell ->
            when {
                cell is DraftCell && cell.id.draftId == draftId -> cell.copy(markedToDelete = false)
                else -> cell
            }
        }
}
