/*
 * Assigns the ApiManager that GcmCleaner uses for its server delete calls.
 */
package pl.wp.pocztao2.push.registration;

import pl.wp.pocztao2.api.interfaces.ApiManager;

public final class GcmCleaner_MembersInjector {

  public static void injectApiManager(GcmCleaner instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
