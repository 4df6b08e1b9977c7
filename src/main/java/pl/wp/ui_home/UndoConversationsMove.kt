/*
 * Exposes the view model's undo-move handler as a callback taking the pending move action.
 */
package pl.wp.ui_home

@Suppress("FunctionName")
private fun UndoConversationsMove(viewModel: HomeViewModel): (HomeState.PendingAction.MoveAction) -> Unit =
    viewModel::onUndoConversationsMove
