/*
 * Serializable result type for mailing info.
 */
package pl.wp.data.message.remote.result

import kotlinx.serialization.Serializable

/**
 * Declares no properties.
 */
@Serializable
class MailingInfoResult
