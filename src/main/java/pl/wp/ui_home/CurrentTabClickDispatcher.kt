package pl.wp.ui_home

class CurrentTabClickDispatcher {
    private val actions = mutableListOf<ClickAction>()

    /**
     * Helper class that is used to handle clicking the currently selected menu tab
     */
    data class ClickAction(val action: () -> Unit)

    fun addAction(action: ClickAction) {
        this.actions.add(action)
    }

    /**
     * ClickAction is a data class, so this removes the first entry with an equal lambda.
     */
    fun removeAction(action: ClickAction) {
        this.actions.remove(action)
    }

    /**
     * Runs the actions in the order they were added. With none registered, nothing happens.
     */
    fun dispatchClick() {
        actions.forEach { action ->
            action.action()
        }
    }
}
