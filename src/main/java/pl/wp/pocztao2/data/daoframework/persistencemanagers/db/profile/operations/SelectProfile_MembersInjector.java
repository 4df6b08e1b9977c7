/*
 * Static helpers that set a SelectProfile's conversation DAO and label state by writing straight
 * to its public fields; each call overwrites the value the field held.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.operations;

import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;
import pl.wp.pocztao2.utils.label.LabelState;

public final class SelectProfile_MembersInjector {

  public static void injectConversationDao(SelectProfile instance, IConversationDao conversationDao) {
    instance.conversationDao = conversationDao;
  }

  public static void injectLabelState(SelectProfile instance, LabelState labelState) {
    instance.labelState = labelState;
  }
}
