package pl.wp.domain.data.model

/**
 * What a move of conversations changed, so it can be undone: the folders of each moved message
 * before the move.
 */
data class ConversationsUndoMoveData(
    val messagesFolders: List<MessageFolders>,
)
