/*
 * Sets an AttachmentsDBManager's date text generator field directly, as a static helper that a
 * dependency injector can call on it.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment;

import pl.wp.pocztao2.utils.date.AttachmentsDateTextGenerator;

public final class AttachmentsDBManager_MembersInjector {
  public static void injectDateTextGenerator(
      AttachmentsDBManager instance, AttachmentsDateTextGenerator dateTextGenerator) {
    instance.dateTextGenerator = dateTextGenerator;
  }
}
