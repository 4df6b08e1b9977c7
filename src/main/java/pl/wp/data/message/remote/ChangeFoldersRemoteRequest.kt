package pl.wp.data.message.remote

import kotlinx.serialization.Serializable

@Serializable
data class ChangeFoldersRemoteRequest(val from: List<Int>, val to: Int, val operation: String) {
    /**
     * Wire strings for operation; value is what the request's operation field takes.
     */
    sealed class Operation(val value: String) {
        object Delete : Operation("del")
        object Move : Operation("move")
    }
}
