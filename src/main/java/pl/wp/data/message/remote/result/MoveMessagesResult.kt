/*
 * Serializable wrapper whose nullable data holds conversations and messages as triply nested
 * nullable integer lists.
 */
package pl.wp.data.message.remote.result

import kotlinx.serialization.Serializable

@Serializable
data class MoveMessagesResult(val data: Data?) {
    @Serializable
    data class Data(
        val conversations: List<List<List<Int?>?>?>?,
        val messages: List<List<List<Int?>?>?>?
    )
}
