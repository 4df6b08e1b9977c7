/*
 * Describes a mail draft: its id, sender, to, cc and bcc recipients, subject, content and variant.
 */
package pl.wp.domain.data.model

data class Draft(
    val draftId: DraftId,
    val sender: Email,
    val recipients: List<Recipient>,
    val ccRecipients: List<Recipient>,
    val bccRecipients: List<Recipient>,
    val subject: String,
    val content: String,
    val variant: Variant,
) {

    data class Recipient(
        val email: Email,
        val name: String? = null,
    )

    sealed class Variant {

        /**
         * New is the only variant, so a when over Variant needs one branch.
         */
        object New : Variant()
    }
}
