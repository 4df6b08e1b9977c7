/*
 * Assigns a DraftDao straight to an UpdateHandler's field, as a static call that a dependency
 * injector can make.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor;

import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao;

public final class UpdateHandler_MembersInjector {
  public static void injectDraftDao(UpdateHandler instance, DraftDao draftDao) {
    instance.draftDao = draftDao;
  }
}
