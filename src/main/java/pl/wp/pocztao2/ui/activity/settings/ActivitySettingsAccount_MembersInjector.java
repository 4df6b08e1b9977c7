/*
 * Static setters, one for each dependency field of ActivitySettingsAccount, used to fill an
 * instance from the dependency graph. Each method is a bare assignment on the instance passed in.
 * It does no null check and no validation, and calling it again replaces the earlier value. The
 * fields it writes must stay visible from this package; making one private or renaming it breaks
 * the matching setter.
 */
package pl.wp.pocztao2.ui.activity.settings;

import pl.wp.domain.feature.profile.GetProfile;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.domain.account.DeleteLocalAccount;
import pl.wp.pocztao2.domain.account.GetDeleteAccountState;
import pl.wp.pocztao2.domain.login.GetSavedUserCredentials;
import pl.wp.pocztao2.domain.login.SaveUserCredentials;
import pl.wp.pocztao2.domain.user.GetFullUserName;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.customcomponents.LogoutService;
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast;
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast;
import pl.wp.ui_shared.commons.CoroutineDispatchers;

/**
 * The class is abstract and made only of static methods, so it carries no state of its own.
 */
public abstract class ActivitySettingsAccount_MembersInjector {
  /**
   * Order among these setters does not matter, because each one touches a different field. All of
   * them have to run before the activity reads any of those fields.
   */
  public static void injectCoroutineDispatchers(ActivitySettingsAccount instance,
      CoroutineDispatchers coroutineDispatchers) {
    instance.coroutineDispatchers = coroutineDispatchers;
  }

  public static void injectDeleteAccountDialogFactory(ActivitySettingsAccount instance,
      DeleteAccountDialogFactory deleteAccountDialogFactory) {
    instance.deleteAccountDialogFactory = deleteAccountDialogFactory;
  }

  public static void injectDeleteLocalAccount(ActivitySettingsAccount instance,
      DeleteLocalAccount deleteLocalAccount) {
    instance.deleteLocalAccount = deleteLocalAccount;
  }

  public static void injectErrorToast(ActivitySettingsAccount instance, ErrorToast errorToast) {
    instance.errorToast = errorToast;
  }

  public static void injectGetDeleteAccountState(ActivitySettingsAccount instance,
      GetDeleteAccountState getDeleteAccountState) {
    instance.getDeleteAccountState = getDeleteAccountState;
  }

  public static void injectGetFullUserName(ActivitySettingsAccount instance,
      GetFullUserName getFullUserName) {
    instance.getFullUserName = getFullUserName;
  }

  public static void injectGetProfile(ActivitySettingsAccount instance, GetProfile getProfile) {
    instance.getProfile = getProfile;
  }

  public static void injectGetSavedUserCredentials(ActivitySettingsAccount instance,
      GetSavedUserCredentials getSavedUserCredentials) {
    instance.getSavedUserCredentials = getSavedUserCredentials;
  }

  public static void injectInfoToast(ActivitySettingsAccount instance, InfoToast infoToast) {
    instance.infoToast = infoToast;
  }

  /**
   * The service is stored by reference and shared with whatever else holds it; nothing is copied
   * here.
   */
  public static void injectLogoutService(ActivitySettingsAccount instance,
      LogoutService logoutService) {
    instance.logoutService = logoutService;
  }

  public static void injectSaveUserCredentials(ActivitySettingsAccount instance,
      SaveUserCredentials saveUserCredentials) {
    instance.saveUserCredentials = saveUserCredentials;
  }

  /**
   * A null argument is stored as given, and it only fails later, when the activity uses the field.
   */
  public static void injectSessionManager(ActivitySettingsAccount instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectStatsService(ActivitySettingsAccount instance,
      StatsService statsService) {
    instance.statsService = statsService;
  }

  public static void injectTimeRelatedStatsService(ActivitySettingsAccount instance,
      TimeRelatedStatsService timeRelatedStatsService) {
    instance.timeRelatedStatsService = timeRelatedStatsService;
  }
}
