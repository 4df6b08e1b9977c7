/*
 * Supplies the IConversationDao made by DaoModule.conversationDao, which in turn asks DaoFactory.
 * The factory has no inputs, so create() returns one shared instance from InstanceHolder.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;

public final class DaoModule_ProvideConversationDaoFactory implements Factory<IConversationDao> {
  @Override
  public IConversationDao get() {
    // Each get() calls DaoModule.conversationDao again, so DaoFactory decides whether callers
    // share a DAO.
    return provideConversationDao();
  }

  public static DaoModule_ProvideConversationDaoFactory create() {
    return InstanceHolder.getInstance();
  }

  public static IConversationDao provideConversationDao() {
    return Preconditions.checkNotNull(DaoModule.conversationDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    public static final DaoModule_ProvideConversationDaoFactory INSTANCE = new DaoModule_ProvideConversationDaoFactory();

    public static DaoModule_ProvideConversationDaoFactory getInstance() {
      return INSTANCE;
    }
  }
}
