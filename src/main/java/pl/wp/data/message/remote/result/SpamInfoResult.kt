/*
 * Serializable holder of two nullable strings, category and reasonMessage, either of which may be
 * null.
 */
package pl.wp.data.message.remote.result

import kotlinx.serialization.Serializable

@Serializable
data class SpamInfoResult(
    val category: String?,
    val reasonMessage: String?,
)
