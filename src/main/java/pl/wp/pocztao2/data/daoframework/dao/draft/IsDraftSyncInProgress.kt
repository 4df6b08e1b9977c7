package pl.wp.pocztao2.data.daoframework.dao.draft

/**
 * True while a draft request is being handled, so a conversation is not replaced under it.
 */
interface IsDraftSyncInProgress {
    operator fun invoke(): Boolean
}

/**
 * A draft request holds its draft's handler thread until it is done.
 */
class IsDraftSyncInProgressImpl : IsDraftSyncInProgress {
    override fun invoke(): Boolean = DraftDao.hasActiveHandlers()
}
