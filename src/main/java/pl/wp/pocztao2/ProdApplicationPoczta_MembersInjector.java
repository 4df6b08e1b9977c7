/*
 * Assigns each dependency of ProdApplicationPoczta straight into the matching field of an existing
 * instance, with one static setter per field. The methods keep no state and do no null or order
 * checks, so the caller decides the order. Every needed setter must run before the application
 * reads its fields, and a field whose setter is skipped keeps its previous value. Three fields
 * receive dagger.Lazy holders rather than ready objects.
 */
package pl.wp.pocztao2;

import dagger.Lazy;

import pl.wp.domain.feature.migration.CleanUpOldOnboardings;
import pl.wp.domain.feature.migration.CleanUpOldTooltips;
import pl.wp.domain.feature.migration.MigrateGlobalPrefsToV3;
import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.commons.lifecycle.ThemeLifecycleObserver;
import pl.wp.pocztao2.data.cookies.ClearOldCookies;
import pl.wp.pocztao2.data.daoframework.dao.apprating.AppRatingDaoImpl;
import pl.wp.pocztao2.data.daoframework.dao.cleanup.CleanUpDao;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;
import pl.wp.pocztao2.services.AnalyticsLoggerService;
import pl.wp.pocztao2.utils.ads.InitAds;
import pl.wp.pocztao2.utils.rx.RxErrorLogger;
import pl.wp.pocztao2.utils.statistics.CrashlyticsUtils;
import pl.wp.pocztao2.utils.survey.Survey;

public abstract class ProdApplicationPoczta_MembersInjector {
  /**
   * Each setter writes the field directly, so the field must stay accessible from this package;
   * making it private would break these assignments.
   */
  public static void injectAnalyticsLoggerService(ProdApplicationPoczta instance,
      AnalyticsLoggerService analyticsLoggerService) {
    instance.analyticsLoggerService = analyticsLoggerService;
  }

  public static void injectAppRatingDao(ProdApplicationPoczta instance,
      AppRatingDaoImpl appRatingDao) {
    instance.appRatingDao = appRatingDao;
  }

  public static void injectCleanUpDao(ProdApplicationPoczta instance, CleanUpDao cleanUpDao) {
    instance.cleanUpDao = cleanUpDao;
  }

  public static void injectCleanUpOldOnboardings(ProdApplicationPoczta instance,
      CleanUpOldOnboardings cleanUpOldOnboardings) {
    instance.cleanUpOldOnboardings = cleanUpOldOnboardings;
  }

  public static void injectCleanUpOldTooltips(ProdApplicationPoczta instance,
      CleanUpOldTooltips cleanUpOldTooltips) {
    instance.cleanUpOldTooltips = cleanUpOldTooltips;
  }

  public static void injectClearOldCookies(ProdApplicationPoczta instance,
      ClearOldCookies clearOldCookies) {
    instance.clearOldCookies = clearOldCookies;
  }

  public static void injectConnection(ProdApplicationPoczta instance, Connection connection) {
    instance.connection = connection;
  }

  public static void injectCrashlyticsUtils(ProdApplicationPoczta instance,
      CrashlyticsUtils crashlyticsUtils) {
    instance.crashlyticsUtils = crashlyticsUtils;
  }

  /**
   * This setter takes a raw Lazy, so the element type is not checked here. The held object is
   * created only when get() is first called on the holder, not when this setter runs.
   */
  public static void injectDotEventScribeLazy(ProdApplicationPoczta instance,
      Lazy dotEventScribeLazy) {
    instance.dotEventScribeLazy = dotEventScribeLazy;
  }

  /**
   * The field name has no Lazy suffix, yet it still receives a Lazy holder, so code reading it
   * must call get() to reach the scribe.
   */
  public static void injectFirebaseAnalyticsEventScribe(ProdApplicationPoczta instance,
      Lazy firebaseAnalyticsEventScribe) {
    instance.firebaseAnalyticsEventScribe = firebaseAnalyticsEventScribe;
  }

  public static void injectGetUserLoginFromLocal(ProdApplicationPoczta instance,
      GetUserLoginFromLocal getUserLoginFromLocal) {
    instance.getUserLoginFromLocal = getUserLoginFromLocal;
  }

  public static void injectInitAds(ProdApplicationPoczta instance, InitAds initAds) {
    instance.initAds = initAds;
  }

  public static void injectMigrateGlobalPrefsToV3(ProdApplicationPoczta instance,
      MigrateGlobalPrefsToV3 migrateGlobalPrefsToV3) {
    instance.migrateGlobalPrefsToV3 = migrateGlobalPrefsToV3;
  }

  public static void injectRxErrorLogger(ProdApplicationPoczta instance, RxErrorLogger rxErrorLogger)
      {
    instance.rxErrorLogger = rxErrorLogger;
  }

  public static void injectSessionManager(ProdApplicationPoczta instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSurvey(ProdApplicationPoczta instance, Survey survey) {
    instance.survey = survey;
  }

  /**
   * The lifecycle observer behind this holder is not built at injection time. It is created on the
   * first get() call, so injection alone does not construct it.
   */
  public static void injectSyncAppLifecycleObserverLazy(ProdApplicationPoczta instance,
      Lazy syncAppLifecycleObserverLazy) {
    instance.syncAppLifecycleObserverLazy = syncAppLifecycleObserverLazy;
  }

  public static void injectThemeLifecycleObserver(ProdApplicationPoczta instance,
      ThemeLifecycleObserver themeLifecycleObserver) {
    instance.themeLifecycleObserver = themeLifecycleObserver;
  }
}
