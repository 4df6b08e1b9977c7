package pl.wp.pocztao2.dagger.components;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.ApplicationPoczta_MembersInjector;
import pl.wp.pocztao2.ads_service.AdsService;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.api.SessionManager_MembersInjector;
import pl.wp.pocztao2.api.adverts.AdsServiceProvider;
import pl.wp.pocztao2.api.adverts.AdsServiceProvider_Factory;
import pl.wp.pocztao2.api.helpers.ETagClient;
import pl.wp.pocztao2.api.helpers.ETagClient_MembersInjector;
import pl.wp.pocztao2.api.helpers.PersistentCookieStore;
import pl.wp.pocztao2.api.helpers.PocztaApiRequestInterceptor;
import pl.wp.pocztao2.api.helpers.PocztaApiRequestInterceptor_MembersInjector;
import pl.wp.pocztao2.api.helpers.UserAgentGenerator;
import pl.wp.pocztao2.commons.AndroidPermissions;
import pl.wp.pocztao2.commons.AppMetaData;
import pl.wp.pocztao2.commons.BuildConfigWrapper;
import pl.wp.pocztao2.commons.Connection;
import pl.wp.pocztao2.commons.UriCreationDelegate;
import pl.wp.pocztao2.commons.background_work.WorkManagerRequestBuilderFactory;
import pl.wp.pocztao2.commons.background_work.WorkManagerRequestFactory;
import pl.wp.pocztao2.commons.background_work.base.JobScheduler;
import pl.wp.pocztao2.commons.background_work.ipv6.Ipv6Job;
import pl.wp.pocztao2.commons.background_work.ipv6.Ipv6Job_MembersInjector;
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJob;
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJob_MembersInjector;
import pl.wp.pocztao2.commons.connection.ConnectionChangeListener;
import pl.wp.pocztao2.commons.connection.DataSynchronizer;
import pl.wp.pocztao2.commons.connection.SyncActions;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.commons.intent.DefaultAppChecker;
import pl.wp.pocztao2.commons.intent.DefaultAppChecker_Factory;
import pl.wp.pocztao2.commons.lifecycle.SyncAppLifecycleObserver;
import pl.wp.pocztao2.dagger.modules.AdsModule_ProvideAdsServiceBuilderFactory;
import pl.wp.pocztao2.dagger.modules.AdsModule_ProvideAdsServiceFactory;
import pl.wp.pocztao2.dagger.modules.AdsModule_ProvideCookieHandlerFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideAppCookieInjectorFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideAppMetaDataFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideClockFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideConnectionFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideDataManagerFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideErrorToastFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideGsonFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideHandlerFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideImageLoaderFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideIntentHandlerFactoryFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideJobSchedulerFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideLocaleFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideMessageNotificationServiceIntentsFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideMimeTypeMapFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideNotificationManagerCompatFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideNotificationManagerFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvidePackageManagerFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvidePersistentCookieStoreFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideSessionManagerFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideSnackbarHelperFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideToastCreatorFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideUriBuilderFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideUrlCallerFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideUserAgentGeneratorFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideUserSharedPreferencesFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvideWorkManagerFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvidesApiManagerFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvidesApplicationPocztaFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvidesEventManagerFactory;
import pl.wp.pocztao2.dagger.modules.ApplicationModule_ProvidesThreadManagerFactory;
import pl.wp.pocztao2.dagger.modules.DaoModule_ProvideAliasesDaoFactory;
import pl.wp.pocztao2.dagger.modules.DaoModule_ProvideAutoresponderDaoFactory;
import pl.wp.pocztao2.dagger.modules.DaoModule_ProvideCleanUpDaoFactory;
import pl.wp.pocztao2.dagger.modules.DaoModule_ProvideConversationDaoFactory;
import pl.wp.pocztao2.dagger.modules.DaoModule_ProvideDataPrefetchManagerFactory;
import pl.wp.pocztao2.dagger.modules.DaoModule_ProvideDraftDaoFactory;
import pl.wp.pocztao2.dagger.modules.DaoModule_ProvideHighlightsDaoFactory;
import pl.wp.pocztao2.dagger.modules.DaoModule_ProvideIDownloadsDaoFactory;
import pl.wp.pocztao2.dagger.modules.DaoModule_ProvideListingDaoFactory;
import pl.wp.pocztao2.dagger.modules.DaoModule_ProvideProfileDaoFactory;
import pl.wp.pocztao2.dagger.modules.DaoModule_ProvideSignatureDaoFactory;
import pl.wp.pocztao2.dagger.modules.GoogleDependenciesModule;
import pl.wp.pocztao2.dagger.modules.GoogleDependenciesModule_ProvideFirebaseAnalyticsFactory;
import pl.wp.pocztao2.dagger.modules.GoogleDependenciesModule_ProvideFirebaseCrashlyticsFactory;
import pl.wp.pocztao2.dagger.modules.GoogleDependenciesModule_ProvideFirebaseInstanceIdFactory;
import pl.wp.pocztao2.dagger.modules.GoogleDependenciesModule_ProvideGoogleDeviceTypeFactory;
import pl.wp.pocztao2.dagger.modules.JsonConvertersModule;
import pl.wp.pocztao2.dagger.modules.JsonConvertersModule_ProvideExpirableDataJsonConverterFactory;
import pl.wp.pocztao2.dagger.modules.JsonConvertersModule_ProvideLongJsonConverterFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideAliasesPersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideAttachmentsPersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideAutoresponderPersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideConversationPersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideDownloadsPersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideDraftPersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideEtagPersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideHighlightsPersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideListingPersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideProfilePersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideRatingPersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideRepositoryFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideSegregatorPersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PersistenceManagersModule_ProvideSignaturePersistenceManagerFactory;
import pl.wp.pocztao2.dagger.modules.PushModule;
import pl.wp.pocztao2.dagger.modules.PushModule_ProvideNotificationBufferFactory;
import pl.wp.pocztao2.dagger.modules.PushModule_ProvidePushTokenManagerFactory;
import pl.wp.pocztao2.dagger.modules.ServicesAvailabilityModule;
import pl.wp.pocztao2.dagger.modules.ServicesAvailabilityModule_ProvideGoogleApiAvailabilityFactory;
import pl.wp.pocztao2.dagger.modules.ServicesAvailabilityModule_ProvideGoogleServiceErrorDialogFactory;
import pl.wp.pocztao2.dagger.modules.ServicesAvailabilityModule_ProvideGoogleServicesAvailabilityFactory;
import pl.wp.pocztao2.dagger.modules.StatisticsModule;
import pl.wp.pocztao2.dagger.modules.StatisticsModule_ProvidePixelShooterFactory;
import pl.wp.pocztao2.dagger.modules.StatisticsModule_ProvideStatsSenderFactory;
import pl.wp.pocztao2.data.ConversationsDeleter;
import pl.wp.pocztao2.data.DataManager;
import pl.wp.pocztao2.data.DataManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.ads.AdsDao;
import pl.wp.pocztao2.data.daoframework.dao.ads.AdsDao_Factory;
import pl.wp.pocztao2.data.daoframework.dao.ads.utils.NativeLinkConverter_Factory;
import pl.wp.pocztao2.data.daoframework.dao.alias.AliasesDao;
import pl.wp.pocztao2.data.daoframework.dao.apprating.AppRatingCounter;
import pl.wp.pocztao2.data.daoframework.dao.apprating.AppRatingDao;
import pl.wp.pocztao2.data.daoframework.dao.apprating.VersionChecker;
import pl.wp.pocztao2.data.daoframework.dao.attachment.AttachmentsDao;
import pl.wp.pocztao2.data.daoframework.dao.attachment.AttachmentsDao_Factory;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.AutoresponderDao;
import pl.wp.pocztao2.data.daoframework.dao.base.AAsyncDao2;
import pl.wp.pocztao2.data.daoframework.dao.base.AAsyncDao2_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.base.AWsDao2;
import pl.wp.pocztao2.data.daoframework.dao.base.AWsDao2_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.cleanup.CleanUpDao;
import pl.wp.pocztao2.data.daoframework.dao.cleanup.CleanUpDao_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.conversation.ConversationDao;
import pl.wp.pocztao2.data.daoframework.dao.conversation.ConversationDao_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao;
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager_Factory;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor.UpdateHandler;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor.UpdateHandler_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.SendDraftOperation;
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.SendDraftOperation_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.highlight.HighlightsDao;
import pl.wp.pocztao2.data.daoframework.dao.profile.ProfileDao;
import pl.wp.pocztao2.data.daoframework.dao.signature.SignatureDao;
import pl.wp.pocztao2.data.daoframework.dao.version.VersionInfoDao;
import pl.wp.pocztao2.data.daoframework.dao.version.VersionInfoDao_Factory;
import pl.wp.pocztao2.data.daoframework.dao.version.delay.DelayNextVersionCheckOperation;
import pl.wp.pocztao2.data.daoframework.dao.version.delay.DelayNextVersionCheckOperation_Factory;
import pl.wp.pocztao2.data.daoframework.dao.version.get.GetVersionInfoOperation;
import pl.wp.pocztao2.data.daoframework.dao.version.get.GetVersionInfoOperation_Factory;
import pl.wp.pocztao2.data.daoframework.dao.version.utils.VersionInfoNextCheckTimeStore;
import pl.wp.pocztao2.data.daoframework.dao.version.utils.VersionInfoNextCheckTimeStore_Factory;
import pl.wp.pocztao2.data.daoframework.dao.version.utils.VersionInfoResponseToVersionInfoMapper_Factory;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.EncryptedRealmDeleter;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.RealmRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.RealmRepository_MembersInjector;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.ARealmDbManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.ARealmDbManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.IAliasesPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.AttachmentsDBManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.AttachmentsDBManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.IConversationPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.IEtagPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.IHighlightsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.IProfilePersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.operations.SelectProfile;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.operations.SelectProfile_MembersInjector;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.ISignaturePersistenceManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.attachment.AttachmentsPurifier;
import pl.wp.pocztao2.data.daoframework.syncmanagers.attachment.AttachmentsSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.attachment.MessagesDownloader;
import pl.wp.pocztao2.data.daoframework.syncmanagers.attachment.UserAttachmentsPersistence;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.ConversationSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.ConversationSyncManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.syncmanagers.downloads.DownloadsSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.downloads.DownloadsSyncManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.syncmanagers.listing.ListingSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.listing.ListingSyncManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.syncmanagers.listing.MessageAttachmentsPurifier;
import pl.wp.pocztao2.data.prefetch.DataPrefetchManager;
import pl.wp.pocztao2.data.prefetch.DataPrefetchManager_MembersInjector;
import pl.wp.pocztao2.data.store.ExpirableStore;
import pl.wp.pocztao2.domain.conversation.ConversationReplyTarget;
import pl.wp.pocztao2.exceptions.api.login.ForceLogoutExceptionFactory;
import pl.wp.pocztao2.handlers.intent.IntentHandler;
import pl.wp.pocztao2.handlers.intent.IntentHandler_MembersInjector;
import pl.wp.pocztao2.handlers.intent.base.IIntentHandlerFactory;
import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService;
import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService_MembersInjector;
import pl.wp.pocztao2.handlers.intent.notification.NotificationActionHandler;
import pl.wp.pocztao2.handlers.intent.notification.NotificationBackgroundActions;
import pl.wp.pocztao2.handlers.intent.notification.NotificationIntentCleanupDelegate;
import pl.wp.pocztao2.handlers.intent.notification.NotificationIntentHandlerCreator;
import pl.wp.pocztao2.push.notifications.NotificationBuffer;
import pl.wp.pocztao2.push.notifications.NotificationHandler;
import pl.wp.pocztao2.push.notifications.NotificationHandler_Factory;
import pl.wp.pocztao2.push.notifications.NotificationSettings;
import pl.wp.pocztao2.push.notifications.NotificationSettings_Factory;
import pl.wp.pocztao2.push.notifications.NotificationStatsSender;
import pl.wp.pocztao2.push.notifications.NotificationStatsSender_Factory;
import pl.wp.pocztao2.push.notifications.TargetLabelRetriever;
import pl.wp.pocztao2.push.notifications.TargetLabelRetriever_Factory;
import pl.wp.pocztao2.push.notifications.base.NotificationBuilderCreator;
import pl.wp.pocztao2.push.notifications.base.NotificationBuilderCreator_Factory;
import pl.wp.pocztao2.push.notifications.channels.NotificationChannelConfigurator;
import pl.wp.pocztao2.push.notifications.channels.NotificationChannelConfigurator_Factory;
import pl.wp.pocztao2.push.notifications.channels.NotificationChannelRegistry;
import pl.wp.pocztao2.push.notifications.channels.NotificationChannelRegistry_Factory;
import pl.wp.pocztao2.push.notifications.message.InboxStyleProvider;
import pl.wp.pocztao2.push.notifications.message.InboxStyleProvider_Factory;
import pl.wp.pocztao2.push.notifications.message.MessageNotificationContentCreator;
import pl.wp.pocztao2.push.notifications.message.MessageNotificationContentCreator_Factory;
import pl.wp.pocztao2.push.notifications.message.MessageNotificationCreator;
import pl.wp.pocztao2.push.notifications.message.MessageNotificationCreator_Factory;
import pl.wp.pocztao2.push.notifications.message.MessageNotificationIntents;
import pl.wp.pocztao2.push.notifications.message.MessageNotificationIntents_Factory;
import pl.wp.pocztao2.push.notifications.message.MessageNotifier;
import pl.wp.pocztao2.push.notifications.message.MessageNotifier_Factory;
import pl.wp.pocztao2.push.notifications.message.NotificationSoundUriProvider;
import pl.wp.pocztao2.push.notifications.message.NotificationSoundUriProvider_Factory;
import pl.wp.pocztao2.push.registration.GcmCleaner;
import pl.wp.pocztao2.push.registration.GcmCleaner_MembersInjector;
import pl.wp.pocztao2.push.registration.GetDeviceType;
import pl.wp.pocztao2.push.registration.PushTokenManager;
import pl.wp.pocztao2.push.registration.PushTokenManager_MembersInjector;
import pl.wp.pocztao2.push.registration.TokenState;
import pl.wp.pocztao2.push.registration.TokenState_Factory;
import pl.wp.pocztao2.push.registration.TokenValidator;
import pl.wp.pocztao2.push.registration.TokenValidator_Factory;
import pl.wp.pocztao2.push.registration.TokenValidator_MembersInjector;
import pl.wp.pocztao2.remote_config.RemoteConfig;
import pl.wp.pocztao2.remote_config.dagger.RemoteConfigComponent;
import pl.wp.pocztao2.services.ad.GetGoogleAdvertisingIdInfo;
import pl.wp.pocztao2.services.ad.GoogleAdvertisingIdService;
import pl.wp.pocztao2.services.analytics.GoogleAnalyticsLoggerService;
import pl.wp.pocztao2.services.analytics.GoogleAnalyticsLoggerService_Factory;
import pl.wp.pocztao2.services.availability.GetGoogleAvailabilityConnectionStatus;
import pl.wp.pocztao2.services.availability.GetGoogleServicesAvailability;
import pl.wp.pocztao2.services.availability.GetMobileServicesAvailability;
import pl.wp.pocztao2.services.availability.GoogleServicesErrorDialog;
import pl.wp.pocztao2.services.availability.InitMobileServices;
import pl.wp.pocztao2.services.availability.MobileServicesErrorDialog;
import pl.wp.pocztao2.services.crash.FirebaseCrashService;
import pl.wp.pocztao2.services.map.CameraUpdateCreator;
import pl.wp.pocztao2.services.map.GoogleMapService;
import pl.wp.pocztao2.services.map.MapsFragmentCreator;
import pl.wp.pocztao2.services.market.GoogleMarketUrlProvider;
import pl.wp.pocztao2.services.market.GoogleMarketUrlProvider_Factory;
import pl.wp.pocztao2.services.market.MarketLauncher;
import pl.wp.pocztao2.services.market.MarketLauncher_Factory;
import pl.wp.pocztao2.services.push.DeleteFirebaseToken;
import pl.wp.pocztao2.services.push.FirebaseMessageNotificationDataMapper;
import pl.wp.pocztao2.services.push.FirebaseRemoteMessageValidator;
import pl.wp.pocztao2.services.push.GetFirebaseToken;
import pl.wp.pocztao2.services.push.GetGoogleDeviceType;
import pl.wp.pocztao2.services.push.GooglePushTokenService;
import pl.wp.pocztao2.services.push.PushMessagingService;
import pl.wp.pocztao2.services.push.PushMessagingService_MembersInjector;
import pl.wp.pocztao2.statistics.GwpStatisticLowApi;
import pl.wp.pocztao2.statistics.GwpStatisticLowApi_MembersInjector;
import pl.wp.pocztao2.statistics.NetworkStatistics;
import pl.wp.pocztao2.statistics.NetworkStatsUrlCreator;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.statistics.StatsSenderImpl;
import pl.wp.pocztao2.statistics.StatsSenderImpl_Factory;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.StatsService_Factory;
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector;
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticationStore;
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticationStore_Factory;
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticator;
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticator_Factory;
import pl.wp.pocztao2.statistics.invoice.InvoiceHighlightDisplayRegistrar;
import pl.wp.pocztao2.statistics.invoice.InvoiceHighlightDisplayRegistrar_Factory;
import pl.wp.pocztao2.ui.activity.ActivityMain;
import pl.wp.pocztao2.ui.activity.ActivityMain_MembersInjector;
import pl.wp.pocztao2.ui.activity.NewAppVersionDialogFactory;
import pl.wp.pocztao2.ui.activity.StartupPopups;
import pl.wp.pocztao2.ui.activity.captcha.CaptchaActivity;
import pl.wp.pocztao2.ui.activity.captcha.CaptchaActivity_MembersInjector;
import pl.wp.pocztao2.ui.activity.highlights.ActivityPayment;
import pl.wp.pocztao2.ui.activity.highlights.ActivityPayment_MembersInjector;
import pl.wp.pocztao2.ui.activity.highlights.PaymentSuccessActivityDialog;
import pl.wp.pocztao2.ui.activity.highlights.PaymentSuccessActivityDialog_MembersInjector;
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox;
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox_MembersInjector;
import pl.wp.pocztao2.ui.activity.lightbox.LightboxActivityIntentFactory;
import pl.wp.pocztao2.ui.activity.login.ActivityLogin;
import pl.wp.pocztao2.ui.activity.login.ActivityLogin_MembersInjector;
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAccount;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAutoresponder;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAutoresponder_MembersInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsFooter;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsFooter_MembersInjector;
import pl.wp.pocztao2.ui.adverts.NativeLinkDetailsActivity;
import pl.wp.pocztao2.ui.adverts.NativeLinkDetailsFragment;
import pl.wp.pocztao2.ui.adverts.NativeLinkDetailsFragment_MembersInjector;
import pl.wp.pocztao2.ui.adverts.domain.ControlUrlSender;
import pl.wp.pocztao2.ui.cells.CellElementImage;
import pl.wp.pocztao2.ui.cells.CellElementImage_MembersInjector;
import pl.wp.pocztao2.ui.cells.CellInbox;
import pl.wp.pocztao2.ui.cells.CellInbox_MembersInjector;
import pl.wp.pocztao2.ui.cells.CellMessage;
import pl.wp.pocztao2.ui.cells.CellMessage_MembersInjector;
import pl.wp.pocztao2.ui.cells.CellSearch;
import pl.wp.pocztao2.ui.cells.CellSearch_MembersInjector;
import pl.wp.pocztao2.ui.cells.highlights.CellElementDeliveryHighlightDescription;
import pl.wp.pocztao2.ui.cells.highlights.CellElementDeliveryHighlightDescription_MembersInjector;
import pl.wp.pocztao2.ui.cells.highlights.CellInvoiceHighlight;
import pl.wp.pocztao2.ui.cells.highlights.CellInvoiceHighlight_MembersInjector;
import pl.wp.pocztao2.ui.customcomponents.LogoutService;
import pl.wp.pocztao2.ui.customcomponents.conversations.ConfirmPermanentDeleteDialogCreator;
import pl.wp.pocztao2.ui.customcomponents.conversations.PermanentDeleteDialogCallbackCreator;
import pl.wp.pocztao2.ui.customcomponents.messagelist.CellMessageWebViewCacher;
import pl.wp.pocztao2.ui.customcomponents.messagelist.CellMessageWebViewCacher_MembersInjector;
import pl.wp.pocztao2.ui.customcomponents.messagelist.MessageHtmlPresentation;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.inbox.NavigationInboxEditControllerProvider;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.messages.NavigationMessageListNormalControllerProvider;
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogSpinner;
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogSpinner_MembersInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainAttachments;
import pl.wp.pocztao2.ui.fragment.FragmentMainAttachments_MembersInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2;
import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2_MembersInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox_MembersInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainOptions;
import pl.wp.pocztao2.ui.fragment.FragmentMainOptions_MembersInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainSearch;
import pl.wp.pocztao2.ui.fragment.FragmentMainSearch_MembersInjector;
import pl.wp.pocztao2.ui.fragment.dialogs.DialogChangeFolderFactory;
import pl.wp.pocztao2.ui.fragment.dialogs.DialogInboxSwipeMoreFactory;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsDialogFragment;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsDialogFragmentFactory;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsDialogFragment_MembersInjector;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsMapFragmentCreator;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.HighlightDialogFragmentFactory;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.PaymentDetailsDialogFragment;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.PaymentDetailsDialogFragmentFactory;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.PaymentDetailsDialogFragment_MembersInjector;
import pl.wp.pocztao2.ui.fragment.lightbox.FragmentLightboxItem;
import pl.wp.pocztao2.ui.fragment.lightbox.FragmentLightboxItem_MembersInjector;
import pl.wp.pocztao2.ui.fragment.login.FragmentLogin;
import pl.wp.pocztao2.ui.fragment.login.FragmentLogin_MembersInjector;
import pl.wp.pocztao2.ui.fragment.message.FragmentConversation;
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList_MembersInjector;
import pl.wp.pocztao2.ui.fragment.settings.FragmentSettingsSendOpinion;
import pl.wp.pocztao2.ui.fragment.settings.FragmentSettingsSendOpinion_MembersInjector;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentAttachmentsList;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentAttachmentsList_MembersInjector;
import pl.wp.pocztao2.ui.listing.base.models.ListingItemModelBuilders;
import pl.wp.pocztao2.ui.listing.base.models.advert.NativeLinkItemBuilder;
import pl.wp.pocztao2.ui.listing.base.models.advert.NativeLinkItemModelBuilder;
import pl.wp.pocztao2.ui.listing.base.models.advert.utils.NativeLinkReadStatusRegistrar;
import pl.wp.pocztao2.ui.listing.base.models.advert.utils.NativeLinkReadStatusStore;
import pl.wp.pocztao2.ui.listing.base.models.clear.ClearLabelListingItemModelBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationListingItemBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationListingItemModelBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.ConversationExtraModelBuilders;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.ConversationExtrasCreator;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.ConversationExtrasFactory;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.AttachmentExtraBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file.FileAttachmentConversationExtraModelBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file.FileAttachmentExtraBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file.utils.FileCategoryResourcesProvider;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.image.ImageAttachmentConversationExtraModelBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.image.ImageAttachmentExtraBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery.DeliveryHighlightConversationExtraModelBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery.DeliveryHighlightExtraBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery.utils.DeliveryRemainingTimeTextGenerator;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.InvoiceHighlightConversationExtraModelBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.InvoiceHighlightExtraBuilder;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.utils.InvoiceHighlightPaymentStatusTextGenerator;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.utils.InvoiceHighlightTextGenerator;
import pl.wp.pocztao2.ui.listing.base.models.label_info.LabelInfoListingItemModelBuilder;
import pl.wp.pocztao2.ui.listing.base.models.label_info.utils.LabelInfoDisplayStatus;
import pl.wp.pocztao2.ui.listing.base.models.no_data.NoDataListingItemModelBuilder;
import pl.wp.pocztao2.ui.listing.base.models.segregator.SegregatorItemModelBuilder;
import pl.wp.pocztao2.ui.listing.base.models.segregator.SegregatorListingItemBuilder;
import pl.wp.pocztao2.ui.listing.base.models.utils.ListingObjectTextGenerator;
import pl.wp.pocztao2.ui.listing.inbox.InboxController;
import pl.wp.pocztao2.ui.listing.inbox.InboxListingBuilder;
import pl.wp.pocztao2.ui.listing.inbox.InboxListingItemBuilder;
import pl.wp.pocztao2.ui.listing.inbox.callbacks.DialogMoreCallbacksDelegate;
import pl.wp.pocztao2.ui.listing.inbox.callbacks.ExtrasCallbackDelegate;
import pl.wp.pocztao2.ui.listing.inbox.callbacks.FileAttachmentsCallbacksDelegate;
import pl.wp.pocztao2.ui.listing.inbox.callbacks.InboxCallbackDelegate;
import pl.wp.pocztao2.ui.listing.inbox.callbacks.SwipeActionsDelegate;
import pl.wp.pocztao2.ui.listing.inbox.domain.NativeLinksService;
import pl.wp.pocztao2.ui.listing.inbox.domain.PremiumStatusCache;
import pl.wp.pocztao2.ui.listing.inbox.domain.PremiumStatusCache_Factory;
import pl.wp.pocztao2.ui.message.generator.ConversationCellsBuilder_Factory;
import pl.wp.pocztao2.ui.message.generator.ConversationCellsGenerator;
import pl.wp.pocztao2.ui.message.generator.ConversationCellsModifier;
import pl.wp.pocztao2.ui.message.generator.ViewCellsGeneratorCreator;
import pl.wp.pocztao2.ui.message.generator.filters.DraftMessageFilter;
import pl.wp.pocztao2.ui.message.generator.filters.ExpandMessageFilter;
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast;
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast;
import pl.wp.pocztao2.ui.notifications.toasts.info.ToastCreator;
import pl.wp.pocztao2.ui.viewcontroller.viewmanagers.message.ComposerViewManager;
import pl.wp.pocztao2.ui.viewcontroller.viewmanagers.message.ComposerViewManager_MembersInjector;
import pl.wp.pocztao2.utils.RunnableDelayer;
import pl.wp.pocztao2.utils.RunnableDelayer_Factory;
import pl.wp.pocztao2.utils.TextWithLeadingIconGenerator;
import pl.wp.pocztao2.utils.date.AttachmentsDateTextGenerator;
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator;
import pl.wp.pocztao2.utils.errors.ServerErrorHandler;
import pl.wp.pocztao2.utils.file.FileCategory;
import pl.wp.pocztao2.utils.file.FileDownloader;
import pl.wp.pocztao2.utils.file.FileOpener;
import pl.wp.pocztao2.utils.file.FileTypeExtractor;
import pl.wp.pocztao2.utils.file.LocalFileCreator;
import pl.wp.pocztao2.utils.html.HtmlPurifier;
import pl.wp.pocztao2.utils.image.GlideRequestListenerCreator;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.pocztao2.utils.image.ImageLoadingExceptionFactory;
import pl.wp.pocztao2.utils.json.JsonConverter;
import pl.wp.pocztao2.utils.label.LabelState;
import pl.wp.pocztao2.utils.label.LabelState_Factory;
import pl.wp.pocztao2.utils.launcher.BrowserLauncher;
import pl.wp.pocztao2.utils.rx.CompletableDialog;
import pl.wp.pocztao2.utils.rx.RxErrorLogger;
import pl.wp.pocztao2.utils.statistics.CrashlyticsUtils;
import pl.wp.pocztao2.utils.statistics.GetUserCrashlyticsId;
import pl.wp.pocztao2.utils.thumbnail.ThumbnailScaledUrlGenerator;

