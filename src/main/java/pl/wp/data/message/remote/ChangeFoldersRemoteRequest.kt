package pl.wp.data.message.remote

import kotlinx.serialization.Serializable

@Serializable
data class ChangeFoldersRemoteRequest(val from: List<Int>, val to: Int, val operation: String) {
    /**
     * Wire strings for operation; value is private, so only Operation itself can read it.
     */
    sealed class Operation(private val value: String) {
        object Delete : Operation("del")
        object Move : Operation("move")
    }
}
