/*
 * Hands a Connection, an IEventManager and a JobScheduler to an existing SendDraftOperation
 * through its setters, with one static method per dependency. Nothing here checks for null or
 * fixes an order among the three calls.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft.operations;

import pl.wp.pocztao2.commons.Connection;
import pl.wp.pocztao2.commons.background_work.base.JobScheduler;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;

public final class SendDraftOperation_MembersInjector {
  public static void injectConnection(SendDraftOperation instance, Connection connection) {
    instance.setConnection(connection);
  }

  public static void injectEventManager(SendDraftOperation instance, IEventManager eventManager) {
    instance.setEventManager(eventManager);
  }

  public static void injectJobScheduler(SendDraftOperation instance, JobScheduler jobScheduler) {
    instance.setJobScheduler(jobScheduler);
  }
}
