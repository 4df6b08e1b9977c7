package pl.wp.data.base.utils

/**
 * Runs the given database actions in one transaction, in order.
 */
interface ExecuteTransaction {
    suspend fun execute(vararg actions: DatabaseAction)
}
