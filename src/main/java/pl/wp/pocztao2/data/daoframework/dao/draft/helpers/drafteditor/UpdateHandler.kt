package pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor

import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao
import pl.wp.pocztao2.data.daoframework.dao.draft.request.UpdateComposerPropertiesRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.request.UpdateUserActionPropertiesRequest
import pl.wp.pocztao2.data.model.pojo.drafts.Draft

/**
 * Hands the composer's changes of a draft to DraftDao, which stores them one after another on the
 * draft's own thread.
 */
class UpdateHandler(@JvmField var draftDao: DraftDao) {

    fun updateComposerProperties(draftId: String, draft: Draft) =
        draftDao.enqueue(UpdateComposerPropertiesRequest(draftId, draft))

    fun updateUserActionProperties(draftId: String, draft: Draft) =
        draftDao.enqueue(UpdateUserActionPropertiesRequest(draftId, draft))
}