/**
 * Every interface method delegates to a helper in this class; the class has no public constructor,
 * so instances come only from builder().build(). The public Provider fields are set once inside
 * initialize and only read afterwards, and the module fields are final, so a constructed component
 * keeps the same wiring for its whole life.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wraps the ApplicationPoczta held by ApplicationModule, used wherever a factory in initialize
   * needs a Context. It is assigned first because the ads, preferences, analytics, cookie, package
   * manager, market and notification factories all take it.
   */
  public Provider<Context> context;

  /**
   * Combines the context with the ads module's service-builder and cookie-handler factories;
   * adsService is derived from it, so it must be set before adsService.
   */
  public Provider<AdsServiceProvider> adsServiceProvider;

  /**
   * Read only by the adsDao factory in initialize.
   */
  public Provider<AdsService> adsService;

  /**
   * One provider object serves adsDao, notificationHandler and every inject or create method that
   * calls eventManager.get(), so all of those sites draw their event manager from the same source.
   */
  public Provider<IEventManager> eventManager;

  /**
   * Passed to getNativeLinksService through DoubleCheck.a rather than being resolved when the
   * component is wired.
   */
  public Provider<AdsDao> adsDao;

  /**
   * Built from a clock factory; SessionManager injection and getNativeLinksService both read it
   * through this field.
   */
  public Provider<PremiumStatusCache> premiumStatusCache;

  /**
   * Read with get() by DAOs, delegates, sync actions and notification code, and also handed as a
   * provider to the secure authenticator factory.
   */
  public Provider<Connection> connection;

  /**
   * Backs the next-version-check time store and the native-link read-status store; it is a
   * separate provider from sharedPreferences, which backs the secure authentication store.
   */
  public Provider<SharedPreferences> userSharedPreferences;

  /**
   * Feeds only googleAnalyticsLoggerService; createFirebaseAnalytics asks the Google module for
   * its analytics object on its own, outside this provider chain.
   */
  public Provider<FirebaseAnalytics> firebaseAnalytics;

  public Provider<GoogleAnalyticsLoggerService> googleAnalyticsLoggerService;

  /**
   * SingleCheck memoizes the first StatsSenderImpl it produces, so the statsSender provider and
   * every createStatsSender call wrap that same implementation object.
   */
  public Provider<StatsSenderImpl> statsSenderImpl;

  /**
   * Converter for Long values built from a Gson factory; read by the next-check time store.
   */
  public Provider<JsonConverter<Long>> longJsonConverter;

  /**
   * Shared by both version-check operations below, so delaying the next check and reading version
   * info go through the same store provider.
   */
  public Provider<VersionInfoNextCheckTimeStore> versionInfoNextCheckTimeStore;

  /**
   * Must be assigned before getVersionInfoOperation, whose factory takes it as its last argument.
   */
  public Provider<DelayNextVersionCheckOperation> delayNextVersionCheckOperation;

  /**
   * Combined with delayNextVersionCheckOperation in createVersionInfoDao; every VersionInfoDao
   * built there receives these two same provider fields.
   */
  public Provider<GetVersionInfoOperation> getVersionInfoOperation;

  /**
   * Read with get() by createVersionChecker when building the app-rating DAO.
   */
  public Provider<AppMetaData> appMetaData;

  /**
   * Built on the Realm repository factory; feeds both appCookieInjector and the profileDao
   * provider.
   */
  public Provider<IProfilePersistenceManager> profilePersistenceManager;

  /**
   * Cookie store read by appCookieInjector, secureAuthenticator and createNetworkStatistics.
   */
  public Provider<PersistentCookieStore> persistentCookieStore;

  /**
   * Combines context, the profile persistence manager and the cookie store; injected into
   * ActivityLogin, SessionManager and ActivityMain with get(), and into NetworkStatistics.
   */
  public Provider<AppCookieInjector> appCookieInjector;

  /**
   * Backs only the secure authentication store; contrast with userSharedPreferences.
   */
  public Provider<SharedPreferences> sharedPreferences;

  /**
   * Converts expirable string entries for the secure authentication store, built from its own Gson
   * factory instance.
   */
  public Provider<JsonConverter<ExpirableStore.ExpirableData<String>>>
      expirableStringJsonConverter;

  /**
   * SessionManager receives this provider itself rather than an instance, so the store is only
   * resolved when SessionManager calls get().
   */
  public Provider<SecureAuthenticationStore> secureAuthenticationStore;

  /**
   * Read only by defaultAppChecker.
   */
  public Provider<PackageManager> packageManager;

  /**
   * One of the nine inputs of the secure authenticator factory.
   */
  public Provider<DefaultAppChecker> defaultAppChecker;

  /**
   * Adapts the memoized statsSenderImpl through StatisticsModule; the invoice-highlight registrar,
   * the notification stats sender and the secure authenticator are built on it.
   */
  public Provider<StatsSender> statsSender;

  /**
   * Provider-based profile DAO used only by the secure authenticator; createProfileDao builds
   * separate DAOs for direct injection.
   */
  public Provider<ProfileDao> profileDao;

  /**
   * Pulls RemoteConfig from the RemoteConfigComponent dependency on each get(), failing with a
   * NullPointerException if that component returns null.
   */
  public Provider<RemoteConfig> remoteConfig;

  /**
   * Read with get() by ActivityMain injection and createStartupPopups.
   */
  public Provider<SecureAuthenticator> secureAuthenticator;

  /**
   * Only feeds the marketLauncher provider.
   */
  public Provider<GoogleMarketUrlProvider> googleMarketUrlProvider;

  /**
   * ActivityMain gets this provider through DoubleCheck.a; createMarketLauncher builds a separate
   * MarketLauncher for the new-version dialog.
   */
  public Provider<MarketLauncher> marketLauncher;

  /**
   * Read with get() by payment details, the inbox fragment and the extras callback delegate.
   */
  public Provider<InvoiceHighlightDisplayRegistrar>
      invoiceHighlightDisplayRegistrar;

  /**
   * Read with get() by notification intent handling, the push messaging service and both
   * MessageNotifier paths.
   */
  public Provider<NotificationStatsSender> notificationStatsSender;

  /**
   * Read with get() by push, sync, notification-creation and conversation persistence code; the
   * notification handler and message notification creator factories also take it.
   */
  public Provider<SessionManager> sessionManager;

  /**
   * Comes from PushModule and is used only by the notificationHandler factory.
   */
  public Provider<NotificationBuffer> notificationBuffer;

  /**
   * One link in the provider-based notification chain that ends in notificationHandler.
   */
  public Provider<NotificationBuilderCreator> notificationBuilderCreator;

  /**
   * Used only by messageNotificationCreator.
   */
  public Provider<MessageNotificationContentCreator>
      messageNotificationContentCreator;

  /**
   * Pairs the context with the module's message-notification service intents.
   */
  public Provider<MessageNotificationIntents> messageNotificationIntents;

  /**
   * Needs the builder creator, content creator, intents and sessionManager, all assigned earlier
   * in initialize.
   */
  public Provider<MessageNotificationCreator> messageNotificationCreator;

  /**
   * Used only by the messageNotifier provider; createNotificationManagerCompat serves the
   * create-helper path.
   */
  public Provider<NotificationManagerCompat> notificationManagerCompat;

  /**
   * Feeds both the channel configurator and the channel registry.
   */
  public Provider<NotificationManager> notificationManager;

  /**
   * Must be set before notificationChannelRegistry, which takes it.
   */
  public Provider<NotificationChannelConfigurator>
      notificationChannelConfigurator;

  /**
   * Provider-based registry used by messageNotifier; DownloadsSyncManager and
   * createMessageNotifier instead get one from createNotificationChannelRegistry.
   */
  public Provider<NotificationChannelRegistry> notificationChannelRegistry;

  /**
   * Wraps a Handler from ApplicationModule; used only by messageNotifier.
   */
  public Provider<RunnableDelayer> runnableDelayer;

  /**
   * Consumed only by the notificationHandler factory; FragmentMainInboxV2 is injected with a
   * separately built MessageNotifier from createMessageNotifier.
   */
  public Provider<MessageNotifier> messageNotifier;

  /**
   * Built on the conversation DAO factory; feeds only targetLabelRetriever.
   */
  public Provider<LabelState> labelState;

  /**
   * Last input needed before notificationHandler can be wired.
   */
  public Provider<TargetLabelRetriever> targetLabelRetriever;

  /**
   * Terminal provider of the notification chain; read with get() by push, notification and inbox
   * code, and handed as a provider to SessionManager.
   */
  public Provider<NotificationHandler> notificationHandler;

  /**
   * Kept after construction because createStatsSender and createNetworkStatistics call
   * StatisticsModule provide methods on every request.
   */
  public final StatisticsModule statisticsModule;

  /**
   * Read directly by ActivityMain injection and wrapped by the remoteConfig provider.
   */
  public final RemoteConfigComponent remoteConfigComponent;

  /**
   * Supplies the application object that most create helpers pass as a Context.
   */
  public final ApplicationModule applicationModule;

  /**
   * Supplies Google API availability objects to the services-availability and error-dialog
   * helpers.
   */
  public final ServicesAvailabilityModule servicesAvailabilityModule;

  /**
   * Supplies the push token manager to InitMobileServices, SyncActions and PushMessagingService.
   */
  public final PushModule pushModule;

  /**
   * Supplies Firebase instance ID, crash reporting, analytics and device-type objects to the
   * create helpers.
   */
  public final GoogleDependenciesModule googleDependenciesModule;

  /**
   * JsonConvertersModule is only used while initialize wires converters, so it is not kept in a
   * field; every other module the create helpers need is stored before wiring begins.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      PushModule pushModuleParam,
      JsonConvertersModule jsonConvertersModuleParam,
      StatisticsModule statisticsModuleParam,
      GoogleDependenciesModule googleDependenciesModuleParam,
      ServicesAvailabilityModule servicesAvailabilityModuleParam,
      RemoteConfigComponent remoteConfigComponentParam) {

    // These assignments give the create helpers their modules; initialize itself works only from
    // the parameters.
    this.statisticsModule = statisticsModuleParam;
    this.remoteConfigComponent = remoteConfigComponentParam;
    this.applicationModule = applicationModuleParam;
    this.servicesAvailabilityModule = servicesAvailabilityModuleParam;
    this.pushModule = pushModuleParam;
    this.googleDependenciesModule = googleDependenciesModuleParam;
    // Once this returns, every Provider field is non-null, so the inject and create methods may
    // call get() on them.
    initialize(applicationModuleParam, pushModuleParam, jsonConvertersModuleParam, statisticsModuleParam, googleDependenciesModuleParam, servicesAvailabilityModuleParam, remoteConfigComponentParam);

  }

  /**
   * Entry point for construction; see Builder.build for which modules are required.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Creates the providers shared between the bindings of this component.
  public final void initialize(final ApplicationModule applicationModuleParam,
                          final PushModule pushModuleParam,
                          final JsonConvertersModule jsonConvertersModuleParam,
                          final StatisticsModule statisticsModuleParam,
                          final GoogleDependenciesModule googleDependenciesModuleParam,
                          final ServicesAvailabilityModule servicesAvailabilityModuleParam,
                          final RemoteConfigComponent remoteConfigComponentParam) {

    // A factory given a field that is still null keeps that null, so each provider below must be
    // assigned before any line that passes it; context comes first because it is the most widely
    // used input.
    this.context = ApplicationModule_ProvidesApplicationPocztaFactory.create(applicationModuleParam);

    // Both ads factories are built fresh here rather than stored, since nothing else in the
    // component reads them.
    this.adsServiceProvider = AdsServiceProvider_Factory.create(context, AdsModule_ProvideAdsServiceBuilderFactory.create(), AdsModule_ProvideCookieHandlerFactory.create());

    this.adsService = AdsModule_ProvideAdsServiceFactory.create(adsServiceProvider);

    // The event manager factory takes no inputs, so it can sit anywhere before its first use by
    // adsDao.
    this.eventManager = DoubleCheck.b(ApplicationModule_ProvidesEventManagerFactory.create());

    // Takes adsService, the native link converter, the event manager and a thread manager factory;
    // all referenced fields are already set.
    this.adsDao = AdsDao_Factory.create(adsService, NativeLinkConverter_Factory.create(), eventManager, ApplicationModule_ProvidesThreadManagerFactory.create());

    // Each ApplicationModule_ProvideClockFactory.create() call in initialize yields its own
    // factory object; this one belongs to the premium status cache only.
    this.premiumStatusCache = DoubleCheck.b(PremiumStatusCache_Factory.create(ApplicationModule_ProvideClockFactory.create()));

    this.connection = DoubleCheck.b(ApplicationModule_ProvideConnectionFactory.create());

    // User-scoped preferences from context; used later by the version-check store and read-status
    // store.
    this.userSharedPreferences = ApplicationModule_ProvideUserSharedPreferencesFactory.create(context);

    // Analytics needs both the Google module and the context, so it follows the context
    // assignment.
    this.firebaseAnalytics = GoogleDependenciesModule_ProvideFirebaseAnalyticsFactory.create(googleDependenciesModuleParam, context);

    this.googleAnalyticsLoggerService = GoogleAnalyticsLoggerService_Factory.create(firebaseAnalytics);

    // The StatsService factory is passed inline; SingleCheck then keeps the first StatsSenderImpl,
    // so later stats senders share it.
    this.statsSenderImpl = SingleCheck.provider(StatsSenderImpl_Factory.create(googleAnalyticsLoggerService, StatsService_Factory.create()));

    // Long converter; must precede versionInfoNextCheckTimeStore.
    this.longJsonConverter = JsonConvertersModule_ProvideLongJsonConverterFactory.create(jsonConvertersModuleParam, ApplicationModule_ProvideGsonFactory.create());

    // Combines user preferences and the Long converter, both assigned above.
    this.versionInfoNextCheckTimeStore = VersionInfoNextCheckTimeStore_Factory.create(userSharedPreferences, longJsonConverter);

    // Must precede getVersionInfoOperation, which takes this provider as an argument.
    this.delayNextVersionCheckOperation = DelayNextVersionCheckOperation_Factory.create(versionInfoNextCheckTimeStore, ApplicationModule_ProvideClockFactory.create());

    // Takes the API manager, a response mapper, the next-check store, a clock and the delay
    // operation; all field inputs are already assigned at this point.
    this.getVersionInfoOperation = GetVersionInfoOperation_Factory.create(ApplicationModule_ProvidesApiManagerFactory.create(), VersionInfoResponseToVersionInfoMapper_Factory.create(), versionInfoNextCheckTimeStore, ApplicationModule_ProvideClockFactory.create(), delayNextVersionCheckOperation);

    // Metadata derived from context; read later only by createVersionChecker.
    this.appMetaData = DoubleCheck.b(ApplicationModule_ProvideAppMetaDataFactory.create(context));

    // Uses a Realm repository factory; both appCookieInjector and profileDao depend on it.
    this.profilePersistenceManager = PersistenceManagersModule_ProvideProfilePersistenceManagerFactory.create(PersistenceManagersModule_ProvideRepositoryFactory.create());

    // Cookie store from context; must precede appCookieInjector and secureAuthenticator.
    this.persistentCookieStore = DoubleCheck.b(ApplicationModule_ProvidePersistentCookieStoreFactory.create(context));

    // Needs context, the profile persistence manager and the cookie store, which is why those
    // three come first.
    this.appCookieInjector = DoubleCheck.b(ApplicationModule_ProvideAppCookieInjectorFactory.create(context, profilePersistenceManager, persistentCookieStore));

    // Default preferences used only by the secure authentication store.
    this.sharedPreferences = ApplicationModule_ProvideSharedPreferencesFactory.create(context);

    // Expirable-string converter; must precede secureAuthenticationStore.
    this.expirableStringJsonConverter =
        JsonConvertersModule_ProvideExpirableDataJsonConverterFactory.create(jsonConvertersModuleParam, ApplicationModule_ProvideGsonFactory.create());

    // Combines a clock, sharedPreferences and the expirable converter.
    this.secureAuthenticationStore = SecureAuthenticationStore_Factory.create(ApplicationModule_ProvideClockFactory.create(), sharedPreferences, expirableStringJsonConverter);

    this.packageManager = ApplicationModule_ProvidePackageManagerFactory.create(context);

    // Needs packageManager, assigned on the line before.
    this.defaultAppChecker = DefaultAppChecker_Factory.create(packageManager);

    // Wraps statsSenderImpl through StatisticsModule; must precede the authenticator, registrar
    // and notification stats sender.
    this.statsSender = StatisticsModule_ProvideStatsSenderFactory.create(statisticsModuleParam, statsSenderImpl);

    // Profile DAO for the authenticator; depends on profilePersistenceManager set earlier.
    this.profileDao = DaoModule_ProvideProfileDaoFactory.create(profilePersistenceManager);

    // Adapter object that reads RemoteConfig from the dependency component on each get().
    this.remoteConfig = new pl_wp_pocztao2_remote_config_dagger_RemoteConfigComponent_getRemoteConfig(remoteConfigComponentParam);

    // The widest factory here, with nine inputs: context, the authentication store, the default
    // app checker, statsSender, the cookie store, connection, profileDao, a clock and
    // remoteConfig; every field argument must already be assigned.
    this.secureAuthenticator =
        DoubleCheck.b(SecureAuthenticator_Factory.create(context, secureAuthenticationStore, defaultAppChecker, statsSender, persistentCookieStore, connection, profileDao, ApplicationModule_ProvideClockFactory.create(), remoteConfig));

    this.googleMarketUrlProvider = GoogleMarketUrlProvider_Factory.create(context);

    // Built on googleMarketUrlProvider, assigned on the line before.
    this.marketLauncher = MarketLauncher_Factory.create(googleMarketUrlProvider);

    // Depends only on statsSender.
    this.invoiceHighlightDisplayRegistrar = DoubleCheck.b(InvoiceHighlightDisplayRegistrar_Factory.create(statsSender));

    // Depends only on statsSender; must precede messageNotifier.
    this.notificationStatsSender = DoubleCheck.b(NotificationStatsSender_Factory.create(statsSender));

    // Session manager factory takes no inputs; must precede messageNotificationCreator and
    // notificationHandler.
    this.sessionManager = DoubleCheck.b(ApplicationModule_ProvideSessionManagerFactory.create());

    // Buffer taken from the push module parameter; consumed by notificationHandler.
    this.notificationBuffer = PushModule_ProvideNotificationBufferFactory.create(pushModuleParam);

    this.notificationBuilderCreator = NotificationBuilderCreator_Factory.create(context);

    this.messageNotificationContentCreator = MessageNotificationContentCreator_Factory.create(context);

    // Pairs context with the module's message-notification service intents.
    this.messageNotificationIntents = MessageNotificationIntents_Factory.create(context, ApplicationModule_ProvideMessageNotificationServiceIntentsFactory.create());

    // Assembles the notification creator from seven parts, including inline factories for the
    // inbox style and sound URI; all field arguments are set above.
    this.messageNotificationCreator =
        MessageNotificationCreator_Factory.create(context, notificationBuilderCreator, InboxStyleProvider_Factory.create(), messageNotificationContentCreator, sessionManager, messageNotificationIntents,
            NotificationSoundUriProvider_Factory.create());

    // Compat manager from context, used only by messageNotifier.
    this.notificationManagerCompat = ApplicationModule_ProvideNotificationManagerCompatFactory.create(context);

    // Platform NotificationManager from context, shared by the channel configurator and the
    // registry.
    this.notificationManager = ApplicationModule_ProvideNotificationManagerFactory.create(context);

    // Must precede notificationChannelRegistry.
    this.notificationChannelConfigurator = NotificationChannelConfigurator_Factory.create(notificationManager);

    // Registry combining context, the configurator, the manager and a fresh sound URI factory.
    this.notificationChannelRegistry =
        NotificationChannelRegistry_Factory.create(context, notificationChannelConfigurator, notificationManager,
            NotificationSoundUriProvider_Factory.create());

    // Delayer built on a Handler factory; used only by messageNotifier.
    this.runnableDelayer = RunnableDelayer_Factory.create(ApplicationModule_ProvideHandlerFactory.create());

    // Needs the notification stats sender, creator, compat manager, channel registry and delayer,
    // all assigned above.
    this.messageNotifier = MessageNotifier_Factory.create(notificationStatsSender, messageNotificationCreator, notificationManagerCompat, notificationChannelRegistry, runnableDelayer);

    // Label state reads the conversation DAO through a new factory object.
    this.labelState = LabelState_Factory.create(DaoModule_ProvideConversationDaoFactory.create());

    // Must precede notificationHandler, its consumer.
    this.targetLabelRetriever = TargetLabelRetriever_Factory.create(labelState);

    // Wired last because it consumes the buffer, a thread manager, a listing DAO, sessionManager,
    // messageNotifier, eventManager, notification settings and targetLabelRetriever; moving it
    // earlier would hand its factory null fields.
    this.notificationHandler = DoubleCheck.b(NotificationHandler_Factory.create(notificationBuffer, ApplicationModule_ProvidesThreadManagerFactory.create(), DaoModule_ProvideListingDaoFactory.create(), sessionManager, messageNotifier, eventManager, NotificationSettings_Factory.create(), targetLabelRetriever));
  }

  /**
   * Fills the captcha activity's API manager, stats sender, error toast and thread manager.
   */
  @Override
  public void injectCaptchaActivity(CaptchaActivity captchaActivity) {
    injectCaptchaActivityMembers(captchaActivity);
  }

  /**
   * Gives the message cell a new incoming-date text generator.
   */
  @Override
  public void injectCellMessage(CellMessage cellMessage) {
    injectCellMessageMembers(cellMessage);
  }

  /**
   * Returns a new factory on every call; nothing is cached.
   */
  @Override
  public ForceLogoutExceptionFactory getForceLogoutExceptionFactory() {
    return new ForceLogoutExceptionFactory();
  }

  /**
   * Realm initializer is set first, then the attachments date generator.
   */
  @Override
  public void injectAttachmentsDBManager(
      AttachmentsDBManager attachmentsDBManager) {
    injectAttachmentsDBManagerMembers(attachmentsDBManager);
  }

  /**
   * Called with the application object so its clean-up DAO, lifecycle observer, crash utilities,
   * Rx error logger and analytics logger are filled in.
   */
  @Override
  public void injectApplicationPoczta(ApplicationPoczta applicationPoczta) {
    injectApplicationPocztaMembers(applicationPoczta);
  }

  /**
   * Gives the request interceptor a user agent generator built from the application object.
   */
  @Override
  public void injectPocztaApiRequestInterceptor(
      PocztaApiRequestInterceptor pocztaApiRequestInterceptor) {
    injectPocztaApiRequestInterceptorMembers(pocztaApiRequestInterceptor);
  }

  /**
   * Fills the token manager's six dependencies; see injectPushTokenManagerMembers.
   */
  @Override
  public void injectPushTokenManager(PushTokenManager pushTokenManager) {
    injectPushTokenManagerMembers(pushTokenManager);
  }

  /**
   * Only the signature DAO is injected.
   */
  @Override
  public void injectActivitySettingsFooter(
      ActivitySettingsFooter activitySettingsFooter) {
    injectActivitySettingsFooterMembers(activitySettingsFooter);
  }

  /**
   * Injects the highlights DAO and a stats sender.
   */
  @Override
  public void injectActivityPayment(ActivityPayment activityPayment) {
    injectActivityPaymentMembers(activityPayment);
  }

  /**
   * Only the API manager is injected.
   */
  @Override
  public void injectGcmCleaner(GcmCleaner gcmCleaner) {
    injectGcmCleanerMembers(gcmCleaner);
  }

  /**
   * Only a stats sender is injected.
   */
  @Override
  public void injectCellInvoiceHighlight(
      CellInvoiceHighlight cellInvoiceHighlight) {
    injectCellInvoiceHighlightMembers(cellInvoiceHighlight);
  }

  /**
   * Sets the listing persistence manager, label state and attachments purifier.
   */
  @Override
  public void injectListingSyncManager(ListingSyncManager listingSyncManager) {
    injectListingSyncManagerMembers(listingSyncManager);
  }

  /**
   * Fills base-class fields first, then the conversation persistence manager.
   */
  @Override
  public void injectConversationDao(ConversationDao conversationDao) {
    injectConversationDaoMembers(conversationDao);
  }

  /**
   * Fills the inbox base fragment's fields, then the V2-specific ones.
   */
  @Override
  public void injectFragmentMainInboxV2(
      FragmentMainInboxV2 fragmentMainInboxV2) {
    injectFragmentMainInboxV2Members(fragmentMainInboxV2);
  }

  /**
   * Sets six dependencies used for clean-up work.
   */
  @Override
  public void injectCleanUpDao(CleanUpDao cleanUpDao) {
    injectCleanUpDaoMembers(cleanUpDao);
  }

  /**
   * Only a new RealmInitializer is injected.
   */
  @Override
  public void injectRealmRepository(RealmRepository realmRepository) {
    injectRealmRepositoryMembers(realmRepository);
  }

  /**
   * Only a user agent generator is injected.
   */
  @Override
  public void injectFragmentSettingsSendOpinion(
      FragmentSettingsSendOpinion fragmentSettingsSendOpinion) {
    injectFragmentSettingsSendOpinionMembers(fragmentSettingsSendOpinion);
  }

  /**
   * Only an attachments DAO is injected.
   */
  @Override
  public void injectActivityLightbox(ActivityLightbox activityLightbox) {
    injectActivityLightboxMembers(activityLightbox);
  }

  /**
   * Injects a user agent generator and an image-loading exception factory.
   */
  @Override
  public void injectCellElementImage(CellElementImage cellElementImage) {
    injectCellElementImageMembers(cellElementImage);
  }

  /**
   * Returns a new ControlUrlSender on every call, built around the module's URL caller.
   */
  @Override
  public ControlUrlSender getControlUrlSender() {
    return new ControlUrlSender(ApplicationModule_ProvideUrlCallerFactory.provideUrlCaller());
  }

  /**
   * Only notification settings are injected.
   */
  @Override
  public void injectFragmentMainOptions(
      FragmentMainOptions fragmentMainOptions) {
    injectFragmentMainOptionsMembers(fragmentMainOptions);
  }

  /**
   * Has an empty body, so calling it leaves the activity's fields as they were.
   */
  @Override
  public void injectActivitySettingsAccount(
      ActivitySettingsAccount activitySettingsAccount) {}

  /**
   * Only a RealmInitializer is injected.
   */
  @Override
  public void injectDataManager(DataManager dataManager) {
    injectDataManagerMembers(dataManager);
  }

  /**
   * Returns a new modifier on every call.
   */
  @Override
  public ConversationCellsModifier getConversationCellsModifier() {
    return new ConversationCellsModifier();
  }

  /**
   * Injects background actions, a clean-up delegate and the notification stats sender.
   */
  @Override
  public void injectMessageNotificationService(
      MessageNotificationService messageNotificationService) {
    injectMessageNotificationServiceMembers(messageNotificationService);
  }

  /**
   * Only an incoming-date text generator is injected.
   */
  @Override
  public void injectCellSearch(CellSearch cellSearch) {
    injectCellSearchMembers(cellSearch);
  }

  /**
   * Only an attachments DAO is injected.
   */
  @Override
  public void injectFragmentAttachmentsList(
      FragmentAttachmentsList fragmentAttachmentsList) {
    injectFragmentAttachmentsListMembers(fragmentAttachmentsList);
  }

  /**
   * Only a stats sender is injected.
   */
  @Override
  public void injectPaymentSuccessActivityDialog(
      PaymentSuccessActivityDialog paymentSuccessActivityDialog) {
    injectPaymentSuccessActivityDialogMembers(paymentSuccessActivityDialog);
  }

  /**
   * Returns a new StatsService each time, unlike the stats sender path, which shares one memoized
   * StatsSenderImpl.
   */
  @Override
  public StatsService getStatsService() {
    return new StatsService();
  }

  /**
   * Injects the draft DAO, the draft persistence manager, the event manager and the connection.
   */
  @Override
  public void injectLiteDraftsManager(LiteDraftsManager liteDraftsManager) {
    injectLiteDraftsManagerMembers(liteDraftsManager);
  }

  /**
   * Only the conversation DAO is injected.
   */
  @Override
  public void injectFragmentMainSearch(FragmentMainSearch fragmentMainSearch) {
    injectFragmentMainSearchMembers(fragmentMainSearch);
  }

  /**
   * Injects the aliases DAO, the signature DAO and a new HTML purifier.
   */
  @Override
  public void injectComposerViewManager(
      ComposerViewManager composerViewManager) {
    injectComposerViewManagerMembers(composerViewManager);
  }

  /**
   * Builds a new NativeLinksService on each call from the shared premium cache and connection, a
   * clock, a new ProfileDao and a new read-status registrar; the ads DAO is passed through
   * DoubleCheck.a.
   */
  @Override
  public NativeLinksService getNativeLinksService() {
    return new NativeLinksService(DoubleCheck.a(adsDao), createProfileDao(), premiumStatusCache.get(), ApplicationModule_ProvideClockFactory.provideClock(), connection.get(), createNativeLinkReadStatusRegistrar());
  }

  /**
   * Only an ETag persistence manager is injected.
   */
  @Override
  public void injectETagClient(ETagClient eTagClient) {
    injectETagClientMembers(eTagClient);
  }

  /**
   * Only an image loader is injected.
   */
  @Override
  public void injectFragmentLightboxItem(
      FragmentLightboxItem fragmentLightboxItem) {
    injectFragmentLightboxItemMembers(fragmentLightboxItem);
  }

  /**
   * Only a new SyncActions is injected.
   */
  @Override
  public void injectSyncAfterOfflineJob(SyncAfterOfflineJob syncAfterOfflineJob) {
    injectSyncAfterOfflineJobMembers(syncAfterOfflineJob);
  }

  /**
   * Returns a new creator on every call.
   */
  @Override
  public ViewCellsGeneratorCreator getViewCellsGeneratorCreator() {
    return new ViewCellsGeneratorCreator();
  }

  /**
   * Returns a new generator on every call, with new expand and draft filters and a fresh
   * cells-builder factory.
   */
  @Override
  public ConversationCellsGenerator getConversationCellsGenerator() {
    return new ConversationCellsGenerator(new ExpandMessageFilter(), new DraftMessageFilter(), ConversationCellsBuilder_Factory.create());
  }

  /**
   * Wires the push service with its mapper, notification handler, stats sender, session manager,
   * thread manager and token manager.
   */
  @Override
  public void injectPushMessagingService(
      PushMessagingService pushMessagingService) {
    injectPushMessagingServiceMembers(pushMessagingService);
  }

  /**
   * Injects the event and thread managers only.
   */
  @Override
  public void injectASyncableDao(ASyncableDao aSyncableDao) {
    injectASyncableDaoMembers(aSyncableDao);
  }

  /**
   * Has an empty body, so no members are set.
   */
  @Override
  public void injectActivityMessageList(
      ActivityMessageList activityMessageList) {}

  /**
   * Only an aliases DAO is injected.
   */
  @Override
  public void injectDataPrefetchManager(DataPrefetchManager dataPrefetchManager) {
    injectDataPrefetchManagerMembers(dataPrefetchManager);
  }

  /**
   * Injects the event and thread managers only.
   */
  @Override
  public void injectAAsyncDao2(AAsyncDao2 aAsyncDao2) {
    injectAAsyncDao2Members(aAsyncDao2);
  }

  /**
   * Injects the cookie injector and a thread manager.
   */
  @Override
  public void injectActivityLogin(ActivityLogin activityLogin) {
    injectActivityLoginMembers(activityLogin);
  }

  /**
   * Only an attachments DAO is injected.
   */
  @Override
  public void injectFragmentMainAttachments(
      FragmentMainAttachments fragmentMainAttachments) {
    injectFragmentMainAttachmentsMembers(fragmentMainAttachments);
  }

  /**
   * Injects an error toast and a new browser launcher.
   */
  @Override
  public void injectNativeLinkDetailsFragment(
      NativeLinkDetailsFragment nativeLinkDetailsFragment) {
    injectNativeLinkDetailsFragmentMembers(nativeLinkDetailsFragment);
  }

  /**
   * Only the conversation persistence manager is injected.
   */
  @Override
  public void injectConversationSyncManager(
      ConversationSyncManager conversationSyncManager) {
    injectConversationSyncManagerMembers(conversationSyncManager);
  }

  /**
   * Only a new RealmInitializer is injected.
   */
  @Override
  public void injectARealmDbManager(ARealmDbManager aRealmDbManager) {
    injectARealmDbManagerMembers(aRealmDbManager);
  }

  /**
   * Injects the conversation DAO and a new label state.
   */
  @Override
  public void injectSelectProfile(SelectProfile selectProfile) {
    injectSelectProfileMembers(selectProfile);
  }

  /**
   * Only a new HTML presentation is injected.
   */
  @Override
  public void injectCellMessageWebViewCacher(
      CellMessageWebViewCacher cellMessageWebViewCacher) {
    injectCellMessageWebViewCacherMembers(cellMessageWebViewCacher);
  }

  /**
   * The heaviest injection; see injectActivityMainMembers for the objects it builds.
   */
  @Override
  public void injectActivityMain(ActivityMain activityMain) {
    injectActivityMainMembers(activityMain);
  }

  /**
   * Injects the event manager, the connection and a job scheduler.
   */
  @Override
  public void injectSendDraftOperation(SendDraftOperation sendDraftOperation) {
    injectSendDraftOperationMembers(sendDraftOperation);
  }

  /**
   * Only an intent handler factory is injected.
   */
  @Override
  public void injectIntentHandler(IntentHandler intentHandler) {
    injectIntentHandlerMembers(intentHandler);
  }

  /**
   * Only a draft DAO is injected.
   */
  @Override
  public void injectUpdateHandler(UpdateHandler updateHandler) {
    injectUpdateHandlerMembers(updateHandler);
  }

  /**
   * Only an advertising ID service is injected.
   */
  @Override
  public void injectGwpStatisticLowApi(GwpStatisticLowApi gwpStatisticLowApi) {
    injectGwpStatisticLowApiMembers(gwpStatisticLowApi);
  }

  /**
   * Injects a browser launcher, sync actions and a thread manager.
   */
  @Override
  public void injectFragmentLogin(FragmentLogin fragmentLogin) {
    injectFragmentLoginMembers(fragmentLogin);
  }

  /**
   * Injects the downloads persistence manager and a notification channel registry.
   */
  @Override
  public void injectDownloadsSyncManager(
      DownloadsSyncManager downloadsSyncManager) {
    injectDownloadsSyncManagerMembers(downloadsSyncManager);
  }

  /**
   * Injects the highlights DAO, a stats sender and the shared invoice registrar.
   */
  @Override
  public void injectPaymentDetailsDialogFragment(
      PaymentDetailsDialogFragment paymentDetailsDialogFragment) {
    injectPaymentDetailsDialogFragmentMembers(paymentDetailsDialogFragment);
  }

  /**
   * Injects a date text generator and the downloads DAO.
   */
  @Override
  public void injectCellInbox(CellInbox cellInbox) {
    injectCellInboxMembers(cellInbox);
  }

  /**
   * Injects the autoresponder DAO and a stats sender.
   */
  @Override
  public void injectActivitySettingsAutoresponder(
      ActivitySettingsAutoresponder activitySettingsAutoresponder) {
    injectActivitySettingsAutoresponderMembers(activitySettingsAutoresponder);
  }

  /**
   * Only a profile DAO is injected.
   */
  @Override
  public void injectDialogSpinner(DialogSpinner dialogSpinner) {
    injectDialogSpinnerMembers(dialogSpinner);
  }

  /**
   * Only an image loader is injected.
   */
  @Override
  public void injectCellElementDeliveryHighlightDescription(
      CellElementDeliveryHighlightDescription
          cellElementDeliveryHighlightDescription) {
    injectCellElementDeliveryHighlightDescriptionMembers(
        cellElementDeliveryHighlightDescription);
  }

  /**
   * Base AAsyncDao2 fields are injected before the API manager.
   */
  @Override
  public void injectAWsDao2(AWsDao2 aWsDao2) {
    injectAWsDao2Members(aWsDao2);
  }

  /**
   * Only network statistics are injected.
   */
  @Override
  public void injectIpv6Job(Ipv6Job ipv6Job) {
    injectIpv6JobMembers(ipv6Job);
  }

  /**
   * See injectDraftDaoMembers for the order of injections.
   */
  @Override
  public void injectDraftDao(DraftDao draftDao) {
    injectDraftDaoMembers(draftDao);
  }

  /**
   * See injectSessionManagerMembers; two of its dependencies arrive as providers rather than
   * instances.
   */
  @Override
  public void injectSessionManager(SessionManager sessionManager) {
    injectSessionManagerMembers(sessionManager);
  }

  /**
   * Only the message-list navigation controller provider is injected.
   */
  @Override
  public void injectFragmentConversation(
      FragmentConversation fragmentConversation) {
    injectFragmentConversationMembers(fragmentConversation);
  }

  /**
   * Injects a stats sender, an image loader and a map fragment creator.
   */
  @Override
  public void injectDeliveryDetailsDialogFragment(
      DeliveryDetailsDialogFragment deliveryDetailsDialogFragment) {
    injectDeliveryDetailsDialogFragmentMembers(deliveryDetailsDialogFragment);
  }

  /**
   * Returns a new status object on every call.
   */
  @Override
  public LabelInfoDisplayStatus getLabelInfoDisplayStatus() {
    return new LabelInfoDisplayStatus();
  }

  /**
   * A new image loader is built for each model builder.
   */
  public final ImageAttachmentConversationExtraModelBuilder
      createImageAttachmentConversationExtraModelBuilder() {
    return new ImageAttachmentConversationExtraModelBuilder(createImageLoader());
  }

  /**
   * The API manager comes from a static module method with no arguments.
   */
  public final GcmCleaner injectGcmCleanerMembers(GcmCleaner instance) {
    GcmCleaner_MembersInjector.injectApiManager(instance, ApplicationModule_ProvidesApiManagerFactory.providesApiManager());
    return instance;
  }

  /**
   * Combines the handler read from notificationHandler with a new intents cleaner; the injected
   * service and the notification intent handler creator each call this and get their own delegate.
   */
  public final NotificationIntentCleanupDelegate
      createNotificationIntentCleanupDelegate() {
    return new NotificationIntentCleanupDelegate(notificationHandler.get(), new MessageNotificationIntents.Cleaner());
  }

  /**
   * The clean-up DAO is produced by a module method given a clock; its members are filled
   * separately through injectCleanUpDao.
   */
  public final CleanUpDao createCleanUpDao() {
    return DaoModule_ProvideCleanUpDaoFactory.provideCleanUpDao(ApplicationModule_ProvideClockFactory.provideClock());
  }

  /**
   * Builds a new thumbnail URL generator for each builder.
   */
  public final ImageAttachmentExtraBuilder createImageAttachmentExtraBuilder() {
    return new ImageAttachmentExtraBuilder(createThumbnailScaledUrlGenerator());
  }

  /**
   * Builds a new advertising ID service around a new info getter.
   */
  public final GwpStatisticLowApi injectGwpStatisticLowApiMembers(GwpStatisticLowApi instance) {
    GwpStatisticLowApi_MembersInjector.injectGoogleAdvertisingIdService(instance, createGoogleAdvertisingIdService());
    return instance;
  }

  /**
   * Each call builds a new clean-up delegate and action handler, and uses separate new
   * StatsService and Parser objects, while the notification stats sender is read from its shared
   * provider.
   */
  public final NotificationIntentHandlerCreator
      createNotificationIntentHandlerCreator() {
    return new NotificationIntentHandlerCreator(ApplicationModule_ProvideDataManagerFactory.provideDataManager(), new StatsService(),
        createNotificationIntentCleanupDelegate(), DaoModule_ProvideConversationDaoFactory.provideConversationDao(), new MessageNotificationIntents.Parser(), notificationStatsSender.get(),
        createNotificationActionHandler());
  }

  /**
   * Listener built from the application object that ApplicationModule holds.
   */
  public final ConnectionChangeListener createConnectionChangeListener() {
    return new ConnectionChangeListener(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * Each loader gets its own user agent generator and Glide listener creator.
   */
  public final ImageLoader createImageLoader() {
    return ApplicationModule_ProvideImageLoaderFactory.provideImageLoader(createUserAgentGenerator(), createGlideRequestListenerCreator());
  }

  /**
   * Chain: createIntentHandlerFactory, then createNotificationIntentHandlerCreator, then
   * createNotificationIntentCleanupDelegate, so each injection builds that whole tree again.
   */
  public final IntentHandler injectIntentHandlerMembers(IntentHandler instance) {
    IntentHandler_MembersInjector.injectHandlerFactory(instance, createIntentHandlerFactory());
    return instance;
  }

  /**
   * Passes the application object to ApplicationModule's static provide method.
   */
  public final NotificationManager createNotificationManager() {
    return ApplicationModule.provideNotificationManager(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * Four builders in fixed order: delivery highlight, image attachment, file attachment and
   * invoice highlight; the first two each build their own image loader.
   */
  public final ConversationExtraModelBuilders
      createConversationExtraModelBuilders() {
    return new ConversationExtraModelBuilders(
        createDeliveryHighlightConversationExtraModelBuilder(),
        createImageAttachmentConversationExtraModelBuilder(),
        new FileAttachmentConversationExtraModelBuilder(),
        new InvoiceHighlightConversationExtraModelBuilder()
    );
  }

  /**
   * Calls createErrorToast three times in total, once here, once in the extras delegate and once
   * in the delete callback creator, so one delegate holds up to three separate toast objects.
   */
  public final InboxCallbackDelegate createInboxCallbackDelegate() {
    return new InboxCallbackDelegate(
        connection.get(),
        createErrorToast(),
        createExtrasCallbackDelegate(),
        new NativeLinkDetailsActivity.IntentProvider(),
        new ConfirmPermanentDeleteDialogCreator(),
        createPermanentDeleteDialogCallbackCreator()
    );
  }

  /**
   * Each job gets new network statistics built on the shared cookie store and cookie injector.
   */
  public final Ipv6Job injectIpv6JobMembers(Ipv6Job instance) {
    Ipv6Job_MembersInjector.injectNetworkStatistics(instance, createNetworkStatistics());
    return instance;
  }

  /**
   * Passes the application object to the module's compat-manager method.
   */
  public final NotificationManagerCompat createNotificationManagerCompat() {
    return ApplicationModule_ProvideNotificationManagerCompatFactory.provideNotificationManagerCompat(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * Order of arguments: invoice, delivery, then attachment builder.
   */
  public final ConversationExtrasCreator createConversationExtrasCreator() {
    return new ConversationExtrasCreator(createInvoiceHighlightExtraBuilder(), createDeliveryHighlightExtraBuilder(), createAttachmentExtraBuilder());
  }

  /**
   * Worked count: createInboxListingBuilder reaches createErrorToast six times and
   * createPermanentDeleteDialogCallbackCreator twice, so each controller carries many separate
   * helper objects.
   */
  public final InboxController createInboxController() {
    return new InboxController(createInboxListingBuilder(), createListingItemModelBuilders());
  }

  /**
   * Persistence manager is set first, then a new label state, then a new attachments purifier.
   */
  public final ListingSyncManager injectListingSyncManagerMembers(ListingSyncManager instance) {
    ListingSyncManager_MembersInjector.injectListingPersistenceManager(instance,
        PersistenceManagersModule_ProvideListingPersistenceManagerFactory.provideListingPersistenceManager());
    ListingSyncManager_MembersInjector.injectLabelState(instance, createLabelState());
    ListingSyncManager_MembersInjector.injectMessageAttachmentsPurifier(instance, createMessageAttachmentsPurifier());
    return instance;
  }

  /**
   * Combines a new deleter, logout service, stats service, info toast and error toast with the
   * shared event manager.
   */
  public final PermanentDeleteDialogCallbackCreator
      createPermanentDeleteDialogCallbackCreator() {
    return new PermanentDeleteDialogCallbackCreator(
        createConversationsDeleter(),
        new LogoutService(),
        new StatsService(),
        createInfoToast(),
        createErrorToast(),
        eventManager.get()
    );
  }

  /**
   * Wraps a new extras creator.
   */
  public final ConversationExtrasFactory createConversationExtrasFactory() {
    return new ConversationExtrasFactory(createConversationExtrasCreator());
  }

  /**
   * Both delegates are built here, each with its own PermanentDeleteDialogCallbackCreator and
   * error toasts.
   */
  public final InboxListingBuilder createInboxListingBuilder() {
    return new InboxListingBuilder(createInboxListingItemBuilder(), new NativeLinkItemBuilder(), createInboxCallbackDelegate(), createSwipeActionsDelegate());
  }

  /**
   * Both the DAO and the manager are built new here; the event manager and connection come from
   * the shared providers.
   */
  public final LiteDraftsManager injectLiteDraftsManagerMembers(LiteDraftsManager instance) {
    LiteDraftsManager_MembersInjector.injectDraftDao(instance, createDraftDao());
    LiteDraftsManager_MembersInjector.injectDraftPersistenceManager(instance, createDraftPersistenceManager());
    LiteDraftsManager_MembersInjector.injectEventManager(instance, eventManager.get());
    LiteDraftsManager_MembersInjector.injectConnection(instance, connection.get());
    return instance;
  }

  /**
   * Each call builds a new persistence manager from the repository factory and wraps it in a new
   * DAO.
   */
  public final ProfileDao createProfileDao() {
    return DaoModule_ProvideProfileDaoFactory.provideProfileDao(createProfilePersistenceManager());
  }

  /**
   * Text generator, extras factory and date generator are all built new for each item builder.
   */
  public final ConversationListingItemBuilder createConversationListingItemBuilder() {
    return new ConversationListingItemBuilder(
        createListingObjectTextGenerator(),
        createConversationExtrasFactory(),
        createIncomingDateTextGenerator()
    );
  }

  /**
   * Conversation and segregator builders each create their own IncomingDateTextGenerator, so one
   * inbox item builder holds two.
   */
  public final InboxListingItemBuilder createInboxListingItemBuilder() {
    return new InboxListingItemBuilder(createConversationListingItemBuilder(), createSegregatorListingItemBuilder());
  }

  /**
   * Background actions and the clean-up delegate are built new; the stats sender is read from its
   * shared provider.
   */
  public final MessageNotificationService injectMessageNotificationServiceMembers(
      MessageNotificationService instance) {
    MessageNotificationService_MembersInjector.injectBackgroundActions(instance, createNotificationBackgroundActions());
    MessageNotificationService_MembersInjector.injectCleanupDelegate(instance, createNotificationIntentCleanupDelegate());
    MessageNotificationService_MembersInjector.injectNotificationStatsSender(instance, notificationStatsSender.get());
    return instance;
  }

  /**
   * Each call builds a new RealmInitializer with a new EncryptedRealmDeleter, so every Realm
   * manager, repository and DataManager injected here gets its own pair.
   */
  public final RealmInitializer createRealmInitializer() {
    return new RealmInitializer(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule), createEncryptedRealmDeleter());
  }

  /**
   * Wraps new conversation extra-model builders.
   */
  public final ConversationListingItemModelBuilder
      createConversationListingItemModelBuilder() {
    return new ConversationListingItemModelBuilder(createConversationExtraModelBuilders());
  }

  /**
   * Pairs a clock with a locale, both taken from ApplicationModule static methods.
   */
  public final IncomingDateTextGenerator createIncomingDateTextGenerator() {
    return new IncomingDateTextGenerator(ApplicationModule_ProvideClockFactory.provideClock(), ApplicationModule_ProvideLocaleFactory.provideLocale());
  }

  /**
   * The browser launcher is built new for each fragment.
   */
  public final NativeLinkDetailsFragment injectNativeLinkDetailsFragmentMembers(
      NativeLinkDetailsFragment instance) {
    NativeLinkDetailsFragment_MembersInjector.injectErrorToast(instance, createErrorToast());
    NativeLinkDetailsFragment_MembersInjector.injectBrowserLauncher(instance, new BrowserLauncher());
    return instance;
  }

  /**
   * Create-helper twin of the runnableDelayer provider; used by createMessageNotifier.
   */
  public final RunnableDelayer createRunnableDelayer() {
    return new RunnableDelayer(ApplicationModule_ProvideHandlerFactory.provideHandler());
  }

  /**
   * Builds a new aliases DAO for the reply target.
   */
  public final ConversationReplyTarget createConversationReplyTarget() {
    return new ConversationReplyTarget(createAliasesDao());
  }

  /**
   * Each info toast gets a new ToastCreator.
   */
  public final InfoToast createInfoToast() {
    return new InfoToast(createToastCreator());
  }

  /**
   * The registrar comes from its shared provider, while the DAO and stats sender are built per
   * injection.
   */
  public final PaymentDetailsDialogFragment injectPaymentDetailsDialogFragmentMembers(
      PaymentDetailsDialogFragment instance) {
    PaymentDetailsDialogFragment_MembersInjector.injectHighlightsDao(instance, createHighlightsDao());
    PaymentDetailsDialogFragment_MembersInjector.injectStatsSender(instance, createStatsSender());
    PaymentDetailsDialogFragment_MembersInjector.injectInvoiceHighlightDisplayRegistrar(instance, invoiceHighlightDisplayRegistrar.get());
    return instance;
  }

  /**
   * Date generator is built new for each segregator builder.
   */
  public final SegregatorListingItemBuilder createSegregatorListingItemBuilder() {
    return new SegregatorListingItemBuilder(
        ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule),
        createIncomingDateTextGenerator()
    );
  }

  /**
   * Pairs the shared connection with a DataManager from the module's static method.
   */
  public final ConversationsDeleter createConversationsDeleter() {
    return new ConversationsDeleter(connection.get(), ApplicationModule_ProvideDataManagerFactory.provideDataManager());
  }

  /**
   * Builds availability and error-dialog helpers anew, each with its own Google availability
   * checks.
   */
  public final InitMobileServices createInitMobileServices() {
    return new InitMobileServices(createGetMobileServicesAvailability(), createMobileServicesErrorDialog(), ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager(), PushModule_ProvidePushTokenManagerFactory.providePushTokenManager(pushModule));
  }

  /**
   * Stats sender is produced per injection but wraps the shared StatsSenderImpl.
   */
  public final PaymentSuccessActivityDialog injectPaymentSuccessActivityDialogMembers(
      PaymentSuccessActivityDialog instance) {
    PaymentSuccessActivityDialog_MembersInjector.injectStatsSender(instance, createStatsSender());
    return instance;
  }

  /**
   * Each call builds a new signature persistence manager.
   */
  public final SignatureDao createSignatureDao() {
    return DaoModule_ProvideSignatureDaoFactory.provideSignatureDao(createSignaturePersistenceManager());
  }

  /**
   * Combines a new crash service, build-config wrapper and user ID getter.
   */
  public final CrashlyticsUtils createCrashlyticsUtils() {
    return new CrashlyticsUtils(createFirebaseCrashService(), new BuildConfigWrapper(), new GetUserCrashlyticsId());
  }

  /**
   * A new user agent generator is built for each interceptor.
   */
  public final PocztaApiRequestInterceptor injectPocztaApiRequestInterceptorMembers(
      PocztaApiRequestInterceptor instance) {
    PocztaApiRequestInterceptor_MembersInjector.injectUserAgentGenerator(instance, createUserAgentGenerator());
    return instance;
  }

  /**
   * Worked count: this calls createVersionInfoDao once directly and again through
   * createNewAppVersionDialogFactory, so one StartupPopups holds two VersionInfoDao objects
   * sharing the same operation providers.
   */
  public final StartupPopups createStartupPopups() {
    return new StartupPopups(createVersionInfoDao(), secureAuthenticator.get(), createNewAppVersionDialogFactory(), new CompletableDialog());
  }

  /**
   * Wraps a new SyncActions.
   */
  public final DataSynchronizer createDataSynchronizer() {
    return new DataSynchronizer(createSyncActions());
  }

  /**
   * Injects event manager then thread manager; AWsDao2 and VersionInfoDao injection repeat these
   * same two calls before adding the API manager.
   */
  public final AAsyncDao2 injectAAsyncDao2Members(AAsyncDao2 instance) {
    AAsyncDao2_MembersInjector.injectEventManager(instance, eventManager.get());
    AAsyncDao2_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    return instance;
  }

  /**
   * Six dependencies; the handler, stats sender and session manager come from shared providers,
   * the mapper is built new.
   */
  public final PushMessagingService injectPushMessagingServiceMembers(
      PushMessagingService instance) {
    PushMessagingService_MembersInjector.injectNotificationDataMapper(instance, createFirebaseMessageNotificationDataMapper());
    PushMessagingService_MembersInjector.injectNotificationHandler(instance, notificationHandler.get());
    PushMessagingService_MembersInjector.injectNotificationStatsSender(instance, notificationStatsSender.get());
    PushMessagingService_MembersInjector.injectSessionManager(instance, sessionManager.get());
    PushMessagingService_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    PushMessagingService_MembersInjector.injectPushTokenManager(instance, PushModule_ProvidePushTokenManagerFactory.providePushTokenManager(pushModule));
    return instance;
  }

  /**
   * Every StatsSender returned here wraps the StatsSenderImpl memoized by the SingleCheck
   * provider.
   */
  public final StatsSender createStatsSender() {
    return StatisticsModule_ProvideStatsSenderFactory.provideStatsSender(statisticsModule, statsSenderImpl.get());
  }

  /**
   * Wraps the Firebase instance ID from the Google module.
   */
  public final DeleteFirebaseToken createDeleteFirebaseToken() {
    return new DeleteFirebaseToken(GoogleDependenciesModule_ProvideFirebaseInstanceIdFactory.provideFirebaseInstanceId(googleDependenciesModule));
  }

  /**
   * Only a new RealmInitializer is injected.
   */
  public final ARealmDbManager injectARealmDbManagerMembers(ARealmDbManager instance) {
    ARealmDbManager_MembersInjector.injectRealmInitializer(instance, createRealmInitializer());
    return instance;
  }

  /**
   * Token service, token state, validator and device type are built new for each manager; the
   * validator gets its own API manager through injectTokenValidatorMembers.
   */
  public final PushTokenManager injectPushTokenManagerMembers(PushTokenManager instance) {
    PushTokenManager_MembersInjector.injectApiManager(instance, ApplicationModule_ProvidesApiManagerFactory.providesApiManager());
    PushTokenManager_MembersInjector.injectTokenService(instance, createGooglePushTokenService());
    PushTokenManager_MembersInjector.injectTokenState(instance, createTokenState());
    PushTokenManager_MembersInjector.injectTokenValidator(instance, createTokenValidator());
    PushTokenManager_MembersInjector.injectEventManager(instance, eventManager.get());
    PushTokenManager_MembersInjector.injectDeviceType(instance, createGetDeviceType());
    return instance;
  }

  /**
   * Builds a DialogInboxSwipeMoreFactory whose callbacks delegate makes yet another error toast,
   * so one swipe delegate triggers three createErrorToast calls.
   */
  public final SwipeActionsDelegate createSwipeActionsDelegate() {
    return new SwipeActionsDelegate(
        ApplicationModule_ProvideDataManagerFactory.provideDataManager(),
        eventManager.get(),
        connection.get(),
        createErrorToast(),
        createDialogInboxSwipeMoreFactory(),
        new ConfirmPermanentDeleteDialogCreator(),
        createPermanentDeleteDialogCallbackCreator()
    );
  }

  /**
   * Wraps a new Google map service.
   */
  public final DeliveryDetailsMapFragmentCreator createDeliveryDetailsMapFragmentCreator() {
    return new DeliveryDetailsMapFragmentCreator(createGoogleMapService());
  }

  /**
   * Same two injections as AAsyncDao2, applied through the ASyncableDao injector.
   */
  public final ASyncableDao injectASyncableDaoMembers(ASyncableDao instance) {
    ASyncableDao_MembersInjector.injectEventManager(instance, eventManager.get());
    ASyncableDao_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    return instance;
  }

  /**
   * Only a new RealmInitializer is injected.
   */
  public final RealmRepository injectRealmRepositoryMembers(RealmRepository instance) {
    RealmRepository_MembersInjector.injectRealmInitializer(instance, createRealmInitializer());
    return instance;
  }

  /**
   * Combines the shared connection, session manager and event manager with a new
   * LiteDraftsManager, a prefetch manager and the push token manager.
   */
  public final SyncActions createSyncActions() {
    return new SyncActions(connection.get(), sessionManager.get(), eventManager.get(), createLiteDraftsManager(), DaoModule_ProvideDataPrefetchManagerFactory.provideDataPrefetchManager(), PushModule_ProvidePushTokenManagerFactory.providePushTokenManager(pushModule));
  }

  /**
   * Builds its own image loader.
   */
  public final DeliveryHighlightConversationExtraModelBuilder
      createDeliveryHighlightConversationExtraModelBuilder() {
    return new DeliveryHighlightConversationExtraModelBuilder(createImageLoader());
  }

  /**
   * Base-class fields are injected before the subclass field.
   */
  public final AWsDao2 injectAWsDao2Members(AWsDao2 instance) {
    AAsyncDao2_MembersInjector.injectEventManager(instance, eventManager.get());
    AAsyncDao2_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    AWsDao2_MembersInjector.injectApiManager(instance, ApplicationModule_ProvidesApiManagerFactory.providesApiManager());
    return instance;
  }

  /**
   * Label state is built new for each SelectProfile.
   */
  public final SelectProfile injectSelectProfileMembers(SelectProfile instance) {
    SelectProfile_MembersInjector.injectConversationDao(instance, DaoModule_ProvideConversationDaoFactory.provideConversationDao());
    SelectProfile_MembersInjector.injectLabelState(instance, createLabelState());
    return instance;
  }

  /**
   * Builds a data synchronizer, a job scheduler and a connection listener, each new.
   */
  public final SyncAppLifecycleObserver createSyncAppLifecycleObserver() {
    return new SyncAppLifecycleObserver(createDataSynchronizer(), createJobScheduler(), createConnectionChangeListener());
  }

  /**
   * Pairs the application object with a new remaining-time text generator.
   */
  public final DeliveryHighlightExtraBuilder createDeliveryHighlightExtraBuilder() {
    return new DeliveryHighlightExtraBuilder(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule), createDeliveryRemainingTimeTextGenerator());
  }

  /**
   * The attachments DAO is built with its sync manager and then member-injected before it is
   * handed over.
   */
  public final ActivityLightbox injectActivityLightboxMembers(ActivityLightbox instance) {
    ActivityLightbox_MembersInjector.injectAttachmentsDao(instance, createAttachmentsDao());
    return instance;
  }

  /**
   * Job scheduler is built new for each operation.
   */
  public final SendDraftOperation injectSendDraftOperationMembers(
      SendDraftOperation instance) {
    SendDraftOperation_MembersInjector.injectEventManager(instance, eventManager.get());
    SendDraftOperation_MembersInjector.injectConnection(instance, connection.get());
    SendDraftOperation_MembersInjector.injectJobScheduler(instance, createJobScheduler());
    return instance;
  }

  /**
   * Uses the application object as its context.
   */
  public final ThumbnailScaledUrlGenerator createThumbnailScaledUrlGenerator() {
    return new ThumbnailScaledUrlGenerator(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * Pairs a clock with the application object.
   */
  public final DeliveryRemainingTimeTextGenerator
      createDeliveryRemainingTimeTextGenerator() {
    return new DeliveryRemainingTimeTextGenerator(
        ApplicationModule_ProvideClockFactory.provideClock(),
        ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule)
    );
  }

  /**
   * Cookie injector is read from its shared provider.
   */
  public final ActivityLogin injectActivityLoginMembers(ActivityLogin instance) {
    ActivityLogin_MembersInjector.injectCookieInjector(instance, appCookieInjector.get());
    ActivityLogin_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    return instance;
  }

  /**
   * notificationHandler and secureAuthenticationStore are passed as providers, not instances, so
   * the manager resolves them only when it calls get(); the other five values are resolved now.
   */
  public final SessionManager injectSessionManagerMembers(SessionManager instance) {
    SessionManager_MembersInjector.injectApiManager(instance, ApplicationModule_ProvidesApiManagerFactory.providesApiManager());
    SessionManager_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    SessionManager_MembersInjector.injectCookieInjector(instance, appCookieInjector.get());
    SessionManager_MembersInjector.injectNotificationHandler(instance, notificationHandler);
    SessionManager_MembersInjector.injectPremiumStatusCache(instance, premiumStatusCache.get());
    SessionManager_MembersInjector.injectSecureAuthenticationStore(instance, secureAuthenticationStore);
    SessionManager_MembersInjector.injectCrashlyticsUtils(instance, createCrashlyticsUtils());
    return instance;
  }

  /**
   * Passes the application object to the module's toast-creator method.
   */
  public final ToastCreator createToastCreator() {
    return ApplicationModule_ProvideToastCreatorFactory.provideToastCreator(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * Wraps a new DialogMoreCallbacksDelegate.
   */
  public final DialogInboxSwipeMoreFactory createDialogInboxSwipeMoreFactory() {
    return new DialogInboxSwipeMoreFactory(createDialogMoreCallbacksDelegate());
  }

  /**
   * Worked count: one injection builds three VersionInfoDao objects (directly, inside
   * StartupPopups and inside its version dialog factory), two MarketLauncher paths and new rating,
   * autoresponder and mobile-services helpers.
   */
  public final ActivityMain injectActivityMainMembers(ActivityMain instance) {
    ActivityMain_MembersInjector.injectVersionInfoDao(instance, createVersionInfoDao());
    ActivityMain_MembersInjector.injectStatsSender(instance, createStatsSender());
    ActivityMain_MembersInjector.injectAppRatingDao(instance, createAppRatingDao());
    // RemoteConfig is read straight from the dependency component rather than through the
    // remoteConfig provider field.
    RemoteConfig config = remoteConfigComponent.getRemoteConfig();
    // A null from the dependency component throws a NullPointerException here, before any further
    // member of the activity is injected.
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
    ActivityMain_MembersInjector.injectRemoteConfig(instance, config);
    ActivityMain_MembersInjector.injectAutoresponderDao(instance, createAutoresponderDao());
    ActivityMain_MembersInjector.injectCookieInjector(instance, appCookieInjector.get());
    ActivityMain_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    ActivityMain_MembersInjector.injectSecureAuthenticator(instance, secureAuthenticator.get());
    ActivityMain_MembersInjector.injectStartupPopups(instance, createStartupPopups());
    // Market launcher goes through DoubleCheck.a on the shared provider, whereas the version
    // dialog uses createMarketLauncher.
    ActivityMain_MembersInjector.injectMarketLauncher(instance, DoubleCheck.a(marketLauncher));
    ActivityMain_MembersInjector.injectInitMobileServices(instance, createInitMobileServices());
    return instance;
  }

  /**
   * A new SyncActions is built for each job.
   */
  public final SyncAfterOfflineJob injectSyncAfterOfflineJobMembers(
      SyncAfterOfflineJob instance) {
    SyncAfterOfflineJob_MembersInjector.injectSyncActions(instance, createSyncActions());
    return instance;
  }

  /**
   * Token state is created with the application object through the factory's newInstance.
   */
  public final TokenState createTokenState() {
    return TokenState_Factory.newInstance(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * Uses the shared event manager and connection, a new error toast, the module's snackbar helper
   * and a new folder-change dialog factory.
   */
  public final DialogMoreCallbacksDelegate createDialogMoreCallbacksDelegate() {
    return new DialogMoreCallbacksDelegate(ApplicationModule_ProvideDataManagerFactory.provideDataManager(), eventManager.get(), connection.get(), createErrorToast(),
        ApplicationModule_ProvideSnackbarHelperFactory.provideSnackbarHelper(), new DialogChangeFolderFactory());
  }

  /**
   * Both dependencies are produced per injection.
   */
  public final ActivityPayment injectActivityPaymentMembers(ActivityPayment instance) {
    ActivityPayment_MembersInjector.injectHighlightsDao(instance, createHighlightsDao());
    ActivityPayment_MembersInjector.injectStatsSender(instance, createStatsSender());
    return instance;
  }

  /**
   * Fills the validator's API manager after construction.
   */
  public final TokenValidator injectTokenValidatorMembers(TokenValidator instance) {
    TokenValidator_MembersInjector.injectApiManager(instance, ApplicationModule_ProvidesApiManagerFactory.providesApiManager());
    return instance;
  }

  /**
   * Constructs the validator first and injects its members second; skipping the second step would
   * leave its API manager unset.
   */
  public final TokenValidator createTokenValidator() {
    TokenValidator instance = TokenValidator_Factory.newInstance();
    injectTokenValidatorMembers(instance);
    return instance;
  }

  /**
   * Each call builds a new draft persistence manager.
   */
  public final DraftDao createDraftDao() {
    return DaoModule_ProvideDraftDaoFactory.provideDraftDao(createDraftPersistenceManager());
  }

  /**
   * Both dependencies are produced per injection.
   */
  public final ActivitySettingsAutoresponder injectActivitySettingsAutoresponderMembers(
      ActivitySettingsAutoresponder instance) {
    ActivitySettingsAutoresponder_MembersInjector.injectAutoresponderDao(instance, createAutoresponderDao());
    ActivitySettingsAutoresponder_MembersInjector.injectStatsSender(instance, createStatsSender());
    return instance;
  }

  /**
   * A new draft DAO is built for each handler.
   */
  public final UpdateHandler injectUpdateHandlerMembers(UpdateHandler instance) {
    UpdateHandler_MembersInjector.injectDraftDao(instance, createDraftDao());
    return instance;
  }

  /**
   * Passes the application object to the module's user-agent method.
   */
  public final UserAgentGenerator createUserAgentGenerator() {
    return ApplicationModule_ProvideUserAgentGeneratorFactory.provideUserAgentGenerator(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * Combines the application object, a new local file creator and the prefetch-manager factory
   * wrapped by DoubleCheck.a.
   */
  public final EncryptedRealmDeleter createEncryptedRealmDeleter() {
    return new EncryptedRealmDeleter(
        ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule),
        createLocalFileCreator(),
        DoubleCheck.a(DaoModule_ProvideDataPrefetchManagerFactory.create())
    );
  }

  /**
   * A new signature DAO is built for each activity.
   */
  public final ActivitySettingsFooter injectActivitySettingsFooterMembers(
      ActivitySettingsFooter instance) {
    ActivitySettingsFooter_MembersInjector.injectSignatureDao(instance, createSignatureDao());
    return instance;
  }

  /**
   * Same order as injectAWsDao2Members: base event and thread managers first, then the API
   * manager.
   */
  public final VersionInfoDao injectVersionInfoDaoMembers(VersionInfoDao instance) {
    AAsyncDao2_MembersInjector.injectEventManager(instance, eventManager.get());
    AAsyncDao2_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    AWsDao2_MembersInjector.injectApiManager(instance, ApplicationModule_ProvidesApiManagerFactory.providesApiManager());
    return instance;
  }

  /**
   * Pairs the module's attachments persistence manager with a new ETag persistence manager.
   */
  public final UserAttachmentsPersistence createUserAttachmentsPersistence() {
    return new UserAttachmentsPersistence(PersistenceManagersModule_ProvideAttachmentsPersistenceManagerFactory.provideAttachmentsPersistenceManager(), createEtagPersistenceManager());
  }

  /**
   * Passes the application object to the module's error-toast method.
   */
  public final ErrorToast createErrorToast() {
    return ApplicationModule_ProvideErrorToastFactory.provideErrorToast(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * Clean-up DAO, lifecycle observer, crash utilities and analytics logger are all built new; the
   * Rx error logger is a plain new object.
   */
  public final ApplicationPoczta injectApplicationPocztaMembers(
      ApplicationPoczta instance) {
    ApplicationPoczta_MembersInjector.injectCleanUpDao(instance, createCleanUpDao());
    ApplicationPoczta_MembersInjector.injectSyncAppLifecycleObserver(instance, createSyncAppLifecycleObserver());
    ApplicationPoczta_MembersInjector.injectCrashlyticsUtils(instance, createCrashlyticsUtils());
    ApplicationPoczta_MembersInjector.injectRxErrorLogger(instance, new RxErrorLogger());
    ApplicationPoczta_MembersInjector.injectGoogleAnalyticsLoggerService(instance, createGoogleAnalyticsLoggerService());
    return instance;
  }

  /**
   * Wraps a new invoice text generator.
   */
  public final InvoiceHighlightExtraBuilder createInvoiceHighlightExtraBuilder() {
    return new InvoiceHighlightExtraBuilder(createInvoiceHighlightTextGenerator());
  }

  /**
   * Pairs the module's rating persistence manager with the shared app metadata.
   */
  public final VersionChecker createVersionChecker() {
    return new VersionChecker(PersistenceManagersModule_ProvideRatingPersistenceManagerFactory.provideRatingPersistenceManager(), appMetaData.get());
  }

  /**
   * Combines the shared connection and invoice registrar with new toast, dialog-factory,
   * lightbox-intent and file-callback helpers.
   */
  public final ExtrasCallbackDelegate createExtrasCallbackDelegate() {
    return new ExtrasCallbackDelegate(
        connection.get(),
        createErrorToast(),
        createHighlightDialogFragmentFactory(),
        new LightboxActivityIntentFactory(),
        createFileAttachmentsCallbacksDelegate(),
        invoiceHighlightDisplayRegistrar.get()
    );
  }

  /**
   * Realm initializer is injected before the attachments date text generator.
   */
  public final AttachmentsDBManager injectAttachmentsDBManagerMembers(
      AttachmentsDBManager instance) {
    ARealmDbManager_MembersInjector.injectRealmInitializer(instance, createRealmInitializer());
    AttachmentsDBManager_MembersInjector.injectAttachmentsDateTextGenerator(instance, createAttachmentsDateTextGenerator());
    return instance;
  }

  /**
   * Pairs the application object with a clock.
   */
  public final InvoiceHighlightPaymentStatusTextGenerator
      createInvoiceHighlightPaymentStatusTextGenerator() {
    return new InvoiceHighlightPaymentStatusTextGenerator(
        ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule),
        ApplicationModule_ProvideClockFactory.provideClock()
    );
  }

  /**
   * The DAO is constructed from the two shared operation providers and then member-injected;
   * without the second step its event manager, thread manager and API manager stay unset.
   */
  public final VersionInfoDao createVersionInfoDao() {
    VersionInfoDao instance = VersionInfoDao_Factory.newInstance(getVersionInfoOperation, delayNextVersionCheckOperation);
    injectVersionInfoDaoMembers(instance);
    return instance;
  }

  /**
   * Combines the application object with new type-extractor, category-provider and resources
   * helpers.
   */
  public final FileAttachmentExtraBuilder createFileAttachmentExtraBuilder() {
    return new FileAttachmentExtraBuilder(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule),
        new FileTypeExtractor(), new FileCategory.Provider(), new FileCategoryResourcesProvider());
  }

  /**
   * Only the ASyncableDao base fields are injected.
   */
  public final AttachmentsDao injectAttachmentsDaoMembers(AttachmentsDao instance) {
    ASyncableDao_MembersInjector.injectEventManager(instance, eventManager.get());
    ASyncableDao_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    return instance;
  }

  /**
   * Each generator gets its own payment status text generator.
   */
  public final InvoiceHighlightTextGenerator createInvoiceHighlightTextGenerator() {
    return new InvoiceHighlightTextGenerator(
        ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule),
        createInvoiceHighlightPaymentStatusTextGenerator()
    );
  }

  /**
   * Wraps a new request builder factory.
   */
  public final WorkManagerRequestFactory createWorkManagerRequestFactory() {
    return new WorkManagerRequestFactory(new WorkManagerRequestBuilderFactory());
  }

  /**
   * Builds a new downloader and opener and reads the shared connection; the MIME map comes from
   * the module.
   */
  public final FileAttachmentsCallbacksDelegate createFileAttachmentsCallbacksDelegate() {
    return new FileAttachmentsCallbacksDelegate(ApplicationModule_ProvideMimeTypeMapFactory.provideMimeTypeMap(), createFileDownloader(),
        new AndroidPermissions(), createFileOpener(), new ServerErrorHandler(), connection.get(), new FileTypeExtractor());
  }

  /**
   * Four injections; the API and thread managers come from module static methods.
   */
  public final CaptchaActivity injectCaptchaActivityMembers(CaptchaActivity instance) {
    CaptchaActivity_MembersInjector.injectApiManager(instance, ApplicationModule_ProvidesApiManagerFactory.providesApiManager());
    CaptchaActivity_MembersInjector.injectStatsSender(instance, createStatsSender());
    CaptchaActivity_MembersInjector.injectErrorToast(instance, createErrorToast());
    CaptchaActivity_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    return instance;
  }

  /**
   * Combines the module's WorkManager with a new request factory.
   */
  public final JobScheduler createJobScheduler() {
    return ApplicationModule_ProvideJobSchedulerFactory.provideJobScheduler(ApplicationModule_ProvideWorkManagerFactory.provideWorkManager(), createWorkManagerRequestFactory());
  }

  /**
   * Wraps the downloads DAO returned by the module.
   */
  public final FileDownloader createFileDownloader() {
    return new FileDownloader(DaoModule_ProvideIDownloadsDaoFactory.provideIDownloadsDao());
  }

  /**
   * A new image loader is built for each cell element.
   */
  public final CellElementDeliveryHighlightDescription injectCellElementDeliveryHighlightDescriptionMembers(
      CellElementDeliveryHighlightDescription instance) {
    CellElementDeliveryHighlightDescription_MembersInjector.injectImageLoader(instance, createImageLoader());
    return instance;
  }

  /**
   * Create-helper twin of the labelState provider, building the label state directly around a
   * conversation DAO.
   */
  public final LabelState createLabelState() {
    return new LabelState(DaoModule_ProvideConversationDaoFactory.provideConversationDao());
  }

  /**
   * Wraps a new URI creation delegate.
   */
  public final FileOpener createFileOpener() {
    return new FileOpener(new UriCreationDelegate());
  }

  /**
   * Both values are built per injection.
   */
  public final CellElementImage injectCellElementImageMembers(CellElementImage instance) {
    CellElementImage_MembersInjector.injectUserAgentGenerator(instance, createUserAgentGenerator());
    CellElementImage_MembersInjector.injectImageLoadingExceptionFactory(instance, new ImageLoadingExceptionFactory());
    return instance;
  }

  /**
   * Six builders in fixed order: no-data, conversation, label info, segregator, clear-label and
   * native link.
   */
  public final ListingItemModelBuilders createListingItemModelBuilders() {
    return new ListingItemModelBuilders(new NoDataListingItemModelBuilder(), createConversationListingItemModelBuilder(),
        new LabelInfoListingItemModelBuilder(), new SegregatorItemModelBuilder(),
        new ClearLabelListingItemModelBuilder(), createNativeLinkItemModelBuilder());
  }

  /**
   * Asks the Google module for analytics with the application object; this path is separate from
   * the firebaseAnalytics provider.
   */
  public final FirebaseAnalytics createFirebaseAnalytics() {
    return GoogleDependenciesModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(googleDependenciesModule, ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * Date generator is built new; the downloads DAO comes from the module.
   */
  public final CellInbox injectCellInboxMembers(CellInbox instance) {
    CellInbox_MembersInjector.injectIncomingDateTextGenerator(instance, createIncomingDateTextGenerator());
    CellInbox_MembersInjector.injectDownloadsDao(instance, DaoModule_ProvideIDownloadsDaoFactory.provideIDownloadsDao());
    return instance;
  }

  /**
   * Uses the application object as its context.
   */
  public final ListingObjectTextGenerator createListingObjectTextGenerator() {
    return new ListingObjectTextGenerator(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * Wraps the crash reporting object from the Google module.
   */
  public final FirebaseCrashService createFirebaseCrashService() {
    return new FirebaseCrashService(GoogleDependenciesModule_ProvideFirebaseCrashlyticsFactory.provideFirebaseCrashlytics(googleDependenciesModule));
  }

  /**
   * Only a stats sender is injected.
   */
  public final CellInvoiceHighlight injectCellInvoiceHighlightMembers(
      CellInvoiceHighlight instance) {
    CellInvoiceHighlight_MembersInjector.injectStatsSender(instance, createStatsSender());
    return instance;
  }

  /**
   * Constructs first, then injects draft DAO, persistence manager, event manager and connection;
   * the manager is only complete after both steps.
   */
  public final LiteDraftsManager createLiteDraftsManager() {
    LiteDraftsManager instance = LiteDraftsManager_Factory.newInstance();
    injectLiteDraftsManagerMembers(instance);
    return instance;
  }

  /**
   * Pairs a new message validator with the module's Gson.
   */
  public final FirebaseMessageNotificationDataMapper
      createFirebaseMessageNotificationDataMapper() {
    return new FirebaseMessageNotificationDataMapper(new FirebaseRemoteMessageValidator(), ApplicationModule_ProvideGsonFactory.provideGson());
  }

  /**
   * Only a new date text generator is injected.
   */
  public final CellMessage injectCellMessageMembers(CellMessage instance) {
    CellMessage_MembersInjector.injectIncomingDateTextGenerator(instance, createIncomingDateTextGenerator());
    return instance;
  }

  /**
   * Uses the application object as its context.
   */
  public final LocalFileCreator createLocalFileCreator() {
    return new LocalFileCreator(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * The Google module chooses the device type given a new Google device-type getter.
   */
  public final GetDeviceType createGetDeviceType() {
    return GoogleDependenciesModule_ProvideGoogleDeviceTypeFactory.provideGoogleDeviceType(googleDependenciesModule, new GetGoogleDeviceType());
  }

  /**
   * Only a new HTML presentation is injected.
   */
  public final CellMessageWebViewCacher injectCellMessageWebViewCacherMembers(
      CellMessageWebViewCacher instance) {
    CellMessageWebViewCacher_MembersInjector.injectHtmlPresentation(instance, createMessageHtmlPresentation());
    return instance;
  }

  /**
   * Builds a MarketLauncher separate from the marketLauncher provider field.
   */
  public final MarketLauncher createMarketLauncher() {
    return new MarketLauncher(createGoogleMarketUrlProvider());
  }

  /**
   * Wraps the Firebase instance ID from the Google module.
   */
  public final GetFirebaseToken createGetFirebaseToken() {
    return new GetFirebaseToken(GoogleDependenciesModule_ProvideFirebaseInstanceIdFactory.provideFirebaseInstanceId(googleDependenciesModule));
  }

  /**
   * Only a new date text generator is injected.
   */
  public final CellSearch injectCellSearchMembers(CellSearch instance) {
    CellSearch_MembersInjector.injectIncomingDateTextGenerator(instance, createIncomingDateTextGenerator());
    return instance;
  }

  /**
   * Wraps a new attachments purifier.
   */
  public final MessageAttachmentsPurifier createMessageAttachmentsPurifier() {
    return new MessageAttachmentsPurifier(createAttachmentsPurifier());
  }

  /**
   * Combines the application object with the Google API availability object from the
   * services-availability module.
   */
  public final GetGoogleAvailabilityConnectionStatus
      createGetGoogleAvailabilityConnectionStatus() {
    return new GetGoogleAvailabilityConnectionStatus(
        ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule),
        ServicesAvailabilityModule_ProvideGoogleApiAvailabilityFactory.provideGoogleApiAvailability(servicesAvailabilityModule)
    );
  }

  /**
   * Six dependencies; conversation and ETag managers are built new, the others come from module
   * methods or shared providers.
   */
  public final CleanUpDao injectCleanUpDaoMembers(CleanUpDao instance) {
    CleanUpDao_MembersInjector.injectConversationPersistenceManager(instance, createConversationPersistenceManager());
    CleanUpDao_MembersInjector.injectAttachmentsPersistenceManager(instance, PersistenceManagersModule_ProvideAttachmentsPersistenceManagerFactory.provideAttachmentsPersistenceManager());
    CleanUpDao_MembersInjector.injectSegregatorPersistenceManager(instance, PersistenceManagersModule_ProvideSegregatorPersistenceManagerFactory.provideSegregatorPersistenceManager());
    CleanUpDao_MembersInjector.injectEtagPersistenceManager(instance, createEtagPersistenceManager());
    CleanUpDao_MembersInjector.injectConnection(instance, connection.get());
    CleanUpDao_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    return instance;
  }

  /**
   * Wraps a new HTML purifier.
   */
  public final MessageHtmlPresentation createMessageHtmlPresentation() {
    return new MessageHtmlPresentation(new HtmlPurifier());
  }

  /**
   * The availability object is fetched twice, once here and once inside the connection-status
   * helper.
   */
  public final GetGoogleServicesAvailability createGetGoogleServicesAvailability() {
    return new GetGoogleServicesAvailability(ServicesAvailabilityModule_ProvideGoogleApiAvailabilityFactory.provideGoogleApiAvailability(servicesAvailabilityModule), createGetGoogleAvailabilityConnectionStatus());
  }

  /**
   * Both DAOs and the purifier are built per injection.
   */
  public final ComposerViewManager injectComposerViewManagerMembers(
      ComposerViewManager instance) {
    ComposerViewManager_MembersInjector.injectAliasesDao(instance, createAliasesDao());
    ComposerViewManager_MembersInjector.injectSignatureDao(instance, createSignatureDao());
    ComposerViewManager_MembersInjector.injectHtmlPurifier(instance, new HtmlPurifier());
    return instance;
  }

  /**
   * Create-helper twin of the messageNotificationContentCreator provider.
   */
  public final MessageNotificationContentCreator
      createMessageNotificationContentCreator() {
    return new MessageNotificationContentCreator(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * The services-availability module picks the result given the Google availability checker.
   */
  public final GetMobileServicesAvailability
      createGetMobileServicesAvailability() {
    return ServicesAvailabilityModule_ProvideGoogleServicesAvailabilityFactory.provideGoogleServicesAvailability(servicesAvailabilityModule, createGetGoogleServicesAvailability());
  }

  /**
   * Base event and thread managers are injected before the conversation persistence manager.
   */
  public final ConversationDao injectConversationDaoMembers(ConversationDao instance) {
    ASyncableDao_MembersInjector.injectEventManager(instance, eventManager.get());
    ASyncableDao_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    ConversationDao_MembersInjector.injectConversationPersistenceManager(instance, createConversationPersistenceManager());
    return instance;
  }

  /**
   * Assembles the notification creator without going through the provider chain, using the shared
   * session manager and new builder, style, content, intents and sound helpers.
   */
  public final MessageNotificationCreator createMessageNotificationCreator() {
    return new MessageNotificationCreator(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule), createNotificationBuilderCreator(),
        new InboxStyleProvider(), createMessageNotificationContentCreator(), sessionManager.get(), createMessageNotificationIntents(), new NotificationSoundUriProvider());
  }

  /**
   * Wraps a new image-loading exception factory.
   */
  public final GlideRequestListenerCreator createGlideRequestListenerCreator() {
    return new GlideRequestListenerCreator(new ImageLoadingExceptionFactory());
  }

  /**
   * Only the conversation persistence manager is injected.
   */
  public final ConversationSyncManager injectConversationSyncManagerMembers(
      ConversationSyncManager instance) {
    ConversationSyncManager_MembersInjector.injectConversationPersistenceManager(instance, createConversationPersistenceManager());
    return instance;
  }

  /**
   * Pairs the application object with the module's service intents.
   */
  public final MessageNotificationIntents createMessageNotificationIntents() {
    return new MessageNotificationIntents(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule),
        ApplicationModule_ProvideMessageNotificationServiceIntentsFactory.provideMessageNotificationServiceIntents());
  }

  /**
   * Wraps a new advertising ID info getter.
   */
  public final GoogleAdvertisingIdService createGoogleAdvertisingIdService() {
    return new GoogleAdvertisingIdService(new GetGoogleAdvertisingIdInfo());
  }

  /**
   * Only a new RealmInitializer is injected.
   */
  public final DataManager injectDataManagerMembers(DataManager instance) {
    DataManager_MembersInjector.injectRealmInitializer(instance, createRealmInitializer());
    return instance;
  }

  /**
   * Used for FragmentMainInboxV2; this notifier is a different object from the one the
   * notificationHandler provider was wired with, though both share the notification stats sender
   * provider.
   */
  public final MessageNotifier createMessageNotifier() {
    return new MessageNotifier(notificationStatsSender.get(), createMessageNotificationCreator(), createNotificationManagerCompat(), createNotificationChannelRegistry(), createRunnableDelayer());
  }

  /**
   * Built on createFirebaseAnalytics, not the firebaseAnalytics provider.
   */
  public final GoogleAnalyticsLoggerService createGoogleAnalyticsLoggerService() {
    return new GoogleAnalyticsLoggerService(createFirebaseAnalytics());
  }

  /**
   * Only a new aliases DAO is injected.
   */
  public final DataPrefetchManager injectDataPrefetchManagerMembers(
      DataPrefetchManager instance) {
    DataPrefetchManager_MembersInjector.injectAliasesDao(instance, createAliasesDao());
    return instance;
  }

  /**
   * Wraps the API manager from the module's static method.
   */
  public final MessagesDownloader createMessagesDownloader() {
    return new MessagesDownloader(ApplicationModule_ProvidesApiManagerFactory.providesApiManager());
  }

  /**
   * Combines new map-fragment and camera-update creators.
   */
  public final GoogleMapService createGoogleMapService() {
    return new GoogleMapService(new MapsFragmentCreator(), new CameraUpdateCreator());
  }

  /**
   * All three dependencies are produced per injection.
   */
  public final DeliveryDetailsDialogFragment injectDeliveryDetailsDialogFragmentMembers(
      DeliveryDetailsDialogFragment instance) {
    DeliveryDetailsDialogFragment_MembersInjector.injectStatsSender(instance, createStatsSender());
    DeliveryDetailsDialogFragment_MembersInjector.injectImageLoader(instance, createImageLoader());
    DeliveryDetailsDialogFragment_MembersInjector.injectMapFragmentCreator(instance, createDeliveryDetailsMapFragmentCreator());
    return instance;
  }

  /**
   * The services-availability module selects the dialog given a new Google error dialog.
   */
  public final MobileServicesErrorDialog createMobileServicesErrorDialog() {
    return ServicesAvailabilityModule_ProvideGoogleServiceErrorDialogFactory.provideGoogleServiceErrorDialog(servicesAvailabilityModule, createGoogleServicesErrorDialog());
  }

  /**
   * Uses the application object as its context.
   */
  public final GoogleMarketUrlProvider createGoogleMarketUrlProvider() {
    return new GoogleMarketUrlProvider(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * A new profile DAO is built for each spinner.
   */
  public final DialogSpinner injectDialogSpinnerMembers(DialogSpinner instance) {
    DialogSpinner_MembersInjector.injectProfileDao(instance, createProfileDao());
    return instance;
  }

  /**
   * Wraps a new text-with-icon generator.
   */
  public final NativeLinkItemModelBuilder createNativeLinkItemModelBuilder() {
    return new NativeLinkItemModelBuilder(new TextWithLeadingIconGenerator());
  }

  /**
   * Combines new token get and delete helpers, both built on the Firebase instance ID.
   */
  public final GooglePushTokenService createGooglePushTokenService() {
    return new GooglePushTokenService(createGetFirebaseToken(), createDeleteFirebaseToken());
  }

  /**
   * Persistence manager comes from the module; the channel registry is built new.
   */
  public final DownloadsSyncManager injectDownloadsSyncManagerMembers(
      DownloadsSyncManager instance) {
    DownloadsSyncManager_MembersInjector.injectPersistenceManager(instance,
        PersistenceManagersModule_ProvideDownloadsPersistenceManagerFactory.provideDownloadsPersistenceManager());
    DownloadsSyncManager_MembersInjector.injectNotificationChannelRegistry(instance, createNotificationChannelRegistry());
    return instance;
  }

  /**
   * Pairs a clock with a new read-status store.
   */
  public NativeLinkReadStatusRegistrar createNativeLinkReadStatusRegistrar() {
    return new NativeLinkReadStatusRegistrar(ApplicationModule_ProvideClockFactory.provideClock(), createNativeLinkReadStatusStore());
  }

  /**
   * Availability object plus a new connection-status helper.
   */
  public final GoogleServicesErrorDialog createGoogleServicesErrorDialog() {
    return new GoogleServicesErrorDialog(
        ServicesAvailabilityModule_ProvideGoogleApiAvailabilityFactory.provideGoogleApiAvailability(servicesAvailabilityModule),
        createGetGoogleAvailabilityConnectionStatus()
    );
  }

  /**
   * The event manager is passed both to the AAsyncDao2 injector and to DraftDao's own injector,
   * after the thread and API managers.
   */
  public final DraftDao injectDraftDaoMembers(DraftDao instance) {
    AAsyncDao2_MembersInjector.injectEventManager(instance, eventManager.get());
    AAsyncDao2_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    AWsDao2_MembersInjector.injectApiManager(instance, ApplicationModule_ProvidesApiManagerFactory.providesApiManager());
    DraftDao_MembersInjector.injectEventManager(instance, eventManager.get());
    return instance;
  }

  /**
   * Receives the userSharedPreferences provider itself, not a preferences instance, together with
   * the module's Gson.
   */
  public final NativeLinkReadStatusStore createNativeLinkReadStatusStore() {
    return new NativeLinkReadStatusStore(userSharedPreferences, ApplicationModule_ProvideGsonFactory.provideGson());
  }

  /**
   * Combines new payment-details and delivery-details dialog factories.
   */
  public final HighlightDialogFragmentFactory createHighlightDialogFragmentFactory() {
    return new HighlightDialogFragmentFactory(new PaymentDetailsDialogFragmentFactory(), new DeliveryDetailsDialogFragmentFactory());
  }

  /**
   * Only a new ETag persistence manager is injected.
   */
  public final ETagClient injectETagClientMembers(ETagClient instance) {
    ETagClient_MembersInjector.injectEtagPersistenceManager(instance, createEtagPersistenceManager());
    return instance;
  }

  /**
   * Builds its own delete-callback creator and reads the shared event manager.
   */
  public final NavigationInboxEditControllerProvider
      createNavigationInboxEditControllerProvider() {
    return new NavigationInboxEditControllerProvider(
        new ConfirmPermanentDeleteDialogCreator(),
        createPermanentDeleteDialogCallbackCreator(),
        eventManager.get()
    );
  }

  /**
   * Each call builds a new aliases persistence manager, which also gets a new ETag persistence
   * manager.
   */
  public final AliasesDao createAliasesDao() {
    return DaoModule_ProvideAliasesDaoFactory.provideAliasesDao(createAliasesPersistenceManager());
  }

  /**
   * Each call builds a new highlights persistence manager.
   */
  public final HighlightsDao createHighlightsDao() {
    return DaoModule_ProvideHighlightsDaoFactory.provideHighlightsDao(createHighlightsPersistenceManager());
  }

  /**
   * Only an attachments DAO is injected.
   */
  public final FragmentAttachmentsList injectFragmentAttachmentsListMembers(
      FragmentAttachmentsList instance) {
    FragmentAttachmentsList_MembersInjector.injectAttachmentsDao(instance, createAttachmentsDao());
    return instance;
  }

  /**
   * Builds a new delete-dialog creator, callback creator and reply target.
   */
  public final NavigationMessageListNormalControllerProvider
      createNavigationMessageListNormalControllerProvider() {
    return new NavigationMessageListNormalControllerProvider(new ConfirmPermanentDeleteDialogCreator(), createPermanentDeleteDialogCallbackCreator(), createConversationReplyTarget());
  }

  /**
   * Pairs the module's rating persistence manager with a clock.
   */
  public final AppRatingCounter createAppRatingCounter() {
    return new AppRatingCounter(PersistenceManagersModule_ProvideRatingPersistenceManagerFactory.provideRatingPersistenceManager(), ApplicationModule_ProvideClockFactory.provideClock());
  }

  /**
   * Repository plus a new ETag persistence manager.
   */
  public final IAliasesPersistenceManager createAliasesPersistenceManager() {
    return PersistenceManagersModule_ProvideAliasesPersistenceManagerFactory.provideAliasesPersistenceManager(PersistenceManagersModule_ProvideRepositoryFactory.provideRepository(), createEtagPersistenceManager());
  }

  /**
   * Injected through the FragmentMessageList injector, which sets the navigation controller
   * provider.
   */
  public final FragmentConversation injectFragmentConversationMembers(
      FragmentConversation instance) {
    FragmentMessageList_MembersInjector.injectNavigationControllerProvider(instance, createNavigationMessageListNormalControllerProvider());
    return instance;
  }

  /**
   * Combines the shared cookie store and cookie injector with a new URL creator and the statistics
   * module's pixel shooter.
   */
  public final NetworkStatistics createNetworkStatistics() {
    return new NetworkStatistics(persistentCookieStore.get(), createNetworkStatsUrlCreator(), StatisticsModule_ProvidePixelShooterFactory.providePixelShooter(statisticsModule), appCookieInjector.get());
  }

  /**
   * Seven inputs: rating persistence, new highlights and profile DAOs, version checker and
   * counter, the shared connection and a clock.
   */
  public final AppRatingDao createAppRatingDao() {
    return new AppRatingDao(PersistenceManagersModule_ProvideRatingPersistenceManagerFactory.provideRatingPersistenceManager(), createHighlightsDao(), createProfileDao(), createVersionChecker(),
        createAppRatingCounter(), connection.get(), ApplicationModule_ProvideClockFactory.provideClock());
  }

  /**
   * Reads the shared session manager with get() while building the manager.
   */
  public final IConversationPersistenceManager createConversationPersistenceManager() {
    return PersistenceManagersModule_ProvideConversationPersistenceManagerFactory.provideConversationPersistenceManager(PersistenceManagersModule_ProvideRepositoryFactory.provideRepository(), sessionManager.get());
  }

  /**
   * Only a new image loader is injected.
   */
  public final FragmentLightboxItem injectFragmentLightboxItemMembers(
      FragmentLightboxItem instance) {
    FragmentLightboxItem_MembersInjector.injectImageLoader(instance, createImageLoader());
    return instance;
  }

  /**
   * Wraps the module's URI builder.
   */
  public final NetworkStatsUrlCreator createNetworkStatsUrlCreator() {
    return new NetworkStatsUrlCreator(ApplicationModule_ProvideUriBuilderFactory.provideUriBuilder());
  }

  /**
   * Image builder first, file builder second.
   */
  public final AttachmentExtraBuilder createAttachmentExtraBuilder() {
    return new AttachmentExtraBuilder(createImageAttachmentExtraBuilder(), createFileAttachmentExtraBuilder());
  }

  /**
   * Built from the repository factory.
   */
  public final IDraftPersistenceManager createDraftPersistenceManager() {
    return PersistenceManagersModule_ProvideDraftPersistenceManagerFactory.provideDraftPersistenceManager(PersistenceManagersModule_ProvideRepositoryFactory.provideRepository());
  }

  /**
   * Browser launcher and SyncActions are built per injection.
   */
  public final FragmentLogin injectFragmentLoginMembers(FragmentLogin instance) {
    FragmentLogin_MembersInjector.injectBrowserLauncher(instance, new BrowserLauncher());
    FragmentLogin_MembersInjector.injectSyncActions(instance, createSyncActions());
    FragmentLogin_MembersInjector.injectThreadManager(instance, ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager());
    return instance;
  }

  /**
   * Builds another VersionInfoDao and a separate MarketLauncher for each dialog factory.
   */
  public final NewAppVersionDialogFactory createNewAppVersionDialogFactory() {
    return new NewAppVersionDialogFactory(createVersionInfoDao(), createMarketLauncher());
  }

  /**
   * Constructs the DAO with its sync manager and persistence manager, then injects event and
   * thread managers; the DAO is incomplete until the second step runs.
   */
  public final AttachmentsDao createAttachmentsDao() {
    AttachmentsDao instance = AttachmentsDao_Factory.newInstance(createAttachmentsSyncManager(),
        PersistenceManagersModule_ProvideAttachmentsPersistenceManagerFactory.provideAttachmentsPersistenceManager());
    injectAttachmentsDaoMembers(instance);
    return instance;
  }

  /**
   * Built from the repository factory; several persistence managers call this, so each gets its
   * own ETag manager.
   */
  public final IEtagPersistenceManager createEtagPersistenceManager() {
    return PersistenceManagersModule_ProvideEtagPersistenceManagerFactory.provideEtagPersistenceManager(PersistenceManagersModule_ProvideRepositoryFactory.provideRepository());
  }

  /**
   * Only an attachments DAO is injected.
   */
  public final FragmentMainAttachments injectFragmentMainAttachmentsMembers(
      FragmentMainAttachments instance) {
    FragmentMainAttachments_MembersInjector.injectAttachmentsDao(instance, createAttachmentsDao());
    return instance;
  }

  /**
   * Combines a new intents parser with a new StatsService.
   */
  public final NotificationActionHandler createNotificationActionHandler() {
    return new NotificationActionHandler(new MessageNotificationIntents.Parser(), new StatsService());
  }

  /**
   * Combines the application object, a clock and a locale.
   */
  public final AttachmentsDateTextGenerator createAttachmentsDateTextGenerator() {
    return new AttachmentsDateTextGenerator(
        ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule),
        ApplicationModule_ProvideClockFactory.provideClock(),
        ApplicationModule_ProvideLocaleFactory.provideLocale()
    );
  }

  /**
   * Built from the repository factory.
   */
  public final IHighlightsPersistenceManager createHighlightsPersistenceManager() {
    return PersistenceManagersModule_ProvideHighlightsPersistenceManagerFactory.provideHighlightsPersistenceManager(PersistenceManagersModule_ProvideRepositoryFactory.provideRepository());
  }

  /**
   * Fields of the FragmentMainInbox base are set first, then the V2 fields, including the shared
   * registrar and handler and a new MessageNotifier.
   */
  public final FragmentMainInboxV2 injectFragmentMainInboxV2Members(
      FragmentMainInboxV2 instance) {
    FragmentMainInbox_MembersInjector.injectProfileDao(instance, createProfileDao());
    FragmentMainInbox_MembersInjector.injectHighlightsDao(instance, createHighlightsDao());
    FragmentMainInbox_MembersInjector.injectNavigationControllerProvider(instance, createNavigationInboxEditControllerProvider());
    FragmentMainInboxV2_MembersInjector.injectDataManager(instance, ApplicationModule_ProvideDataManagerFactory.provideDataManager());
    FragmentMainInboxV2_MembersInjector.injectInboxController(instance, createInboxController());
    FragmentMainInboxV2_MembersInjector.injectInvoiceHighlightDisplayRegistrar(instance, invoiceHighlightDisplayRegistrar.get());
    FragmentMainInboxV2_MembersInjector.injectMessageNotifier(instance, createMessageNotifier());
    FragmentMainInboxV2_MembersInjector.injectNotificationHandler(instance, notificationHandler.get());
    return instance;
  }

  /**
   * Reads the shared handler and connection and builds a new error toast and StatsService.
   */
  public final NotificationBackgroundActions createNotificationBackgroundActions() {
    return new NotificationBackgroundActions(notificationHandler.get(), connection.get(), ApplicationModule_ProvidesThreadManagerFactory.providesThreadManager(),
        createErrorToast(), new StatsService(), DaoModule_ProvideConversationDaoFactory.provideConversationDao());
  }

  /**
   * Uses the application object as its context.
   */
  public final AttachmentsPurifier createAttachmentsPurifier() {
    return new AttachmentsPurifier(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * The module wraps a new notification intent handler creator.
   */
  public final IIntentHandlerFactory createIntentHandlerFactory() {
    return ApplicationModule_ProvideIntentHandlerFactoryFactory.provideIntentHandlerFactory(createNotificationIntentHandlerCreator());
  }

  /**
   * Notification settings are created directly with new.
   */
  public final FragmentMainOptions injectFragmentMainOptionsMembers(
      FragmentMainOptions instance) {
    FragmentMainOptions_MembersInjector.injectNotificationSettings(instance, new NotificationSettings());
    return instance;
  }

  /**
   * Uses the application object as its context.
   */
  public final NotificationBuilderCreator createNotificationBuilderCreator() {
    return new NotificationBuilderCreator(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule));
  }

  /**
   * Reads the shared event manager and connection and builds new persistence, purifier and
   * downloader helpers.
   */
  public final AttachmentsSyncManager createAttachmentsSyncManager() {
    return new AttachmentsSyncManager(ApplicationModule_ProvidesApiManagerFactory.providesApiManager(), eventManager.get(), connection.get(), createUserAttachmentsPersistence(), createAttachmentsPurifier(), createMessagesDownloader());
  }

  /**
   * Built from the repository factory.
   */
  public final IProfilePersistenceManager createProfilePersistenceManager() {
    return PersistenceManagersModule_ProvideProfilePersistenceManagerFactory.provideProfilePersistenceManager(PersistenceManagersModule_ProvideRepositoryFactory.provideRepository());
  }

  /**
   * Only the conversation DAO is injected.
   */
  public final FragmentMainSearch injectFragmentMainSearchMembers(
      FragmentMainSearch instance) {
    FragmentMainSearch_MembersInjector.injectConversationDao(instance, DaoModule_ProvideConversationDaoFactory.provideConversationDao());
    return instance;
  }

  /**
   * Wraps the NotificationManager from createNotificationManager.
   */
  public final NotificationChannelConfigurator createNotificationChannelConfigurator() {
    return new NotificationChannelConfigurator(createNotificationManager());
  }

  /**
   * The DAO wraps the module's autoresponder persistence manager.
   */
  public final AutoresponderDao createAutoresponderDao() {
    return DaoModule_ProvideAutoresponderDaoFactory.provideAutoresponderDao(PersistenceManagersModule_ProvideAutoresponderPersistenceManagerFactory.provideAutoresponderPersistenceManager());
  }

  /**
   * Repository plus a new ETag persistence manager.
   */
  public final ISignaturePersistenceManager createSignaturePersistenceManager() {
    return PersistenceManagersModule_ProvideSignaturePersistenceManagerFactory.provideSignaturePersistenceManager(PersistenceManagersModule_ProvideRepositoryFactory.provideRepository(), createEtagPersistenceManager());
  }

  /**
   * Only a user agent generator is injected.
   */
  public final FragmentSettingsSendOpinion injectFragmentSettingsSendOpinionMembers(
      FragmentSettingsSendOpinion instance) {
    FragmentSettingsSendOpinion_MembersInjector.injectUserAgentGenerator(instance, createUserAgentGenerator());
    return instance;
  }

  /**
   * Calls createNotificationManager twice, once directly and once through the configurator, so it
   * holds two manager references obtained separately.
   */
  public final NotificationChannelRegistry createNotificationChannelRegistry() {
    return new NotificationChannelRegistry(ApplicationModule_ProvidesApplicationPocztaFactory.providesApplicationPoczta(applicationModule), createNotificationChannelConfigurator(),
        createNotificationManager(), new NotificationSoundUriProvider());
  }

  // Exposes the RemoteConfig of the RemoteConfigComponent dependency as a provider.
  public static class pl_wp_pocztao2_remote_config_dagger_RemoteConfigComponent_getRemoteConfig
      implements Provider<RemoteConfig> {
    /**
     * The dependency component is held so that each get() asks it afresh.
     */
    public final RemoteConfigComponent remoteConfigComponent;

    public pl_wp_pocztao2_remote_config_dagger_RemoteConfigComponent_getRemoteConfig(
        RemoteConfigComponent remoteConfigComponent) {
      this.remoteConfigComponent = remoteConfigComponent;
    }

    /**
     * Asks the dependency component on every call; nothing is cached here.
     */
    @Override
    public RemoteConfig get() {
      RemoteConfig config = remoteConfigComponent.getRemoteConfig();
      // A null result throws a NullPointerException carrying this message.
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
      return config;
    }
  }

  /**
   * Only applicationModule and remoteConfigComponent have setter methods; the other module fields
   * stay null unless assigned directly, and build then fills them with defaults.
   */
  public static final class Builder {
    public ApplicationModule applicationModule;

    public PushModule pushModule;

    public JsonConvertersModule jsonConvertersModule;

    public StatisticsModule statisticsModule;

    public GoogleDependenciesModule googleDependenciesModule;

    public ServicesAvailabilityModule servicesAvailabilityModule;

    public RemoteConfigComponent remoteConfigComponent;

    /**
     * Private, so builders come only from DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException rather than deferring the failure to
     * build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * Worked case: with only the two required values set, build creates five default modules
     * (push, JSON converters, statistics, Google dependencies and services availability) before
     * constructing the component.
     */
    public ApplicationComponent build() {
      // Checked first, so a missing ApplicationModule throws an IllegalStateException before any
      // default module is created.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      if (jsonConvertersModule == null) {
        this.jsonConvertersModule = new JsonConvertersModule();
      }
      if (statisticsModule == null) {
        this.statisticsModule = new StatisticsModule();
      }
      if (googleDependenciesModule == null) {
        this.googleDependenciesModule = new GoogleDependenciesModule();
      }
      if (servicesAvailabilityModule == null) {
        this.servicesAvailabilityModule = new ServicesAvailabilityModule();
      }
      // Checked after the defaults are filled in; a missing RemoteConfigComponent also throws an
      // IllegalStateException, so both required values must be set.
      Preconditions.checkBuilderRequirement(remoteConfigComponent, RemoteConfigComponent.class);
      // The constructor runs initialize, so all providers exist by the time the component is
      // returned.
      return new DaggerApplicationComponent(applicationModule,
              pushModule,
              jsonConvertersModule,
              statisticsModule,
              googleDependenciesModule,
              servicesAvailabilityModule,
              remoteConfigComponent);
    }

    /**
     * Rejects null immediately; without a call to this, build fails its requirement check.
     */
    public Builder remoteConfigComponent(RemoteConfigComponent remoteConfigComponent) {
      Preconditions.checkNotNull(remoteConfigComponent);
      this.remoteConfigComponent = remoteConfigComponent;
      return this;
    }
  }
}
