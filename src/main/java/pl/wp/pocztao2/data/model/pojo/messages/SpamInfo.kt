/*
 * Spam category and reason text, read from the message's why_spam field.
 */
package pl.wp.pocztao2.data.model.pojo.messages

data class SpamInfo(
    val category: String?,
    val reasonMessage: String?
)
