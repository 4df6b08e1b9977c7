package pl.wp.data.system

import pl.wp.data.draft.local.DraftLocalDto

/**
 * True when a draft marked to send can no longer be sent.
 */
interface IsDraftSendFailed {
    operator fun invoke(draft: DraftLocalDto): Boolean
}
