package pl.wp.pocztao2.data.daoframework.dao.draft.operations

import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.commons.background_work.base.JobScheduler
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJob
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftSendStatusChanged
import pl.wp.pocztao2.data.daoframework.dao.draft.request.SendDraftRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftUpdatedResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager
import pl.wp.pocztao2.data.model.pojo.drafts.Draft
import pl.wp.pocztao2.exceptions.api.NoConnectionException

/**
 * Sends a draft. First the draft is marked to send, which puts it in the outbox (offline, it waits
 * there for the network, when the sync after offline sends the outbox); then the mail service
 * creates it where it doesn't hold it yet and sends it, with the quoted message, and the sent draft
 * leaves the outbox as the sent message. A failed send is counted and the draft stays in the
 * outbox, shown as not sent, until it is sent again or edited.
 */
class SendDraftOperation(
    private val apiManager: ApiManager,
    private val persistenceManager: IDraftPersistenceManager,
) : ADaoOperation<SendDraftRequest, DraftUpdatedResponse>() {

    lateinit var connection: Connection
    lateinit var eventManager: IEventManager
    lateinit var jobScheduler: JobScheduler

    override fun beforeExecute(): DraftUpdatedResponse? {
        val draft = request.draft ?: persistenceManager.selectDraft(request.draftId) ?: return null
        draft.state.userActionsState.isMarkedToSend = true
        draft.state.userActionsState.isCurrentlyEdited = false
        persistenceManager.saveUserActionState(draft)
        notifyChange()
        if (!connection.isConnected) {
            jobScheduler.schedule(SyncAfterOfflineJob::class.java, requireNetwork = true)
        }
        return null
    }

    override fun afterExecute(): DraftUpdatedResponse? {
        val draft = persistenceManager.selectDraft(request.draftId) ?: return null
        if (!draft.state.userActionsState.isMarkedToSend) return null
        try {
            if (!hasMailId(draft)) create(draft)
            draft.appendQuote()
            val sent = MappingRequirements.requireResponse(apiManager.sendDraft(draft))
            sent.mail?.mailId?.let { draft.mailId = it }
            persistenceManager.turnIntoMessageAfterSend(draft)
        } catch (e: Exception) {
            if (e !is NoConnectionException) {
                draft.state.incrementSendAttempts()
                persistenceManager.saveNonUserActionsState(draft)
            }
            throw e
        } finally {
            notifyChange()
        }
        return request.createResponseObject()
    }

    private fun hasMailId(draft: Draft) = !draft.mailId.isNullOrEmpty() && draft.mailId != "new"

    private fun create(draft: Draft) {
        val created = MappingRequirements.requireResponse(apiManager.createDraft(draft))
        draft.mailId = requireNotNull(created.mail?.mailId) { "The created draft has no mail id" }
        draft.state.isSyncedWithBackend = true
        persistenceManager.saveApiProperties(draft)
    }

    private fun Draft.appendQuote() {
        val quote = quoteProperties ?: return
        if (!quote.isExcludeQuote && !quote.quoteMessage.isNullOrEmpty()) {
            message = message.orEmpty() + quote.generateQuoteHtmlToAttach(true)
        }
    }

    private fun notifyChange() = eventManager.dispatchObject(DraftSendStatusChanged(request.draftId))
}
