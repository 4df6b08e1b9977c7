package pl.wp.pocztao2.push.registration;

import pl.wp.pocztao2.api.interfaces.ApiManager;

public final class TokenValidator_MembersInjector {

  /**
   * Sets the field that loadDevices uses.
   */
  public static void injectApiManager(TokenValidator instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
