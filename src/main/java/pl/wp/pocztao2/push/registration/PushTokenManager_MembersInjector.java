/*
 * Static setters that each write one dependency straight into a PushTokenManager field, replacing
 * what the field held.
 */
package pl.wp.pocztao2.push.registration;

import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.services.PushTokenService;

@SuppressWarnings("ALL")
public final class PushTokenManager_MembersInjector {

  public static void injectApiManager(PushTokenManager instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectEventManager(PushTokenManager instance, IEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  /**
   * Writes to deviceTypeProvider; the setter name and the field name differ here.
   */
  public static void injectDeviceType(PushTokenManager instance, GetDeviceType deviceType) {
    instance.deviceTypeProvider = deviceType;
  }

  /**
   * Writes to pushTokenService, not to a field named tokenService.
   */
  public static void injectTokenService(PushTokenManager instance, PushTokenService tokenService) {
    instance.pushTokenService = tokenService;
  }

  public static void injectTokenState(PushTokenManager instance, TokenState tokenState) {
    instance.tokenState = tokenState;
  }

  public static void injectTokenValidator(PushTokenManager instance, TokenValidator tokenValidator) {
    instance.tokenValidator = tokenValidator;
  }
}
