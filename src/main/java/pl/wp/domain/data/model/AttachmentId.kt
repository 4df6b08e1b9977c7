/*
 * Gives an attachment's string identifier its own type, so other strings cannot be passed by
 * mistake.
 */
package pl.wp.domain.data.model

@JvmInline
value class AttachmentId(val value: String)
