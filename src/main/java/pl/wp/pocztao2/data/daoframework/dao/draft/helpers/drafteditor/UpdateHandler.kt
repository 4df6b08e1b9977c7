package pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor

import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao

/**
 * Where the composer's changes of a draft go: DraftDao stores them one after another on the
 * draft's own thread.
 */
class UpdateHandler(@JvmField var draftDao: DraftDao)
