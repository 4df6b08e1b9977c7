package pl.wp.pocztao2;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.hilt.AssistedViewModelFactory;
import com.airbnb.mvrx.hilt.MavericksViewModelComponent;
import com.airbnb.mvrx.hilt.MavericksViewModelComponentBuilder;
import com.android.billingclient.api.BillingClient;
import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import io.realm.RealmConfiguration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import pl.wp.ads.api.common.PageViewIdProvider;
import pl.wp.ads.api.config.Configurator;
import pl.wp.androidgdpr.GdprConsents;
import pl.wp.data.ads.AdsConfigDaoImpl;
import pl.wp.data.aliases.AliasesDaoImpl;
import pl.wp.data.aliases.local.AliasesLocalRepositoryImpl;
import pl.wp.data.aliases.mappers.AliasLocalDtoToEntityMapper;
import pl.wp.data.aliases.mappers.AliasesRemoteResultToLocalDtoMapper;
import pl.wp.data.aliases.mappers.AliasesRemoteResultToLocalDtoMapper_Factory;
import pl.wp.data.aliases.remote.AliasesRemoteRepositoryImpl;
import pl.wp.data.base.data_store.ProvideCurrentUserDataStore;
import pl.wp.data.base.data_store.ProvideGlobalDataStore;
import pl.wp.data.base.data_store.ProvideSettingsDataStore;
import pl.wp.data.base.data_store.ProvideUserDataStore;
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl;
import pl.wp.data.base.hilt.UserCacheClearableModule_ProvideFlashcardsDaoImpl$data_releaseFactory;
import pl.wp.data.base.hilt.UserCacheClearableModule_ProvideFolderCountersDaoImpl$data_releaseFactory;
import pl.wp.data.base.hilt.UserCacheClearableModule_ProvideListingRulesDaoImpl$data_releaseFactory;
import pl.wp.data.base.hilt.UserCacheClearableModule_ProvidePremiumStatusDaoImpl$data_releaseFactory;
import pl.wp.data.base.hilt.UserCacheClearableModule_ProvideProfileDao$data_releaseFactory;
import pl.wp.data.base.hilt.UserCacheClearableModule_ProvideUserBirthdateDaoImpl$data_releaseFactory;
import pl.wp.data.base.hilt.UserCacheClearableModule_ProvideUserFoldersDao$data_releaseFactory;
import pl.wp.data.base.mapper.DateTextToTimestampMillisMapper;
import pl.wp.data.base.mapper.DateWithTimeTextToTimestampMillisMapper;
import pl.wp.data.base.mapper.TextToTimestampMillisMapper;
import pl.wp.data.base.migration.V3migrationDaoImpl;
import pl.wp.data.base.migration.functions.ClearImagesMetaStorageState;
import pl.wp.data.base.migration.functions.ClearListingState;
import pl.wp.data.base.migration.functions.MigrateLastLoggedUser;
import pl.wp.data.base.migration.functions.MigrateOnboardingSeen;
import pl.wp.data.base.migration.functions.MigratePremiumPromoBanner;
import pl.wp.data.base.migration.functions.MigrateTrustedSenderShown;
import pl.wp.data.base.migration.local.GetV2GlobalSharedPrefs;
import pl.wp.data.base.migration.local.GetV2UserSharedPrefs;
import pl.wp.data.base.realm.DatabaseOneTimeInitializerImpl;
import pl.wp.data.base.realm.ExecuteRealmTransaction;
import pl.wp.data.base.realm.GetRealmCoroutineDispatcherImpl;
import pl.wp.data.base.realm.RealmConfigurator;
import pl.wp.data.base.realm.RealmInstanceCreator;
import pl.wp.data.base.realm.access.RealmAccessor;
import pl.wp.data.base.realm.access.RealmOperations;
import pl.wp.data.base.realm.hilt.RealmConfigurationModule_Companion_ProvideRealmConfiguration$data_releaseFactory;
import pl.wp.data.base.remote.DefaultEndpointsCreator;
import pl.wp.data.base.remote.RetrofitEndpointsCreator;
import pl.wp.data.base.retrofit.GetBaseUrl;
import pl.wp.data.base.retrofit.GetUrlBaseDomain;
import pl.wp.data.base.retrofit.NetworkExceptionFactory;
import pl.wp.data.base.retrofit.NetworkExceptionFactoryImpl;
import pl.wp.data.base.retrofit.ProvideJsonConverterFactory;
import pl.wp.data.base.retrofit.ProvideVCardConverterFactory;
import pl.wp.data.base.retrofit.etag.ProvideETagCallAdapterFactory;
import pl.wp.data.base.retrofit.hilt.NetworkModule_Companion_ProvideOkHttpClient$data_releaseFactory;
import pl.wp.data.base.retrofit.hilt.NetworkModule_Companion_ProvideOkHttpClientBuilderFactory;
import pl.wp.data.base.retrofit.hilt.NetworkModule_Companion_ProvideRetrofitBuilder$data_releaseFactory;
import pl.wp.data.base.retrofit.interceptors.AutoSessionRefreshInterceptor;
import pl.wp.data.base.retrofit.interceptors.MobileApiContentTypeInterceptor;
import pl.wp.data.base.utils.FetchCacheBuilder;
import pl.wp.data.base.utils.FetchOffsetWithETag;
import pl.wp.data.base.utils.FetchWithETag;
import pl.wp.data.base.utils.GenerateLocalIdImpl;
import pl.wp.data.base.utils.UserCacheClearable;
import pl.wp.data.base.worker.GetWorkerConfiguration;
import pl.wp.data.base.worker.GetWorkerLoggingLevel;
import pl.wp.data.base.worker.InitializeWorkManager;
import pl.wp.data.base.worker.InitializeWorkManagerImpl;
import pl.wp.data.base.worker.hilt.WorkerModule_Companion_ProvideWorkManagerFactory;
import pl.wp.data.contacts.ContactsDaoImpl;
import pl.wp.data.contacts.local.ContactsLocalRepositoryImpl;
import pl.wp.data.contacts.mappers.ContactLocalDtoToContactMapper;
import pl.wp.data.contacts.mappers.ContactsOffsetToContactLocalDtoMapper;
import pl.wp.data.contacts.mappers.CreateAddContactRequest;
import pl.wp.data.contacts.remote.ContactsRemoteRepositoryImpl;
import pl.wp.data.cookies.AndroidCookiePersistor;
import pl.wp.data.cookies.CookieDaoImpl;
import pl.wp.data.cookies.CookieJarImpl;
import pl.wp.data.cookies.SyncConsentsCookies;
import pl.wp.data.cookies.functions.GetPersistentCookies;
import pl.wp.data.cookies.functions.IsStatIdCookie;
import pl.wp.data.cookies.functions.ValidateCookies;
import pl.wp.data.cookies.hilt.CookiesModule_Companion_ProvideConsentsCookiePersistorFactory;
import pl.wp.data.cookies.hilt.CookiesModule_Companion_ProvideCookieCacheFactory;
import pl.wp.data.cookies.hilt.CookiesModule_Companion_ProvideCookieManagerFactory;
import pl.wp.data.cookies.hilt.CookiesModule_Companion_ProvideCookiePersistorFactory;
import pl.wp.data.cookies.hilt.CookiesModule_Companion_ProvideGlobalCookieCacheFactory;
import pl.wp.data.cookies.hilt.CookiesModule_Companion_ProvideUserCookieCacheFactory;
import pl.wp.data.cookies.local.ConsentsCookiesRefreshedLocalRepositoryImpl;
import pl.wp.data.draft.functions.ScheduleDraftSync;
import pl.wp.data.draft.local.DraftLocalRepositoryImpl;
import pl.wp.data.draft.mappers.DraftLocalDtoToCreateDraftRequestMapper;
import pl.wp.data.draft.mappers.DraftLocalDtoToUpdateDraftRequestMapper;
import pl.wp.data.draft.remote.DraftRemoteRepositoryImpl;
import pl.wp.data.draft.workers.SyncDraftWorker;
import pl.wp.data.draft.workers.functions.HandleOperationError;
import pl.wp.data.draft.workers.functions.ObserveLocalDraft;
import pl.wp.data.draft.workers.functions.UpdateDraftSyncState;
import pl.wp.data.draft.workers.operations.CreateDraftSession;
import pl.wp.data.draft.workers.operations.DeleteDraft;
import pl.wp.data.draft.workers.operations.UpdateDraft;
import pl.wp.data.etag.local.ETagLocalRepositoryImpl;
import pl.wp.data.flashcards.FlashcardsDaoImpl;
import pl.wp.data.flashcards.functions.GetFlashcardsOptionsFromRemote;
import pl.wp.data.flashcards.local.FlashcardLocalRepositoryImpl;
import pl.wp.data.flashcards.local.FlashcardsSettingsLocalRepositoryImpl;
import pl.wp.data.flashcards.mappers.FlashcardTypeEntityToDtoMapper;
import pl.wp.data.flashcards.mappers.InvoicePaymentStatusToRemoteRequestMapper;
import pl.wp.data.flashcards.remote.FlashcardsRemoteRepositoryImpl;
import pl.wp.data.flashcards.remote.result.FlashcardsOptionsResult;
import pl.wp.data.folder_counters.FolderCountersDaoImpl;
import pl.wp.data.folder_counters.local.FolderCountersLocalRepositoryImpl;
import pl.wp.data.folders.UserFoldersDaoImpl;
import pl.wp.data.folders.functions.UpdateFoldersFromProfileInDb;
import pl.wp.data.folders.local.FoldersLocalRepositoryImpl;
import pl.wp.data.folders.mappers.FolderIdConverter;
import pl.wp.data.folders.mappers.GetFolderLocalDtoFromProfileFolders;
import pl.wp.data.folders.mappers.LocalFolderDtoToFolderMapper;
import pl.wp.data.folders.remote.profile_folders.ProfileFoldersRemoteRepositoryImpl;
import pl.wp.data.folders.remote.user_folders.FoldersRemoteRepositoryImpl;
import pl.wp.data.listing_rules.ListingRulesDaoImpl;
import pl.wp.data.listing_rules.local.BindersModeLocalRepositoryImpl;
import pl.wp.data.listing_rules.local.ListingRulesLocalRepositoryImpl;
import pl.wp.data.listing_rules.mappers.BindersModeDtoToListingRulesRequestMapper;
import pl.wp.data.listing_rules.mappers.BindersModeIdToApiMapper;
import pl.wp.data.listing_rules.mappers.BindersModeLocalDtoToBindersSettingsMapper;
import pl.wp.data.listing_rules.mappers.GetBindersModeLocalDto;
import pl.wp.data.listing_rules.mappers.GetListingRulesEntity;
import pl.wp.data.listing_rules.mappers.GetListingRulesLocalDto;
import pl.wp.data.listing_rules.mappers.GetUpdateBindersModeRemoteRequest;
import pl.wp.data.listing_rules.remote.BindersModeRemoteRepositoryImpl;
import pl.wp.data.listing_rules.remote.ListingRulesRemoteRepositoryImpl;
import pl.wp.data.logout_reason.LogoutReasonDaoImpl;
import pl.wp.data.logout_reason.cache.LogoutReasonCache;
import pl.wp.data.mailing_sender.MailingSenderDaoImpl;
import pl.wp.data.mailing_sender.mappers.MailingSenderRemoteToEntityMapper;
import pl.wp.data.mailing_sender.remote.MailingSendersRemoteRepositoryImpl;
import pl.wp.data.message.MessageDaoImpl;
import pl.wp.data.message.functions.DeleteMessages;
import pl.wp.data.message.functions.GetMoveMessageRequest;
import pl.wp.data.message.functions.GetOffsetInfoRequest;
import pl.wp.data.message.functions.GetRemoveMessagesRequest;
import pl.wp.data.message.functions.PersistMessages;
import pl.wp.data.message.functions.UpdateMessages;
import pl.wp.data.message.functions.UpdateOffsetDataFromRemote;
import pl.wp.data.message.local.ConversationLocalDto;
import pl.wp.data.message.local.DeleteNotLinkedMessageFields;
import pl.wp.data.message.local.MessagesLocalRepositoryImpl;
import pl.wp.data.message.local.SourceFolderRules;
import pl.wp.data.message.mappers.AttachmentLocalDtoToEntityMapper;
import pl.wp.data.message.mappers.AttachmentNameToTypeMapper;
import pl.wp.data.message.mappers.AttachmentRemoteResultToLocalDtoMapper;
import pl.wp.data.message.mappers.AttachmentRemoteResultToLocalDtoMapper_Factory;
import pl.wp.data.message.mappers.ConversationMessagesLocalDtoToEntityMapper;
import pl.wp.data.message.mappers.CreateLocalDraftsMergedWithRemote;
import pl.wp.data.message.mappers.CreateMessageAttributesLocalDto;
import pl.wp.data.message.mappers.DeliveryFlashcardRemoteToLocalMapper;
import pl.wp.data.message.mappers.FolderIdToFolderIdentifierMapper;
import pl.wp.data.message.mappers.FolderIdentifierToFolderApiNamesMapper;
import pl.wp.data.message.mappers.FolderIdentifierToFolderIdMapper;
import pl.wp.data.message.mappers.InvoiceFlashcardRemoteToLocalMapper;
import pl.wp.data.message.mappers.MapDeliveryFlashcardLocalDtoToEntity;
import pl.wp.data.message.mappers.MapInvoiceFlashcardLocalDtoToEntity;
import pl.wp.data.message.mappers.MessageAttributesLocalDtoToEntityMapper;
import pl.wp.data.message.mappers.MessageDraftLocalDtoToEntityMapper;
import pl.wp.data.message.mappers.MessageLocalDtoToEntityMapper;
import pl.wp.data.message.mappers.MessageLocalDtoToMailIdWithETagMapper;
import pl.wp.data.message.mappers.MessageParticipantLocalDtoResultToEntityMapper;
import pl.wp.data.message.mappers.MessageParticipantLocalDtoResultToEntityMapper_Factory;
import pl.wp.data.message.mappers.MessageParticipantRemoteResultToLocalDtoMapper;
import pl.wp.data.message.mappers.MessageParticipantRemoteResultToLocalDtoMapper_Factory;
import pl.wp.data.message.mappers.MoveMessagesResultToSwapFoldersMapper;
import pl.wp.data.message.mappers.MoveMessagesResultToSwapFoldersMapper_Factory;
import pl.wp.data.message.mappers.SpamInfoRemoteToLocalMapper;
import pl.wp.data.message.remote.MessagesRemoteRepositoryImpl;
import pl.wp.data.message.remote.offset_info.OffsetInfoRemoteRepositoryImpl;
import pl.wp.data.offset.local.OffsetInfoLocalRepositoryImpl;
import pl.wp.data.onboarding.ListingOnboardingDaoImpl;
import pl.wp.data.onboarding.OnboardingsDaoImpl;
import pl.wp.data.onboarding.local.CleanUpOnboardingLocalRepositoryImpl;
import pl.wp.data.onboarding.local.FlashcardOnboardingLocalRepositoryImpl;
import pl.wp.data.onboarding.local.ListingOnboardingLocalRepositoryImpl;
import pl.wp.data.onboarding.local.LocationOnboardingLocalRepositoryImpl;
import pl.wp.data.page_view_id.PageViewIdDaoImpl;
import pl.wp.data.page_view_id.local.InMemoryPageViewIdLocalRepository;
import pl.wp.data.premium.baner.InboxPremiumAcquisitionFeatureToConfigMapper;
import pl.wp.data.premium.baner.PremiumAcquisitionInboxBannerDaoImpl;
import pl.wp.data.premium.baner.local.PremiumAcquisitionInboxBannerLocalRepositoryImpl;
import pl.wp.data.premium.baner.local.PremiumAcquisitionInboxBannerRejectionLocalRepositoryImpl;
import pl.wp.data.premium.baner.local.mappers.CreateInboxPremiumAcquisitionBanner;
import pl.wp.data.premium.baner.local.mappers.InboxPremiumAcquisitionBannerToEntityMapper;
import pl.wp.data.premium.feature.PremiumFeatureConfigDaoImpl;
import pl.wp.data.premium.feature.mappers.PremiumFeatureConfigRemoteToEntityMapper;
import pl.wp.data.premium.feature.remote.PremiumFeatureConfigRemoteRepositoryImpl;
import pl.wp.data.premium.promo.PromoPremiumAcquisitionDaoImpl;
import pl.wp.data.premium.promo.local.PromoPremiumAcquisitionLocalRepositoryImpl;
import pl.wp.data.premium.promo.mappers.PromoPremiumAcquisitionFeatureToConfigMapper;
import pl.wp.data.premium.tooltip.TooltipsDaoImpl;
import pl.wp.data.premium.tooltip.local.CleanUpTooltipsLocalRepositoryImpl;
import pl.wp.data.premium_packages.PremiumPackagesDaoImpl;
import pl.wp.data.premium_packages.local.PremiumAccountLocalRepositoryImpl;
import pl.wp.data.premium_packages.mappers.PremiumPackageDtoToEntityMapper;
import pl.wp.data.premium_packages.mappers.PromotePremiumPackageConfigMapper;
import pl.wp.data.premium_packages.mappers.ThrowableToPackagePurchaseErrorMapper;
import pl.wp.data.premium_packages.remote.GetAcceptPurchaseErrorMessage;
import pl.wp.data.premium_packages.remote.PaymentsNetworkExceptionFactory;
import pl.wp.data.premium_packages.remote.PremiumPackagesRemoteRepositoryImpl;
import pl.wp.data.premium_status.PremiumStatusDaoImpl;
import pl.wp.data.premium_status.local.PremiumStatusLocalRepositoryImpl;
import pl.wp.data.premium_status.mapper.CreatePremiumStatusLocalDto;
import pl.wp.data.premium_status.mapper.PremiumStatusLocalDtoToEntityMapper;
import pl.wp.data.premium_status.remote.PremiumStatusRemoteRepositoryImpl;
import pl.wp.data.profile.ProfileDaoImpl;
import pl.wp.data.profile.local.ProfileLocalRepositoryImpl;
import pl.wp.data.profile.mappers.GetProfileLocalDto;
import pl.wp.data.profile.mappers.ProfileLocalDtoToEntityMapper;
import pl.wp.data.profile.mappers.ProfileRemoteResultToProfileMapper;
import pl.wp.data.profile.mappers.ProfileRemoteResultToProfileMapper_Factory;
import pl.wp.data.profile.remote.ProfileRemoteRepositoryImpl;
import pl.wp.data.promo.unsubscriber.UnsubscriberPromoDaoImpl;
import pl.wp.data.promo.unsubscriber.local.UnsubscriberPromoLocalRepositoryImpl;
import pl.wp.data.purchase.PendingPurchaseConsumeDaoImpl;
import pl.wp.data.purchase.local.PremiumPurchaseLocalRepositoryImpl;
import pl.wp.data.purchase.mappers.PremiumPurchaseToEntityMapper;
import pl.wp.data.sending_draft.SendingDraftDaoImpl;
import pl.wp.data.sending_draft.mappers.SendingDraftLocalToEntityMapper;
import pl.wp.data.statics.LocationStatisticsDaoImpl;
import pl.wp.data.survey.SurveyDaoImpl;
import pl.wp.data.survey.local.SurveyLocalRepositoryImpl;
import pl.wp.data.theme_mode.ThemeModeDaoImpl;
import pl.wp.data.theme_mode.ThemeModeLocalRepositoryImpl;
import pl.wp.data.unsubscribe.UnsubscribeDaoImpl;
import pl.wp.data.unsubscribe.mapper.GetMailingUnsubscribeState;
import pl.wp.data.unsubscribe.remote.UnsubscribeRemoteRepositoryImpl;
import pl.wp.data.unsubscribe_confirmed.UnsubscribeConfirmationSuppressionDaoImpl;
import pl.wp.data.unsubscribe_confirmed.local.UnsubscribeConfirmationSuppressionLocalRepositoryImpl;
import pl.wp.data.user.UserDaoImpl;
import pl.wp.data.user.local.UserLocalRepositoryImpl;
import pl.wp.data.user_birthdate.UserBirthdateDaoImpl;
import pl.wp.data.user_birthdate.local.UserBirthdateLocalDto;
import pl.wp.data.user_birthdate.local.UserBirthdateLocalRepositoryImpl;
import pl.wp.data.user_birthdate.mapper.CreateUserBirthdateLocalDto;
import pl.wp.data.user_birthdate.mapper.UserBirthdateLocalDtoToEntityMapper;
import pl.wp.data.user_birthdate.remote.UserBirthdateRemoteRepositoryImpl;
import pl.wp.data.user_data.UserDataDaoImpl;
import pl.wp.data.user_data.local.UserDataLocalRepositoryImpl;
import pl.wp.domain.data.V3migrationDao;
import pl.wp.domain.data.model.FlashcardsOptions;
import pl.wp.domain.data.model.FolderIdentifier;
import pl.wp.domain.data.model.FolderListingRule;
import pl.wp.domain.data.model.ListingRules;
import pl.wp.domain.data.model.Profile;
import pl.wp.domain.feature.consents.SyncConsentsCookiesImpl;
import pl.wp.domain.feature.consents.UserNeedToRefreshConsentsCookiesImpl;
import pl.wp.domain.feature.contacts.AddContactImpl;
import pl.wp.domain.feature.contacts.FindContactsImpl;
import pl.wp.domain.feature.contacts.GetContactsImpl;
import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFromImpl;
import pl.wp.domain.feature.conversation.MoveConversationsFromTrashImpl;
import pl.wp.domain.feature.conversation.MoveConversationsImpl;
import pl.wp.domain.feature.conversation.MoveConversationsToSpamImpl;
import pl.wp.domain.feature.conversation.MoveConversationsToTrashImpl;
import pl.wp.domain.feature.conversation.ObserveConversationMoveTargetsImpl;
import pl.wp.domain.feature.conversation.RemoveAllConversationsFromFolderImpl;
import pl.wp.domain.feature.conversation.RemoveConversationsImpl;
import pl.wp.domain.feature.conversation.UndoMoveConversationsImpl;
import pl.wp.domain.feature.email.GetEmailFromLoginImpl;
import pl.wp.domain.feature.email.IsEmailValidImpl;
import pl.wp.domain.feature.flashcards.GetInvoiceFlashcardImpl;
import pl.wp.domain.feature.flashcards.SetInvoicePaymentStatusImpl;
import pl.wp.domain.feature.folders.AddFolderImpl;
import pl.wp.domain.feature.folders.CanAddNewFolderImpl;
import pl.wp.domain.feature.folders.EditFolderImpl;
import pl.wp.domain.feature.folders.GetCurrentMainFolderIdImpl;
import pl.wp.domain.feature.folders.GetSortedFolders;
import pl.wp.domain.feature.folders.ObserveFoldersImpl;
import pl.wp.domain.feature.folders.ObserveSortedFoldersImpl;
import pl.wp.domain.feature.folders.ObserveSortedFoldersWithCountersImpl;
import pl.wp.domain.feature.folders.RefreshFoldersCountersImpl;
import pl.wp.domain.feature.folders.ValidateUserFolderNameImpl;
import pl.wp.domain.feature.listing.GenerateDraftSnippet;
import pl.wp.domain.feature.listing.GetAttachmentsContent;
import pl.wp.domain.feature.listing.GroupInConversations;
import pl.wp.domain.feature.listing.ObserveAdsImpl;
import pl.wp.domain.feature.listing.ObserveConversationsImpl;
import pl.wp.domain.feature.listing.ObservePromoPanelImpl;
import pl.wp.domain.feature.listing.ObserveSendingDraftsImpl;
import pl.wp.domain.feature.listing.ObserveUserSettings;
import pl.wp.domain.feature.listing.RejectPromoPanelImpl;
import pl.wp.domain.feature.listing.rules.ObserveListingRulesImpl;
import pl.wp.domain.feature.log_out.ClearLogOutReasonImpl;
import pl.wp.domain.feature.log_out.GetLogOutReasonImpl;
import pl.wp.domain.feature.mailing_senders.ObserveMailingSendersImpl;
import pl.wp.domain.feature.migration.CleanUpOldOnboardingsImpl;
import pl.wp.domain.feature.migration.CleanUpOldTooltipsImpl;
import pl.wp.domain.feature.migration.MigrateGlobalPrefsToV3Impl;
import pl.wp.domain.feature.migration.MigrateToV3Impl;
import pl.wp.domain.feature.prefetch.PrefetchDataImpl;
import pl.wp.domain.feature.premium.CancelPremiumPackagePurchaseImpl;
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchaseImpl;
import pl.wp.domain.feature.premium.DeleteOutdatedPendingPurchaseConsumesImpl;
import pl.wp.domain.feature.premium.GetAccountAvailablePackagesImpl;
import pl.wp.domain.feature.premium.GetConsumablePendingPurchasesImpl;
import pl.wp.domain.feature.premium.GetObfuscatedAccountIdImpl;
import pl.wp.domain.feature.premium.GetPackagePromotionImpl;
import pl.wp.domain.feature.premium.IsPremiumFeatureEnabledImpl;
import pl.wp.domain.feature.premium.IsPremiumStatusActiveImpl;
import pl.wp.domain.feature.premium.acquisition.banner.CreatePremiumAcquisitionInboxBanner;
import pl.wp.domain.feature.premium.acquisition.banner.ObservePremiumAcquisitionInboxBannerImpl;
import pl.wp.domain.feature.premium.acquisition.banner.RejectPremiumAcquisitionInboxBannerImpl;
import pl.wp.domain.feature.premium.acquisition.base.GetIfReappearanceAllowed;
import pl.wp.domain.feature.premium.acquisition.base.GetPremiumAcquisitionIfAllowed;
import pl.wp.domain.feature.premium.acquisition.promo_banner.GetPromoPremiumAcquisitionImpl;
import pl.wp.domain.feature.premium.acquisition.promo_banner.RejectPromoPremiumAcquisitionImpl;
import pl.wp.domain.feature.premium.acquisition.promo_banner.mappers.PromoAcquisitionConfigToAcquisitionMapper;
import pl.wp.domain.feature.premium.functions.GetDefaultPurchaseConsume;
import pl.wp.domain.feature.premium.mappers.PremiumPackagePromotionMapper;
import pl.wp.domain.feature.premium_status.ObservePremiumStatusImpl;
import pl.wp.domain.feature.premium_status.RefreshPremiumStatusImpl;
import pl.wp.domain.feature.profile.GetProfileImpl;
import pl.wp.domain.feature.settings.GetFlashcardsOptionsImpl;
import pl.wp.domain.feature.settings.ObserveThemeModeImpl;
import pl.wp.domain.feature.settings.SetThemeModeImpl;
import pl.wp.domain.feature.settings.binders.GetListingSettingsImpl;
import pl.wp.domain.feature.settings.binders.ObserveBindersModeImpl;
import pl.wp.domain.feature.settings.binders.SetListingSettingsImpl;
import pl.wp.domain.feature.settings.binders.mappers.ListingRulesToBindersModeMapper;
import pl.wp.domain.feature.statistics.location.GetLocationImpl;
import pl.wp.domain.feature.statistics.page_view.GenerateAndSaveCurrentPageViewIdImpl;
import pl.wp.domain.feature.statistics.page_view.GeneratePageViewId;
import pl.wp.domain.feature.statistics.page_view.GetCurrentPageViewIdImpl;
import pl.wp.domain.feature.unsubscribe.GetMailingUnsubscribeStateImpl;
import pl.wp.domain.feature.unsubscribe.GetUnsubscribeConfirmationDataImpl;
import pl.wp.domain.feature.unsubscribe.SuppressUnsubscribeConfirmationImpl;
import pl.wp.domain.feature.unsubscribe.UnsubscribeMailingImpl;
import pl.wp.domain.feature.user.ClearUser;
import pl.wp.domain.feature.user.ClearUserImpl;
import pl.wp.domain.feature.user.ClearUserOnForceLogout;
import pl.wp.domain.feature.user.GetLoggedUserBirthdateImpl;
import pl.wp.domain.feature.user.GetLoggedUserEmailImpl;
import pl.wp.domain.feature.user.IsUserLoggedInImpl;
import pl.wp.domain.feature.user.ObserveCurrentUserImpl;
import pl.wp.domain.feature.user.RemoveUserDataImpl;
import pl.wp.domain.feature.user.RequireLoggedUserImpl;
import pl.wp.domain.feature.user.SetLoggedUserEmailImpl;
import pl.wp.domain.feature.user_feedback.CanAskToRateAppImpl;
import pl.wp.domain.feature.user_feedback.CanAskToSurveyImpl;
import pl.wp.domain.feature.user_feedback.SetSurveySeenImpl;
import pl.wp.domain.feature.user_feedback.functions.CollideWithOnboardings;
import pl.wp.domain.feature.user_feedback.functions.IsInBufferTime;
import pl.wp.domain.feature.user_guidance.IsGuidanceCollidingImpl;
import pl.wp.domain.feature.user_guidance.onboarding.flashcard.ShouldShowFlashcardOnboardingImpl;
import pl.wp.domain.feature.user_guidance.onboarding.listing.ShouldShowListingOnboardingImpl;
import pl.wp.domain.feature.user_guidance.onboarding.location.SetLocationOnboardingSeenImpl;
import pl.wp.domain.feature.user_guidance.onboarding.location.ShouldShowLocationOnboardingImpl;
import pl.wp.domain.feature.user_targeting.IsUserTargetingAllowedImpl;
import pl.wp.navigation.Router;
import pl.wp.onelogin.ExternalServiceAuthentication;
import pl.wp.onelogin.ExternalServiceAuthenticationProvider;
import pl.wp.onelogin.impl.ExternalServiceAuthenticationParserImpl;
import pl.wp.pocztao2.api.ApiManagerImpl;
import pl.wp.pocztao2.api.DefaultNetworkErrorMapper;
import pl.wp.pocztao2.api.EndpointsCreator;
import pl.wp.pocztao2.api.ExternalLogIn;
import pl.wp.pocztao2.api.GetNhId;
import pl.wp.pocztao2.api.GetOkHttpClientWithoutErrorMapping;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.api.SessionManager_MembersInjector;
import pl.wp.pocztao2.api.TryToRefreshSessionCallback;
import pl.wp.pocztao2.api.gson.GsonCreator;
import pl.wp.pocztao2.api.helpers.GetEncryptedUserEmail;
import pl.wp.pocztao2.api.helpers.GetUserLoginFromRemote;
import pl.wp.pocztao2.api.interceptors.ETagInterceptor;
import pl.wp.pocztao2.auth.GetStateFromUrl;
import pl.wp.pocztao2.auth.StateVerifierImpl;
import pl.wp.pocztao2.auth.ValidateExternalAccount;
import pl.wp.pocztao2.auth.ValidateSessionUrl;
import pl.wp.pocztao2.background_job_info.GetDraftBackgroundJobInfoImpl;
import pl.wp.pocztao2.commons.Connection;
import pl.wp.pocztao2.commons.IsPermissionGranted;
import pl.wp.pocztao2.commons.LoggerImpl;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.app.AppInfoImpl;
import pl.wp.pocztao2.commons.background_work.WorkManagerJobScheduler;
import pl.wp.pocztao2.commons.background_work.WorkManagerRequestBuilderFactory;
import pl.wp.pocztao2.commons.background_work.WorkManagerRequestFactory;
import pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseJob;
import pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseJobWorker;
import pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseParams;
import pl.wp.pocztao2.commons.background_work.ipv6.Ipv6Job;
import pl.wp.pocztao2.commons.background_work.ipv6.Ipv6JobWorker;
import pl.wp.pocztao2.commons.background_work.ipv6.Ipv6Job_MembersInjector;
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJob;
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJobWorker;
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJob_MembersInjector;
import pl.wp.pocztao2.commons.background_work.sync_drafts.SyncDraftsJob;
import pl.wp.pocztao2.commons.background_work.sync_drafts.SyncDraftsJobWorker;
import pl.wp.pocztao2.commons.clock.ClockImpl;
import pl.wp.pocztao2.commons.device.DeviceInfoImpl;
import pl.wp.pocztao2.commons.device.DeviceLocationImpl;
import pl.wp.pocztao2.commons.device.DisplayInfo;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.commons.eventmanager.EventManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleObserver;
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleOwner;
import pl.wp.pocztao2.commons.lifecycle.SyncAppLifecycleObserver;
import pl.wp.pocztao2.commons.lifecycle.ThemeLifecycleObserver;
import pl.wp.pocztao2.commons.network.user_agent.UserAgentImpl;
import pl.wp.pocztao2.commons.sync.DataSynchronizer;
import pl.wp.pocztao2.commons.sync.SyncActions;
import pl.wp.pocztao2.data.CreateRealmConfigurationImpl;
import pl.wp.pocztao2.data.DataHelper;
import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.cookies.ClearOldCookies;
import pl.wp.pocztao2.data.daoframework.dao.account.DeleteAccountStateDaoImpl;
import pl.wp.pocztao2.data.daoframework.dao.account.mappers.DeleteAccountStateRemoteToEntityMapper;
import pl.wp.pocztao2.data.daoframework.dao.alias.AliasesDao;
import pl.wp.pocztao2.data.daoframework.dao.apprating.AppRatingCounter;
import pl.wp.pocztao2.data.daoframework.dao.apprating.AppRatingDaoImpl;
import pl.wp.pocztao2.data.daoframework.dao.apprating.VersionChecker;
import pl.wp.pocztao2.data.daoframework.dao.attachment.AttachmentsDao;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.AutoresponderDao;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.operation.GetAutoresponderOperation;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.operation.SetAutoresponderOperation;
import pl.wp.pocztao2.data.daoframework.dao.base.AAsyncDao2_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.base.AWsDao2_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.cleanup.CleanUpDaoImpl;
import pl.wp.pocztao2.data.daoframework.dao.cleanup.local.ClearAllDataLocalRepositoryImpl;
import pl.wp.pocztao2.data.daoframework.dao.conversation.ConversationDao;
import pl.wp.pocztao2.data.daoframework.dao.conversation.ConversationDao_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.conversation.DeleteConversationsDelegate;
import pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.ConversationResponseToMessagesMapper;
import pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.ConversationToConversationRequestMapper;
import pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.GetDeleteMessagesRequest;
import pl.wp.pocztao2.data.daoframework.dao.downloads.DownloadsDao;
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao;
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.draft.IsDraftSyncInProgressImpl;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftAttachmentsUploader;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor.UpdateHandler;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor.UpdateHandler_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.DeleteDraftOperation;
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.SendDraftOperation;
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.SendDraftOperation_MembersInjector;
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.SyncDraftsOperation;
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.UpdateApiPropertiesOperation;
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.UpdateComposerPropertiesOperation;
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.UpdateUserActionPropertiesOperation;
import pl.wp.pocztao2.data.daoframework.dao.highlight.HighlightsDao;
import pl.wp.pocztao2.data.daoframework.dao.prefetch.PrefetchDaoImpl;
import pl.wp.pocztao2.data.daoframework.dao.search.SearchDao;
import pl.wp.pocztao2.data.daoframework.dao.session.SessionDao;
import pl.wp.pocztao2.data.daoframework.dao.session.operation.RefreshSessionOperation;
import pl.wp.pocztao2.data.daoframework.dao.signature.SignatureDao;
import pl.wp.pocztao2.data.daoframework.dao.user_credentials.UserCredentialsDaoImpl;
import pl.wp.pocztao2.data.daoframework.dao.version.VersionInfoDao;
import pl.wp.pocztao2.data.daoframework.dao.version.delay.DelayNextVersionCheckOperation;
import pl.wp.pocztao2.data.daoframework.dao.version.get.GetVersionInfoOperation;
import pl.wp.pocztao2.data.daoframework.dao.version.utils.VersionInfoNextCheckTimeStore;
import pl.wp.pocztao2.data.daoframework.dao.version.utils.VersionInfoResponseToVersionInfoMapper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.EncryptedRealmDeleter;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.GetRealmInstance;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.GetRealmScheduler;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.RealmRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.RealmRepository_MembersInjector;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.ARealmDbManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.AliasesPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.operations.GetAliases;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating.AppRatingPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.AttachmentsDBManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.AttachmentsDBManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers.AttachmentSorter;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder.AutoResponderDBManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.ConversationPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.ConversationPersistenceManager_Factory;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.ConversationPersistenceManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.delete.LocalConversationsDeleteOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select.GetMatchingConversationsUntil;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select.GetMessageByMailId;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update.ReplaceMessagesLabels;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update.UpdateConversationsLabels;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.downloads.DownloadsDBManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.DraftPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.MessageValidator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.create.CreateDraftFromDataFactory;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.delete.DeleteOrMarkToDelete;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.other.TurnDraftIntoMessageAfterSend;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveAttachmentUserActionState;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftApiProperties;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftComposerProperties;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftNonUserActionsState;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftUserActionState;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.select.SelectDraft;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.EtagPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.HighlightsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetMessagesListingRuleQuery;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.IsLabelsMatchingRule;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.operations.SaveMessagesOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.search.MessageRealmToSearchMessageMapper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.search.SearchDBManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.SignaturePersistenceManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.attachment.AttachmentsSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.attachment.IAttachmentsSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.ChangeListingObjectsLabels;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.ConversationSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.ConversationSyncManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.GetMoveMessagesRequest;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.MoveMessagesResponseToSwapLabelsMapper;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.SwapLabels;
import pl.wp.pocztao2.data.daoframework.syncmanagers.downloads.DownloadsSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.downloads.DownloadsSyncManager_MembersInjector;
import pl.wp.pocztao2.data.daoframework.syncmanagers.search.SearchResponseMapper;
import pl.wp.pocztao2.data.daoframework.syncmanagers.search.SearchSyncManager;
import pl.wp.pocztao2.data.db.GetConversationsUntilDelegate;
import pl.wp.pocztao2.data.gdpr.GdprConsentsStore;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.AttachmentR2PMapper;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.DraftQuotePropertiesR2PMapper;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.DraftStateR2PMapper;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.FlagsR2PMapper;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.GetAttachmentFromDraftAttachment;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.IsDraftSendFailedImpl;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.MessageParticipantR2PMapper;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.MessageR2PMapper;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.SpamInfoR2PMapper;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers.AddDraftPropertiesToMessage;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers.AddDraftPropertiesToMessage_Factory;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers.GetHighlightCollectionAssociatedWithMessage;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers.GetMessageWithAddedQuote;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers.GetMessageWithAddedQuote_Factory;
import pl.wp.pocztao2.data.model.pojo.profile.Alias;
import pl.wp.pocztao2.data.model.pojobuilders.ConversationBuilder;
import pl.wp.pocztao2.data.model.pojobuilders.ConversationBuilder_Factory;
import pl.wp.pocztao2.data.model.pojobuilders.ConversationParticipantsStringBuilder;
import pl.wp.pocztao2.data.model.pojobuilders.ConversationParticipantsStringBuilder_Factory;
import pl.wp.pocztao2.data.store.ExpirableStore;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;
import pl.wp.pocztao2.domain.account.DeleteLocalAccountImpl;
import pl.wp.pocztao2.domain.account.GetDeleteAccountStateImpl;
import pl.wp.pocztao2.domain.alias.GetAliasesEmails;
import pl.wp.pocztao2.domain.alias.GetParticipantMatchingUserAlias;
import pl.wp.pocztao2.domain.base.RequireConnectionAvailable;
import pl.wp.pocztao2.domain.conversation.ConversationsDeleter;
import pl.wp.pocztao2.domain.conversation.FilterConversationsWith;
import pl.wp.pocztao2.domain.conversation.GetConversationsWith;
import pl.wp.pocztao2.domain.conversation.RequireAllConversationsValidToDelete;
import pl.wp.pocztao2.domain.conversation.RequirePermanentDeleteAllowed;
import pl.wp.pocztao2.domain.cookies.AddCaptchaCookiesToWebView;
import pl.wp.pocztao2.domain.cookies.AddCookiesToWebView;
import pl.wp.pocztao2.domain.cookies.GetHttpUrl;
import pl.wp.pocztao2.domain.draft.FilterValidParticipantsExcept;
import pl.wp.pocztao2.domain.draft.GetAttachmentsData;
import pl.wp.pocztao2.domain.draft.GetBccParticipantsData;
import pl.wp.pocztao2.domain.draft.GetCcParticipantsData;
import pl.wp.pocztao2.domain.draft.GetDraftSubject;
import pl.wp.pocztao2.domain.draft.GetParticipantsDataAsReplyTo;
import pl.wp.pocztao2.domain.draft.GetParticipantsDataAsReplyToAll;
import pl.wp.pocztao2.domain.draft.GetParticipantsDataForReply;
import pl.wp.pocztao2.domain.draft.GetReceiversData;
import pl.wp.pocztao2.domain.draft.GetUserParticipant;
import pl.wp.pocztao2.domain.draft.mappers.AttachmentToAttachmentDataMapper;
import pl.wp.pocztao2.domain.draft.mappers.MessageParticipantToDataMapper;
import pl.wp.pocztao2.domain.flashcards.GetFlashcardsOptionsBlocking;
import pl.wp.pocztao2.domain.folder.ObserveTypedFolders;
import pl.wp.pocztao2.domain.gdpr.GetPersistedConsents;
import pl.wp.pocztao2.domain.gdpr.IsConsentStringAccepted;
import pl.wp.pocztao2.domain.gdpr.PersistConsents;
import pl.wp.pocztao2.domain.gdpr.UserNeedToAcceptConsents;
import pl.wp.pocztao2.domain.inbox.ChangeCurrentFolderIdIfNeededImpl;
import pl.wp.pocztao2.domain.inbox.CurrentFolderIdStore;
import pl.wp.pocztao2.domain.inbox.GetCurrentFolderId;
import pl.wp.pocztao2.domain.inbox.GetCurrentFolderIdBlocking;
import pl.wp.pocztao2.domain.inbox.ObserveCurrentFolderId;
import pl.wp.pocztao2.domain.inbox.SetCurrentFolderForMessage;
import pl.wp.pocztao2.domain.inbox.SetCurrentFolderId;
import pl.wp.pocztao2.domain.listing.GetListingRules;
import pl.wp.pocztao2.domain.listing.GetListingRulesBlocking;
import pl.wp.pocztao2.domain.listing.IsMessageInFolderImpl;
import pl.wp.pocztao2.domain.login.GetSavedUserCredentials;
import pl.wp.pocztao2.domain.login.SaveUserCredentials;
import pl.wp.pocztao2.domain.session.GetRefreshSessionCompletable;
import pl.wp.pocztao2.domain.session.InactiveSessionRefresher;
import pl.wp.pocztao2.domain.session.TryToRefreshSession;
import pl.wp.pocztao2.domain.user.GetFullUserName;
import pl.wp.pocztao2.domain.user.prefetch.DataPrefetchStarterImpl;
import pl.wp.pocztao2.domain.user.prefetch.PrefetchAllData;
import pl.wp.pocztao2.domain.user.prefetch.PrefetchOffsetForFolder;
import pl.wp.pocztao2.handlers.intent.IntentDelegate;
import pl.wp.pocztao2.handlers.intent.IntentHandlerFactory;
import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService;
import pl.wp.pocztao2.handlers.intent.notification.NotificationActionHandler;
import pl.wp.pocztao2.handlers.intent.notification.NotificationBackgroundActions;
import pl.wp.pocztao2.handlers.intent.notification.NotificationIntentCleanupDelegate;
import pl.wp.pocztao2.handlers.intent.notification.NotificationIntentHandler;
import pl.wp.pocztao2.hilt.AppComponentEntryPoint;
import pl.wp.pocztao2.hilt.modules.ActivityScopeModule_Companion_ProvideActivityDisposableLifecycleOwnerFactory;
import pl.wp.pocztao2.hilt.modules.AdsModule_ProvideGdprConsentsCreatorFactory;
import pl.wp.pocztao2.hilt.modules.AdsModule_ProvideWpAdsConfiguratorFactory;
import pl.wp.pocztao2.hilt.modules.AndroidModule_Companion_ProvideResourcesFactory;
import pl.wp.pocztao2.hilt.modules.ApplicationModule_Companion_ProvideBlockStoreClientFactory;
import pl.wp.pocztao2.hilt.modules.ApplicationModule_Companion_ProvideLocaleFactory;
import pl.wp.pocztao2.hilt.modules.ApplicationModule_Companion_ProvideMessageNotificationServiceIntentsFactory;
import pl.wp.pocztao2.hilt.modules.ApplicationModule_Companion_ProvideNotificationManagerCompatFactory;
import pl.wp.pocztao2.hilt.modules.ApplicationModule_Companion_ProvideProcessLifecycleFactory;
import pl.wp.pocztao2.hilt.modules.ApplicationModule_Companion_ProvideSharedPreferencesFactory;
import pl.wp.pocztao2.hilt.modules.ApplicationModule_Companion_ProvideThreadManagerFactory;
import pl.wp.pocztao2.hilt.modules.ApplicationModule_Companion_ProvideUriBuilderFactory;
import pl.wp.pocztao2.hilt.modules.GoogleDependenciesModule_ProvideBillingClientBuilder$poczta_pocztao2ReleaseFactory;
import pl.wp.pocztao2.hilt.modules.GoogleDependenciesModule_ProvideFirebaseAnalytics$poczta_pocztao2ReleaseFactory;
import pl.wp.pocztao2.hilt.modules.GoogleDependenciesModule_ProvideFirebaseCrashlytics$poczta_pocztao2ReleaseFactory;
import pl.wp.pocztao2.hilt.modules.GoogleDependenciesModule_ProvideFirebaseMessaging$poczta_pocztao2ReleaseFactory;
import pl.wp.pocztao2.hilt.modules.GoogleDependenciesModule_ProvideFusedLocationProviderClient$poczta_pocztao2ReleaseFactory;
import pl.wp.pocztao2.hilt.modules.GoogleDependenciesModule_ProvideGoogleDeviceType$poczta_pocztao2ReleaseFactory;
import pl.wp.pocztao2.hilt.modules.JsonConvertersModule_ProvideExpirableDataJsonConverterFactory;
import pl.wp.pocztao2.hilt.modules.JsonConvertersModule_ProvideLongJsonConverterFactory;
import pl.wp.pocztao2.hilt.modules.NetworkModule_Companion_ProvideConverterFactoryFactory;
import pl.wp.pocztao2.hilt.modules.NetworkModule_Companion_ProvideGsonBuilderFactory;
import pl.wp.pocztao2.hilt.modules.NetworkModule_Companion_ProvideGsonFactory;
import pl.wp.pocztao2.hilt.modules.NetworkModule_Companion_ProvideOkHttpClientFactory;
import pl.wp.pocztao2.hilt.modules.PersistenceManagersModule_Companion_ProvideGetAliasesFactory;
import pl.wp.pocztao2.hilt.modules.ScribesModule_Companion_ProvidesDotEventScribeFactory;
import pl.wp.pocztao2.hilt.modules.ScribesModule_Companion_ProvidesFirebaseEventScribeFactory;
import pl.wp.pocztao2.hilt.modules.ServicesAvailabilityModule;
import pl.wp.pocztao2.hilt.modules.ServicesAvailabilityModule_ProvideGoogleApiAvailabilityFactory;
import pl.wp.pocztao2.hilt.modules.UiModule_Companion_ProvideToastCreatorFactory;
import pl.wp.pocztao2.hilt.modules.UtilsModule_Companion_ProvideGetRealmSchedulerFactory;
import pl.wp.pocztao2.push.notifications.AreNotificationsAllowed;
import pl.wp.pocztao2.push.notifications.NotificationHandler;
import pl.wp.pocztao2.push.notifications.NotificationStatsSender;
import pl.wp.pocztao2.push.notifications.base.GetNotificationManager;
import pl.wp.pocztao2.push.notifications.base.NotificationBuilderCreator;
import pl.wp.pocztao2.push.notifications.channels.NotificationChannelConfigurator;
import pl.wp.pocztao2.push.notifications.channels.NotificationChannelRegistry;
import pl.wp.pocztao2.push.notifications.message.CreateDraftCreateNotification;
import pl.wp.pocztao2.push.notifications.message.InboxStyleProvider;
import pl.wp.pocztao2.push.notifications.message.MessageNotificationContentCreator;
import pl.wp.pocztao2.push.notifications.message.MessageNotificationCreator;
import pl.wp.pocztao2.push.notifications.message.MessageNotificationIntents;
import pl.wp.pocztao2.push.notifications.message.MessageNotifier;
import pl.wp.pocztao2.push.notifications.message.NotificationSoundUriProvider;
import pl.wp.pocztao2.push.registration.GetDeviceType;
import pl.wp.pocztao2.push.registration.PushTokenManager;
import pl.wp.pocztao2.push.registration.PushTokenManager_MembersInjector;
import pl.wp.pocztao2.push.registration.TokenState;
import pl.wp.pocztao2.push.registration.TokenState_Factory;
import pl.wp.pocztao2.push.registration.TokenValidator;
import pl.wp.pocztao2.push.registration.TokenValidator_Factory;
import pl.wp.pocztao2.push.registration.TokenValidator_MembersInjector;
import pl.wp.pocztao2.remote_config.RemoteConfigImpl;
import pl.wp.pocztao2.remote_config.base.BuildConfigWrapper;
import pl.wp.pocztao2.remote_config.config.FirebaseConfig;
import pl.wp.pocztao2.remote_config.features.FeatureFactory;
import pl.wp.pocztao2.remote_config.features.ads.AdsFeatureProvider;
import pl.wp.pocztao2.remote_config.features.ads.AdsPlatformFeatureProvider;
import pl.wp.pocztao2.remote_config.features.ads.NativeLinkFeatureProvider;
import pl.wp.pocztao2.remote_config.features.onboarding.ListingOnboardingFeatureProvider;
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PremiumAcquisitionInboxBannerFeatureProvider;
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PromoPremiumAcquisitionFeatureProvider;
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagePromotionFeatureProvider;
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagesBadgesFeatureProvider;
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumScreenFeatureProvider;
import pl.wp.pocztao2.remote_config.features.secure_auth.SecureAuthFeatureProvider;
import pl.wp.pocztao2.remote_config.features.stats.LocationStatsFeatureProvider;
import pl.wp.pocztao2.remote_config.hilt.ConfigModule_Companion_ProvideFirebaseRemoteConfig$remote_config_releaseFactory;
import pl.wp.pocztao2.services.availability.GetMobileServicesAvailability;
import pl.wp.pocztao2.services.availability.InitMobileServices;
import pl.wp.pocztao2.services.availability.MobileServicesErrorDialog;
import pl.wp.pocztao2.services.availability.RequireMobileServices;
import pl.wp.pocztao2.services.google.ad.GetGoogleAdvertisingIdInfo;
import pl.wp.pocztao2.services.google.ad.GoogleAdvertisingIdService;
import pl.wp.pocztao2.services.google.analytics.GoogleAnalyticsLoggerService;
import pl.wp.pocztao2.services.google.availability.GetGoogleAvailabilityConnectionStatus;
import pl.wp.pocztao2.services.google.availability.GetGoogleServicesAvailability;
import pl.wp.pocztao2.services.google.availability.GoogleServicesErrorDialog;
import pl.wp.pocztao2.services.google.crash.FirebaseCrashService;
import pl.wp.pocztao2.services.google.market.GoogleMarketUrlProvider;
import pl.wp.pocztao2.services.google.payments.GooglePaymentsController;
import pl.wp.pocztao2.services.google.payments.LifecycleAwareBillingClient;
import pl.wp.pocztao2.services.google.payments.PaymentQueryBuildersCreator;
import pl.wp.pocztao2.services.google.push.DeleteFirebaseToken;
import pl.wp.pocztao2.services.google.push.GetFirebaseToken;
import pl.wp.pocztao2.services.google.push.GetGoogleDeviceType;
import pl.wp.pocztao2.services.google.push.GooglePushTokenService;
import pl.wp.pocztao2.services.map.CameraUpdateCreator;
import pl.wp.pocztao2.services.map.GoogleMapService;
import pl.wp.pocztao2.services.map.MapsFragmentCreator;
import pl.wp.pocztao2.services.market.MarketLauncher;
import pl.wp.pocztao2.statistics.NetworkStatistics;
import pl.wp.pocztao2.statistics.NetworkStatsUrlCreator;
import pl.wp.pocztao2.statistics.PixelShooter;
import pl.wp.pocztao2.statistics.StatsSenderImpl;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.FirebaseAnalyticsEventMapperImpl;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.statistics.cookies.AppCookieInjectorImpl;
import pl.wp.pocztao2.statistics.cookies.ProvidersFactoryImpl;
import pl.wp.pocztao2.statistics.cookies.providers.CreateGrUuidCookie;
import pl.wp.pocztao2.statistics.cookies.providers.CreateStatIdCookiesForSupportedDomains;
import pl.wp.pocztao2.statistics.cookies.providers.DownloadStatIdCookie;
import pl.wp.pocztao2.statistics.cookies.providers.GetAdvUuid;
import pl.wp.pocztao2.statistics.cookies.providers.GetStatIdCookie;
import pl.wp.pocztao2.statistics.cookies.providers.GrUuidCookieEmitterProvider;
import pl.wp.pocztao2.statistics.cookies.providers.StatIdCookieEmitterProvider;
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticationStore;
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticator;
import pl.wp.pocztao2.statistics.dot.DotScreenEventMapperImpl;
import pl.wp.pocztao2.statistics.dot.DotScribeErrorLogger;
import pl.wp.pocztao2.statistics.dot.DotStatsSender;
import pl.wp.pocztao2.statistics.invoice.InvoiceHighlightDisplayRegistrar;
import pl.wp.pocztao2.threads.SystemThreadsImpl;
import pl.wp.pocztao2.ui.activity.ActivityMain;
import pl.wp.pocztao2.ui.activity.ActivityMain_MembersInjector;
import pl.wp.pocztao2.ui.activity.NewAppVersionDialogFactory;
import pl.wp.pocztao2.ui.activity.StartupPopups;
import pl.wp.pocztao2.ui.activity.base.ActivityBase_MembersInjector;
import pl.wp.pocztao2.ui.activity.base.CreatePolishLocaleContext;
import pl.wp.pocztao2.ui.activity.browser_callback.BrowserCallbackActivity;
import pl.wp.pocztao2.ui.activity.browser_callback.BrowserCallbackActivity_MembersInjector;
import pl.wp.pocztao2.ui.activity.captcha.CaptchaActivity;
import pl.wp.pocztao2.ui.activity.captcha.CaptchaActivity_MembersInjector;
import pl.wp.pocztao2.ui.activity.contacts.ActivityContactCard;
import pl.wp.pocztao2.ui.activity.contacts.ActivityContactCard_MembersInjector;
import pl.wp.pocztao2.ui.activity.contacts.TryAddContact;
import pl.wp.pocztao2.ui.activity.highlights.ActivityPayment;
import pl.wp.pocztao2.ui.activity.highlights.ActivityPayment_MembersInjector;
import pl.wp.pocztao2.ui.activity.highlights.PaymentSuccessActivityDialog;
import pl.wp.pocztao2.ui.activity.highlights.onboarding.InvoiceOnboardingDialogActivity;
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox;
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox_MembersInjector;
import pl.wp.pocztao2.ui.activity.lightbox.LightboxActivityIntentFactory;
import pl.wp.pocztao2.ui.activity.login.ActivityLogin;
import pl.wp.pocztao2.ui.activity.login.ActivityLogin_MembersInjector;
import pl.wp.pocztao2.ui.activity.message.ActivityMessage;
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList;
import pl.wp.pocztao2.ui.activity.search.ActivitySearch;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAccount;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAccount_MembersInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAutoresponder;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAutoresponder_MembersInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsBinders;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsBinders_MembersInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsFooter;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsFooter_MembersInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsSendOpinion;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsSendOpinion_MembersInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsVisual;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsVisual_MembersInjector;
import pl.wp.pocztao2.ui.activity.settings.DeleteAccountDialogFactory;
import pl.wp.pocztao2.ui.adverts.NativeLinkDetailsFragment;
import pl.wp.pocztao2.ui.adverts.NativeLinkDetailsFragment_MembersInjector;
import pl.wp.pocztao2.ui.adverts.domain.ControlUrlSender;
import pl.wp.pocztao2.ui.adverts.gdpr.HandleGdprResults;
import pl.wp.pocztao2.ui.adverts.gdpr.SetupUserTargeting;
import pl.wp.pocztao2.ui.cells.CellMessage;
import pl.wp.pocztao2.ui.cells.actions.DeleteDraftWithSnackbar;
import pl.wp.pocztao2.ui.customcomponents.DraftSendErrorDelegate;
import pl.wp.pocztao2.ui.customcomponents.LogoutService;
import pl.wp.pocztao2.ui.customcomponents.OutboxMessageErrorDelegate;
import pl.wp.pocztao2.ui.customcomponents.chips.FindContactsBlocking;
import pl.wp.pocztao2.ui.customcomponents.chips.RecipientEditTextView;
import pl.wp.pocztao2.ui.customcomponents.inbox.ToolbarManager;
import pl.wp.pocztao2.ui.customcomponents.messagelist.CellMessageWebViewCacher;
import pl.wp.pocztao2.ui.customcomponents.messagelist.CellMessageWebViewCacher_MembersInjector;
import pl.wp.pocztao2.ui.customcomponents.messagelist.MessageHtmlPresentation;
import pl.wp.pocztao2.ui.customcomponents.conversations.ConfirmPermanentDeleteDialogCreator;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.messages.CloseMessageListWithLabelChange;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.messages.NavigationMessageListNormalController;
import pl.wp.pocztao2.ui.customcomponents.snackbar.CreateSnackbarDecorator;
import pl.wp.pocztao2.ui.customcomponents.snackbar.CreateUndoSnackbarButton;
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogSpinner;
import pl.wp.pocztao2.ui.customcomponents.spinner.FoldersToDialogFolderMapper;
import pl.wp.pocztao2.ui.customcomponents.tooltip.GetSearchOnboardingBalloon;
import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2;
import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2_MembersInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox_MembersInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainOptions;
import pl.wp.pocztao2.ui.fragment.FragmentMainOptions_MembersInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainPremium;
import pl.wp.pocztao2.ui.fragment.FragmentMainPremium_MembersInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainSearch;
import pl.wp.pocztao2.ui.fragment.FragmentMainTools;
import pl.wp.pocztao2.ui.fragment.PerformHomeConversationOperation;
import pl.wp.pocztao2.ui.fragment.attachments.FragmentAttachments;
import pl.wp.pocztao2.ui.fragment.attachments.FragmentAttachments_MembersInjector;
import pl.wp.pocztao2.ui.fragment.base.FragmentBase_MembersInjector;
import pl.wp.pocztao2.ui.fragment.contacts.FragmentContact;
import pl.wp.pocztao2.ui.fragment.contacts.FragmentContact_MembersInjector;
import pl.wp.pocztao2.ui.fragment.contacts.TryGetContacts;
import pl.wp.pocztao2.ui.fragment.dialogs.DialogChangeFolder;
import pl.wp.pocztao2.ui.fragment.dialogs.LoadingDialogBuilder;
import pl.wp.pocztao2.ui.fragment.dialogs.UnsecureConnectionDialog;
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogData;
import pl.wp.pocztao2.ui.fragment.dialogs.base.view.BindCustomDialogButtonData;
import pl.wp.pocztao2.ui.fragment.dialogs.base.view.BindCustomDialogContent;
import pl.wp.pocztao2.ui.fragment.dialogs.base.view.BindCustomDialogData;
import pl.wp.pocztao2.ui.fragment.dialogs.base.view.CustomDialog;
import pl.wp.pocztao2.ui.fragment.dialogs.base.view.GetAlertDialogBuilder;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsDialogFragment;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsDialogFragment_MembersInjector;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsMapFragmentCreator;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.PaymentDetailsDialogFragment;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.PaymentDetailsDialogFragment_MembersInjector;
import pl.wp.pocztao2.ui.fragment.lightbox.FragmentLightboxItem;
import pl.wp.pocztao2.ui.fragment.lightbox.FragmentLightboxItem_MembersInjector;
import pl.wp.pocztao2.ui.fragment.login.FragmentLogin;
import pl.wp.pocztao2.ui.fragment.login.FragmentLoginV2;
import pl.wp.pocztao2.ui.fragment.login.LaunchRecoverPassword;
import pl.wp.pocztao2.ui.fragment.login.OneLoginButtonDelegate;
import pl.wp.pocztao2.ui.fragment.login.tooltip.GetTwoFactorRequiredTooltip;
import pl.wp.pocztao2.ui.fragment.login.tooltip.GetTwoFactorRequiredTooltipText;
import pl.wp.pocztao2.ui.fragment.mailings.FragmentMailings;
import pl.wp.pocztao2.ui.fragment.mailings.FragmentMailings_MembersInjector;
import pl.wp.pocztao2.ui.fragment.message.FragmentConversation;
import pl.wp.pocztao2.ui.fragment.message.FragmentConversation_MembersInjector;
import pl.wp.pocztao2.ui.fragment.message.FragmentMessage;
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList;
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList_MembersInjector;
import pl.wp.pocztao2.ui.fragment.message.GetTrustedSenderTooltip;
import pl.wp.pocztao2.ui.fragment.search.GetMergedMessages;
import pl.wp.pocztao2.ui.fragment.search.SearchItemClickRouter;
import pl.wp.pocztao2.ui.fragment.settings.FragmentSettingsSendOpinion;
import pl.wp.pocztao2.ui.fragment.settings.FragmentSettingsSendOpinion_MembersInjector;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentAttachmentsList;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentAttachmentsList_MembersInjector;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentConversationList;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentConversationList_MembersInjector;
import pl.wp.pocztao2.ui.listing.base.ConversationOperationIntentFacade;
import pl.wp.pocztao2.ui.listing.inbox.InboxState;
import pl.wp.pocztao2.ui.listing.inbox.InboxViewModel;
import pl.wp.pocztao2.ui.listing.inbox.domain.PremiumStatusCache;
import pl.wp.pocztao2.ui.location.LocationOnboardingState;
import pl.wp.pocztao2.ui.location.LocationOnboardingViewModel;
import pl.wp.pocztao2.ui.message.ConversationState;
import pl.wp.pocztao2.ui.message.ConversationViewModel;
import pl.wp.pocztao2.ui.message.generator.ConversationCellsBuilder;
import pl.wp.pocztao2.ui.message.generator.ConversationCellsBuilder_Factory;
import pl.wp.pocztao2.ui.message.generator.ViewCellsGenerator;
import pl.wp.pocztao2.ui.message.generator.ViewCellsGeneratorCreator;
import pl.wp.pocztao2.ui.message.generator.functions.GetSpamNoticeForMessageCell;
import pl.wp.pocztao2.ui.notifications.OpenNotificationsSettings;
import pl.wp.pocztao2.ui.notifications.SetupAllowNotificationsPrompt;
import pl.wp.pocztao2.ui.notifications.snackbars.SnackbarProviderFactoryImpl;
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast;
import pl.wp.pocztao2.ui.notifications.toasts.errors.ToastProviderFactoryImpl;
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast;
import pl.wp.pocztao2.ui.notifications.toasts.info.ToastCreator;
import pl.wp.pocztao2.ui.premium.PremiumPackagesState;
import pl.wp.pocztao2.ui.premium.PremiumPackagesViewModel;
import pl.wp.pocztao2.ui.premium.PremiumStatusState;
import pl.wp.pocztao2.ui.premium.PremiumStatusViewModel;
import pl.wp.pocztao2.ui.premium.PurchaseConsumeState;
import pl.wp.pocztao2.ui.premium.PurchaseConsumeViewModel;
import pl.wp.pocztao2.ui.premium.mapper.AccountAvailablePackagesEntityToStateMapper;
import pl.wp.pocztao2.ui.premium.mapper.CreateAvailablePackage;
import pl.wp.pocztao2.ui.premium.mapper.PackagePromotionEntityToStateMapper;
import pl.wp.pocztao2.ui.premium.mapper.PackagePurchaseEntityToStateMapper;
import pl.wp.pocztao2.ui.premium.mapper.PackagePurchaseErrorMapper;
import pl.wp.pocztao2.ui.premium.mapper.PremiumStatusResultToPremiumStatusMapper;
import pl.wp.pocztao2.ui.settings.binders.BindersState;
import pl.wp.pocztao2.ui.settings.binders.BindersViewModel;
import pl.wp.pocztao2.ui.settings.binders.mapper.BinderIdentifierEntityToStateMapper;
import pl.wp.pocztao2.ui.settings.binders.mapper.ClassicBinderEntityToStateMapper;
import pl.wp.pocztao2.ui.settings.binders.mapper.ListingSettingsEntityToStateMapper;
import pl.wp.pocztao2.ui.settings.binders.mapper.ListingSettingsStateToEntityMapper;
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState;
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel;
import pl.wp.pocztao2.ui.settings.visual.mapper.ThemeModeDataToEntityMapper;
import pl.wp.pocztao2.ui.settings.visual.mapper.ThemeModeEntityToDataMapper;
import pl.wp.pocztao2.ui.tools.mailings.MailingsState;
import pl.wp.pocztao2.ui.tools.mailings.MailingsViewModel;
import pl.wp.pocztao2.ui.tools.mailings.mapper.MailingSenderToStateMapper;
import pl.wp.pocztao2.ui.user.CurrentUserState;
import pl.wp.pocztao2.ui.user.CurrentUserViewModel;
import pl.wp.pocztao2.ui.user.mappers.UserLogoutReasonMapper;
import pl.wp.pocztao2.ui.utils.BrowserUriHandler;
import pl.wp.pocztao2.ui.utils.SetupMainToolbar;
import pl.wp.pocztao2.ui.utils.WithCurrentFolderId;
import pl.wp.pocztao2.ui.utils.WithPremiumFeatureEnabled;
import pl.wp.pocztao2.ui.viewcontroller.viewcontrollers.message.ComposerController;
import pl.wp.pocztao2.ui.viewcontroller.viewmanagers.message.ComposerViewManager;
import pl.wp.pocztao2.ui.viewcontroller.viewmanagers.message.ComposerViewManager_MembersInjector;
import pl.wp.pocztao2.utils.CascadeRemoveMessages_Factory;
import pl.wp.pocztao2.utils.RunnableDelayer;
import pl.wp.pocztao2.utils.ads.GenerateHashedEmailForAds;
import pl.wp.pocztao2.utils.ads.InitAds;
import pl.wp.pocztao2.utils.ads.InitWpAds;
import pl.wp.pocztao2.utils.clock.Clock;
import pl.wp.pocztao2.utils.date.AttachmentsDateTextGenerator;
import pl.wp.pocztao2.utils.date.GetDateFormat;
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator;
import pl.wp.pocztao2.utils.date.PremiumExpirationDateGenerator;
import pl.wp.pocztao2.utils.errors.ServerErrorHandler;
import pl.wp.pocztao2.utils.file.FileCreator;
import pl.wp.pocztao2.utils.file.TakePersistableUriPermission;
import pl.wp.pocztao2.utils.html.CreateIndentedBulletList;
import pl.wp.pocztao2.utils.html.GenerateSnippetFromHtml;
import pl.wp.pocztao2.utils.html.HtmlPurifier;
import pl.wp.pocztao2.utils.html.MarginBulletSpanCreator;
import pl.wp.pocztao2.utils.html.ParseHtmlWithBulletList;
import pl.wp.pocztao2.utils.image.GetGlideHeadersWithUserAgent;
import pl.wp.pocztao2.utils.image.GetGlideOkHttpUrlLoader;
import pl.wp.pocztao2.utils.image.GetGlideRequestManager;
import pl.wp.pocztao2.utils.image.GetGlideRxRequestListener;
import pl.wp.pocztao2.utils.image.GetGlideUrlWithUserAgent;
import pl.wp.pocztao2.utils.image.GetUriFromFile;
import pl.wp.pocztao2.utils.image.GlideImageLoader;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;
import pl.wp.pocztao2.utils.image.ImageLoadingExceptionFactory;
import pl.wp.pocztao2.utils.json.JsonConverter;
import pl.wp.pocztao2.utils.launcher.BrowserLauncher;
import pl.wp.pocztao2.utils.lifecycle.DoOnLifecycleEvent;
import pl.wp.pocztao2.utils.network.UrlCallerImpl;
import pl.wp.pocztao2.utils.resources.GetDimension;
import pl.wp.pocztao2.utils.resources.GetDrawable;
import pl.wp.pocztao2.utils.resources.GetScaledInRelationDrawable;
import pl.wp.pocztao2.utils.resources.GetString;
import pl.wp.pocztao2.utils.rx.CompletableDialog;
import pl.wp.pocztao2.utils.rx.RxErrorLogger;
import pl.wp.pocztao2.utils.statistics.CrashlyticsUtils;
import pl.wp.pocztao2.utils.statistics.GetUserCrashlyticsId;
import pl.wp.pocztao2.utils.survey.Survey;
import pl.wp.pocztao2.utils.view.GetThemeAttributeValue;
import pl.wp.scriptorium.dot.DotEventScribe;
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEventScribe;
import pl.wp.tools.components.XdList;
import pl.wp.ui_home.AcquisitionState;
import pl.wp.ui_home.AcquisitionViewModel;
import pl.wp.ui_home.HomeState;
import pl.wp.ui_home.HomeViewModel;
import pl.wp.ui_home.OnboardingState;
import pl.wp.ui_home.OnboardingViewModel;
import pl.wp.ui_home.ads.AdsSlotsEntityToStateMapper;
import pl.wp.ui_home.ads.AdsState;
import pl.wp.ui_home.ads.AdsViewModel;
import pl.wp.ui_home.ads.hilt.PageViewIdProviderModule;
import pl.wp.ui_home.flashcard.InvoiceFlashcardState;
import pl.wp.ui_home.flashcard.InvoiceFlashcardViewModel;
import pl.wp.ui_home.flashcard.mappers.InvoiceFlashcardEntityToStateMapper;
import pl.wp.ui_home.functions.GetConversationActions;
import pl.wp.ui_home.functions.GetFolderTargetsForConversationMove;
import pl.wp.ui_home.functions.GetGestureDeleteConversationActions;
import pl.wp.ui_home.mappers.AcquisitionPremiumBannerEntityToStateMapper;
import pl.wp.ui_home.mappers.ConversationEntityToStateMapper;
import pl.wp.ui_home.mappers.FoldersEntityToFolderTabsMapper;
import pl.wp.ui_home.mappers.ParticipantEntityToStateMapper;
import pl.wp.ui_home.mappers.PromoPanelEntityToStateMapper;
import pl.wp.ui_home.mappers.SendingDraftEntityToStateMapper;
import pl.wp.ui_shared.commons.CoroutineDispatchers;
import pl.wp.ui_shared.commons.RestartableMultiObserve;
import pl.wp.ui_shared.commons.RestartableObserve;
import pl.wp.ui_shared.commons.UIClockImpl;
import pl.wp.ui_shared.folders.FoldersState;
import pl.wp.ui_shared.folders.FoldersViewModel;
import pl.wp.ui_shared.folders.dialogs.clear.ClearFolderState;
import pl.wp.ui_shared.folders.dialogs.clear.ClearFolderViewModel;
import pl.wp.ui_shared.folders.dialogs.upsert.UpsertFolderState;
import pl.wp.ui_shared.folders.dialogs.upsert.UpsertFolderViewModel;
import pl.wp.ui_shared.folders.dialogs.upsert.functions.GetParentFolders;
import pl.wp.ui_shared.folders.dialogs.upsert.functions.GetUpsertFolderName;
import pl.wp.ui_shared.folders.dialogs.upsert.functions.GetUpsertFolderParentId;
import pl.wp.ui_shared.folders.dialogs.upsert.mappers.InvalidFolderNameErrorMapper;
import pl.wp.ui_shared.folders.dialogs.upsert.mappers.ValidationResultMapper;
import pl.wp.ui_shared.folders.functions.CanDeleteConversationFrom;
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper;
import pl.wp.ui_shared.folders.mappers.FolderIdentifierToIdMapper;
import pl.wp.ui_shared.folders.mappers.FoldersToStateFoldersMapper;
import pl.wp.ui_shared.folders.mappers.MainFolderIdentifierToIdMapper;
import pl.wp.ui_shared.folders.mappers.SystemFolderIdentifierToIdMapper;
import pl.wp.ui_shared.messenger.Messenger;
import pl.wp.ui_shared.messenger.PromptMessage;
import pl.wp.ui_shared.theme.AppColors;
import pl.wp.ui_shared.theme.GetBrandColors;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The app's Hilt component tree (singleton, activity-retained, activity, fragment, view, view with
 * fragment, service, view-model and Mavericks view-model components), in the form of Dagger's
 * generated code: no annotation processor runs in this build. It builds what the first commit's
 * factories, members injectors and Hilt modules name, and the classes whose generated factories R8
 * inlined, through their constructors.
 */
public final class DaggerProdApplicationPoczta_HiltComponents_SingletonC {
  private DaggerProdApplicationPoczta_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private ServicesAvailabilityModule servicesAvailabilityModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder servicesAvailabilityModule(ServicesAvailabilityModule servicesAvailabilityModule) {
      this.servicesAvailabilityModule = Preconditions.checkNotNull(servicesAvailabilityModule);
      return this;
    }

    public ProdApplicationPoczta_HiltComponents$SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (servicesAvailabilityModule == null) {
        this.servicesAvailabilityModule = new ServicesAvailabilityModule();
      }
      return new SingletonCImpl(applicationContextModule, servicesAvailabilityModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ProdApplicationPoczta_HiltComponents$ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ProdApplicationPoczta_HiltComponents$ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ProdApplicationPoczta_HiltComponents$FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl;
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ProdApplicationPoczta_HiltComponents$ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ProdApplicationPoczta_HiltComponents$ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ProdApplicationPoczta_HiltComponents$ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ProdApplicationPoczta_HiltComponents$ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class MavericksViewModelCBuilder implements MavericksViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private MavericksViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MavericksViewModelComponent build() {
      return new MavericksViewModelCImpl(singletonCImpl);
    }
  }

  private static final class SingletonCImpl extends ProdApplicationPoczta_HiltComponents$SingletonC implements NativeLinkDetailsFragment.NativeLinkDetailsEntryPoint, AppComponentEntryPoint {
    final ApplicationContextModule applicationContextModule;

    final ServicesAvailabilityModule servicesAvailabilityModule;

    private final SingletonCImpl singletonCImpl = this;

    SingletonCImpl(ApplicationContextModule applicationContextModule, ServicesAvailabilityModule servicesAvailabilityModule) {
      this.applicationContextModule = applicationContextModule;
      this.servicesAvailabilityModule = servicesAvailabilityModule;
      initialize();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public MavericksViewModelComponentBuilder mavericksViewModelComponentBuilder() {
      return new MavericksViewModelCBuilder(singletonCImpl);
    }

    Provider<AdsConfigDaoImpl> adsConfigDaoImplProvider;
    Provider<AliasesDaoImpl> aliasesDaoImplProvider;
    Provider<AppCookieInjectorImpl> appCookieInjectorImplProvider;
    Provider<AttachmentToAttachmentDataMapper> attachmentToAttachmentDataMapperProvider;
    Provider<AutoSessionRefreshInterceptor> autoSessionRefreshInterceptorProvider;
    Provider<BillingClient.Builder> billingClientBuilderProvider;
    Provider<Connection> connectionProvider;
    Provider<ContactsDaoImpl> contactsDaoImplProvider;
    Provider<ConversationCellsBuilder> conversationCellsBuilderProvider;
    Provider<CookieCache> cookieCacheProvider;
    Provider<CookieDaoImpl> cookieDaoImplProvider;
    Provider<CookieJarImpl> cookieJarImplProvider;
    Provider<CookieManager> cookieManagerProvider;
    Provider<pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.create.CreateDraft> createDraftProvider;
    Provider<CreateLocalDraftsMergedWithRemote> createLocalDraftsMergedWithRemoteProvider;
    Provider<CreateMessageAttributesLocalDto> createMessageAttributesLocalDtoProvider;
    Provider<CurrentFolderIdStore> currentFolderIdStoreProvider;
    Provider<OkHttpClient> dataOkHttpClientProvider;
    Provider<DataPrefetchStarterImpl> dataPrefetchStarterImplProvider;
    Provider<DelayNextVersionCheckOperation> delayNextVersionCheckOperationProvider;
    Provider<DeleteDraftOperation> deleteDraftOperationProvider;
    Provider<DeleteMessages> deleteMessagesProvider;
    Provider<DotStatsSender> dotStatsSenderProvider;
    Provider<DownloadStatIdCookie> downloadStatIdCookieProvider;
    Provider<DraftLocalRepositoryImpl> draftLocalRepositoryImplProvider;
    Provider<EventManager> eventManagerProvider;
    Provider<FlashcardsDaoImpl> flashcardsDaoImplProvider;
    Provider<FolderCountersDaoImpl> folderCountersDaoImplProvider;
    Provider<GetAutoresponderOperation> getAutoresponderOperationProvider;
    Provider<GetNhId> getNhIdProvider;
    Provider<GetParticipantsDataAsReplyTo> getParticipantsDataAsReplyToProvider;
    Provider<GetParticipantsDataAsReplyToAll> getParticipantsDataAsReplyToAllProvider;
    Provider<GetRealmScheduler> getRealmSchedulerProvider;
    Provider<GetVersionInfoOperation> getVersionInfoOperationProvider;
    Provider<GoogleAnalyticsLoggerService> googleAnalyticsLoggerServiceProvider;
    Provider<GoogleApiAvailability> googleApiAvailabilityProvider;
    Provider<InMemoryPageViewIdLocalRepository> inMemoryPageViewIdLocalRepositoryProvider;
    Provider<InvoiceHighlightDisplayRegistrar> invoiceHighlightDisplayRegistrarProvider;
    Provider<ListingOnboardingDaoImpl> listingOnboardingDaoImplProvider;
    Provider<ListingRulesDaoImpl> listingRulesDaoImplProvider;
    Provider<LocationStatisticsDaoImpl> locationStatisticsDaoImplProvider;
    Provider<LogoutReasonCache> logoutReasonCacheProvider;
    Provider<LogoutReasonDaoImpl> logoutReasonDaoImplProvider;
    Provider<MailingSenderDaoImpl> mailingSenderDaoImplProvider;
    Provider<MessageDaoImpl> messageDaoImplProvider;
    Provider<MessageParticipantToDataMapper> messageParticipantToDataMapperProvider;
    Provider<MessagesLocalRepositoryImpl> messagesLocalRepositoryImplProvider;
    Provider<MessagesRemoteRepositoryImpl> messagesRemoteRepositoryImplProvider;
    Provider<Messenger> messengerProvider;
    Provider<NotificationHandler> notificationHandlerProvider;
    Provider<NotificationStatsSender> notificationStatsSenderProvider;
    Provider<OffsetInfoRemoteRepositoryImpl> offsetInfoRemoteRepositoryImplProvider;
    Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
    Provider<OnboardingsDaoImpl> onboardingsDaoImplProvider;
    Provider<PageViewIdDaoImpl> pageViewIdDaoImplProvider;
    Provider<PendingPurchaseConsumeDaoImpl> pendingPurchaseConsumeDaoImplProvider;
    Provider<PersistMessages> persistMessagesProvider;
    Provider<CookieCache> persistentCookiesCookieCacheProvider;
    Provider<PrefetchDaoImpl> prefetchDaoImplProvider;
    Provider<PremiumAcquisitionInboxBannerDaoImpl> premiumAcquisitionInboxBannerDaoImplProvider;
    Provider<PremiumFeatureConfigDaoImpl> premiumFeatureConfigDaoImplProvider;
    Provider<PremiumPackagesDaoImpl> premiumPackagesDaoImplProvider;
    Provider<PremiumStatusCache> premiumStatusCacheProvider;
    Provider<PremiumStatusDaoImpl> premiumStatusDaoImplProvider;
    Provider<ProfileDaoImpl> profileDaoImplProvider;
    Provider<PromoPremiumAcquisitionDaoImpl> promoPremiumAcquisitionDaoImplProvider;
    Provider<RealmConfiguration> realmConfigurationProvider;
    Provider<RefreshSessionOperation> refreshSessionOperationProvider;
    Provider<RestartableObserve> restartableObserveProvider;
    Provider<Retrofit.Builder> retrofitBuilderProvider;
    Provider<pl.wp.data.base.retrofit.RetrofitCreator> retrofitCreatorProvider;
    Provider<pl.wp.pocztao2.api.RetrofitCreator> retrofitCreator2Provider;
    Provider<Router> routerProvider;
    Provider<SecureAuthenticator> secureAuthenticatorProvider;
    Provider<SendDraftOperation> sendDraftOperationProvider;
    Provider<SendingDraftDaoImpl> sendingDraftDaoImplProvider;
    Provider<CookieCache> sessionCookiesCookieCacheProvider;
    Provider<SessionManager> sessionManagerProvider;
    Provider<SetAutoresponderOperation> setAutoresponderOperationProvider;
    Provider<SharedPreferences> sharedPreferencesProvider;
    Provider<StateVerifierImpl> stateVerifierImplProvider;
    Provider<Survey> surveyProvider;
    Provider<SurveyDaoImpl> surveyDaoImplProvider;
    Provider<SyncDraftsOperation> syncDraftsOperationProvider;
    Provider<ThemeModeDaoImpl> themeModeDaoImplProvider;
    Provider<TooltipsDaoImpl> tooltipsDaoImplProvider;
    Provider<UnsubscribeConfirmationSuppressionDaoImpl> unsubscribeConfirmationSuppressionDaoImplProvider;
    Provider<UnsubscribeDaoImpl> unsubscribeDaoImplProvider;
    Provider<UnsubscriberPromoDaoImpl> unsubscriberPromoDaoImplProvider;
    Provider<UpdateComposerPropertiesOperation> updateComposerPropertiesOperationProvider;
    Provider<UpdateUserActionPropertiesOperation> updateUserActionPropertiesOperationProvider;
    Provider<Uri.Builder> uriBuilderProvider;
    Provider<UserBirthdateDaoImpl> userBirthdateDaoImplProvider;
    Provider<UserDaoImpl> userDaoImplProvider;
    Provider<UserDataDaoImpl> userDataDaoImplProvider;
    Provider<UserFoldersDaoImpl> userFoldersDaoImplProvider;
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> workerConsumePurchaseJobWorkerProvider;
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> workerIpv6JobWorkerProvider;
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> workerSyncAfterOfflineJobWorkerProvider;
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> workerSyncDraftWorkerProvider;
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> workerSyncDraftsJobWorkerProvider;
    Provider<FlashcardLocalRepositoryImpl> flashcardLocalRepositoryImplProvider;
    Provider<FlashcardsRemoteRepositoryImpl> flashcardsRemoteRepositoryImplProvider;
    Provider<FoldersRemoteRepositoryImpl> foldersRemoteRepositoryImplProvider;
    Provider<GetFlashcardsOptionsFromRemote> getFlashcardsOptionsFromRemoteProvider;
    Provider<ProfileFoldersRemoteRepositoryImpl> profileFoldersRemoteRepositoryImplProvider;
    Provider<ProfileLocalRepositoryImpl> profileLocalRepositoryImplProvider;
    Provider<ProfileRemoteRepositoryImpl> profileRemoteRepositoryImplProvider;
    Provider<DotEventScribe> dotEventScribeProvider;
    Provider<FirebaseAnalyticsEventScribe> firebaseAnalyticsEventScribeProvider;
    Provider<MarketLauncher> marketLauncherProvider;
    Provider<SecureAuthenticationStore> secureAuthenticationStoreProvider;
    Provider<SyncAppLifecycleObserver> syncAppLifecycleObserverProvider;

    private void initialize() {
      this.adsConfigDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<AdsConfigDaoImpl>(singletonCImpl, 0));
      this.aliasesDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<AliasesDaoImpl>(singletonCImpl, 1));
      this.appCookieInjectorImplProvider = DoubleCheck.provider(new SwitchingProvider<AppCookieInjectorImpl>(singletonCImpl, 2));
      this.attachmentToAttachmentDataMapperProvider = new SwitchingProvider<AttachmentToAttachmentDataMapper>(singletonCImpl, 3);
      this.autoSessionRefreshInterceptorProvider = new SwitchingProvider<AutoSessionRefreshInterceptor>(singletonCImpl, 4);
      this.billingClientBuilderProvider = new SwitchingProvider<BillingClient.Builder>(singletonCImpl, 5);
      this.connectionProvider = DoubleCheck.provider(new SwitchingProvider<Connection>(singletonCImpl, 6));
      this.contactsDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<ContactsDaoImpl>(singletonCImpl, 7));
      this.conversationCellsBuilderProvider = new SwitchingProvider<ConversationCellsBuilder>(singletonCImpl, 8);
      this.cookieCacheProvider = DoubleCheck.provider(new SwitchingProvider<CookieCache>(singletonCImpl, 9));
      this.cookieDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<CookieDaoImpl>(singletonCImpl, 10));
      this.cookieJarImplProvider = DoubleCheck.provider(new SwitchingProvider<CookieJarImpl>(singletonCImpl, 11));
      this.cookieManagerProvider = DoubleCheck.provider(new SwitchingProvider<CookieManager>(singletonCImpl, 12));
      this.createDraftProvider = new SwitchingProvider<pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.create.CreateDraft>(singletonCImpl, 13);
      this.createLocalDraftsMergedWithRemoteProvider = new SwitchingProvider<CreateLocalDraftsMergedWithRemote>(singletonCImpl, 14);
      this.createMessageAttributesLocalDtoProvider = new SwitchingProvider<CreateMessageAttributesLocalDto>(singletonCImpl, 15);
      this.currentFolderIdStoreProvider = DoubleCheck.provider(new SwitchingProvider<CurrentFolderIdStore>(singletonCImpl, 16));
      this.dataOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 17));
      this.dataPrefetchStarterImplProvider = DoubleCheck.provider(new SwitchingProvider<DataPrefetchStarterImpl>(singletonCImpl, 18));
      this.delayNextVersionCheckOperationProvider = new SwitchingProvider<DelayNextVersionCheckOperation>(singletonCImpl, 19);
      this.deleteDraftOperationProvider = new SwitchingProvider<DeleteDraftOperation>(singletonCImpl, 20);
      this.deleteMessagesProvider = new SwitchingProvider<DeleteMessages>(singletonCImpl, 21);
      this.dotStatsSenderProvider = new SwitchingProvider<DotStatsSender>(singletonCImpl, 22);
      this.downloadStatIdCookieProvider = new SwitchingProvider<DownloadStatIdCookie>(singletonCImpl, 23);
      this.draftLocalRepositoryImplProvider = new SwitchingProvider<DraftLocalRepositoryImpl>(singletonCImpl, 24);
      this.eventManagerProvider = DoubleCheck.provider(new SwitchingProvider<EventManager>(singletonCImpl, 25));
      this.flashcardsDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<FlashcardsDaoImpl>(singletonCImpl, 26));
      this.folderCountersDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<FolderCountersDaoImpl>(singletonCImpl, 27));
      this.getAutoresponderOperationProvider = new SwitchingProvider<GetAutoresponderOperation>(singletonCImpl, 28);
      this.getNhIdProvider = new SwitchingProvider<GetNhId>(singletonCImpl, 29);
      this.getParticipantsDataAsReplyToProvider = new SwitchingProvider<GetParticipantsDataAsReplyTo>(singletonCImpl, 30);
      this.getParticipantsDataAsReplyToAllProvider = new SwitchingProvider<GetParticipantsDataAsReplyToAll>(singletonCImpl, 31);
      this.getRealmSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<GetRealmScheduler>(singletonCImpl, 32));
      this.getVersionInfoOperationProvider = new SwitchingProvider<GetVersionInfoOperation>(singletonCImpl, 33);
      this.googleAnalyticsLoggerServiceProvider = new SwitchingProvider<GoogleAnalyticsLoggerService>(singletonCImpl, 34);
      this.googleApiAvailabilityProvider = DoubleCheck.provider(new SwitchingProvider<GoogleApiAvailability>(singletonCImpl, 35));
      this.inMemoryPageViewIdLocalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InMemoryPageViewIdLocalRepository>(singletonCImpl, 36));
      this.invoiceHighlightDisplayRegistrarProvider = DoubleCheck.provider(new SwitchingProvider<InvoiceHighlightDisplayRegistrar>(singletonCImpl, 37));
      this.listingOnboardingDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<ListingOnboardingDaoImpl>(singletonCImpl, 38));
      this.listingRulesDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<ListingRulesDaoImpl>(singletonCImpl, 39));
      this.locationStatisticsDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<LocationStatisticsDaoImpl>(singletonCImpl, 40));
      this.logoutReasonCacheProvider = DoubleCheck.provider(new SwitchingProvider<LogoutReasonCache>(singletonCImpl, 41));
      this.logoutReasonDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<LogoutReasonDaoImpl>(singletonCImpl, 42));
      this.mailingSenderDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<MailingSenderDaoImpl>(singletonCImpl, 43));
      this.messageDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<MessageDaoImpl>(singletonCImpl, 44));
      this.messageParticipantToDataMapperProvider = new SwitchingProvider<MessageParticipantToDataMapper>(singletonCImpl, 45);
      this.messagesLocalRepositoryImplProvider = new SwitchingProvider<MessagesLocalRepositoryImpl>(singletonCImpl, 46);
      this.messagesRemoteRepositoryImplProvider = new SwitchingProvider<MessagesRemoteRepositoryImpl>(singletonCImpl, 47);
      this.messengerProvider = DoubleCheck.provider(new SwitchingProvider<Messenger>(singletonCImpl, 48));
      this.notificationHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationHandler>(singletonCImpl, 49));
      this.notificationStatsSenderProvider = DoubleCheck.provider(new SwitchingProvider<NotificationStatsSender>(singletonCImpl, 50));
      this.offsetInfoRemoteRepositoryImplProvider = new SwitchingProvider<OffsetInfoRemoteRepositoryImpl>(singletonCImpl, 51);
      this.okHttpClientBuilderProvider = new SwitchingProvider<OkHttpClient.Builder>(singletonCImpl, 52);
      this.onboardingsDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingsDaoImpl>(singletonCImpl, 53));
      this.pageViewIdDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<PageViewIdDaoImpl>(singletonCImpl, 54));
      this.pendingPurchaseConsumeDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<PendingPurchaseConsumeDaoImpl>(singletonCImpl, 55));
      this.persistMessagesProvider = new SwitchingProvider<PersistMessages>(singletonCImpl, 56);
      this.persistentCookiesCookieCacheProvider = DoubleCheck.provider(new SwitchingProvider<CookieCache>(singletonCImpl, 57));
      this.prefetchDaoImplProvider = new SwitchingProvider<PrefetchDaoImpl>(singletonCImpl, 58);
      this.premiumAcquisitionInboxBannerDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<PremiumAcquisitionInboxBannerDaoImpl>(singletonCImpl, 59));
      this.premiumFeatureConfigDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<PremiumFeatureConfigDaoImpl>(singletonCImpl, 60));
      this.premiumPackagesDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<PremiumPackagesDaoImpl>(singletonCImpl, 61));
      this.premiumStatusCacheProvider = DoubleCheck.provider(new SwitchingProvider<PremiumStatusCache>(singletonCImpl, 62));
      this.premiumStatusDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<PremiumStatusDaoImpl>(singletonCImpl, 63));
      this.profileDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDaoImpl>(singletonCImpl, 64));
      this.promoPremiumAcquisitionDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<PromoPremiumAcquisitionDaoImpl>(singletonCImpl, 65));
      this.realmConfigurationProvider = new SwitchingProvider<RealmConfiguration>(singletonCImpl, 66);
      this.refreshSessionOperationProvider = new SwitchingProvider<RefreshSessionOperation>(singletonCImpl, 67);
      this.restartableObserveProvider = new SwitchingProvider<RestartableObserve>(singletonCImpl, 68);
      this.retrofitBuilderProvider = new SwitchingProvider<Retrofit.Builder>(singletonCImpl, 69);
      this.retrofitCreatorProvider = new SwitchingProvider<pl.wp.data.base.retrofit.RetrofitCreator>(singletonCImpl, 70);
      this.retrofitCreator2Provider = new SwitchingProvider<pl.wp.pocztao2.api.RetrofitCreator>(singletonCImpl, 71);
      this.routerProvider = DoubleCheck.provider(new SwitchingProvider<Router>(singletonCImpl, 72));
      this.secureAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<SecureAuthenticator>(singletonCImpl, 73));
      this.sendDraftOperationProvider = new SwitchingProvider<SendDraftOperation>(singletonCImpl, 74);
      this.sendingDraftDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<SendingDraftDaoImpl>(singletonCImpl, 75));
      this.sessionCookiesCookieCacheProvider = DoubleCheck.provider(new SwitchingProvider<CookieCache>(singletonCImpl, 76));
      this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 77));
      this.setAutoresponderOperationProvider = new SwitchingProvider<SetAutoresponderOperation>(singletonCImpl, 78);
      this.sharedPreferencesProvider = new SwitchingProvider<SharedPreferences>(singletonCImpl, 79);
      this.stateVerifierImplProvider = DoubleCheck.provider(new SwitchingProvider<StateVerifierImpl>(singletonCImpl, 80));
      this.surveyProvider = DoubleCheck.provider(new SwitchingProvider<Survey>(singletonCImpl, 81));
      this.surveyDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<SurveyDaoImpl>(singletonCImpl, 82));
      this.syncDraftsOperationProvider = new SwitchingProvider<SyncDraftsOperation>(singletonCImpl, 83);
      this.themeModeDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<ThemeModeDaoImpl>(singletonCImpl, 84));
      this.tooltipsDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<TooltipsDaoImpl>(singletonCImpl, 85));
      this.unsubscribeConfirmationSuppressionDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<UnsubscribeConfirmationSuppressionDaoImpl>(singletonCImpl, 86));
      this.unsubscribeDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<UnsubscribeDaoImpl>(singletonCImpl, 87));
      this.unsubscriberPromoDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<UnsubscriberPromoDaoImpl>(singletonCImpl, 88));
      this.updateComposerPropertiesOperationProvider = new SwitchingProvider<UpdateComposerPropertiesOperation>(singletonCImpl, 89);
      this.updateUserActionPropertiesOperationProvider = new SwitchingProvider<UpdateUserActionPropertiesOperation>(singletonCImpl, 90);
      this.uriBuilderProvider = new SwitchingProvider<Uri.Builder>(singletonCImpl, 91);
      this.userBirthdateDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<UserBirthdateDaoImpl>(singletonCImpl, 92));
      this.userDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<UserDaoImpl>(singletonCImpl, 93));
      this.userDataDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<UserDataDaoImpl>(singletonCImpl, 94));
      this.userFoldersDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<UserFoldersDaoImpl>(singletonCImpl, 95));
      this.workerConsumePurchaseJobWorkerProvider = new SwitchingProvider<WorkerAssistedFactory<? extends ListenableWorker>>(singletonCImpl, 96);
      this.workerIpv6JobWorkerProvider = new SwitchingProvider<WorkerAssistedFactory<? extends ListenableWorker>>(singletonCImpl, 97);
      this.workerSyncAfterOfflineJobWorkerProvider = new SwitchingProvider<WorkerAssistedFactory<? extends ListenableWorker>>(singletonCImpl, 98);
      this.workerSyncDraftWorkerProvider = new SwitchingProvider<WorkerAssistedFactory<? extends ListenableWorker>>(singletonCImpl, 99);
      this.workerSyncDraftsJobWorkerProvider = new SwitchingProvider<WorkerAssistedFactory<? extends ListenableWorker>>(singletonCImpl, 100);
      this.flashcardLocalRepositoryImplProvider = new SwitchingProvider<FlashcardLocalRepositoryImpl>(singletonCImpl, 101);
      this.flashcardsRemoteRepositoryImplProvider = new SwitchingProvider<FlashcardsRemoteRepositoryImpl>(singletonCImpl, 102);
      this.foldersRemoteRepositoryImplProvider = new SwitchingProvider<FoldersRemoteRepositoryImpl>(singletonCImpl, 103);
      this.getFlashcardsOptionsFromRemoteProvider = new SwitchingProvider<GetFlashcardsOptionsFromRemote>(singletonCImpl, 104);
      this.profileFoldersRemoteRepositoryImplProvider = new SwitchingProvider<ProfileFoldersRemoteRepositoryImpl>(singletonCImpl, 105);
      this.profileLocalRepositoryImplProvider = new SwitchingProvider<ProfileLocalRepositoryImpl>(singletonCImpl, 106);
      this.profileRemoteRepositoryImplProvider = new SwitchingProvider<ProfileRemoteRepositoryImpl>(singletonCImpl, 107);
      this.dotEventScribeProvider = new SwitchingProvider<DotEventScribe>(singletonCImpl, 108);
      this.firebaseAnalyticsEventScribeProvider = new SwitchingProvider<FirebaseAnalyticsEventScribe>(singletonCImpl, 109);
      this.marketLauncherProvider = new SwitchingProvider<MarketLauncher>(singletonCImpl, 110);
      this.secureAuthenticationStoreProvider = new SwitchingProvider<SecureAuthenticationStore>(singletonCImpl, 111);
      this.syncAppLifecycleObserverProvider = new SwitchingProvider<SyncAppLifecycleObserver>(singletonCImpl, 112);
    }

    private WorkerAssistedFactory<? extends ListenableWorker> workerIpv6JobWorker() {
      return new WorkerAssistedFactory<Ipv6JobWorker>() {
          @Override
          public Ipv6JobWorker create(Context p0, WorkerParameters p1) {
            return new Ipv6JobWorker(p0, p1, singletonCImpl.ipv6Job());
          }
        };
    }

    private Ipv6Job ipv6Job() {
      return singletonCImpl.injectIpv6Job(new Ipv6Job(singletonCImpl.networkStatistics()));
    }

    private NetworkStatistics networkStatistics() {
      return new NetworkStatistics(singletonCImpl.cookieJarImpl(), singletonCImpl.networkStatsUrlCreator(), singletonCImpl.pixelShooter(), singletonCImpl.appCookieInjectorImpl());
    }

    private AppCookieInjectorImpl appCookieInjectorImpl() {
      return appCookieInjectorImplProvider.get();
    }

    private CookieJarImpl cookieJarImpl() {
      return cookieJarImplProvider.get();
    }

    private IsStatIdCookie isStatIdCookie() {
      return new IsStatIdCookie();
    }

    private GetPersistentCookies getPersistentCookies() {
      return new GetPersistentCookies();
    }

    private ValidateCookies validateCookies() {
      return new ValidateCookies(singletonCImpl.clockImpl());
    }

    private ClockImpl clockImpl() {
      return new ClockImpl();
    }

    private CookiePersistor globalCookiesCookiePersistor() {
      return CookiesModule_Companion_ProvideConsentsCookiePersistorFactory.provideConsentsCookiePersistor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private CookiePersistor persistentCookiesCookiePersistor() {
      return CookiesModule_Companion_ProvideCookiePersistorFactory.provideCookiePersistor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private AndroidCookiePersistor androidCookiePersistor() {
      return new AndroidCookiePersistor(singletonCImpl.cookieManager(), singletonCImpl.systemThreadsImpl(), singletonCImpl.getUrlBaseDomain());
    }

    private GetUrlBaseDomain getUrlBaseDomain() {
      return new GetUrlBaseDomain(singletonCImpl.appInfoImpl());
    }

    private AppInfoImpl appInfoImpl() {
      return new AppInfoImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private SystemThreadsImpl systemThreadsImpl() {
      return new SystemThreadsImpl();
    }

    private CookieManager cookieManager() {
      return cookieManagerProvider.get();
    }

    private CookieCache sessionCookiesCookieCache() {
      return sessionCookiesCookieCacheProvider.get();
    }

    private CookieCache persistentCookiesCookieCache() {
      return persistentCookiesCookieCacheProvider.get();
    }

    private CookieCache cookieCache() {
      return cookieCacheProvider.get();
    }

    private ProvidersFactoryImpl providersFactoryImpl() {
      return new ProvidersFactoryImpl(singletonCImpl.grUuidCookieEmitterProvider(), singletonCImpl.statIdCookieEmitterProvider());
    }

    private StatIdCookieEmitterProvider statIdCookieEmitterProvider() {
      return new StatIdCookieEmitterProvider(singletonCImpl.getStatIdCookie(), singletonCImpl.createStatIdCookiesForSupportedDomains());
    }

    private CreateStatIdCookiesForSupportedDomains createStatIdCookiesForSupportedDomains() {
      return new CreateStatIdCookiesForSupportedDomains();
    }

    private GetStatIdCookie getStatIdCookie() {
      return new GetStatIdCookie(DoubleCheck.lazy(singletonCImpl.downloadStatIdCookieProvider), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private DownloadStatIdCookie downloadStatIdCookie() {
      return new DownloadStatIdCookie(singletonCImpl.getOkHttpClientWithoutErrorMapping());
    }

    private GetOkHttpClientWithoutErrorMapping getOkHttpClientWithoutErrorMapping() {
      return new GetOkHttpClientWithoutErrorMapping(singletonCImpl.okHttpClient());
    }

    private OkHttpClient okHttpClient() {
      return NetworkModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.okHttpClientCreator());
    }

    private pl.wp.pocztao2.api.OkHttpClientCreator okHttpClientCreator() {
      return new pl.wp.pocztao2.api.OkHttpClientCreator(singletonCImpl.okHttpClientBuilderProvider, singletonCImpl.userAgentInterceptor(), singletonCImpl.eTagInterceptor(), singletonCImpl.errorMappingInterceptorFactory(), singletonCImpl.defaultNetworkErrorMapper(), singletonCImpl.loggingInterceptorCreator(), singletonCImpl.individualTimeoutsInterceptor(), singletonCImpl.cookieJarImpl());
    }

    private pl.wp.pocztao2.api.interceptors.IndividualTimeoutsInterceptor individualTimeoutsInterceptor() {
      return new pl.wp.pocztao2.api.interceptors.IndividualTimeoutsInterceptor();
    }

    private pl.wp.pocztao2.api.interceptors.LoggingInterceptorCreator loggingInterceptorCreator() {
      return new pl.wp.pocztao2.api.interceptors.LoggingInterceptorCreator(singletonCImpl.appInfoImpl());
    }

    private DefaultNetworkErrorMapper defaultNetworkErrorMapper() {
      return new DefaultNetworkErrorMapper(DoubleCheck.lazy(singletonCImpl.getNhIdProvider));
    }

    private GetNhId getNhId() {
      return new GetNhId();
    }

    private pl.wp.pocztao2.api.interceptors.ErrorMappingInterceptor.Factory errorMappingInterceptorFactory() {
      return new pl.wp.pocztao2.api.interceptors.ErrorMappingInterceptor.Factory() {
          @Override
          public pl.wp.pocztao2.api.interceptors.ErrorMappingInterceptor create(Mapper<Response, ? extends Throwable> p0) {
            return new pl.wp.pocztao2.api.interceptors.ErrorMappingInterceptor(p0);
          }
        };
    }

    private ETagInterceptor eTagInterceptor() {
      return new ETagInterceptor(singletonCImpl.etagPersistenceManager());
    }

    private EtagPersistenceManager etagPersistenceManager() {
      return new EtagPersistenceManager(singletonCImpl.realmRepository());
    }

    private RealmRepository realmRepository() {
      return singletonCImpl.injectRealmRepository(new RealmRepository(singletonCImpl.realmInitializer(), singletonCImpl.getRealmScheduler(), singletonCImpl.getRealmInstance(), singletonCImpl.getUserLoginFromLocal(), singletonCImpl.appRatingDaoImpl()));
    }

    private RealmInitializer realmInitializer() {
      return new RealmInitializer(singletonCImpl.encryptedRealmDeleter(), singletonCImpl.databaseOneTimeInitializerImpl());
    }

    private DatabaseOneTimeInitializerImpl databaseOneTimeInitializerImpl() {
      return new DatabaseOneTimeInitializerImpl(singletonCImpl.realmConfigurator());
    }

    private RealmConfigurator realmConfigurator() {
      return new RealmConfigurator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.realmConfigurationProvider);
    }

    private RealmConfiguration realmConfiguration() {
      return RealmConfigurationModule_Companion_ProvideRealmConfiguration$data_releaseFactory.provideRealmConfiguration$data_release(singletonCImpl.createRealmConfigurationImpl());
    }

    private CreateRealmConfigurationImpl createRealmConfigurationImpl() {
      return new CreateRealmConfigurationImpl();
    }

    private EncryptedRealmDeleter encryptedRealmDeleter() {
      return new EncryptedRealmDeleter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.fileCreator(), (Lazy) DoubleCheck.lazy(singletonCImpl.prefetchDaoImplProvider), (Lazy) DoubleCheck.lazy(singletonCImpl.dataPrefetchStarterImplProvider));
    }

    private DataPrefetchStarterImpl dataPrefetchStarterImpl() {
      return dataPrefetchStarterImplProvider.get();
    }

    private CoroutineDispatchers coroutineDispatchers() {
      return new CoroutineDispatchers();
    }

    private PrefetchAllData prefetchAllData() {
      return new PrefetchAllData(singletonCImpl.observeListingRulesImpl(), singletonCImpl.getProfileImpl(), singletonCImpl.aliasesDao(), singletonCImpl.prefetchDataImpl(), singletonCImpl.observeFoldersImpl(), singletonCImpl.prefetchDaoImpl(), singletonCImpl.prefetchOffsetForFolder());
    }

    private PrefetchOffsetForFolder prefetchOffsetForFolder() {
      return new PrefetchOffsetForFolder(singletonCImpl.observeConversationsImpl());
    }

    private ObserveConversationsImpl observeConversationsImpl() {
      return new ObserveConversationsImpl(singletonCImpl.messageDaoImpl(), singletonCImpl.observeListingRulesImpl(), singletonCImpl.groupInConversations(), singletonCImpl.observeUserSettings(), singletonCImpl.clearUserOnForceLogout());
    }

    private ClearUserOnForceLogout clearUserOnForceLogout() {
      return new ClearUserOnForceLogout(singletonCImpl.clearUserImpl(), singletonCImpl.loggerImpl());
    }

    private LoggerImpl loggerImpl() {
      return new LoggerImpl();
    }

    private ClearUserImpl clearUserImpl() {
      return new ClearUserImpl(singletonCImpl.userDaoImpl(), singletonCImpl.cookieDaoImpl(), singletonCImpl.logoutReasonDaoImpl());
    }

    private LogoutReasonDaoImpl logoutReasonDaoImpl() {
      return logoutReasonDaoImplProvider.get();
    }

    private LogoutReasonCache logoutReasonCache() {
      return logoutReasonCacheProvider.get();
    }

    private CookieDaoImpl cookieDaoImpl() {
      return cookieDaoImplProvider.get();
    }

    private SyncConsentsCookies syncConsentsCookies() {
      return new SyncConsentsCookies(singletonCImpl.cookieManager(), singletonCImpl.cookieJarImpl());
    }

    private ConsentsCookiesRefreshedLocalRepositoryImpl consentsCookiesRefreshedLocalRepositoryImpl() {
      return new ConsentsCookiesRefreshedLocalRepositoryImpl(singletonCImpl.provideGlobalDataStore());
    }

    private ProvideGlobalDataStore provideGlobalDataStore() {
      return new ProvideGlobalDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private UserDaoImpl userDaoImpl() {
      return userDaoImplProvider.get();
    }

    private UserLocalRepositoryImpl userLocalRepositoryImpl() {
      return new UserLocalRepositoryImpl(singletonCImpl.provideUserDataStore());
    }

    private ProvideUserDataStore provideUserDataStore() {
      return new ProvideUserDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private ObserveUserSettings observeUserSettings() {
      return new ObserveUserSettings(singletonCImpl.requireLoggedUserImpl(), singletonCImpl.flashcardsDaoImpl(), singletonCImpl.aliasesDaoImpl());
    }

    private AliasesDaoImpl aliasesDaoImpl() {
      return aliasesDaoImplProvider.get();
    }

    private FetchWithETag fetchWithETag() {
      return new FetchWithETag(singletonCImpl.eTagLocalRepositoryImpl());
    }

    private ETagLocalRepositoryImpl eTagLocalRepositoryImpl() {
      return new ETagLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private RealmOperations realmOperations() {
      return new RealmOperations(singletonCImpl.realmAccessor(), singletonCImpl.realmInstanceCreator(), singletonCImpl.getRealmCoroutineDispatcherImpl());
    }

    private GetRealmCoroutineDispatcherImpl getRealmCoroutineDispatcherImpl() {
      return new GetRealmCoroutineDispatcherImpl();
    }

    private RealmInstanceCreator realmInstanceCreator() {
      return new RealmInstanceCreator(singletonCImpl.databaseOneTimeInitializerImpl());
    }

    private RealmAccessor realmAccessor() {
      return new RealmAccessor(singletonCImpl.realmInstanceCreator());
    }

    private AliasesRemoteResultToLocalDtoMapper aliasesRemoteResultToLocalDtoMapper() {
      return AliasesRemoteResultToLocalDtoMapper_Factory.newInstance();
    }

    private AliasLocalDtoToEntityMapper aliasLocalDtoToEntityMapper() {
      return new AliasLocalDtoToEntityMapper();
    }

    private AliasesLocalRepositoryImpl aliasesLocalRepositoryImpl() {
      return new AliasesLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private AliasesRemoteRepositoryImpl aliasesRemoteRepositoryImpl() {
      return new AliasesRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private DefaultEndpointsCreator defaultEndpointsCreator() {
      return new DefaultEndpointsCreator(singletonCImpl.retrofitEndpointsCreator(), singletonCImpl.getBaseUrl());
    }

    private GetBaseUrl getBaseUrl() {
      return new GetBaseUrl(singletonCImpl.appInfoImpl(), singletonCImpl.getUrlBaseDomain());
    }

    private RetrofitEndpointsCreator retrofitEndpointsCreator() {
      return new RetrofitEndpointsCreator(singletonCImpl.retrofitCreatorProvider);
    }

    private pl.wp.data.base.retrofit.RetrofitCreator retrofitCreator() {
      return new pl.wp.data.base.retrofit.RetrofitCreator(DoubleCheck.lazy(singletonCImpl.retrofitBuilderProvider), singletonCImpl.okHttpClientCreator2(), singletonCImpl.provideJsonConverterFactory(), singletonCImpl.provideVCardConverterFactory(), singletonCImpl.provideETagCallAdapterFactory());
    }

    private ProvideETagCallAdapterFactory provideETagCallAdapterFactory() {
      return new ProvideETagCallAdapterFactory();
    }

    private ProvideVCardConverterFactory provideVCardConverterFactory() {
      return new ProvideVCardConverterFactory();
    }

    private ProvideJsonConverterFactory provideJsonConverterFactory() {
      return new ProvideJsonConverterFactory();
    }

    private pl.wp.data.base.retrofit.OkHttpClientCreator okHttpClientCreator2() {
      return new pl.wp.data.base.retrofit.OkHttpClientCreator(singletonCImpl.okHttpClientBuilderProvider, singletonCImpl.userAgentInterceptor2(), singletonCImpl.mobileApiContentTypeInterceptor(), singletonCImpl.errorMappingInterceptorFactory2(), singletonCImpl.networkExceptionFactoryImpl(), singletonCImpl.loggingInterceptorCreator2(), (Lazy) DoubleCheck.lazy(singletonCImpl.autoSessionRefreshInterceptorProvider), singletonCImpl.individualTimeoutsInterceptor2(), singletonCImpl.cookieJarImpl());
    }

    private pl.wp.data.base.retrofit.interceptors.IndividualTimeoutsInterceptor individualTimeoutsInterceptor2() {
      return new pl.wp.data.base.retrofit.interceptors.IndividualTimeoutsInterceptor();
    }

    private AutoSessionRefreshInterceptor autoSessionRefreshInterceptor() {
      return new AutoSessionRefreshInterceptor(singletonCImpl.getBaseUrl());
    }

    private pl.wp.data.base.retrofit.interceptors.LoggingInterceptorCreator loggingInterceptorCreator2() {
      return new pl.wp.data.base.retrofit.interceptors.LoggingInterceptorCreator(singletonCImpl.appInfoImpl());
    }

    private NetworkExceptionFactoryImpl networkExceptionFactoryImpl() {
      return new NetworkExceptionFactoryImpl();
    }

    private pl.wp.data.base.retrofit.interceptors.ErrorMappingInterceptor.Factory errorMappingInterceptorFactory2() {
      return new pl.wp.data.base.retrofit.interceptors.ErrorMappingInterceptor.Factory() {
          @Override
          public pl.wp.data.base.retrofit.interceptors.ErrorMappingInterceptor create(NetworkExceptionFactory p0) {
            return new pl.wp.data.base.retrofit.interceptors.ErrorMappingInterceptor(p0);
          }
        };
    }

    private MobileApiContentTypeInterceptor mobileApiContentTypeInterceptor() {
      return new MobileApiContentTypeInterceptor();
    }

    private pl.wp.data.base.retrofit.interceptors.UserAgentInterceptor userAgentInterceptor2() {
      return new pl.wp.data.base.retrofit.interceptors.UserAgentInterceptor(singletonCImpl.userAgentImpl());
    }

    private UserAgentImpl userAgentImpl() {
      return new UserAgentImpl(singletonCImpl.connection(), singletonCImpl.deviceInfoImpl(), singletonCImpl.displayInfo(), singletonCImpl.appInfoImpl());
    }

    private DisplayInfo displayInfo() {
      return new DisplayInfo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private DeviceInfoImpl deviceInfoImpl() {
      return new DeviceInfoImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private Connection connection() {
      return connectionProvider.get();
    }

    private OkHttpClient.Builder okHttpClientBuilder() {
      return NetworkModule_Companion_ProvideOkHttpClientBuilderFactory.provideOkHttpClientBuilder(singletonCImpl.dataOkHttpClient());
    }

    private OkHttpClient dataOkHttpClient() {
      return dataOkHttpClientProvider.get();
    }

    private Retrofit.Builder retrofitBuilder() {
      return NetworkModule_Companion_ProvideRetrofitBuilder$data_releaseFactory.provideRetrofitBuilder$data_release();
    }

    private FlashcardsDaoImpl flashcardsDaoImpl() {
      return flashcardsDaoImplProvider.get();
    }

    private FetchCacheBuilder<String, FlashcardsOptionsResult.FlashcardsOptions> fetchCacheBuilderOfStringOfFlashcardsOptionsResultFlashcardsOptions() {
      return new FetchCacheBuilder(singletonCImpl.clockImpl());
    }

    private GetFlashcardsOptionsFromRemote getFlashcardsOptionsFromRemote() {
      return new GetFlashcardsOptionsFromRemote(singletonCImpl.flashcardsRemoteRepositoryImpl(), singletonCImpl.flashcardsSettingsLocalRepositoryImpl(), singletonCImpl.fetchWithETag());
    }

    private FlashcardsSettingsLocalRepositoryImpl flashcardsSettingsLocalRepositoryImpl() {
      return new FlashcardsSettingsLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private FlashcardsRemoteRepositoryImpl flashcardsRemoteRepositoryImpl() {
      return new FlashcardsRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private InvoicePaymentStatusToRemoteRequestMapper invoicePaymentStatusToRemoteRequestMapper() {
      return new InvoicePaymentStatusToRemoteRequestMapper();
    }

    private MapInvoiceFlashcardLocalDtoToEntity mapInvoiceFlashcardLocalDtoToEntity() {
      return new MapInvoiceFlashcardLocalDtoToEntity();
    }

    private FlashcardTypeEntityToDtoMapper flashcardTypeEntityToDtoMapper() {
      return new FlashcardTypeEntityToDtoMapper();
    }

    private FlashcardLocalRepositoryImpl flashcardLocalRepositoryImpl() {
      return new FlashcardLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private RequireLoggedUserImpl requireLoggedUserImpl() {
      return new RequireLoggedUserImpl(singletonCImpl.getLoggedUserEmailImpl());
    }

    private GetLoggedUserEmailImpl getLoggedUserEmailImpl() {
      return new GetLoggedUserEmailImpl(singletonCImpl.userDaoImpl());
    }

    private GroupInConversations groupInConversations() {
      return new GroupInConversations(singletonCImpl.generateDraftSnippet(), singletonCImpl.getAttachmentsContent());
    }

    private GetAttachmentsContent getAttachmentsContent() {
      return new GetAttachmentsContent();
    }

    private GenerateDraftSnippet generateDraftSnippet() {
      return new GenerateDraftSnippet(singletonCImpl.generateSnippetFromHtml());
    }

    private GenerateSnippetFromHtml generateSnippetFromHtml() {
      return new GenerateSnippetFromHtml();
    }

    private ObserveListingRulesImpl observeListingRulesImpl() {
      return new ObserveListingRulesImpl(singletonCImpl.listingRulesDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private ListingRulesDaoImpl listingRulesDaoImpl() {
      return listingRulesDaoImplProvider.get();
    }

    private BindersModeIdToApiMapper bindersModeIdToApiMapper() {
      return new BindersModeIdToApiMapper();
    }

    private ExecuteRealmTransaction executeRealmTransaction() {
      return new ExecuteRealmTransaction(singletonCImpl.realmOperations());
    }

    private GetListingRulesLocalDto getListingRulesLocalDto() {
      return new GetListingRulesLocalDto();
    }

    private GetUpdateBindersModeRemoteRequest getUpdateBindersModeRemoteRequest() {
      return new GetUpdateBindersModeRemoteRequest();
    }

    private BindersModeLocalDtoToBindersSettingsMapper bindersModeLocalDtoToBindersSettingsMapper() {
      return new BindersModeLocalDtoToBindersSettingsMapper();
    }

    private BindersModeDtoToListingRulesRequestMapper bindersModeDtoToListingRulesRequestMapper() {
      return new BindersModeDtoToListingRulesRequestMapper();
    }

    private ThrowableToBaseDataExceptionMapperImpl throwableToBaseDataExceptionMapperImpl() {
      return new ThrowableToBaseDataExceptionMapperImpl();
    }

    private GetBindersModeLocalDto getBindersModeLocalDto() {
      return new GetBindersModeLocalDto();
    }

    private GetListingRulesEntity getListingRulesEntity() {
      return new GetListingRulesEntity();
    }

    private ListingRulesLocalRepositoryImpl listingRulesLocalRepositoryImpl() {
      return new ListingRulesLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private ListingRulesRemoteRepositoryImpl listingRulesRemoteRepositoryImpl() {
      return new ListingRulesRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private BindersModeLocalRepositoryImpl bindersModeLocalRepositoryImpl() {
      return new BindersModeLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private BindersModeRemoteRepositoryImpl bindersModeRemoteRepositoryImpl() {
      return new BindersModeRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private FetchCacheBuilder<String, Unit> fetchCacheBuilderOfStringOfUnit() {
      return new FetchCacheBuilder(singletonCImpl.clockImpl());
    }

    private MessageDaoImpl messageDaoImpl() {
      return messageDaoImplProvider.get();
    }

    private pl.wp.data.message.functions.GetSourceFolderRules getSourceFolderRules() {
      return new pl.wp.data.message.functions.GetSourceFolderRules(singletonCImpl.getFolderListingRule());
    }

    private pl.wp.data.listing_rules.functions.GetFolderListingRule getFolderListingRule() {
      return new pl.wp.data.listing_rules.functions.GetFolderListingRule(singletonCImpl.folderIdentifierToFolderIdMapper());
    }

    private FolderIdentifierToFolderIdMapper folderIdentifierToFolderIdMapper() {
      return new FolderIdentifierToFolderIdMapper();
    }

    private GetRemoveMessagesRequest getRemoveMessagesRequest() {
      return new GetRemoveMessagesRequest(singletonCImpl.folderIdentifierToFolderApiNamesMapper(), singletonCImpl.bindersListingRuleModeToApiNameMapper());
    }

    private pl.wp.data.message.mappers.BindersListingRuleModeToApiNameMapper bindersListingRuleModeToApiNameMapper() {
      return new pl.wp.data.message.mappers.BindersListingRuleModeToApiNameMapper();
    }

    private FolderIdentifierToFolderApiNamesMapper folderIdentifierToFolderApiNamesMapper() {
      return new FolderIdentifierToFolderApiNamesMapper();
    }

    private MoveMessagesResultToSwapFoldersMapper moveMessagesResultToSwapFoldersMapper() {
      return MoveMessagesResultToSwapFoldersMapper_Factory.newInstance();
    }

    private GetMoveMessageRequest getMoveMessageRequest() {
      return new GetMoveMessageRequest(singletonCImpl.folderIdentifierToFolderApiNamesMapper(), singletonCImpl.folderIdentifierToFolderIdMapper(), singletonCImpl.bindersListingRuleModeToApiNameMapper());
    }

    private UpdateOffsetDataFromRemote updateOffsetDataFromRemote() {
      return new UpdateOffsetDataFromRemote((Lazy) DoubleCheck.lazy(singletonCImpl.offsetInfoRemoteRepositoryImplProvider), singletonCImpl.updateMessages(), singletonCImpl.getOffsetInfoRequest());
    }

    private GetOffsetInfoRequest getOffsetInfoRequest() {
      return new GetOffsetInfoRequest(singletonCImpl.folderIdentifierToFolderApiNamesMapper(), singletonCImpl.bindersListingRuleModeToApiNameMapper(), singletonCImpl.folderIdentifierToFolderIdMapper(), singletonCImpl.messageLocalDtoToMailIdWithETagMapper());
    }

    private MessageLocalDtoToMailIdWithETagMapper messageLocalDtoToMailIdWithETagMapper() {
      return new MessageLocalDtoToMailIdWithETagMapper();
    }

    private UpdateMessages updateMessages() {
      return new UpdateMessages((Lazy) DoubleCheck.lazy(singletonCImpl.messagesRemoteRepositoryImplProvider), DoubleCheck.lazy(singletonCImpl.persistMessagesProvider), DoubleCheck.lazy(singletonCImpl.deleteMessagesProvider));
    }

    private DeleteMessages deleteMessages() {
      return new DeleteMessages((Lazy) DoubleCheck.lazy(singletonCImpl.messagesLocalRepositoryImplProvider));
    }

    private MessagesLocalRepositoryImpl messagesLocalRepositoryImpl() {
      return new MessagesLocalRepositoryImpl(singletonCImpl.realmOperations(), singletonCImpl.deleteNotLinkedMessageFields());
    }

    private DeleteNotLinkedMessageFields deleteNotLinkedMessageFields() {
      return new DeleteNotLinkedMessageFields();
    }

    private PersistMessages persistMessages() {
      return new PersistMessages((Lazy) DoubleCheck.lazy(singletonCImpl.messagesLocalRepositoryImplProvider), DoubleCheck.lazy(singletonCImpl.createMessageAttributesLocalDtoProvider), (Lazy) DoubleCheck.lazy(singletonCImpl.draftLocalRepositoryImplProvider), DoubleCheck.lazy(singletonCImpl.createLocalDraftsMergedWithRemoteProvider));
    }

    private CreateLocalDraftsMergedWithRemote createLocalDraftsMergedWithRemote() {
      return new CreateLocalDraftsMergedWithRemote(singletonCImpl.messageParticipantRemoteResultToLocalDtoMapper(), singletonCImpl.generateLocalIdImpl(), singletonCImpl.clockImpl());
    }

    private GenerateLocalIdImpl generateLocalIdImpl() {
      return new GenerateLocalIdImpl();
    }

    private MessageParticipantRemoteResultToLocalDtoMapper messageParticipantRemoteResultToLocalDtoMapper() {
      return MessageParticipantRemoteResultToLocalDtoMapper_Factory.newInstance();
    }

    private DraftLocalRepositoryImpl draftLocalRepositoryImpl() {
      return new DraftLocalRepositoryImpl(singletonCImpl.realmOperations(), singletonCImpl.deleteNotLinkedMessageFields());
    }

    private CreateMessageAttributesLocalDto createMessageAttributesLocalDto() {
      return new CreateMessageAttributesLocalDto(singletonCImpl.messageParticipantRemoteResultToLocalDtoMapper(), singletonCImpl.deliveryFlashcardRemoteToLocalMapper(), singletonCImpl.invoiceFlashcardRemoteToLocalMapper(), singletonCImpl.attachmentRemoteResultToLocalDtoMapper(), singletonCImpl.spamInfoRemoteToLocalMapper(), singletonCImpl.clockImpl());
    }

    private SpamInfoRemoteToLocalMapper spamInfoRemoteToLocalMapper() {
      return new SpamInfoRemoteToLocalMapper();
    }

    private AttachmentRemoteResultToLocalDtoMapper attachmentRemoteResultToLocalDtoMapper() {
      return AttachmentRemoteResultToLocalDtoMapper_Factory.newInstance(singletonCImpl.clockImpl());
    }

    private InvoiceFlashcardRemoteToLocalMapper invoiceFlashcardRemoteToLocalMapper() {
      return new InvoiceFlashcardRemoteToLocalMapper();
    }

    private DeliveryFlashcardRemoteToLocalMapper deliveryFlashcardRemoteToLocalMapper() {
      return new DeliveryFlashcardRemoteToLocalMapper();
    }

    private MessagesRemoteRepositoryImpl messagesRemoteRepositoryImpl() {
      return new MessagesRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private OffsetInfoRemoteRepositoryImpl offsetInfoRemoteRepositoryImpl() {
      return new OffsetInfoRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private FolderIdToFolderIdentifierMapper folderIdToFolderIdentifierMapper() {
      return new FolderIdToFolderIdentifierMapper(singletonCImpl.folderIdConverter());
    }

    private FolderIdConverter folderIdConverter() {
      return new FolderIdConverter();
    }

    private ConversationMessagesLocalDtoToEntityMapper conversationMessagesLocalDtoToEntityMapper() {
      return new ConversationMessagesLocalDtoToEntityMapper(singletonCImpl.messageLocalDtoToEntityMapper());
    }

    private MessageLocalDtoToEntityMapper messageLocalDtoToEntityMapper() {
      return new MessageLocalDtoToEntityMapper(singletonCImpl.messageAttributesLocalDtoToEntityMapper(), singletonCImpl.messageDraftLocalDtoToEntityMapper());
    }

    private MessageDraftLocalDtoToEntityMapper messageDraftLocalDtoToEntityMapper() {
      return new MessageDraftLocalDtoToEntityMapper(singletonCImpl.messageParticipantLocalDtoResultToEntityMapper(), singletonCImpl.folderIdToFolderIdentifierMapper(), singletonCImpl.isDraftSendFailedImpl());
    }

    private IsDraftSendFailedImpl isDraftSendFailedImpl() {
      return new IsDraftSendFailedImpl();
    }

    private MessageParticipantLocalDtoResultToEntityMapper messageParticipantLocalDtoResultToEntityMapper() {
      return MessageParticipantLocalDtoResultToEntityMapper_Factory.newInstance();
    }

    private MessageAttributesLocalDtoToEntityMapper messageAttributesLocalDtoToEntityMapper() {
      return new MessageAttributesLocalDtoToEntityMapper(singletonCImpl.attachmentLocalDtoToEntityMapper(), singletonCImpl.messageParticipantLocalDtoResultToEntityMapper(), singletonCImpl.folderIdToFolderIdentifierMapper(), singletonCImpl.mapDeliveryFlashcardLocalDtoToEntity(), singletonCImpl.mapInvoiceFlashcardLocalDtoToEntity());
    }

    private MapDeliveryFlashcardLocalDtoToEntity mapDeliveryFlashcardLocalDtoToEntity() {
      return new MapDeliveryFlashcardLocalDtoToEntity();
    }

    private AttachmentLocalDtoToEntityMapper attachmentLocalDtoToEntityMapper() {
      return new AttachmentLocalDtoToEntityMapper(singletonCImpl.attachmentNameToTypeMapper());
    }

    private AttachmentNameToTypeMapper attachmentNameToTypeMapper() {
      return new AttachmentNameToTypeMapper();
    }

    private PrefetchDaoImpl prefetchDaoImpl() {
      return new PrefetchDaoImpl(singletonCImpl.sharedPreferencesProvider);
    }

    private SharedPreferences sharedPreferences() {
      return ApplicationModule_Companion_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private ObserveFoldersImpl observeFoldersImpl() {
      return new ObserveFoldersImpl(singletonCImpl.observeSortedFoldersWithCountersImpl());
    }

    private ObserveSortedFoldersWithCountersImpl observeSortedFoldersWithCountersImpl() {
      return new ObserveSortedFoldersWithCountersImpl(singletonCImpl.observeSortedFoldersImpl(), singletonCImpl.observeBindersModeImpl(), singletonCImpl.folderCountersDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private FolderCountersDaoImpl folderCountersDaoImpl() {
      return folderCountersDaoImplProvider.get();
    }

    private FolderCountersLocalRepositoryImpl folderCountersLocalRepositoryImpl() {
      return new FolderCountersLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private ProfileFoldersRemoteRepositoryImpl profileFoldersRemoteRepositoryImpl() {
      return new ProfileFoldersRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private ObserveBindersModeImpl observeBindersModeImpl() {
      return new ObserveBindersModeImpl(singletonCImpl.listingRulesDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout(), singletonCImpl.listingRulesToBindersModeMapper());
    }

    private ListingRulesToBindersModeMapper listingRulesToBindersModeMapper() {
      return new ListingRulesToBindersModeMapper();
    }

    private ObserveSortedFoldersImpl observeSortedFoldersImpl() {
      return new ObserveSortedFoldersImpl(singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout(), singletonCImpl.listingRulesDaoImpl(), singletonCImpl.userFoldersDaoImpl(), singletonCImpl.getSortedFolders());
    }

    private GetSortedFolders getSortedFolders() {
      return new GetSortedFolders();
    }

    private UserFoldersDaoImpl userFoldersDaoImpl() {
      return userFoldersDaoImplProvider.get();
    }

    private UpdateFoldersFromProfileInDb updateFoldersFromProfileInDb() {
      return new UpdateFoldersFromProfileInDb(singletonCImpl.foldersLocalRepositoryImpl(), singletonCImpl.profileFoldersRemoteRepositoryImpl(), singletonCImpl.getFolderLocalDtoFromProfileFolders(), singletonCImpl.fetchWithETag());
    }

    private GetFolderLocalDtoFromProfileFolders getFolderLocalDtoFromProfileFolders() {
      return new GetFolderLocalDtoFromProfileFolders();
    }

    private FoldersLocalRepositoryImpl foldersLocalRepositoryImpl() {
      return new FoldersLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private LocalFolderDtoToFolderMapper localFolderDtoToFolderMapper() {
      return new LocalFolderDtoToFolderMapper(singletonCImpl.folderIdConverter());
    }

    private FoldersRemoteRepositoryImpl foldersRemoteRepositoryImpl() {
      return new FoldersRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private PrefetchDataImpl prefetchDataImpl() {
      return new PrefetchDataImpl(singletonCImpl.contactsDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private ContactsDaoImpl contactsDaoImpl() {
      return contactsDaoImplProvider.get();
    }

    private FetchOffsetWithETag fetchOffsetWithETag() {
      return new FetchOffsetWithETag(singletonCImpl.offsetInfoLocalRepositoryImpl());
    }

    private OffsetInfoLocalRepositoryImpl offsetInfoLocalRepositoryImpl() {
      return new OffsetInfoLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private CreateAddContactRequest createAddContactRequest() {
      return new CreateAddContactRequest();
    }

    private ContactsOffsetToContactLocalDtoMapper contactsOffsetToContactLocalDtoMapper() {
      return new ContactsOffsetToContactLocalDtoMapper();
    }

    private ContactLocalDtoToContactMapper contactLocalDtoToContactMapper() {
      return new ContactLocalDtoToContactMapper();
    }

    private ContactsLocalRepositoryImpl contactsLocalRepositoryImpl() {
      return new ContactsLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private ContactsRemoteRepositoryImpl contactsRemoteRepositoryImpl() {
      return new ContactsRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private AliasesDao aliasesDao() {
      return singletonCImpl.injectAliasesDao(new AliasesDao(singletonCImpl.aliasesPersistenceManager(), singletonCImpl.apiManagerImpl(), singletonCImpl.eventManager(), singletonCImpl.threadManager(), singletonCImpl.tryToRefreshSessionCallback(), singletonCImpl.connection()));
    }

    private ApiManagerImpl apiManagerImpl() {
      return new ApiManagerImpl(singletonCImpl.endpointsCreator());
    }

    private EndpointsCreator endpointsCreator() {
      return new EndpointsCreator(singletonCImpl.retrofitCreator2Provider);
    }

    private pl.wp.pocztao2.api.RetrofitCreator retrofitCreator2() {
      return new pl.wp.pocztao2.api.RetrofitCreator(DoubleCheck.lazy(singletonCImpl.retrofitBuilderProvider), singletonCImpl.okHttpClientCreator(), singletonCImpl.converterFactory());
    }

    private Converter.Factory converterFactory() {
      return NetworkModule_Companion_ProvideConverterFactoryFactory.provideConverterFactory(singletonCImpl.gsonCreator());
    }

    private GsonCreator gsonCreator() {
      return new GsonCreator(singletonCImpl.gsonBuilder());
    }

    private GsonBuilder gsonBuilder() {
      return NetworkModule_Companion_ProvideGsonBuilderFactory.provideGsonBuilder();
    }

    private ThreadManager threadManager() {
      return ApplicationModule_Companion_ProvideThreadManagerFactory.provideThreadManager();
    }

    private EventManager eventManager() {
      return eventManagerProvider.get();
    }

    private Handler handler() {
      return new Handler(Looper.getMainLooper());
    }

    private TryToRefreshSessionCallback tryToRefreshSessionCallback() {
      return new TryToRefreshSessionCallback(singletonCImpl.apiManagerImpl());
    }

    private AliasesPersistenceManager aliasesPersistenceManager() {
      return new AliasesPersistenceManager(singletonCImpl.realmRepository(), singletonCImpl.etagPersistenceManager(), singletonCImpl.getUserLoginFromLocal());
    }

    private GetUserLoginFromLocal getUserLoginFromLocal() {
      return new GetUserLoginFromLocal(singletonCImpl.getLoggedUserEmailImpl());
    }

    private GetProfileImpl getProfileImpl() {
      return new GetProfileImpl(singletonCImpl.profileDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private ProfileDaoImpl profileDaoImpl() {
      return profileDaoImplProvider.get();
    }

    private FetchCacheBuilder<String, Profile> fetchCacheBuilderOfStringOfProfile() {
      return new FetchCacheBuilder(singletonCImpl.clockImpl());
    }

    private ProfileLocalDtoToEntityMapper profileLocalDtoToEntityMapper() {
      return new ProfileLocalDtoToEntityMapper();
    }

    private GetProfileLocalDto getProfileLocalDto() {
      return new GetProfileLocalDto();
    }

    private ProfileRemoteResultToProfileMapper profileRemoteResultToProfileMapper() {
      return ProfileRemoteResultToProfileMapper_Factory.newInstance();
    }

    private ProfileLocalRepositoryImpl profileLocalRepositoryImpl() {
      return new ProfileLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private ProfileRemoteRepositoryImpl profileRemoteRepositoryImpl() {
      return new ProfileRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private IsUserLoggedInImpl isUserLoggedInImpl() {
      return new IsUserLoggedInImpl(singletonCImpl.getLoggedUserEmailImpl());
    }

    private FileCreator fileCreator() {
      return new FileCreator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private AppRatingDaoImpl appRatingDaoImpl() {
      return new AppRatingDaoImpl(singletonCImpl.appRatingPersistenceManager(), singletonCImpl.shouldShowFlashcardOnboardingImpl(), singletonCImpl.versionChecker(), singletonCImpl.appRatingCounter(), singletonCImpl.connection(), singletonCImpl.clockImpl());
    }

    private AppRatingCounter appRatingCounter() {
      return new AppRatingCounter(singletonCImpl.appRatingPersistenceManager(), singletonCImpl.clockImpl());
    }

    private AppRatingPersistenceManager appRatingPersistenceManager() {
      return new AppRatingPersistenceManager();
    }

    private VersionChecker versionChecker() {
      return new VersionChecker(singletonCImpl.appRatingPersistenceManager(), singletonCImpl.appInfoImpl());
    }

    private ShouldShowFlashcardOnboardingImpl shouldShowFlashcardOnboardingImpl() {
      return new ShouldShowFlashcardOnboardingImpl(singletonCImpl.onboardingsDaoImpl(), singletonCImpl.getFlashcardsOptionsImpl());
    }

    private GetFlashcardsOptionsImpl getFlashcardsOptionsImpl() {
      return new GetFlashcardsOptionsImpl(singletonCImpl.flashcardsDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private OnboardingsDaoImpl onboardingsDaoImpl() {
      return onboardingsDaoImplProvider.get();
    }

    private CleanUpOnboardingLocalRepositoryImpl cleanUpOnboardingLocalRepositoryImpl() {
      return new CleanUpOnboardingLocalRepositoryImpl(singletonCImpl.provideGlobalDataStore());
    }

    private ListingOnboardingLocalRepositoryImpl listingOnboardingLocalRepositoryImpl() {
      return new ListingOnboardingLocalRepositoryImpl(singletonCImpl.provideGlobalDataStore());
    }

    private LocationOnboardingLocalRepositoryImpl locationOnboardingLocalRepositoryImpl() {
      return new LocationOnboardingLocalRepositoryImpl(singletonCImpl.provideGlobalDataStore());
    }

    private FlashcardOnboardingLocalRepositoryImpl flashcardOnboardingLocalRepositoryImpl() {
      return new FlashcardOnboardingLocalRepositoryImpl(singletonCImpl.provideGlobalDataStore());
    }

    private GetRealmInstance getRealmInstance() {
      return new GetRealmInstance();
    }

    private GetRealmScheduler getRealmScheduler() {
      return getRealmSchedulerProvider.get();
    }

    private pl.wp.pocztao2.api.interceptors.UserAgentInterceptor userAgentInterceptor() {
      return new pl.wp.pocztao2.api.interceptors.UserAgentInterceptor(singletonCImpl.userAgentImpl());
    }

    private GrUuidCookieEmitterProvider grUuidCookieEmitterProvider() {
      return new GrUuidCookieEmitterProvider(singletonCImpl.createGrUuidCookie(), singletonCImpl.getAdvUuid(), singletonCImpl.clockImpl());
    }

    private GetAdvUuid getAdvUuid() {
      return new GetAdvUuid(singletonCImpl.getProfileImpl(), singletonCImpl.coroutineDispatchers());
    }

    private CreateGrUuidCookie createGrUuidCookie() {
      return new CreateGrUuidCookie();
    }

    private PixelShooter pixelShooter() {
      return new PixelShooter(singletonCImpl.okHttpClient());
    }

    private NetworkStatsUrlCreator networkStatsUrlCreator() {
      return new NetworkStatsUrlCreator(singletonCImpl.uriBuilderProvider);
    }

    private Uri.Builder uriBuilder() {
      return ApplicationModule_Companion_ProvideUriBuilderFactory.provideUriBuilder();
    }

    private WorkerAssistedFactory<? extends ListenableWorker> workerSyncDraftsJobWorker() {
      return new WorkerAssistedFactory<SyncDraftsJobWorker>() {
          @Override
          public SyncDraftsJobWorker create(Context p0, WorkerParameters p1) {
            return new SyncDraftsJobWorker(p0, p1, singletonCImpl.syncDraftsJob());
          }
        };
    }

    private SyncDraftsJob syncDraftsJob() {
      return new SyncDraftsJob(singletonCImpl.liteDraftsManager());
    }

    private LiteDraftsManager liteDraftsManager() {
      return new LiteDraftsManager(singletonCImpl.draftPersistenceManager(), singletonCImpl.draftDao(), singletonCImpl.eventManager(), singletonCImpl.connection());
    }

    private DraftDao draftDao() {
      return singletonCImpl.injectDraftDao(new DraftDao(singletonCImpl.draftPersistenceManager(), singletonCImpl.apiManagerImpl(), singletonCImpl.eventManager(), singletonCImpl.threadManager(), singletonCImpl.connection(), singletonCImpl.tryToRefreshSessionCallback(), (javax.inject.Provider) singletonCImpl.sendDraftOperationProvider, (javax.inject.Provider) singletonCImpl.deleteDraftOperationProvider, (javax.inject.Provider) singletonCImpl.updateComposerPropertiesOperationProvider, (javax.inject.Provider) singletonCImpl.syncDraftsOperationProvider, (javax.inject.Provider) singletonCImpl.updateUserActionPropertiesOperationProvider, singletonCImpl.updateApiPropertiesOperationFactory()));
    }

    private UpdateApiPropertiesOperation.Factory updateApiPropertiesOperationFactory() {
      return new UpdateApiPropertiesOperation.Factory() {
          @Override
          public UpdateApiPropertiesOperation create(boolean p0) {
            return new UpdateApiPropertiesOperation(p0, singletonCImpl.draftPersistenceManager(), singletonCImpl.eventManager());
          }
        };
    }

    private DraftPersistenceManager draftPersistenceManager() {
      return new DraftPersistenceManager(singletonCImpl.realmRepository(), (javax.inject.Provider) singletonCImpl.createDraftProvider, singletonCImpl.createDraftFromDataFactory(), singletonCImpl.deleteOrMarkToDeleteFactory(), singletonCImpl.saveAttachmentUserActionStateFactory(), singletonCImpl.saveDraftApiPropertiesFactory(), singletonCImpl.saveDraftComposerPropertiesFactory(), singletonCImpl.saveDraftNonUserActionsStateFactory(), singletonCImpl.saveDraftUserActionStateFactory(), singletonCImpl.turnDraftIntoMessageAfterSendFactory(), singletonCImpl.selectDraftFactory());
    }

    private SelectDraft.Factory selectDraftFactory() {
      return new SelectDraft.Factory() {
          @Override
          public SelectDraft create(String p0) {
            return new SelectDraft(p0);
          }
        };
    }

    private TurnDraftIntoMessageAfterSend.Factory turnDraftIntoMessageAfterSendFactory() {
      return new TurnDraftIntoMessageAfterSend.Factory() {
          @Override
          public TurnDraftIntoMessageAfterSend create(Draft p0) {
            return new TurnDraftIntoMessageAfterSend(p0, singletonCImpl.messageValidator());
          }
        };
    }

    private MessageValidator messageValidator() {
      return new MessageValidator();
    }

    private SaveDraftUserActionState.Factory saveDraftUserActionStateFactory() {
      return new SaveDraftUserActionState.Factory() {
          @Override
          public SaveDraftUserActionState create(Draft p0) {
            return new SaveDraftUserActionState(p0, singletonCImpl.messageValidator());
          }
        };
    }

    private SaveDraftNonUserActionsState.Factory saveDraftNonUserActionsStateFactory() {
      return new SaveDraftNonUserActionsState.Factory() {
          @Override
          public SaveDraftNonUserActionsState create(Draft p0) {
            return new SaveDraftNonUserActionsState(p0, singletonCImpl.messageValidator());
          }
        };
    }

    private SaveDraftComposerProperties.Factory saveDraftComposerPropertiesFactory() {
      return new SaveDraftComposerProperties.Factory() {
          @Override
          public SaveDraftComposerProperties create(Draft p0) {
            return new SaveDraftComposerProperties(p0, singletonCImpl.messageValidator());
          }
        };
    }

    private SaveDraftApiProperties.Factory saveDraftApiPropertiesFactory() {
      return new SaveDraftApiProperties.Factory() {
          @Override
          public SaveDraftApiProperties create(Draft p0) {
            return new SaveDraftApiProperties(p0, singletonCImpl.messageValidator());
          }
        };
    }

    private SaveAttachmentUserActionState.Factory saveAttachmentUserActionStateFactory() {
      return new SaveAttachmentUserActionState.Factory() {
          @Override
          public SaveAttachmentUserActionState create(DraftAttachment p0, String p1) {
            return new SaveAttachmentUserActionState(p0, p1, singletonCImpl.messageValidator());
          }
        };
    }

    private DeleteOrMarkToDelete.Factory deleteOrMarkToDeleteFactory() {
      return new DeleteOrMarkToDelete.Factory() {
          @Override
          public DeleteOrMarkToDelete create(String p0) {
            return new DeleteOrMarkToDelete(p0);
          }
        };
    }

    private CreateDraftFromDataFactory createDraftFromDataFactory() {
      return new CreateDraftFromDataFactory();
    }

    private pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.create.CreateDraft createDraft() {
      return new pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.create.CreateDraft();
    }

    private UpdateUserActionPropertiesOperation updateUserActionPropertiesOperation() {
      return new UpdateUserActionPropertiesOperation(singletonCImpl.draftPersistenceManager());
    }

    private SyncDraftsOperation syncDraftsOperation() {
      return new SyncDraftsOperation(singletonCImpl.draftPersistenceManager(), singletonCImpl.scheduleDraftSync());
    }

    private ScheduleDraftSync scheduleDraftSync() {
      return new ScheduleDraftSync(singletonCImpl.workManager());
    }

    private WorkManager workManager() {
      return WorkerModule_Companion_ProvideWorkManagerFactory.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private UpdateComposerPropertiesOperation updateComposerPropertiesOperation() {
      return new UpdateComposerPropertiesOperation(singletonCImpl.draftPersistenceManager(), singletonCImpl.scheduleDraftSync(), singletonCImpl.draftAttachmentsUploader());
    }

    private DraftAttachmentsUploader draftAttachmentsUploader() {
      return new DraftAttachmentsUploader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.apiManagerImpl(), singletonCImpl.draftPersistenceManager(), singletonCImpl.cookieJarImpl());
    }

    private DeleteDraftOperation deleteDraftOperation() {
      return new DeleteDraftOperation(singletonCImpl.draftPersistenceManager(), singletonCImpl.scheduleDraftSync(), singletonCImpl.eventManager());
    }

    private SendDraftOperation sendDraftOperation() {
      return singletonCImpl.injectSendDraftOperation(new SendDraftOperation(singletonCImpl.apiManagerImpl(), singletonCImpl.draftPersistenceManager()));
    }

    @CanIgnoreReturnValue
    private SendDraftOperation injectSendDraftOperation(SendDraftOperation instance) {
      SendDraftOperation_MembersInjector.injectConnection(instance, singletonCImpl.connection());
      SendDraftOperation_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      SendDraftOperation_MembersInjector.injectJobScheduler(instance, singletonCImpl.workManagerJobScheduler());
      return instance;
    }

    private WorkerAssistedFactory<? extends ListenableWorker> workerSyncAfterOfflineJobWorker() {
      return new WorkerAssistedFactory<SyncAfterOfflineJobWorker>() {
          @Override
          public SyncAfterOfflineJobWorker create(Context p0, WorkerParameters p1) {
            return new SyncAfterOfflineJobWorker(p0, p1, singletonCImpl.syncAfterOfflineJob());
          }
        };
    }

    private SyncAfterOfflineJob syncAfterOfflineJob() {
      return singletonCImpl.injectSyncAfterOfflineJob(new SyncAfterOfflineJob(singletonCImpl.syncActions()));
    }

    private SyncActions syncActions() {
      return new SyncActions(singletonCImpl.connection(), singletonCImpl.sessionManager(), singletonCImpl.eventManager(), singletonCImpl.liteDraftsManager(), singletonCImpl.dataPrefetchStarterImpl(), singletonCImpl.pushTokenManager());
    }

    @Override
    public PushTokenManager pushTokenManager() {
      return singletonCImpl.injectPushTokenManager(new PushTokenManager(singletonCImpl.apiManagerImpl(), singletonCImpl.googlePushTokenService(), singletonCImpl.tokenState(), singletonCImpl.tokenValidator(), singletonCImpl.eventManager(), singletonCImpl.getDeviceType()));
    }

    private TokenValidator tokenValidator() {
      return singletonCImpl.injectTokenValidator(TokenValidator_Factory.newInstance());
    }

    private TokenState tokenState() {
      return TokenState_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private GooglePushTokenService googlePushTokenService() {
      return new GooglePushTokenService(singletonCImpl.getFirebaseToken(), singletonCImpl.deleteFirebaseToken());
    }

    private DeleteFirebaseToken deleteFirebaseToken() {
      return new DeleteFirebaseToken(singletonCImpl.firebaseMessaging());
    }

    private FirebaseMessaging firebaseMessaging() {
      return GoogleDependenciesModule_ProvideFirebaseMessaging$poczta_pocztao2ReleaseFactory.provideFirebaseMessaging();
    }

    private GetFirebaseToken getFirebaseToken() {
      return new GetFirebaseToken(singletonCImpl.firebaseMessaging());
    }

    private GetDeviceType getDeviceType() {
      return GoogleDependenciesModule_ProvideGoogleDeviceType$poczta_pocztao2ReleaseFactory.provideGoogleDeviceType(singletonCImpl.getGoogleDeviceType());
    }

    private GetGoogleDeviceType getGoogleDeviceType() {
      return new GetGoogleDeviceType();
    }

    private SessionManager sessionManager() {
      return sessionManagerProvider.get();
    }

    private SecureAuthenticationStore secureAuthenticationStore() {
      return new SecureAuthenticationStore(singletonCImpl.clockImpl(), singletonCImpl.sharedPreferencesProvider, singletonCImpl.jsonConverterOfExpirableStoreExpirableData());
    }

    private JsonConverter<ExpirableStore.ExpirableData<String>> jsonConverterOfExpirableStoreExpirableData() {
      return JsonConvertersModule_ProvideExpirableDataJsonConverterFactory.provideExpirableDataJsonConverter(singletonCImpl.gson());
    }

    private Gson gson() {
      return NetworkModule_Companion_ProvideGsonFactory.provideGson();
    }

    private PremiumStatusCache premiumStatusCache() {
      return premiumStatusCacheProvider.get();
    }

    private Clock clock() {
      return new Clock();
    }

    private NotificationHandler notificationHandler() {
      return notificationHandlerProvider.get();
    }

    private RefreshFoldersCountersImpl refreshFoldersCountersImpl() {
      return new RefreshFoldersCountersImpl(singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout(), singletonCImpl.folderCountersDaoImpl(), singletonCImpl.observeBindersModeImpl());
    }

    private ConversationDao conversationDao() {
      return singletonCImpl.injectConversationDao(new ConversationDao(singletonCImpl.eventManager(), singletonCImpl.threadManager(), singletonCImpl.conversationSyncManager(), singletonCImpl.conversationPersistenceManager(), singletonCImpl.deleteConversationsDelegate(), singletonCImpl.apiManagerImpl(), singletonCImpl.conversationToConversationRequestMapper(), singletonCImpl.conversationResponseToMessagesMapper(), singletonCImpl.isDraftSyncInProgressImpl(), singletonCImpl.getListingRulesBlocking(), singletonCImpl.getListingRules(), singletonCImpl.bindersListingRuleModeToApiNameMapper2(), singletonCImpl.getFolderListingRule2(), singletonCImpl.refreshFoldersCountersImpl(), singletonCImpl.coroutineDispatchers()));
    }

    private ConversationPersistenceManager conversationPersistenceManager() {
      return singletonCImpl.injectConversationPersistenceManager(ConversationPersistenceManager_Factory.newConversationPersistenceManager());
    }

    private pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule getFolderListingRule2() {
      return new pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule(singletonCImpl.folderIdentifierToFolderIdMapper());
    }

    private GetListingRulesBlocking getListingRulesBlocking() {
      return new GetListingRulesBlocking(singletonCImpl.getListingRules(), singletonCImpl.coroutineDispatchers());
    }

    private GetListingRules getListingRules() {
      return new GetListingRules(singletonCImpl.observeListingRulesImpl());
    }

    private GetCurrentFolderIdBlocking getCurrentFolderIdBlocking() {
      return new GetCurrentFolderIdBlocking(singletonCImpl.getCurrentFolderId());
    }

    private GetCurrentFolderId getCurrentFolderId() {
      return new GetCurrentFolderId(singletonCImpl.currentFolderIdStore(), singletonCImpl.getCurrentMainFolderIdImpl());
    }

    private GetCurrentMainFolderIdImpl getCurrentMainFolderIdImpl() {
      return new GetCurrentMainFolderIdImpl(singletonCImpl.observeBindersModeImpl());
    }

    private CurrentFolderIdStore currentFolderIdStore() {
      return currentFolderIdStoreProvider.get();
    }

    private GetFlashcardsOptionsBlocking getFlashcardsOptionsBlocking() {
      return new GetFlashcardsOptionsBlocking(singletonCImpl.getFlashcardsOptionsImpl(), singletonCImpl.coroutineDispatchers());
    }

    private ReplaceMessagesLabels.Factory replaceMessagesLabelsFactory() {
      return new ReplaceMessagesLabels.Factory() {
          @Override
          public ReplaceMessagesLabels create(List<SourceFolderRules> p0, SwapLabels p1) {
            return new ReplaceMessagesLabels(p0, p1);
          }
        };
    }

    private GetMatchingConversationsUntil.Factory getMatchingConversationsUntilFactory() {
      return new GetMatchingConversationsUntil.Factory() {
          @Override
          public GetMatchingConversationsUntil create(FolderListingRule p0, ListingRules p1, long p2) {
            return new GetMatchingConversationsUntil(p0, p1, p2, singletonCImpl.dataHelper(), singletonCImpl.getConversationsUntilDelegate());
          }
        };
    }

    private GetConversationsUntilDelegate getConversationsUntilDelegate() {
      GetConversationsUntilDelegate instance = new GetConversationsUntilDelegate();
      instance.labelsMatcher = singletonCImpl.isLabelsMatchingRule();
      instance.listingRuleQuery = new GetMessagesListingRuleQuery();
      instance.cascadeRemover = CascadeRemoveMessages_Factory.newInstance();
      return instance;
    }

    private DataHelper dataHelper() {
      return new DataHelper(singletonCImpl.conversationBuilderFactory2(), singletonCImpl.sessionManager(), singletonCImpl.getFlashcardsOptionsBlocking());
    }

    private ConversationBuilder.Factory conversationBuilderFactory2() {
      return new ConversationBuilder.Factory() {
          @Override
          public ConversationBuilder create(FolderListingRule p0, ListingRules p1, ConversationLocalDto p2, Iterable<? extends Alias> p3, FlashcardsOptions p4) {
            return ConversationBuilder_Factory.newInstance(p0, p1, p2, p3, p4, singletonCImpl.getFolderListingRule2(), singletonCImpl.isLabelsMatchingRule(), singletonCImpl.conversationParticipantsStringBuilder(), singletonCImpl.messageR2PMapper(), singletonCImpl.getString(), singletonCImpl.attachmentSorter());
          }
        };
    }

    private AttachmentSorter attachmentSorter() {
      return new AttachmentSorter(singletonCImpl.attachmentNameToTypeMapper());
    }

    private GetString getString() {
      return new GetString(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private MessageR2PMapper messageR2PMapper() {
      return new MessageR2PMapper(singletonCImpl.spamInfoR2PMapper(), singletonCImpl.flagsR2PMapper(), singletonCImpl.getHighlightCollectionAssociatedWithMessage(), singletonCImpl.messageParticipantR2PMapper(), singletonCImpl.addDraftPropertiesToMessage(), singletonCImpl.attachmentR2PMapper(), singletonCImpl.generateSnippetFromHtml());
    }

    private AttachmentR2PMapper attachmentR2PMapper() {
      return new AttachmentR2PMapper();
    }

    private AddDraftPropertiesToMessage addDraftPropertiesToMessage() {
      return AddDraftPropertiesToMessage_Factory.newInstance(singletonCImpl.draftStateR2PMapper(), singletonCImpl.getMessageWithAddedQuote(), singletonCImpl.getAttachmentFromDraftAttachment());
    }

    private GetAttachmentFromDraftAttachment getAttachmentFromDraftAttachment() {
      return new GetAttachmentFromDraftAttachment();
    }

    private GetMessageWithAddedQuote getMessageWithAddedQuote() {
      return GetMessageWithAddedQuote_Factory.newInstance(singletonCImpl.draftQuotePropertiesR2PMapper());
    }

    private DraftQuotePropertiesR2PMapper draftQuotePropertiesR2PMapper() {
      return new DraftQuotePropertiesR2PMapper();
    }

    private DraftStateR2PMapper draftStateR2PMapper() {
      return new DraftStateR2PMapper(singletonCImpl.isDraftSendFailedImpl());
    }

    private MessageParticipantR2PMapper messageParticipantR2PMapper() {
      return new MessageParticipantR2PMapper();
    }

    private GetHighlightCollectionAssociatedWithMessage getHighlightCollectionAssociatedWithMessage() {
      return new GetHighlightCollectionAssociatedWithMessage();
    }

    private FlagsR2PMapper flagsR2PMapper() {
      return new FlagsR2PMapper();
    }

    private SpamInfoR2PMapper spamInfoR2PMapper() {
      return new SpamInfoR2PMapper();
    }

    private ConversationParticipantsStringBuilder conversationParticipantsStringBuilder() {
      return ConversationParticipantsStringBuilder_Factory.newInstance(singletonCImpl.getString());
    }

    private IsLabelsMatchingRule isLabelsMatchingRule() {
      return new IsLabelsMatchingRule();
    }

    private GetMessageByMailId.Factory getMessageByMailIdFactory() {
      return new GetMessageByMailId.Factory() {
          @Override
          public GetMessageByMailId create(String p0) {
            return new GetMessageByMailId(p0, singletonCImpl.messageR2PMapper());
          }
        };
    }

    private UpdateConversationsLabels.Factory updateConversationsLabelsFactory() {
      return new UpdateConversationsLabels.Factory() {
          @Override
          public UpdateConversationsLabels create(List<Conversation> p0, SwapLabels p1, FolderIdentifier p2, ListingRules p3) {
            return new UpdateConversationsLabels(p0, p1, p2, p3, singletonCImpl.conversationBuilderFactory2(), singletonCImpl.getFlashcardsOptionsBlocking(), singletonCImpl.getAliases(), singletonCImpl.getFolderListingRule2());
          }
        };
    }

    private GetAliases getAliases() {
      return PersistenceManagersModule_Companion_ProvideGetAliasesFactory.provideGetAliases(singletonCImpl.getUserLoginFromLocal());
    }

    private LocalConversationsDeleteOperation.Factory localConversationsDeleteOperationFactory() {
      return new LocalConversationsDeleteOperation.Factory() {
          @Override
          public LocalConversationsDeleteOperation create(List<? extends IListingObject> p0, SourceFolderRules p1) {
            return new LocalConversationsDeleteOperation(p0, p1);
          }
        };
    }

    private SaveMessagesOperation.Factory saveMessagesOperationFactory() {
      return new SaveMessagesOperation.Factory() {
          @Override
          public SaveMessagesOperation create(List<MessageApi> p0) {
            return new SaveMessagesOperation(p0, singletonCImpl.clockImpl(), singletonCImpl.generateLocalIdImpl(), singletonCImpl.deleteNotLinkedMessageFields());
          }
        };
    }

    private pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.BindersListingRuleModeToApiNameMapper bindersListingRuleModeToApiNameMapper2() {
      return new pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.BindersListingRuleModeToApiNameMapper();
    }

    private IsDraftSyncInProgressImpl isDraftSyncInProgressImpl() {
      return new IsDraftSyncInProgressImpl();
    }

    private ConversationResponseToMessagesMapper conversationResponseToMessagesMapper() {
      return new ConversationResponseToMessagesMapper(singletonCImpl.clockImpl());
    }

    private ConversationToConversationRequestMapper conversationToConversationRequestMapper() {
      return new ConversationToConversationRequestMapper();
    }

    private DeleteConversationsDelegate deleteConversationsDelegate() {
      return new DeleteConversationsDelegate(singletonCImpl.getDeleteMessagesRequest(), singletonCImpl.apiManagerImpl(), singletonCImpl.conversationPersistenceManager(), singletonCImpl.getSourceFolderRules2());
    }

    private pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.GetSourceFolderRules getSourceFolderRules2() {
      return new pl.wp.pocztao2.data.daoframework.dao.conversation.mappers.GetSourceFolderRules(singletonCImpl.getFolderListingRule2());
    }

    private GetDeleteMessagesRequest getDeleteMessagesRequest() {
      return new GetDeleteMessagesRequest(singletonCImpl.folderIdentifierToFolderApiNamesMapper(), singletonCImpl.bindersListingRuleModeToApiNameMapper2());
    }

    private ConversationSyncManager conversationSyncManager() {
      return singletonCImpl.injectConversationSyncManager(new ConversationSyncManager(singletonCImpl.apiManagerImpl(), singletonCImpl.eventManager(), singletonCImpl.connection(), singletonCImpl.sessionManager(), singletonCImpl.conversationPersistenceManager(), singletonCImpl.changeListingObjectsLabels()));
    }

    private ChangeListingObjectsLabels changeListingObjectsLabels() {
      return new ChangeListingObjectsLabels(singletonCImpl.apiManagerImpl(), singletonCImpl.conversationPersistenceManager(), singletonCImpl.getMoveMessagesRequest(), singletonCImpl.moveMessagesResponseToSwapLabelsMapper(), singletonCImpl.getListingRulesBlocking(), singletonCImpl.bindersListingRuleModeToApiNameMapper2());
    }

    private MoveMessagesResponseToSwapLabelsMapper moveMessagesResponseToSwapLabelsMapper() {
      return new MoveMessagesResponseToSwapLabelsMapper();
    }

    private GetMoveMessagesRequest getMoveMessagesRequest() {
      return new GetMoveMessagesRequest(singletonCImpl.folderIdentifierToFolderApiNamesMapper(), singletonCImpl.folderIdentifierToFolderIdMapper());
    }

    private AreNotificationsAllowed areNotificationsAllowed() {
      return new AreNotificationsAllowed(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getNotificationManager(), singletonCImpl.isPermissionGranted());
    }

    private IsPermissionGranted isPermissionGranted() {
      return new IsPermissionGranted();
    }

    private GetNotificationManager getNotificationManager() {
      return new GetNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private MessageNotifier messageNotifier() {
      return new MessageNotifier(singletonCImpl.notificationStatsSender(), singletonCImpl.messageNotificationCreator(), singletonCImpl.notificationManagerCompat(), singletonCImpl.notificationChannelRegistry(), singletonCImpl.runnableDelayer());
    }

    private RunnableDelayer runnableDelayer() {
      return new RunnableDelayer();
    }

    private NotificationChannelRegistry notificationChannelRegistry() {
      return new NotificationChannelRegistry(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.notificationChannelConfigurator(), singletonCImpl.notificationManager(), singletonCImpl.notificationSoundUriProvider());
    }

    private NotificationSoundUriProvider notificationSoundUriProvider() {
      return new NotificationSoundUriProvider();
    }

    private NotificationManager notificationManager() {
      return (NotificationManager) ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private NotificationChannelConfigurator notificationChannelConfigurator() {
      return new NotificationChannelConfigurator(singletonCImpl.notificationManager());
    }

    private NotificationManagerCompat notificationManagerCompat() {
      return ApplicationModule_Companion_ProvideNotificationManagerCompatFactory.provideNotificationManagerCompat(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private MessageNotificationCreator messageNotificationCreator() {
      return new MessageNotificationCreator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.notificationBuilderCreator(), singletonCImpl.inboxStyleProvider(), singletonCImpl.messageNotificationContentCreator(), singletonCImpl.sessionManager(), singletonCImpl.messageNotificationIntents(), singletonCImpl.notificationSoundUriProvider());
    }

    private MessageNotificationIntents messageNotificationIntents() {
      return new MessageNotificationIntents(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.messageNotificationServiceIntents());
    }

    private MessageNotificationService.Intents messageNotificationServiceIntents() {
      return ApplicationModule_Companion_ProvideMessageNotificationServiceIntentsFactory.provideMessageNotificationServiceIntents();
    }

    private MessageNotificationContentCreator messageNotificationContentCreator() {
      return new MessageNotificationContentCreator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private InboxStyleProvider inboxStyleProvider() {
      return new InboxStyleProvider();
    }

    private NotificationBuilderCreator notificationBuilderCreator() {
      return new NotificationBuilderCreator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private NotificationStatsSender notificationStatsSender() {
      return notificationStatsSenderProvider.get();
    }

    private StatsSenderImpl statsSenderImpl() {
      return new StatsSenderImpl(singletonCImpl.googleAnalyticsLoggerService(), singletonCImpl.statsService(), singletonCImpl.timeRelatedStatsService());
    }

    private TimeRelatedStatsService timeRelatedStatsService() {
      return new TimeRelatedStatsService(singletonCImpl.connection(), singletonCImpl.clockImpl(), singletonCImpl.googleAnalyticsLoggerService());
    }

    private GoogleAnalyticsLoggerService googleAnalyticsLoggerService() {
      return new GoogleAnalyticsLoggerService(singletonCImpl.firebaseAnalytics());
    }

    private FirebaseAnalytics firebaseAnalytics() {
      return GoogleDependenciesModule_ProvideFirebaseAnalytics$poczta_pocztao2ReleaseFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private StatsService statsService() {
      return new StatsService((Lazy) DoubleCheck.lazy(singletonCImpl.connectionProvider), (Lazy) DoubleCheck.lazy(singletonCImpl.googleAnalyticsLoggerServiceProvider), DoubleCheck.lazy(singletonCImpl.dotStatsSenderProvider));
    }

    private DotStatsSender dotStatsSender() {
      return new DotStatsSender();
    }

    private CrashlyticsUtils crashlyticsUtils() {
      return new CrashlyticsUtils(singletonCImpl.firebaseCrashService(), singletonCImpl.appInfoImpl(), singletonCImpl.getUserCrashlyticsId());
    }

    private GetUserCrashlyticsId getUserCrashlyticsId() {
      return new GetUserCrashlyticsId(singletonCImpl.getLoggedUserEmailImpl(), singletonCImpl.getEncryptedUserEmail());
    }

    private GetEncryptedUserEmail getEncryptedUserEmail() {
      return new GetEncryptedUserEmail();
    }

    private FirebaseCrashService firebaseCrashService() {
      return new FirebaseCrashService(singletonCImpl.firebaseCrashlytics());
    }

    private FirebaseCrashlytics firebaseCrashlytics() {
      return GoogleDependenciesModule_ProvideFirebaseCrashlytics$poczta_pocztao2ReleaseFactory.provideFirebaseCrashlytics();
    }

    private SetLoggedUserEmailImpl setLoggedUserEmailImpl() {
      return new SetLoggedUserEmailImpl(singletonCImpl.userDaoImpl());
    }

    private ExternalLogIn externalLogIn() {
      return new ExternalLogIn(singletonCImpl.validateExternalAccount(), singletonCImpl.externalServiceAuthentication(), singletonCImpl.apiManagerImpl(), singletonCImpl.stateVerifierImpl(), singletonCImpl.urlCallerImpl(), singletonCImpl.validateSessionUrl(), singletonCImpl.appCookieInjectorImpl(), singletonCImpl.getUserLoginFromRemote());
    }

    private GetUserLoginFromRemote getUserLoginFromRemote() {
      return new GetUserLoginFromRemote(singletonCImpl.apiManagerImpl(), singletonCImpl.appInfoImpl());
    }

    private ValidateSessionUrl validateSessionUrl() {
      return new ValidateSessionUrl();
    }

    private UrlCallerImpl urlCallerImpl() {
      return new UrlCallerImpl(singletonCImpl.okHttpClient());
    }

    private StateVerifierImpl stateVerifierImpl() {
      return stateVerifierImplProvider.get();
    }

    private GetStateFromUrl getStateFromUrl() {
      return new GetStateFromUrl();
    }

    private ExternalServiceAuthentication externalServiceAuthentication() {
      return new ExternalServiceAuthenticationProvider().createAuthentication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private ValidateExternalAccount validateExternalAccount() {
      return new ValidateExternalAccount(singletonCImpl.appInfoImpl());
    }

    private WorkerAssistedFactory<? extends ListenableWorker> workerConsumePurchaseJobWorker() {
      return new WorkerAssistedFactory<ConsumePurchaseJobWorker>() {
          @Override
          public ConsumePurchaseJobWorker create(Context p0, WorkerParameters p1) {
            return new ConsumePurchaseJobWorker(p0, p1, singletonCImpl.consumePurchaseJobFactory());
          }
        };
    }

    private ConsumePurchaseJob.Factory consumePurchaseJobFactory() {
      return new ConsumePurchaseJob.Factory() {
          @Override
          public ConsumePurchaseJob create(ConsumePurchaseParams p0) {
            return new ConsumePurchaseJob(p0, singletonCImpl.consumePremiumPackagePurchaseImpl(), singletonCImpl.coroutineDispatchers());
          }
        };
    }

    private ConsumePremiumPackagePurchaseImpl consumePremiumPackagePurchaseImpl() {
      return new ConsumePremiumPackagePurchaseImpl(singletonCImpl.premiumPackagesDaoImpl(), singletonCImpl.pendingPurchaseConsumeDaoImpl(), singletonCImpl.getDefaultPurchaseConsume(), singletonCImpl.refreshPremiumStatusImpl(), singletonCImpl.getLoggedUserEmailImpl(), singletonCImpl.isPremiumFeatureEnabledImpl(), singletonCImpl.loggerImpl());
    }

    private IsPremiumFeatureEnabledImpl isPremiumFeatureEnabledImpl() {
      return new IsPremiumFeatureEnabledImpl(singletonCImpl.premiumFeatureConfigDaoImpl());
    }

    private PremiumFeatureConfigDaoImpl premiumFeatureConfigDaoImpl() {
      return premiumFeatureConfigDaoImplProvider.get();
    }

    private PremiumFeatureConfigRemoteToEntityMapper premiumFeatureConfigRemoteToEntityMapper() {
      return new PremiumFeatureConfigRemoteToEntityMapper();
    }

    private PremiumFeatureConfigRemoteRepositoryImpl premiumFeatureConfigRemoteRepositoryImpl() {
      return new PremiumFeatureConfigRemoteRepositoryImpl(singletonCImpl.remoteConfigImpl());
    }

    private RemoteConfigImpl remoteConfigImpl() {
      return new RemoteConfigImpl(singletonCImpl.featureFactory(), singletonCImpl.firebaseConfig());
    }

    private FirebaseConfig firebaseConfig() {
      return new FirebaseConfig(singletonCImpl.buildConfigWrapper(), singletonCImpl.firebaseRemoteConfig());
    }

    private FirebaseRemoteConfig firebaseRemoteConfig() {
      return ConfigModule_Companion_ProvideFirebaseRemoteConfig$remote_config_releaseFactory.provideFirebaseRemoteConfig();
    }

    private BuildConfigWrapper buildConfigWrapper() {
      return new BuildConfigWrapper();
    }

    private FeatureFactory featureFactory() {
      return new FeatureFactory(singletonCImpl.secureAuthFeatureProvider(), singletonCImpl.adsFeatureProvider(), singletonCImpl.nativeLinkFeatureProvider(), singletonCImpl.premiumAcquisitionInboxBannerFeatureProvider(), singletonCImpl.promoPremiumAcquisitionFeatureProvider(), singletonCImpl.premiumPackagesBadgesFeatureProvider(), singletonCImpl.premiumPackagePromotionFeatureProvider(), singletonCImpl.premiumScreenFeatureProvider(), singletonCImpl.locationStatsFeatureProvider(), singletonCImpl.listingOnboardingFeatureProvider(), singletonCImpl.adsPlatformFeatureProvider());
    }

    private AdsPlatformFeatureProvider adsPlatformFeatureProvider() {
      return new AdsPlatformFeatureProvider(singletonCImpl.firebaseConfig());
    }

    private ListingOnboardingFeatureProvider listingOnboardingFeatureProvider() {
      return new ListingOnboardingFeatureProvider(singletonCImpl.firebaseConfig());
    }

    private LocationStatsFeatureProvider locationStatsFeatureProvider() {
      return new LocationStatsFeatureProvider(singletonCImpl.firebaseConfig());
    }

    private PremiumScreenFeatureProvider premiumScreenFeatureProvider() {
      return new PremiumScreenFeatureProvider(singletonCImpl.firebaseConfig());
    }

    private PremiumPackagePromotionFeatureProvider premiumPackagePromotionFeatureProvider() {
      return new PremiumPackagePromotionFeatureProvider(singletonCImpl.firebaseConfig());
    }

    private PremiumPackagesBadgesFeatureProvider premiumPackagesBadgesFeatureProvider() {
      return new PremiumPackagesBadgesFeatureProvider(singletonCImpl.firebaseConfig());
    }

    private PromoPremiumAcquisitionFeatureProvider promoPremiumAcquisitionFeatureProvider() {
      return new PromoPremiumAcquisitionFeatureProvider(singletonCImpl.firebaseConfig());
    }

    private PremiumAcquisitionInboxBannerFeatureProvider premiumAcquisitionInboxBannerFeatureProvider() {
      return new PremiumAcquisitionInboxBannerFeatureProvider(singletonCImpl.firebaseConfig());
    }

    private NativeLinkFeatureProvider nativeLinkFeatureProvider() {
      return new NativeLinkFeatureProvider(singletonCImpl.firebaseConfig());
    }

    private AdsFeatureProvider adsFeatureProvider() {
      return new AdsFeatureProvider(singletonCImpl.firebaseConfig());
    }

    private SecureAuthFeatureProvider secureAuthFeatureProvider() {
      return new SecureAuthFeatureProvider(singletonCImpl.firebaseConfig());
    }

    private RefreshPremiumStatusImpl refreshPremiumStatusImpl() {
      return new RefreshPremiumStatusImpl(singletonCImpl.premiumStatusDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private PremiumStatusDaoImpl premiumStatusDaoImpl() {
      return premiumStatusDaoImplProvider.get();
    }

    private PremiumStatusLocalDtoToEntityMapper premiumStatusLocalDtoToEntityMapper() {
      return new PremiumStatusLocalDtoToEntityMapper(singletonCImpl.clockImpl());
    }

    private CreatePremiumStatusLocalDto createPremiumStatusLocalDto() {
      return new CreatePremiumStatusLocalDto(singletonCImpl.dateWithTimeTextToTimestampMillisMapper());
    }

    private DateWithTimeTextToTimestampMillisMapper dateWithTimeTextToTimestampMillisMapper() {
      return new DateWithTimeTextToTimestampMillisMapper(singletonCImpl.textToTimestampMillisMapper());
    }

    private TextToTimestampMillisMapper textToTimestampMillisMapper() {
      return new TextToTimestampMillisMapper();
    }

    private PremiumStatusRemoteRepositoryImpl premiumStatusRemoteRepositoryImpl() {
      return new PremiumStatusRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private PremiumStatusLocalRepositoryImpl premiumStatusLocalRepositoryImpl() {
      return new PremiumStatusLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private GetDefaultPurchaseConsume getDefaultPurchaseConsume() {
      return new GetDefaultPurchaseConsume(singletonCImpl.clockImpl());
    }

    private PendingPurchaseConsumeDaoImpl pendingPurchaseConsumeDaoImpl() {
      return pendingPurchaseConsumeDaoImplProvider.get();
    }

    private PremiumPurchaseToEntityMapper premiumPurchaseToEntityMapper() {
      return new PremiumPurchaseToEntityMapper();
    }

    private PremiumPurchaseLocalRepositoryImpl premiumPurchaseLocalRepositoryImpl() {
      return new PremiumPurchaseLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private PremiumPackagesDaoImpl premiumPackagesDaoImpl() {
      return premiumPackagesDaoImplProvider.get();
    }

    private ThrowableToPackagePurchaseErrorMapper throwableToPackagePurchaseErrorMapper() {
      return new ThrowableToPackagePurchaseErrorMapper();
    }

    private PromotePremiumPackageConfigMapper promotePremiumPackageConfigMapper() {
      return new PromotePremiumPackageConfigMapper();
    }

    private PremiumPackageDtoToEntityMapper premiumPackageDtoToEntityMapper() {
      return new PremiumPackageDtoToEntityMapper();
    }

    private PremiumPackagesRemoteRepositoryImpl premiumPackagesRemoteRepositoryImpl() {
      return new PremiumPackagesRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator(), singletonCImpl.paymentsNetworkExceptionFactory());
    }

    private PaymentsNetworkExceptionFactory paymentsNetworkExceptionFactory() {
      return new PaymentsNetworkExceptionFactory(singletonCImpl.getAcceptPurchaseErrorMessage(), singletonCImpl.networkExceptionFactoryImpl());
    }

    private GetAcceptPurchaseErrorMessage getAcceptPurchaseErrorMessage() {
      return new GetAcceptPurchaseErrorMessage();
    }

    private PremiumAccountLocalRepositoryImpl premiumAccountLocalRepositoryImpl() {
      return new PremiumAccountLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private WorkerAssistedFactory<? extends ListenableWorker> workerSyncDraftWorker() {
      return new WorkerAssistedFactory<SyncDraftWorker>() {
          @Override
          public SyncDraftWorker create(Context p0, WorkerParameters p1) {
            return new SyncDraftWorker(p0, p1, singletonCImpl.getDraftBackgroundJobInfoImpl(), singletonCImpl.observeLocalDraft(), singletonCImpl.createDraft2(), singletonCImpl.deleteDraft(), singletonCImpl.updateDraft(), singletonCImpl.createDraftSession(), singletonCImpl.clockImpl());
          }
        };
    }

    private CreateDraftSession createDraftSession() {
      return new CreateDraftSession(singletonCImpl.draftRemoteRepositoryImpl(), singletonCImpl.draftLocalDtoToUpdateDraftRequestMapper(), singletonCImpl.handleOperationError(), singletonCImpl.updateDraftSyncState());
    }

    private UpdateDraftSyncState updateDraftSyncState() {
      return new UpdateDraftSyncState(singletonCImpl.draftLocalRepositoryImpl(), singletonCImpl.clockImpl());
    }

    private HandleOperationError handleOperationError() {
      return new HandleOperationError(singletonCImpl.updateDraftSyncState(), singletonCImpl.draftLocalRepositoryImpl());
    }

    private DraftLocalDtoToUpdateDraftRequestMapper draftLocalDtoToUpdateDraftRequestMapper() {
      return new DraftLocalDtoToUpdateDraftRequestMapper();
    }

    private DraftRemoteRepositoryImpl draftRemoteRepositoryImpl() {
      return new DraftRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private UpdateDraft updateDraft() {
      return new UpdateDraft(singletonCImpl.draftRemoteRepositoryImpl(), singletonCImpl.draftLocalDtoToUpdateDraftRequestMapper(), singletonCImpl.handleOperationError(), singletonCImpl.updateDraftSyncState());
    }

    private DeleteDraft deleteDraft() {
      return new DeleteDraft(singletonCImpl.draftRemoteRepositoryImpl(), singletonCImpl.draftLocalRepositoryImpl(), singletonCImpl.handleOperationError());
    }

    private pl.wp.data.draft.workers.operations.CreateDraft createDraft2() {
      return new pl.wp.data.draft.workers.operations.CreateDraft(singletonCImpl.draftRemoteRepositoryImpl(), singletonCImpl.draftLocalDtoToCreateDraftRequestMapper(), singletonCImpl.handleOperationError(), singletonCImpl.updateDraftSyncState());
    }

    private DraftLocalDtoToCreateDraftRequestMapper draftLocalDtoToCreateDraftRequestMapper() {
      return new DraftLocalDtoToCreateDraftRequestMapper();
    }

    private ObserveLocalDraft observeLocalDraft() {
      return new ObserveLocalDraft(singletonCImpl.userLocalRepositoryImpl(), singletonCImpl.draftLocalRepositoryImpl());
    }

    private GetDraftBackgroundJobInfoImpl getDraftBackgroundJobInfoImpl() {
      return new GetDraftBackgroundJobInfoImpl(singletonCImpl.resources(), singletonCImpl.notificationChannelRegistry(), singletonCImpl.createDraftCreateNotification());
    }

    private CreateDraftCreateNotification createDraftCreateNotification() {
      return new CreateDraftCreateNotification(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.notificationBuilderCreator());
    }

    private Resources resources() {
      return AndroidModule_Companion_ProvideResourcesFactory.provideResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private UnsubscribeMailingImpl unsubscribeMailingImpl() {
      return new UnsubscribeMailingImpl(singletonCImpl.unsubscribeDaoImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private UnsubscribeDaoImpl unsubscribeDaoImpl() {
      return unsubscribeDaoImplProvider.get();
    }

    private GetMailingUnsubscribeState getMailingUnsubscribeState() {
      return new GetMailingUnsubscribeState();
    }

    private UnsubscribeRemoteRepositoryImpl unsubscribeRemoteRepositoryImpl() {
      return new UnsubscribeRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private GetMailingUnsubscribeStateImpl getMailingUnsubscribeStateImpl() {
      return new GetMailingUnsubscribeStateImpl(singletonCImpl.unsubscribeDaoImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private SuppressUnsubscribeConfirmationImpl suppressUnsubscribeConfirmationImpl() {
      return new SuppressUnsubscribeConfirmationImpl(singletonCImpl.unsubscribeConfirmationSuppressionDaoImpl());
    }

    private UnsubscribeConfirmationSuppressionDaoImpl unsubscribeConfirmationSuppressionDaoImpl() {
      return unsubscribeConfirmationSuppressionDaoImplProvider.get();
    }

    private UnsubscribeConfirmationSuppressionLocalRepositoryImpl unsubscribeConfirmationSuppressionLocalRepositoryImpl() {
      return new UnsubscribeConfirmationSuppressionLocalRepositoryImpl(singletonCImpl.provideGlobalDataStore());
    }

    private GetUnsubscribeConfirmationDataImpl getUnsubscribeConfirmationDataImpl() {
      return new GetUnsubscribeConfirmationDataImpl(singletonCImpl.unsubscribeConfirmationSuppressionDaoImpl(), singletonCImpl.clockImpl());
    }

    private MailingSenderToStateMapper mailingSenderToStateMapper() {
      return new MailingSenderToStateMapper();
    }

    private ObserveMailingSendersImpl observeMailingSendersImpl() {
      return new ObserveMailingSendersImpl(singletonCImpl.mailingSenderDaoImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private MailingSenderDaoImpl mailingSenderDaoImpl() {
      return mailingSenderDaoImplProvider.get();
    }

    private MailingSenderRemoteToEntityMapper mailingSenderRemoteToEntityMapper() {
      return new MailingSenderRemoteToEntityMapper();
    }

    private MailingSendersRemoteRepositoryImpl mailingSendersRemoteRepositoryImpl() {
      return new MailingSendersRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private ConversationCellsBuilder conversationCellsBuilder() {
      return ConversationCellsBuilder_Factory.newInstance(singletonCImpl.getSpamNoticeForMessageCell());
    }

    private GetSpamNoticeForMessageCell getSpamNoticeForMessageCell() {
      return new GetSpamNoticeForMessageCell(singletonCImpl.isMessageInFolderImpl());
    }

    private IsMessageInFolderImpl isMessageInFolderImpl() {
      return new IsMessageInFolderImpl(singletonCImpl.isLabelsMatchingRule(), singletonCImpl.getFolderListingRule2(), singletonCImpl.getListingRules());
    }

    private PremiumStatusResultToPremiumStatusMapper premiumStatusResultToPremiumStatusMapper() {
      return new PremiumStatusResultToPremiumStatusMapper();
    }

    private ObservePremiumStatusImpl observePremiumStatusImpl() {
      return new ObservePremiumStatusImpl(singletonCImpl.premiumStatusDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private WorkManagerJobScheduler workManagerJobScheduler() {
      return new WorkManagerJobScheduler(singletonCImpl.workManager(), singletonCImpl.workManagerRequestFactory());
    }

    private WorkManagerRequestFactory workManagerRequestFactory() {
      return new WorkManagerRequestFactory(singletonCImpl.workManagerRequestBuilderFactory());
    }

    private WorkManagerRequestBuilderFactory workManagerRequestBuilderFactory() {
      return new WorkManagerRequestBuilderFactory();
    }

    private GetConsumablePendingPurchasesImpl getConsumablePendingPurchasesImpl() {
      return new GetConsumablePendingPurchasesImpl(singletonCImpl.pendingPurchaseConsumeDaoImpl(), singletonCImpl.getDefaultPurchaseConsume(), singletonCImpl.requireLoggedUserImpl());
    }

    private GetObfuscatedAccountIdImpl getObfuscatedAccountIdImpl() {
      return new GetObfuscatedAccountIdImpl(singletonCImpl.premiumPackagesDaoImpl(), singletonCImpl.requireLoggedUserImpl());
    }

    private GooglePaymentsController googlePaymentsController() {
      return new GooglePaymentsController(singletonCImpl.lifecycle(), singletonCImpl.lifecycleAwareBillingClient(), singletonCImpl.paymentQueryBuildersCreator());
    }

    private PaymentQueryBuildersCreator paymentQueryBuildersCreator() {
      return new PaymentQueryBuildersCreator();
    }

    private LifecycleAwareBillingClient lifecycleAwareBillingClient() {
      return new LifecycleAwareBillingClient(singletonCImpl.billingClientBuilderProvider);
    }

    private BillingClient.Builder billingClientBuilder() {
      return GoogleDependenciesModule_ProvideBillingClientBuilder$poczta_pocztao2ReleaseFactory.provideBillingClientBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private Lifecycle lifecycle() {
      return ApplicationModule_Companion_ProvideProcessLifecycleFactory.provideProcessLifecycle();
    }

    private DeleteOutdatedPendingPurchaseConsumesImpl deleteOutdatedPendingPurchaseConsumesImpl() {
      return new DeleteOutdatedPendingPurchaseConsumesImpl(singletonCImpl.pendingPurchaseConsumeDaoImpl(), singletonCImpl.requireLoggedUserImpl());
    }

    private CancelPremiumPackagePurchaseImpl cancelPremiumPackagePurchaseImpl() {
      return new CancelPremiumPackagePurchaseImpl(singletonCImpl.pendingPurchaseConsumeDaoImpl(), singletonCImpl.getDefaultPurchaseConsume(), singletonCImpl.requireLoggedUserImpl());
    }

    private PackagePurchaseErrorMapper packagePurchaseErrorMapper() {
      return new PackagePurchaseErrorMapper();
    }

    private PackagePurchaseEntityToStateMapper packagePurchaseEntityToStateMapper() {
      return new PackagePurchaseEntityToStateMapper();
    }

    private AccountAvailablePackagesEntityToStateMapper accountAvailablePackagesEntityToStateMapper() {
      return new AccountAvailablePackagesEntityToStateMapper(singletonCImpl.createAvailablePackage());
    }

    private CreateAvailablePackage createAvailablePackage() {
      return new CreateAvailablePackage();
    }

    private PackagePromotionEntityToStateMapper packagePromotionEntityToStateMapper() {
      return new PackagePromotionEntityToStateMapper();
    }

    private GetPackagePromotionImpl getPackagePromotionImpl() {
      return new GetPackagePromotionImpl(singletonCImpl.observePremiumStatusImpl(), singletonCImpl.premiumPackagesDaoImpl(), singletonCImpl.clockImpl(), singletonCImpl.premiumPackagePromotionMapper());
    }

    private PremiumPackagePromotionMapper premiumPackagePromotionMapper() {
      return new PremiumPackagePromotionMapper();
    }

    private GetAccountAvailablePackagesImpl getAccountAvailablePackagesImpl() {
      return new GetAccountAvailablePackagesImpl(singletonCImpl.premiumPackagesDaoImpl(), singletonCImpl.requireLoggedUserImpl());
    }

    private ListingSettingsStateToEntityMapper listingSettingsStateToEntityMapper() {
      return new ListingSettingsStateToEntityMapper();
    }

    private ListingSettingsEntityToStateMapper listingSettingsEntityToStateMapper() {
      return new ListingSettingsEntityToStateMapper(singletonCImpl.classicBinderEntityToStateMapper());
    }

    private ClassicBinderEntityToStateMapper classicBinderEntityToStateMapper() {
      return new ClassicBinderEntityToStateMapper(singletonCImpl.binderIdentifierEntityToStateMapper());
    }

    private BinderIdentifierEntityToStateMapper binderIdentifierEntityToStateMapper() {
      return new BinderIdentifierEntityToStateMapper();
    }

    private GetListingSettingsImpl getListingSettingsImpl() {
      return new GetListingSettingsImpl(singletonCImpl.listingRulesDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private SetListingSettingsImpl setListingSettingsImpl() {
      return new SetListingSettingsImpl(singletonCImpl.listingRulesDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout(), singletonCImpl.changeCurrentFolderIdIfNeededImpl());
    }

    private ChangeCurrentFolderIdIfNeededImpl changeCurrentFolderIdIfNeededImpl() {
      return new ChangeCurrentFolderIdIfNeededImpl(singletonCImpl.currentFolderIdStore());
    }

    private ThemeModeEntityToDataMapper themeModeEntityToDataMapper() {
      return new ThemeModeEntityToDataMapper();
    }

    private ThemeModeDataToEntityMapper themeModeDataToEntityMapper() {
      return new ThemeModeDataToEntityMapper();
    }

    private SetThemeModeImpl setThemeModeImpl() {
      return new SetThemeModeImpl(singletonCImpl.themeModeDaoImpl());
    }

    private ThemeModeDaoImpl themeModeDaoImpl() {
      return themeModeDaoImplProvider.get();
    }

    private ThemeModeLocalRepositoryImpl themeModeLocalRepositoryImpl() {
      return new ThemeModeLocalRepositoryImpl(singletonCImpl.provideSettingsDataStore());
    }

    private ProvideSettingsDataStore provideSettingsDataStore() {
      return new ProvideSettingsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private ObserveThemeModeImpl observeThemeModeImpl() {
      return new ObserveThemeModeImpl(singletonCImpl.themeModeDaoImpl(), singletonCImpl.loggerImpl());
    }

    private SetLocationOnboardingSeenImpl setLocationOnboardingSeenImpl() {
      return new SetLocationOnboardingSeenImpl(singletonCImpl.onboardingsDaoImpl());
    }

    private ShouldShowLocationOnboardingImpl shouldShowLocationOnboardingImpl() {
      return new ShouldShowLocationOnboardingImpl(singletonCImpl.locationStatisticsDaoImpl(), singletonCImpl.onboardingsDaoImpl(), singletonCImpl.isGuidanceCollidingImpl());
    }

    private IsGuidanceCollidingImpl isGuidanceCollidingImpl() {
      return new IsGuidanceCollidingImpl(singletonCImpl.clockImpl(), singletonCImpl.onboardingsDaoImpl(), singletonCImpl.locationStatisticsDaoImpl(), singletonCImpl.listingOnboardingDaoImpl());
    }

    private ListingOnboardingDaoImpl listingOnboardingDaoImpl() {
      return listingOnboardingDaoImplProvider.get();
    }

    private LocationStatisticsDaoImpl locationStatisticsDaoImpl() {
      return locationStatisticsDaoImplProvider.get();
    }

    private Survey survey() {
      return surveyProvider.get();
    }

    private SetSurveySeenImpl setSurveySeenImpl() {
      return new SetSurveySeenImpl(singletonCImpl.surveyDaoImpl(), singletonCImpl.clockImpl());
    }

    private SurveyDaoImpl surveyDaoImpl() {
      return surveyDaoImplProvider.get();
    }

    private SurveyLocalRepositoryImpl surveyLocalRepositoryImpl() {
      return new SurveyLocalRepositoryImpl(singletonCImpl.provideGlobalDataStore());
    }

    private CanAskToSurveyImpl canAskToSurveyImpl() {
      return new CanAskToSurveyImpl(singletonCImpl.appRatingDaoImpl(), singletonCImpl.collideWithOnboardings(), singletonCImpl.isInBufferTime());
    }

    private IsInBufferTime isInBufferTime() {
      return new IsInBufferTime(singletonCImpl.clockImpl());
    }

    private CollideWithOnboardings collideWithOnboardings() {
      return new CollideWithOnboardings(singletonCImpl.onboardingsDaoImpl(), singletonCImpl.shouldShowListingOnboardingImpl(), singletonCImpl.shouldShowLocationOnboardingImpl(), singletonCImpl.shouldShowFlashcardOnboardingImpl(), singletonCImpl.isInBufferTime());
    }

    private ShouldShowListingOnboardingImpl shouldShowListingOnboardingImpl() {
      return new ShouldShowListingOnboardingImpl(singletonCImpl.listingOnboardingDaoImpl(), singletonCImpl.onboardingsDaoImpl(), singletonCImpl.isGuidanceCollidingImpl());
    }

    private UserLogoutReasonMapper userLogoutReasonMapper() {
      return new UserLogoutReasonMapper();
    }

    private ClearLogOutReasonImpl clearLogOutReasonImpl() {
      return new ClearLogOutReasonImpl(singletonCImpl.logoutReasonDaoImpl());
    }

    private GetLogOutReasonImpl getLogOutReasonImpl() {
      return new GetLogOutReasonImpl(singletonCImpl.logoutReasonDaoImpl());
    }

    private ObserveCurrentUserImpl observeCurrentUserImpl() {
      return new ObserveCurrentUserImpl(singletonCImpl.userDaoImpl(), singletonCImpl.loggerImpl());
    }

    private ObserveCurrentFolderId observeCurrentFolderId() {
      return new ObserveCurrentFolderId(singletonCImpl.currentFolderIdStore(), singletonCImpl.getCurrentMainFolderIdImpl());
    }

    private InvalidFolderNameErrorMapper invalidFolderNameErrorMapper() {
      return new InvalidFolderNameErrorMapper(singletonCImpl.validationResultMapper());
    }

    private ValidationResultMapper validationResultMapper() {
      return new ValidationResultMapper();
    }

    private Router router() {
      return routerProvider.get();
    }

    private EditFolderImpl editFolderImpl() {
      return new EditFolderImpl(singletonCImpl.userFoldersDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout(), singletonCImpl.validateUserFolderNameImpl());
    }

    private ValidateUserFolderNameImpl validateUserFolderNameImpl() {
      return new ValidateUserFolderNameImpl(singletonCImpl.userFoldersDaoImpl(), singletonCImpl.requireLoggedUserImpl());
    }

    private AddFolderImpl addFolderImpl() {
      return new AddFolderImpl(singletonCImpl.userFoldersDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout(), singletonCImpl.canAddNewFolderImpl(), singletonCImpl.validateUserFolderNameImpl());
    }

    private CanAddNewFolderImpl canAddNewFolderImpl() {
      return new CanAddNewFolderImpl(singletonCImpl.userFoldersDaoImpl(), singletonCImpl.requireLoggedUserImpl());
    }

    private RestartableObserve restartableObserve() {
      return new RestartableObserve();
    }

    private GetUpsertFolderParentId getUpsertFolderParentId() {
      return new GetUpsertFolderParentId();
    }

    private GetUpsertFolderName getUpsertFolderName() {
      return new GetUpsertFolderName();
    }

    private GetParentFolders getParentFolders() {
      return new GetParentFolders();
    }

    private FolderIdToIdentifierMapper folderIdToIdentifierMapper() {
      return new FolderIdToIdentifierMapper();
    }

    private RemoveAllConversationsFromFolderImpl removeAllConversationsFromFolderImpl() {
      return new RemoveAllConversationsFromFolderImpl(singletonCImpl.isConversationRemoveAllowedFromImpl(), singletonCImpl.clearUserOnForceLogout(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.messageDaoImpl(), singletonCImpl.observeListingRulesImpl());
    }

    private IsConversationRemoveAllowedFromImpl isConversationRemoveAllowedFromImpl() {
      return new IsConversationRemoveAllowedFromImpl();
    }

    private CanDeleteConversationFrom canDeleteConversationFrom() {
      return new CanDeleteConversationFrom(singletonCImpl.isConversationRemoveAllowedFromImpl(), singletonCImpl.folderIdToIdentifierMapper());
    }

    private FoldersToStateFoldersMapper foldersToStateFoldersMapper() {
      return new FoldersToStateFoldersMapper(singletonCImpl.mainFolderIdentifierToIdMapper(), singletonCImpl.systemFolderIdentifierToIdMapper());
    }

    private SystemFolderIdentifierToIdMapper systemFolderIdentifierToIdMapper() {
      return new SystemFolderIdentifierToIdMapper();
    }

    private MainFolderIdentifierToIdMapper mainFolderIdentifierToIdMapper() {
      return new MainFolderIdentifierToIdMapper();
    }

    private ObserveSendingDraftsImpl observeSendingDraftsImpl() {
      return new ObserveSendingDraftsImpl(singletonCImpl.sendingDraftDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.generateDraftSnippet(), singletonCImpl.aliasesDaoImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private SendingDraftDaoImpl sendingDraftDaoImpl() {
      return sendingDraftDaoImplProvider.get();
    }

    private SendingDraftLocalToEntityMapper sendingDraftLocalToEntityMapper() {
      return new SendingDraftLocalToEntityMapper(singletonCImpl.messageParticipantLocalDtoResultToEntityMapper(), singletonCImpl.isDraftSendFailedImpl());
    }

    private AdsSlotsEntityToStateMapper adsSlotsEntityToStateMapper() {
      return new AdsSlotsEntityToStateMapper();
    }

    private ObserveAdsImpl observeAdsImpl() {
      return new ObserveAdsImpl(singletonCImpl.isPremiumStatusActiveImpl(), singletonCImpl.isUserTargetingAllowedImpl(), singletonCImpl.adsConfigDaoImpl());
    }

    private AdsConfigDaoImpl adsConfigDaoImpl() {
      return adsConfigDaoImplProvider.get();
    }

    private IsUserTargetingAllowedImpl isUserTargetingAllowedImpl() {
      return new IsUserTargetingAllowedImpl(singletonCImpl.getLoggedUserBirthdateImpl(), singletonCImpl.loggerImpl(), singletonCImpl.clockImpl());
    }

    private GetLoggedUserBirthdateImpl getLoggedUserBirthdateImpl() {
      return new GetLoggedUserBirthdateImpl(singletonCImpl.getLoggedUserEmailImpl(), singletonCImpl.userBirthdateDaoImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private UserBirthdateDaoImpl userBirthdateDaoImpl() {
      return userBirthdateDaoImplProvider.get();
    }

    private FetchCacheBuilder<String, UserBirthdateLocalDto> fetchCacheBuilderOfStringOfUserBirthdateLocalDto() {
      return new FetchCacheBuilder(singletonCImpl.clockImpl());
    }

    private UserBirthdateLocalDtoToEntityMapper userBirthdateLocalDtoToEntityMapper() {
      return new UserBirthdateLocalDtoToEntityMapper();
    }

    private CreateUserBirthdateLocalDto createUserBirthdateLocalDto() {
      return new CreateUserBirthdateLocalDto(singletonCImpl.dateTextToTimestampMillisMapper());
    }

    private DateTextToTimestampMillisMapper dateTextToTimestampMillisMapper() {
      return new DateTextToTimestampMillisMapper(singletonCImpl.textToTimestampMillisMapper());
    }

    private UserBirthdateRemoteRepositoryImpl userBirthdateRemoteRepositoryImpl() {
      return new UserBirthdateRemoteRepositoryImpl(singletonCImpl.defaultEndpointsCreator());
    }

    private UserBirthdateLocalRepositoryImpl userBirthdateLocalRepositoryImpl() {
      return new UserBirthdateLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private IsPremiumStatusActiveImpl isPremiumStatusActiveImpl() {
      return new IsPremiumStatusActiveImpl(singletonCImpl.observePremiumStatusImpl());
    }

    private UndoMoveConversationsImpl undoMoveConversationsImpl() {
      return new UndoMoveConversationsImpl(singletonCImpl.messageDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout(), singletonCImpl.refreshFoldersCountersImpl());
    }

    private RemoveConversationsImpl removeConversationsImpl() {
      return new RemoveConversationsImpl(singletonCImpl.clearUserOnForceLogout(), singletonCImpl.isConversationRemoveAllowedFromImpl(), singletonCImpl.messageDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.observeListingRulesImpl());
    }

    private MoveConversationsFromTrashImpl moveConversationsFromTrashImpl() {
      return new MoveConversationsFromTrashImpl(singletonCImpl.moveConversationsImpl(), singletonCImpl.getCurrentMainFolderIdImpl());
    }

    private MoveConversationsImpl moveConversationsImpl() {
      return new MoveConversationsImpl(singletonCImpl.messageDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout(), singletonCImpl.observeListingRulesImpl(), singletonCImpl.refreshFoldersCountersImpl());
    }

    private MoveConversationsToSpamImpl moveConversationsToSpamImpl() {
      return new MoveConversationsToSpamImpl(singletonCImpl.moveConversationsImpl());
    }

    private MoveConversationsToTrashImpl moveConversationsToTrashImpl() {
      return new MoveConversationsToTrashImpl(singletonCImpl.moveConversationsImpl());
    }

    private GetFolderTargetsForConversationMove getFolderTargetsForConversationMove() {
      return new GetFolderTargetsForConversationMove(singletonCImpl.observeConversationMoveTargetsImpl(), singletonCImpl.folderIdToIdentifierMapper(), singletonCImpl.folderIdentifierToIdMapper());
    }

    private FolderIdentifierToIdMapper folderIdentifierToIdMapper() {
      return new FolderIdentifierToIdMapper();
    }

    private ObserveConversationMoveTargetsImpl observeConversationMoveTargetsImpl() {
      return new ObserveConversationMoveTargetsImpl(singletonCImpl.observeSortedFoldersImpl());
    }

    private GetGestureDeleteConversationActions getGestureDeleteConversationActions() {
      return new GetGestureDeleteConversationActions(singletonCImpl.isConversationRemoveAllowedFromImpl(), singletonCImpl.folderIdToIdentifierMapper());
    }

    private GetConversationActions getConversationActions() {
      return new GetConversationActions();
    }

    private FoldersEntityToFolderTabsMapper foldersEntityToFolderTabsMapper() {
      return new FoldersEntityToFolderTabsMapper(singletonCImpl.folderIdentifierToIdMapper());
    }

    private SendingDraftEntityToStateMapper sendingDraftEntityToStateMapper() {
      return new SendingDraftEntityToStateMapper(singletonCImpl.participantEntityToStateMapper());
    }

    private ParticipantEntityToStateMapper participantEntityToStateMapper() {
      return new ParticipantEntityToStateMapper();
    }

    private ConversationEntityToStateMapper conversationEntityToStateMapper() {
      return new ConversationEntityToStateMapper(singletonCImpl.participantEntityToStateMapper());
    }

    private InvoiceFlashcardEntityToStateMapper invoiceFlashcardEntityToStateMapper() {
      return new InvoiceFlashcardEntityToStateMapper();
    }

    private SetInvoicePaymentStatusImpl setInvoicePaymentStatusImpl() {
      return new SetInvoicePaymentStatusImpl();
    }

    private GetInvoiceFlashcardImpl getInvoiceFlashcardImpl() {
      return new GetInvoiceFlashcardImpl(singletonCImpl.flashcardsDaoImpl(), singletonCImpl.requireLoggedUserImpl());
    }

    private RestartableMultiObserve restartableMultiObserve() {
      return new RestartableMultiObserve(singletonCImpl.restartableObserveProvider);
    }

    private AcquisitionPremiumBannerEntityToStateMapper acquisitionPremiumBannerEntityToStateMapper() {
      return new AcquisitionPremiumBannerEntityToStateMapper(singletonCImpl.folderIdentifierToIdMapper());
    }

    private PromoPanelEntityToStateMapper promoPanelEntityToStateMapper() {
      return new PromoPanelEntityToStateMapper();
    }

    private RejectPremiumAcquisitionInboxBannerImpl rejectPremiumAcquisitionInboxBannerImpl() {
      return new RejectPremiumAcquisitionInboxBannerImpl(singletonCImpl.premiumAcquisitionInboxBannerDaoImpl(), singletonCImpl.clockImpl(), singletonCImpl.requireLoggedUserImpl());
    }

    private PremiumAcquisitionInboxBannerDaoImpl premiumAcquisitionInboxBannerDaoImpl() {
      return premiumAcquisitionInboxBannerDaoImplProvider.get();
    }

    private PremiumAcquisitionInboxBannerRejectionLocalRepositoryImpl premiumAcquisitionInboxBannerRejectionLocalRepositoryImpl() {
      return new PremiumAcquisitionInboxBannerRejectionLocalRepositoryImpl(singletonCImpl.provideGlobalDataStore());
    }

    private InboxPremiumAcquisitionBannerToEntityMapper inboxPremiumAcquisitionBannerToEntityMapper() {
      return new InboxPremiumAcquisitionBannerToEntityMapper();
    }

    private CreateInboxPremiumAcquisitionBanner createInboxPremiumAcquisitionBanner() {
      return new CreateInboxPremiumAcquisitionBanner();
    }

    private InboxPremiumAcquisitionFeatureToConfigMapper inboxPremiumAcquisitionFeatureToConfigMapper() {
      return new InboxPremiumAcquisitionFeatureToConfigMapper();
    }

    private PremiumAcquisitionInboxBannerLocalRepositoryImpl premiumAcquisitionInboxBannerLocalRepositoryImpl() {
      return new PremiumAcquisitionInboxBannerLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private ObservePremiumAcquisitionInboxBannerImpl observePremiumAcquisitionInboxBannerImpl() {
      return new ObservePremiumAcquisitionInboxBannerImpl(singletonCImpl.getPremiumAcquisitionIfAllowed(), singletonCImpl.premiumAcquisitionInboxBannerDaoImpl(), singletonCImpl.createPremiumAcquisitionInboxBanner(), singletonCImpl.clockImpl(), singletonCImpl.requireLoggedUserImpl());
    }

    private CreatePremiumAcquisitionInboxBanner createPremiumAcquisitionInboxBanner() {
      return new CreatePremiumAcquisitionInboxBanner();
    }

    private GetPremiumAcquisitionIfAllowed getPremiumAcquisitionIfAllowed() {
      return new GetPremiumAcquisitionIfAllowed(singletonCImpl.isPremiumStatusActiveImpl(), singletonCImpl.isPremiumFeatureEnabledImpl());
    }

    private RejectPromoPanelImpl rejectPromoPanelImpl() {
      return new RejectPromoPanelImpl(singletonCImpl.unsubscriberPromoDaoImpl(), singletonCImpl.rejectPromoPremiumAcquisitionImpl());
    }

    private RejectPromoPremiumAcquisitionImpl rejectPromoPremiumAcquisitionImpl() {
      return new RejectPromoPremiumAcquisitionImpl(singletonCImpl.promoPremiumAcquisitionDaoImpl(), singletonCImpl.clockImpl());
    }

    private PromoPremiumAcquisitionDaoImpl promoPremiumAcquisitionDaoImpl() {
      return promoPremiumAcquisitionDaoImplProvider.get();
    }

    private PromoPremiumAcquisitionLocalRepositoryImpl promoPremiumAcquisitionLocalRepositoryImpl() {
      return new PromoPremiumAcquisitionLocalRepositoryImpl(singletonCImpl.provideGlobalDataStore());
    }

    private PromoPremiumAcquisitionFeatureToConfigMapper promoPremiumAcquisitionFeatureToConfigMapper() {
      return new PromoPremiumAcquisitionFeatureToConfigMapper();
    }

    private UnsubscriberPromoDaoImpl unsubscriberPromoDaoImpl() {
      return unsubscriberPromoDaoImplProvider.get();
    }

    private UnsubscriberPromoLocalRepositoryImpl unsubscriberPromoLocalRepositoryImpl() {
      return new UnsubscriberPromoLocalRepositoryImpl(singletonCImpl.provideGlobalDataStore());
    }

    private ObservePromoPanelImpl observePromoPanelImpl() {
      return new ObservePromoPanelImpl(singletonCImpl.unsubscriberPromoDaoImpl(), singletonCImpl.getPromoPremiumAcquisitionImpl(), singletonCImpl.clockImpl());
    }

    private GetPromoPremiumAcquisitionImpl getPromoPremiumAcquisitionImpl() {
      return new GetPromoPremiumAcquisitionImpl(singletonCImpl.getPremiumAcquisitionIfAllowed(), singletonCImpl.promoPremiumAcquisitionDaoImpl(), singletonCImpl.getIfReappearanceAllowed(), singletonCImpl.promoAcquisitionConfigToAcquisitionMapper());
    }

    private PromoAcquisitionConfigToAcquisitionMapper promoAcquisitionConfigToAcquisitionMapper() {
      return new PromoAcquisitionConfigToAcquisitionMapper();
    }

    private GetIfReappearanceAllowed getIfReappearanceAllowed() {
      return new GetIfReappearanceAllowed(singletonCImpl.clockImpl());
    }

    private ControlUrlSender controlUrlSender() {
      return new ControlUrlSender(singletonCImpl.urlCallerImpl());
    }

    private Messenger messenger() {
      return messengerProvider.get();
    }

    private PageViewIdProvider pageViewIdProvider() {
      return PageViewIdProviderModule.INSTANCE.providePageViewIdProvider(singletonCImpl.getCurrentPageViewIdImpl());
    }

    private GetCurrentPageViewIdImpl getCurrentPageViewIdImpl() {
      return new GetCurrentPageViewIdImpl(singletonCImpl.pageViewIdDaoImpl());
    }

    private PageViewIdDaoImpl pageViewIdDaoImpl() {
      return pageViewIdDaoImplProvider.get();
    }

    private InMemoryPageViewIdLocalRepository inMemoryPageViewIdLocalRepository() {
      return inMemoryPageViewIdLocalRepositoryProvider.get();
    }

    private GetGlideOkHttpUrlLoader getGlideOkHttpUrlLoader() {
      return new GetGlideOkHttpUrlLoader(singletonCImpl.okHttpClientBuilderProvider, singletonCImpl.cookieJarImpl());
    }

    private CreatePolishLocaleContext createPolishLocaleContext() {
      return new CreatePolishLocaleContext();
    }

    private UpdateHandler updateHandler2() {
      return singletonCImpl.injectUpdateHandler(new UpdateHandler(singletonCImpl.draftDao(), singletonCImpl.conversationDao(), singletonCImpl.getDraftSubject(), singletonCImpl.getReceiversData(), singletonCImpl.getCcParticipantsData(), singletonCImpl.getBccParticipantsData(), singletonCImpl.getAttachmentsData()));
    }

    private GetAttachmentsData getAttachmentsData() {
      return new GetAttachmentsData(DoubleCheck.lazy(singletonCImpl.attachmentToAttachmentDataMapperProvider));
    }

    private AttachmentToAttachmentDataMapper attachmentToAttachmentDataMapper() {
      return new AttachmentToAttachmentDataMapper();
    }

    private GetBccParticipantsData getBccParticipantsData() {
      return new GetBccParticipantsData(DoubleCheck.lazy(singletonCImpl.messageParticipantToDataMapperProvider));
    }

    private MessageParticipantToDataMapper messageParticipantToDataMapper() {
      return new MessageParticipantToDataMapper();
    }

    private GetCcParticipantsData getCcParticipantsData() {
      return new GetCcParticipantsData(DoubleCheck.lazy(singletonCImpl.messageParticipantToDataMapperProvider));
    }

    private GetReceiversData getReceiversData() {
      return new GetReceiversData(DoubleCheck.lazy(singletonCImpl.getParticipantsDataAsReplyToProvider), DoubleCheck.lazy(singletonCImpl.getParticipantsDataAsReplyToAllProvider));
    }

    private GetParticipantsDataAsReplyToAll getParticipantsDataAsReplyToAll() {
      return new GetParticipantsDataAsReplyToAll(singletonCImpl.getUserParticipant(), singletonCImpl.getParticipantsDataForReply());
    }

    private GetParticipantsDataForReply getParticipantsDataForReply() {
      return new GetParticipantsDataForReply(singletonCImpl.filterValidParticipantsExcept(), DoubleCheck.lazy(singletonCImpl.messageParticipantToDataMapperProvider));
    }

    private FilterValidParticipantsExcept filterValidParticipantsExcept() {
      return new FilterValidParticipantsExcept();
    }

    private GetUserParticipant getUserParticipant() {
      return new GetUserParticipant(singletonCImpl.getParticipantMatchingUserAlias());
    }

    private GetParticipantMatchingUserAlias getParticipantMatchingUserAlias() {
      return new GetParticipantMatchingUserAlias(singletonCImpl.getAliasesEmails());
    }

    private GetAliasesEmails getAliasesEmails() {
      return new GetAliasesEmails(singletonCImpl.aliasesDao());
    }

    private GetParticipantsDataAsReplyTo getParticipantsDataAsReplyTo() {
      return new GetParticipantsDataAsReplyTo(singletonCImpl.getUserParticipant(), singletonCImpl.getParticipantsDataForReply());
    }

    private GetDraftSubject getDraftSubject() {
      return new GetDraftSubject(singletonCImpl.getString());
    }

    private InitializeWorkManagerImpl initializeWorkManagerImpl() {
      return new InitializeWorkManagerImpl(singletonCImpl.getWorkerConfiguration());
    }

    private GetWorkerConfiguration getWorkerConfiguration() {
      return new GetWorkerConfiguration(singletonCImpl.hiltWorkerFactory(), singletonCImpl.getWorkerLoggingLevel());
    }

    private GetWorkerLoggingLevel getWorkerLoggingLevel() {
      return new GetWorkerLoggingLevel(singletonCImpl.appInfoImpl());
    }

    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(singletonCImpl.workersMapOfStringOfProvider());
    }

    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workersMapOfStringOfProvider() {
      return MapBuilder.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(5)
          .put("pl.wp.data.draft.workers.SyncDraftWorker", (javax.inject.Provider) singletonCImpl.workerSyncDraftWorkerProvider)
          .put("pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseJobWorker", (javax.inject.Provider) singletonCImpl.workerConsumePurchaseJobWorkerProvider)
          .put("pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJobWorker", (javax.inject.Provider) singletonCImpl.workerSyncAfterOfflineJobWorkerProvider)
          .put("pl.wp.pocztao2.commons.background_work.sync_drafts.SyncDraftsJobWorker", (javax.inject.Provider) singletonCImpl.workerSyncDraftsJobWorkerProvider)
          .put("pl.wp.pocztao2.commons.background_work.ipv6.Ipv6JobWorker", (javax.inject.Provider) singletonCImpl.workerIpv6JobWorkerProvider).build();
    }

    private pl.wp.pocztao2.services.google.push.FirebaseMessageNotificationDataMapper firebaseMessageNotificationDataMapper() {
      return new pl.wp.pocztao2.services.google.push.FirebaseMessageNotificationDataMapper(singletonCImpl.firebaseRemoteMessageValidator(), singletonCImpl.gson());
    }

    private pl.wp.pocztao2.services.google.push.FirebaseRemoteMessageValidator firebaseRemoteMessageValidator() {
      return new pl.wp.pocztao2.services.google.push.FirebaseRemoteMessageValidator();
    }

    private NotificationIntentCleanupDelegate notificationIntentCleanupDelegate() {
      return new NotificationIntentCleanupDelegate(singletonCImpl.notificationHandler(), singletonCImpl.messageNotificationIntentsCleaner());
    }

    private MessageNotificationIntents.Cleaner messageNotificationIntentsCleaner() {
      return new MessageNotificationIntents.Cleaner();
    }

    private NotificationBackgroundActions notificationBackgroundActions() {
      return new NotificationBackgroundActions(singletonCImpl.notificationHandler(), singletonCImpl.connection(), singletonCImpl.errorToast(), singletonCImpl.statsService(), singletonCImpl.conversationDao(), singletonCImpl.changeListingObjectsLabels());
    }

    private ErrorToast errorToast() {
      return new ErrorToast(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.toastProviderFactoryImpl());
    }

    private ToastProviderFactoryImpl toastProviderFactoryImpl() {
      return new ToastProviderFactoryImpl();
    }

    private ObserveTypedFolders observeTypedFolders() {
      return new ObserveTypedFolders(singletonCImpl.observeFoldersImpl());
    }

    private FindContactsBlocking findContactsBlocking() {
      return new FindContactsBlocking(singletonCImpl.coroutineDispatchers(), singletonCImpl.findContactsImpl());
    }

    private FindContactsImpl findContactsImpl() {
      return new FindContactsImpl(singletonCImpl.contactsDaoImpl(), singletonCImpl.requireLoggedUserImpl());
    }

    private ServerErrorHandler serverErrorHandler() {
      return new ServerErrorHandler();
    }

    private IncomingDateTextGenerator incomingDateTextGenerator() {
      return new IncomingDateTextGenerator(singletonCImpl.clockImpl(), singletonCImpl.locale());
    }

    private Locale locale() {
      return ApplicationModule_Companion_ProvideLocaleFactory.provideLocale();
    }

    private GlideImageLoader glideImageLoader() {
      return new GlideImageLoader(singletonCImpl.getGlideRequestManager(), singletonCImpl.getGlideUrlWithUserAgent(), singletonCImpl.getUriFromFile(), singletonCImpl.getGlideRxRequestListener());
    }

    private GetGlideRxRequestListener getGlideRxRequestListener() {
      return new GetGlideRxRequestListener(singletonCImpl.imageLoadingExceptionFactory());
    }

    private ImageLoadingExceptionFactory imageLoadingExceptionFactory() {
      return new ImageLoadingExceptionFactory();
    }

    private GetUriFromFile getUriFromFile() {
      return new GetUriFromFile();
    }

    private GetGlideUrlWithUserAgent getGlideUrlWithUserAgent() {
      return new GetGlideUrlWithUserAgent(singletonCImpl.getGlideHeadersWithUserAgent());
    }

    private GetGlideHeadersWithUserAgent getGlideHeadersWithUserAgent() {
      return new GetGlideHeadersWithUserAgent(singletonCImpl.userAgentImpl());
    }

    private GetGlideRequestManager getGlideRequestManager() {
      return new GetGlideRequestManager();
    }

    private DownloadsDao downloadsDao() {
      return singletonCImpl.injectDownloadsDao(new DownloadsDao(singletonCImpl.eventManager(), singletonCImpl.threadManager(), singletonCImpl.downloadsSyncManager(), singletonCImpl.downloadsDBManager()));
    }

    private DownloadsDBManager downloadsDBManager() {
      return singletonCImpl.injectDownloadsDBManager(new DownloadsDBManager(singletonCImpl.realmInitializer(), singletonCImpl.getUserLoginFromLocal()));
    }

    private DownloadsSyncManager downloadsSyncManager() {
      return singletonCImpl.injectDownloadsSyncManager(new DownloadsSyncManager(singletonCImpl.downloadsDBManager(), singletonCImpl.notificationChannelRegistry(), singletonCImpl.areNotificationsAllowed(), singletonCImpl.notificationManager(), singletonCImpl.apiManagerImpl(), singletonCImpl.eventManager(), singletonCImpl.connection(), singletonCImpl.sessionManager()));
    }

    private GetConversationsWith getConversationsWith() {
      return new GetConversationsWith(singletonCImpl.conversationDao(), singletonCImpl.filterConversationsWith(), singletonCImpl.getCurrentMainFolderIdImpl(), singletonCImpl.coroutineDispatchers());
    }

    private FilterConversationsWith filterConversationsWith() {
      return new FilterConversationsWith();
    }

    private AttachmentsDao attachmentsDao() {
      return singletonCImpl.injectAttachmentsDao(new AttachmentsDao(singletonCImpl.eventManager(), singletonCImpl.threadManager(), new AttachmentsSyncManager(singletonCImpl.apiManagerImpl(), singletonCImpl.eventManager(), singletonCImpl.connection(), singletonCImpl.sessionManager(), singletonCImpl.attachmentsDBManager()), singletonCImpl.attachmentsDBManager()));
    }

    private AttachmentsDBManager attachmentsDBManager() {
      return singletonCImpl.injectAttachmentsDBManager(new AttachmentsDBManager(singletonCImpl.attachmentsDateTextGenerator(), singletonCImpl.realmInitializer(), singletonCImpl.getUserLoginFromLocal(), singletonCImpl.getListingRulesBlocking(), singletonCImpl.getFolderListingRule2(), singletonCImpl.isLabelsMatchingRule(), singletonCImpl.attachmentR2PMapper(), singletonCImpl.attachmentSorter()));
    }

    private AttachmentsDateTextGenerator attachmentsDateTextGenerator() {
      return new AttachmentsDateTextGenerator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.clockImpl(), singletonCImpl.locale());
    }

    private ComposerController.Factory composerControllerFactory() {
      return new ComposerController.Factory() {
          @Override
          public ComposerController create(FragmentMessage p0) {
            return new ComposerController(p0, singletonCImpl.statsService(), singletonCImpl.connection(), singletonCImpl.timeRelatedStatsService(), singletonCImpl.takePersistableUriPermission(), singletonCImpl.sessionManager());
          }
        };
    }

    private TakePersistableUriPermission takePersistableUriPermission() {
      return new TakePersistableUriPermission(singletonCImpl.contentResolver());
    }

    private ContentResolver contentResolver() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getContentResolver();
    }

    private ComposerViewManager.Factory composerViewManagerFactory() {
      return new ComposerViewManager.Factory() {
          @Override
          public ComposerViewManager create(FragmentMessage p0) {
            return singletonCImpl.injectComposerViewManager(new ComposerViewManager(p0));
          }
        };
    }

    private SignatureDao signatureDao() {
      return singletonCImpl.injectSignatureDao(new SignatureDao(singletonCImpl.signaturePersistenceManager(), singletonCImpl.apiManagerImpl(), singletonCImpl.eventManager(), singletonCImpl.threadManager(), singletonCImpl.tryToRefreshSessionCallback(), singletonCImpl.connection()));
    }

    private SignaturePersistenceManager signaturePersistenceManager() {
      return new SignaturePersistenceManager(singletonCImpl.realmRepository(), singletonCImpl.etagPersistenceManager());
    }

    private ViewCellsGeneratorCreator viewCellsGeneratorCreator() {
      return new ViewCellsGeneratorCreator(singletonCImpl.viewCellsGeneratorFactory());
    }

    private ViewCellsGenerator.Factory viewCellsGeneratorFactory() {
      return new ViewCellsGenerator.Factory() {
          @Override
          public ViewCellsGenerator create(ComponentActivity p0, FragmentMessageList p1, CellMessage.CellMailCallback p2, CellMessageWebViewCacher p3, AppColors p4) {
            return new ViewCellsGenerator(p0, p1, p2, p3, p4, singletonCImpl.getTrustedSenderTooltip(), singletonCImpl.glideImageLoader(), singletonCImpl.incomingDateTextGenerator(), singletonCImpl.deleteDraftWithSnackbar(), singletonCImpl.statsService());
          }
        };
    }

    private DeleteDraftWithSnackbar deleteDraftWithSnackbar() {
      return new DeleteDraftWithSnackbar(singletonCImpl.createSnackbarDecorator(), singletonCImpl.createUndoSnackbarButton());
    }

    private CreateUndoSnackbarButton createUndoSnackbarButton() {
      return new CreateUndoSnackbarButton();
    }

    private CreateSnackbarDecorator createSnackbarDecorator() {
      return new CreateSnackbarDecorator();
    }

    private GetTrustedSenderTooltip getTrustedSenderTooltip() {
      return new GetTrustedSenderTooltip();
    }

    private SnackbarProviderFactoryImpl snackbarProviderFactoryImpl() {
      return new SnackbarProviderFactoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private InfoToast infoToast() {
      return new InfoToast(singletonCImpl.toastCreator());
    }

    private ToastCreator toastCreator() {
      return UiModule_Companion_ProvideToastCreatorFactory.provideToastCreator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private GetBrandColors getBrandColors() {
      return new GetBrandColors(singletonCImpl.appInfoImpl());
    }

    private CloseMessageListWithLabelChange closeMessageListWithLabelChange() {
      return new CloseMessageListWithLabelChange(singletonCImpl.conversationOperationIntentFacade(), singletonCImpl.coroutineDispatchers());
    }

    private ConversationOperationIntentFacade conversationOperationIntentFacade() {
      return new ConversationOperationIntentFacade(singletonCImpl.conversationDao());
    }

    private OutboxMessageErrorDelegate.Factory outboxMessageErrorDelegateFactory() {
      return new OutboxMessageErrorDelegate.Factory() {
          @Override
          public OutboxMessageErrorDelegate create(IMessage p0) {
            return new OutboxMessageErrorDelegate(p0, singletonCImpl.draftSendErrorDelegate());
          }
        };
    }

    private DraftSendErrorDelegate draftSendErrorDelegate() {
      return new DraftSendErrorDelegate(singletonCImpl.liteDraftsManager(), singletonCImpl.draftDao());
    }

    private NavigationMessageListNormalController.Factory navigationMessageListNormalControllerFactory() {
      return new NavigationMessageListNormalController.Factory() {
          @Override
          public NavigationMessageListNormalController create(FragmentMessageList p0) {
            return new NavigationMessageListNormalController(p0, singletonCImpl.closeMessageListWithLabelChange(), singletonCImpl.dialogChangeFolderFactory(), singletonCImpl.coroutineDispatchers(), singletonCImpl.getCurrentFolderId(), singletonCImpl.isConversationRemoveAllowedFromImpl(), new ConfirmPermanentDeleteDialogCreator(), singletonCImpl.conversationsDeleter(), singletonCImpl.infoToast(), singletonCImpl.errorToast(), singletonCImpl.eventManager());
          }
        };
    }

    private ConversationsDeleter conversationsDeleter() {
      return new ConversationsDeleter(singletonCImpl.conversationDao(), new RequireAllConversationsValidToDelete(singletonCImpl.isLabelsMatchingRule()), singletonCImpl.requirePermanentDeleteAllowed(), singletonCImpl.requireConnectionAvailable(), singletonCImpl.getFolderListingRule2(), singletonCImpl.inactiveSessionRefresher(), singletonCImpl.observeListingRulesImpl(), singletonCImpl.coroutineDispatchers());
    }

    private RequirePermanentDeleteAllowed requirePermanentDeleteAllowed() {
      return new RequirePermanentDeleteAllowed(singletonCImpl.isConversationRemoveAllowedFromImpl());
    }

    private RequireConnectionAvailable requireConnectionAvailable() {
      return new RequireConnectionAvailable(singletonCImpl.connection());
    }

    private DialogChangeFolder.Factory dialogChangeFolderFactory() {
      return new DialogChangeFolder.Factory() {
          @Override
          public DialogChangeFolder create(Context p0) {
            return new DialogChangeFolder(p0, singletonCImpl.getCurrentFolderId(), singletonCImpl.observeTypedFolders(), singletonCImpl.coroutineDispatchers(), singletonCImpl.timeRelatedStatsService(), singletonCImpl.statsService(), singletonCImpl.logoutService(), singletonCImpl.foldersToDialogFolderMapper());
          }
        };
    }

    private FoldersToDialogFolderMapper foldersToDialogFolderMapper() {
      return new FoldersToDialogFolderMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private LogoutService logoutService() {
      return new LogoutService();
    }

    private EventBinder eventBinder() {
      return new EventBinder(singletonCImpl.eventManager());
    }

    private CellMessageWebViewCacher.Factory cellMessageWebViewCacherFactory() {
      return new CellMessageWebViewCacher.Factory() {
          @Override
          public CellMessageWebViewCacher create(XdList p0, AppCompatActivity p1, FragmentMessageList p2) {
            return singletonCImpl.injectCellMessageWebViewCacher(new CellMessageWebViewCacher(p0, p1, p2));
          }
        };
    }

    private MessageHtmlPresentation messageHtmlPresentation() {
      return new MessageHtmlPresentation(singletonCImpl.htmlPurifier());
    }

    private HtmlPurifier htmlPurifier() {
      return new HtmlPurifier();
    }

    private SetupMainToolbar setupMainToolbar() {
      return new SetupMainToolbar();
    }

    private BrowserLauncher browserLauncher() {
      return new BrowserLauncher();
    }

    private GetTwoFactorRequiredTooltip getTwoFactorRequiredTooltip() {
      return new GetTwoFactorRequiredTooltip(singletonCImpl.getTwoFactorRequiredTooltipText());
    }

    private GetTwoFactorRequiredTooltipText getTwoFactorRequiredTooltipText() {
      return new GetTwoFactorRequiredTooltipText(singletonCImpl.getString(), singletonCImpl.getScaledInRelationDrawable(), singletonCImpl.getDimension());
    }

    private GetDimension getDimension() {
      return new GetDimension(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private GetScaledInRelationDrawable getScaledInRelationDrawable() {
      return new GetScaledInRelationDrawable(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private LaunchRecoverPassword launchRecoverPassword() {
      return new LaunchRecoverPassword(singletonCImpl.browserLauncher(), singletonCImpl.getEmailFromLoginImpl());
    }

    private GetEmailFromLoginImpl getEmailFromLoginImpl() {
      return new GetEmailFromLoginImpl(singletonCImpl.appInfoImpl(), singletonCImpl.isEmailValidImpl());
    }

    private IsEmailValidImpl isEmailValidImpl() {
      return new IsEmailValidImpl();
    }

    private GetThemeAttributeValue getThemeAttributeValue() {
      return new GetThemeAttributeValue();
    }

    private BindCustomDialogButtonData bindCustomDialogButtonData() {
      return new BindCustomDialogButtonData(singletonCImpl.getThemeAttributeValue(), singletonCImpl.getDrawable());
    }

    private GetDrawable getDrawable() {
      return new GetDrawable(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private GetAlertDialogBuilder getAlertDialogBuilder() {
      return new GetAlertDialogBuilder();
    }

    private ExternalServiceAuthenticationParserImpl externalServiceAuthenticationParserImpl() {
      return new ExternalServiceAuthenticationParserImpl();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private TryGetContacts tryGetContacts() {
      return new TryGetContacts(singletonCImpl.coroutineDispatchers(), singletonCImpl.getContactsImpl());
    }

    private GetContactsImpl getContactsImpl() {
      return new GetContactsImpl(singletonCImpl.contactsDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private SearchItemClickRouter.ItemClickRouterFactory searchItemClickRouterItemClickRouterFactory() {
      return new SearchItemClickRouter.ItemClickRouterFactory() {
          @Override
          public SearchItemClickRouter create(AppCompatActivity p0, DisposableLifecycleObserver p1) {
            return new SearchItemClickRouter(p0, p1, singletonCImpl.conversationDao(), singletonCImpl.infoToast(), singletonCImpl.loadingDialogBuilder(), singletonCImpl.conversationOperationIntentFacade(), singletonCImpl.setCurrentFolderForMessage(), singletonCImpl.coroutineDispatchers());
          }
        };
    }

    private SetCurrentFolderForMessage setCurrentFolderForMessage() {
      return new SetCurrentFolderForMessage(singletonCImpl.observeFoldersImpl(), singletonCImpl.getListingRules(), singletonCImpl.getFolderListingRule2(), singletonCImpl.isLabelsMatchingRule(), singletonCImpl.setCurrentFolderId());
    }

    private SetCurrentFolderId setCurrentFolderId() {
      return new SetCurrentFolderId(singletonCImpl.currentFolderIdStore());
    }

    private LoadingDialogBuilder loadingDialogBuilder() {
      return new LoadingDialogBuilder();
    }

    private GetMergedMessages getMergedMessages() {
      return new GetMergedMessages();
    }

    private SearchDao searchDao() {
      return singletonCImpl.injectSearchDao(new SearchDao(singletonCImpl.eventManager(), singletonCImpl.threadManager(), singletonCImpl.searchDBManager(), singletonCImpl.searchSyncManager()));
    }

    private SearchSyncManager searchSyncManager() {
      return new SearchSyncManager(singletonCImpl.apiManagerImpl(), singletonCImpl.eventManager(), singletonCImpl.connection(), singletonCImpl.sessionManager(), singletonCImpl.searchResponseMapper());
    }

    private SearchResponseMapper searchResponseMapper() {
      return new SearchResponseMapper();
    }

    private SearchDBManager searchDBManager() {
      return singletonCImpl.injectSearchDBManager(new SearchDBManager(singletonCImpl.realmInitializer(), singletonCImpl.getUserLoginFromLocal(), singletonCImpl.messageRealmToSearchMessageMapper()));
    }

    private MessageRealmToSearchMessageMapper messageRealmToSearchMessageMapper() {
      return new MessageRealmToSearchMessageMapper(singletonCImpl.messageParticipantR2PMapper(), singletonCImpl.attachmentR2PMapper());
    }

    private GetFullUserName getFullUserName() {
      return new GetFullUserName();
    }

    private OpenNotificationsSettings openNotificationsSettings() {
      return new OpenNotificationsSettings();
    }

    private WithPremiumFeatureEnabled withPremiumFeatureEnabled() {
      return new WithPremiumFeatureEnabled(singletonCImpl.coroutineDispatchers(), singletonCImpl.isPremiumFeatureEnabledImpl());
    }

    private GdprConsents gdprConsents() {
      return AdsModule_ProvideGdprConsentsCreatorFactory.provideGdprConsents();
    }

    private HandleGdprResults handleGdprResults() {
      return new HandleGdprResults(singletonCImpl.gdprConsents(), singletonCImpl.persistConsents(), singletonCImpl.isConsentStringAccepted(), singletonCImpl.configurator(), singletonCImpl.syncConsentsCookiesImpl(), singletonCImpl.coroutineDispatchers());
    }

    private SyncConsentsCookiesImpl syncConsentsCookiesImpl() {
      return new SyncConsentsCookiesImpl(singletonCImpl.cookieDaoImpl());
    }

    private Configurator configurator() {
      return AdsModule_ProvideWpAdsConfiguratorFactory.provideWpAdsConfigurator();
    }

    private IsConsentStringAccepted isConsentStringAccepted() {
      return new IsConsentStringAccepted(singletonCImpl.getPersistedConsents());
    }

    private GetPersistedConsents getPersistedConsents() {
      return new GetPersistedConsents(singletonCImpl.gdprConsentsStore(), singletonCImpl.isUserTargetingAllowedImpl(), singletonCImpl.clockImpl(), singletonCImpl.coroutineDispatchers());
    }

    private GdprConsentsStore gdprConsentsStore() {
      return new GdprConsentsStore(singletonCImpl.clockImpl(), singletonCImpl.sharedPreferencesProvider, singletonCImpl.jsonConverterOfExpirableStoreExpirableData());
    }

    private PersistConsents persistConsents() {
      return new PersistConsents(singletonCImpl.gdprConsentsStore());
    }

    private PremiumExpirationDateGenerator premiumExpirationDateGenerator() {
      return new PremiumExpirationDateGenerator(singletonCImpl.getDateFormat());
    }

    private GetDateFormat getDateFormat() {
      return new GetDateFormat(singletonCImpl.locale());
    }

    private ToolbarManager.Factory toolbarManagerFactory() {
      return new ToolbarManager.Factory() {
          @Override
          public ToolbarManager create(Fragment p0) {
            return new ToolbarManager(p0);
          }
        };
    }

    private GetSearchOnboardingBalloon getSearchOnboardingBalloon() {
      return new GetSearchOnboardingBalloon();
    }

    private PerformHomeConversationOperation performHomeConversationOperation() {
      return new PerformHomeConversationOperation(singletonCImpl.moveConversationsImpl(), singletonCImpl.folderIdToIdentifierMapper(), singletonCImpl.coroutineDispatchers());
    }

    private UIClockImpl uIClockImpl() {
      return new UIClockImpl();
    }

    private WithCurrentFolderId withCurrentFolderId() {
      return new WithCurrentFolderId(singletonCImpl.getCurrentFolderId(), singletonCImpl.coroutineDispatchers());
    }

    private LightboxActivityIntentFactory lightboxActivityIntentFactory() {
      return new LightboxActivityIntentFactory();
    }

    private InvoiceHighlightDisplayRegistrar invoiceHighlightDisplayRegistrar() {
      return invoiceHighlightDisplayRegistrarProvider.get();
    }

    private DoOnLifecycleEvent doOnLifecycleEvent() {
      return new DoOnLifecycleEvent();
    }

    private AutoresponderDao autoresponderDao() {
      return singletonCImpl.injectAutoresponderDao(new AutoresponderDao(singletonCImpl.autoResponderDBManager(), singletonCImpl.apiManagerImpl(), singletonCImpl.eventManager(), singletonCImpl.threadManager(), (javax.inject.Provider) singletonCImpl.getAutoresponderOperationProvider, (javax.inject.Provider) singletonCImpl.setAutoresponderOperationProvider, singletonCImpl.tryToRefreshSessionCallback(), singletonCImpl.connection()));
    }

    private SetAutoresponderOperation setAutoresponderOperation() {
      return new SetAutoresponderOperation(singletonCImpl.apiManagerImpl(), singletonCImpl.autoResponderDBManager());
    }

    private AutoResponderDBManager autoResponderDBManager() {
      return singletonCImpl.injectAutoResponderDBManager(new AutoResponderDBManager(singletonCImpl.realmInitializer(), singletonCImpl.getUserLoginFromLocal()));
    }

    private GetAutoresponderOperation getAutoresponderOperation() {
      return new GetAutoresponderOperation(singletonCImpl.apiManagerImpl(), singletonCImpl.autoResponderDBManager(), singletonCImpl.etagPersistenceManager());
    }

    private SaveUserCredentials saveUserCredentials() {
      return new SaveUserCredentials(singletonCImpl.userCredentialsDaoImpl());
    }

    private UserCredentialsDaoImpl userCredentialsDaoImpl() {
      return new UserCredentialsDaoImpl(singletonCImpl.blockstoreClient());
    }

    private BlockstoreClient blockstoreClient() {
      return ApplicationModule_Companion_ProvideBlockStoreClientFactory.provideBlockStoreClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private GetSavedUserCredentials getSavedUserCredentials() {
      return new GetSavedUserCredentials(singletonCImpl.userCredentialsDaoImpl());
    }

    private GetDeleteAccountStateImpl getDeleteAccountStateImpl() {
      return new GetDeleteAccountStateImpl(singletonCImpl.deleteAccountStateDaoImpl(), singletonCImpl.inactiveSessionRefresher());
    }

    private InactiveSessionRefresher inactiveSessionRefresher() {
      return new InactiveSessionRefresher(singletonCImpl.tryToRefreshSession());
    }

    private TryToRefreshSession tryToRefreshSession() {
      return new TryToRefreshSession(singletonCImpl.getRefreshSessionCompletable());
    }

    private GetRefreshSessionCompletable getRefreshSessionCompletable() {
      return new GetRefreshSessionCompletable(singletonCImpl.sessionDao());
    }

    private SessionDao sessionDao() {
      return singletonCImpl.injectSessionDao(new SessionDao(singletonCImpl.eventManager(), singletonCImpl.threadManager(), singletonCImpl.connection(), singletonCImpl.refreshSessionOperationProvider));
    }

    private RefreshSessionOperation refreshSessionOperation() {
      return new RefreshSessionOperation(singletonCImpl.apiManagerImpl());
    }

    private DeleteAccountStateDaoImpl deleteAccountStateDaoImpl() {
      return new DeleteAccountStateDaoImpl(singletonCImpl.apiManagerImpl(), singletonCImpl.deleteAccountStateRemoteToEntityMapper());
    }

    private DeleteAccountStateRemoteToEntityMapper deleteAccountStateRemoteToEntityMapper() {
      return new DeleteAccountStateRemoteToEntityMapper();
    }

    private DeleteLocalAccountImpl deleteLocalAccountImpl() {
      return new DeleteLocalAccountImpl(singletonCImpl.cleanUpDaoImpl(), singletonCImpl.sessionManager(), singletonCImpl.userCredentialsDaoImpl(), singletonCImpl.setOfUserCacheClearable(), singletonCImpl.removeUserDataImpl(), singletonCImpl.coroutineDispatchers());
    }

    private RemoveUserDataImpl removeUserDataImpl() {
      return new RemoveUserDataImpl(singletonCImpl.userDataDaoImpl());
    }

    private UserDataDaoImpl userDataDaoImpl() {
      return userDataDaoImplProvider.get();
    }

    private UserDataLocalRepositoryImpl userDataLocalRepositoryImpl() {
      return new UserDataLocalRepositoryImpl(singletonCImpl.realmOperations());
    }

    private Set<UserCacheClearable> setOfUserCacheClearable() {
      return SetBuilder.<UserCacheClearable>newSetBuilder(7)
          .add(singletonCImpl.setFlashcardsUserCacheClearable())
          .add(singletonCImpl.setFolderCountersUserCacheClearable())
          .add(singletonCImpl.setListingRulesUserCacheClearable())
          .add(singletonCImpl.setPremiumStatusUserCacheClearable())
          .add(singletonCImpl.setProfileUserCacheClearable())
          .add(singletonCImpl.setUserBirthdateUserCacheClearable())
          .add(singletonCImpl.setUserFoldersUserCacheClearable()).build();
    }

    private UserCacheClearable setUserFoldersUserCacheClearable() {
      return UserCacheClearableModule_ProvideUserFoldersDao$data_releaseFactory.provideUserFoldersDao$data_release(singletonCImpl.userFoldersDaoImpl());
    }

    private UserCacheClearable setUserBirthdateUserCacheClearable() {
      return UserCacheClearableModule_ProvideUserBirthdateDaoImpl$data_releaseFactory.provideUserBirthdateDaoImpl$data_release(singletonCImpl.userBirthdateDaoImpl());
    }

    private UserCacheClearable setProfileUserCacheClearable() {
      return UserCacheClearableModule_ProvideProfileDao$data_releaseFactory.provideProfileDao$data_release(singletonCImpl.profileDaoImpl());
    }

    private UserCacheClearable setPremiumStatusUserCacheClearable() {
      return UserCacheClearableModule_ProvidePremiumStatusDaoImpl$data_releaseFactory.providePremiumStatusDaoImpl$data_release(singletonCImpl.premiumStatusDaoImpl());
    }

    private UserCacheClearable setListingRulesUserCacheClearable() {
      return UserCacheClearableModule_ProvideListingRulesDaoImpl$data_releaseFactory.provideListingRulesDaoImpl$data_release(singletonCImpl.listingRulesDaoImpl());
    }

    private UserCacheClearable setFolderCountersUserCacheClearable() {
      return UserCacheClearableModule_ProvideFolderCountersDaoImpl$data_releaseFactory.provideFolderCountersDaoImpl$data_release(singletonCImpl.folderCountersDaoImpl());
    }

    private UserCacheClearable setFlashcardsUserCacheClearable() {
      return UserCacheClearableModule_ProvideFlashcardsDaoImpl$data_releaseFactory.provideFlashcardsDaoImpl$data_release(singletonCImpl.flashcardsDaoImpl());
    }

    private CleanUpDaoImpl cleanUpDaoImpl() {
      return new CleanUpDaoImpl(singletonCImpl.clockImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.conversationPersistenceManager(), singletonCImpl.attachmentsDBManager(), singletonCImpl.etagPersistenceManager(), singletonCImpl.connection(), singletonCImpl.threadManager(), singletonCImpl.clearAllDataLocalRepositoryImpl());
    }

    private ClearAllDataLocalRepositoryImpl clearAllDataLocalRepositoryImpl() {
      return new ClearAllDataLocalRepositoryImpl(singletonCImpl.getRealmInstance());
    }

    private RequireMobileServices requireMobileServices() {
      return new RequireMobileServices(singletonCImpl.getMobileServicesAvailability(), singletonCImpl.mobileServicesErrorDialog());
    }

    private MobileServicesErrorDialog mobileServicesErrorDialog() {
      return servicesAvailabilityModule.provideMobileServicesErrorDialog(singletonCImpl.googleServicesErrorDialog());
    }

    private GoogleServicesErrorDialog googleServicesErrorDialog() {
      return new GoogleServicesErrorDialog(singletonCImpl.googleApiAvailability(), singletonCImpl.getGoogleAvailabilityConnectionStatus());
    }

    private GetGoogleAvailabilityConnectionStatus getGoogleAvailabilityConnectionStatus() {
      return new GetGoogleAvailabilityConnectionStatus(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.googleApiAvailability());
    }

    private GoogleApiAvailability googleApiAvailability() {
      return googleApiAvailabilityProvider.get();
    }

    private ServicesAvailabilityModule servicesAvailabilityModule() {
      return new ServicesAvailabilityModule();
    }

    private GetMobileServicesAvailability getMobileServicesAvailability() {
      return servicesAvailabilityModule.provideMobileServicesAvailability(singletonCImpl.getGoogleServicesAvailability());
    }

    private GetGoogleServicesAvailability getGoogleServicesAvailability() {
      return new GetGoogleServicesAvailability(singletonCImpl.googleApiAvailability(), singletonCImpl.getGoogleAvailabilityConnectionStatus());
    }

    private HighlightsDao highlightsDao() {
      return singletonCImpl.injectHighlightsDao(new HighlightsDao(singletonCImpl.highlightsPersistenceManager(), singletonCImpl.apiManagerImpl(), singletonCImpl.eventManager(), singletonCImpl.threadManager(), singletonCImpl.tryToRefreshSessionCallback(), singletonCImpl.connection()));
    }

    private HighlightsPersistenceManager highlightsPersistenceManager() {
      return new HighlightsPersistenceManager(singletonCImpl.realmRepository());
    }

    private TryAddContact tryAddContact() {
      return new TryAddContact(singletonCImpl.coroutineDispatchers(), singletonCImpl.addContactImpl(), singletonCImpl.infoToast());
    }

    private AddContactImpl addContactImpl() {
      return new AddContactImpl(singletonCImpl.contactsDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.clearUserOnForceLogout());
    }

    private AddCaptchaCookiesToWebView addCaptchaCookiesToWebView() {
      return new AddCaptchaCookiesToWebView(singletonCImpl.getHttpUrl(), singletonCImpl.cookieJarImpl(), singletonCImpl.addCookiesToWebView());
    }

    private AddCookiesToWebView addCookiesToWebView() {
      return new AddCookiesToWebView();
    }

    private GetHttpUrl getHttpUrl() {
      return new GetHttpUrl();
    }

    private SecureAuthenticator secureAuthenticator() {
      return secureAuthenticatorProvider.get();
    }

    private MarketLauncher marketLauncher() {
      return new MarketLauncher(singletonCImpl.googleMarketUrlProvider());
    }

    private GoogleMarketUrlProvider googleMarketUrlProvider() {
      return new GoogleMarketUrlProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private SetupAllowNotificationsPrompt setupAllowNotificationsPrompt() {
      return new SetupAllowNotificationsPrompt(singletonCImpl.areNotificationsAllowed(), singletonCImpl.openNotificationsSettings());
    }

    private StartupPopups startupPopups() {
      return new StartupPopups(singletonCImpl.versionInfoDao(), singletonCImpl.secureAuthenticator(), singletonCImpl.newAppVersionDialogFactory(), singletonCImpl.completableDialog());
    }

    private CompletableDialog completableDialog() {
      return new CompletableDialog();
    }

    private NewAppVersionDialogFactory newAppVersionDialogFactory() {
      return new NewAppVersionDialogFactory(singletonCImpl.versionInfoDao(), singletonCImpl.marketLauncher());
    }

    private VersionInfoDao versionInfoDao() {
      return singletonCImpl.injectVersionInfoDao(new VersionInfoDao(singletonCImpl.apiManagerImpl(), singletonCImpl.eventManager(), singletonCImpl.threadManager(), singletonCImpl.tryToRefreshSessionCallback(), singletonCImpl.connection(), (javax.inject.Provider) singletonCImpl.getVersionInfoOperationProvider, (javax.inject.Provider) singletonCImpl.delayNextVersionCheckOperationProvider));
    }

    private DelayNextVersionCheckOperation delayNextVersionCheckOperation() {
      return new DelayNextVersionCheckOperation(singletonCImpl.versionInfoNextCheckTimeStore(), singletonCImpl.clockImpl());
    }

    private VersionInfoNextCheckTimeStore versionInfoNextCheckTimeStore() {
      return new VersionInfoNextCheckTimeStore(singletonCImpl.sharedPreferencesProvider, singletonCImpl.jsonConverterOfLong());
    }

    private JsonConverter<Long> jsonConverterOfLong() {
      return JsonConvertersModule_ProvideLongJsonConverterFactory.provideLongJsonConverter(singletonCImpl.gson());
    }

    private GetVersionInfoOperation getVersionInfoOperation() {
      return new GetVersionInfoOperation(singletonCImpl.apiManagerImpl(), singletonCImpl.versionInfoResponseToVersionInfoMapper(), singletonCImpl.versionInfoNextCheckTimeStore(), singletonCImpl.clockImpl(), DoubleCheck.lazy(singletonCImpl.delayNextVersionCheckOperationProvider));
    }

    private VersionInfoResponseToVersionInfoMapper versionInfoResponseToVersionInfoMapper() {
      return new VersionInfoResponseToVersionInfoMapper();
    }

    private SetupUserTargeting setupUserTargeting() {
      return new SetupUserTargeting(singletonCImpl.gdprConsents(), singletonCImpl.isConsentStringAccepted(), singletonCImpl.getPersistedConsents(), singletonCImpl.userNeedToAcceptConsents(), singletonCImpl.configurator());
    }

    private UserNeedToAcceptConsents userNeedToAcceptConsents() {
      return new UserNeedToAcceptConsents(singletonCImpl.getPersistedConsents(), singletonCImpl.isUserTargetingAllowedImpl(), singletonCImpl.userNeedToRefreshConsentsCookiesImpl(), singletonCImpl.isPremiumStatusActiveImpl(), singletonCImpl.connection(), singletonCImpl.coroutineDispatchers());
    }

    private UserNeedToRefreshConsentsCookiesImpl userNeedToRefreshConsentsCookiesImpl() {
      return new UserNeedToRefreshConsentsCookiesImpl(singletonCImpl.cookieDaoImpl());
    }

    private CanAskToRateAppImpl canAskToRateAppImpl() {
      return new CanAskToRateAppImpl(singletonCImpl.appRatingDaoImpl(), singletonCImpl.surveyDaoImpl(), singletonCImpl.isInBufferTime());
    }

    private InitMobileServices initMobileServices() {
      return new InitMobileServices(singletonCImpl.requireMobileServices(), singletonCImpl.threadManager(), singletonCImpl.pushTokenManager());
    }

    private MigrateToV3Impl migrateToV3Impl() {
      return new MigrateToV3Impl(singletonCImpl.v3migrationDaoImpl(), singletonCImpl.getLoggedUserEmailImpl());
    }

    private NotificationActionHandler notificationActionHandler() {
      return new NotificationActionHandler(singletonCImpl.messageNotificationIntentsParser(), singletonCImpl.statsService());
    }

    private MessageNotificationIntents.Parser messageNotificationIntentsParser() {
      return new MessageNotificationIntents.Parser();
    }

    private DeliveryDetailsMapFragmentCreator deliveryDetailsMapFragmentCreator() {
      return new DeliveryDetailsMapFragmentCreator(singletonCImpl.googleMapService());
    }

    private GoogleMapService googleMapService() {
      return new GoogleMapService(singletonCImpl.mapsFragmentCreator(), singletonCImpl.cameraUpdateCreator());
    }

    private CameraUpdateCreator cameraUpdateCreator() {
      return new CameraUpdateCreator();
    }

    private MapsFragmentCreator mapsFragmentCreator() {
      return new MapsFragmentCreator();
    }

    private pl.wp.pocztao2.services.push.FirebaseMessageNotificationDataMapper firebaseMessageNotificationDataMapper2() {
      return new pl.wp.pocztao2.services.push.FirebaseMessageNotificationDataMapper(singletonCImpl.firebaseRemoteMessageValidator2(), singletonCImpl.gson());
    }

    private pl.wp.pocztao2.services.push.FirebaseRemoteMessageValidator firebaseRemoteMessageValidator2() {
      return new pl.wp.pocztao2.services.push.FirebaseRemoteMessageValidator();
    }

    private ThemeLifecycleObserver themeLifecycleObserver() {
      return new ThemeLifecycleObserver(singletonCImpl.observeThemeModeImpl());
    }

    private SyncAppLifecycleObserver syncAppLifecycleObserver() {
      return new SyncAppLifecycleObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.dataSynchronizer(), singletonCImpl.workManagerJobScheduler(), singletonCImpl.connection());
    }

    private DataSynchronizer dataSynchronizer() {
      return new DataSynchronizer(singletonCImpl.syncActions());
    }

    private RxErrorLogger rxErrorLogger() {
      return new RxErrorLogger();
    }

    private MigrateGlobalPrefsToV3Impl migrateGlobalPrefsToV3Impl() {
      return new MigrateGlobalPrefsToV3Impl(singletonCImpl.v3migrationDaoImpl());
    }

    private V3migrationDaoImpl v3migrationDaoImpl() {
      return new V3migrationDaoImpl(new MigrateOnboardingSeen(singletonCImpl.getV2UserSharedPrefs(), singletonCImpl.provideGlobalDataStore()), new MigrateLastLoggedUser(singletonCImpl.setLoggedUserEmailImpl(), singletonCImpl.getV2GlobalSharedPrefs()), new MigrateTrustedSenderShown(singletonCImpl.getV2GlobalSharedPrefs()), new MigratePremiumPromoBanner(singletonCImpl.getV2GlobalSharedPrefs(), singletonCImpl.promoPremiumAcquisitionLocalRepositoryImpl()), new ClearImagesMetaStorageState(singletonCImpl.getV2UserSharedPrefs()), new ClearListingState(singletonCImpl.getV2UserSharedPrefs()));
    }

    private GetV2UserSharedPrefs getV2UserSharedPrefs() {
      return new GetV2UserSharedPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private GetV2GlobalSharedPrefs getV2GlobalSharedPrefs() {
      return new GetV2GlobalSharedPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private InitAds initAds() {
      return new InitAds(singletonCImpl.initWpAds());
    }

    private InitWpAds initWpAds() {
      return new InitWpAds(singletonCImpl.getPersistedConsents(), singletonCImpl.getAdvUuid(), singletonCImpl.observeCurrentUserImpl(), singletonCImpl.getLoggedUserBirthdateImpl(), singletonCImpl.observeThemeModeImpl(), singletonCImpl.configurator(), singletonCImpl.generateHashedEmailForAds(), singletonCImpl.coroutineDispatchers());
    }

    private GenerateHashedEmailForAds generateHashedEmailForAds() {
      return new GenerateHashedEmailForAds();
    }

    private FirebaseAnalyticsEventScribe firebaseAnalyticsEventScribe() {
      return ScribesModule_Companion_ProvidesFirebaseEventScribeFactory.provideFirebaseEventScribe(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.firebaseAnalyticsEventMapperImpl());
    }

    private FirebaseAnalyticsEventMapperImpl firebaseAnalyticsEventMapperImpl() {
      return new FirebaseAnalyticsEventMapperImpl();
    }

    private DotEventScribe dotEventScribe() {
      return ScribesModule_Companion_ProvidesDotEventScribeFactory.provideDotEventScribe(singletonCImpl.cookieJarImpl(), singletonCImpl.dotScreenEventMapperImpl(), singletonCImpl.dotScribeErrorLogger());
    }

    private DotScribeErrorLogger dotScribeErrorLogger() {
      return new DotScribeErrorLogger();
    }

    private DotScreenEventMapperImpl dotScreenEventMapperImpl() {
      return new DotScreenEventMapperImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.deviceInfoImpl(), singletonCImpl.connection(), singletonCImpl.googleAdvertisingIdService(), singletonCImpl.getString(), singletonCImpl.appInfoImpl(), singletonCImpl.isUserTargetingAllowedImpl(), singletonCImpl.isPremiumStatusActiveImpl(), singletonCImpl.coroutineDispatchers(), singletonCImpl.generateAndSaveCurrentPageViewIdImpl(), singletonCImpl.getLocationImpl());
    }

    private GetLocationImpl getLocationImpl() {
      return new GetLocationImpl(singletonCImpl.deviceLocationImpl(), singletonCImpl.locationStatisticsDaoImpl());
    }

    private DeviceLocationImpl deviceLocationImpl() {
      return new DeviceLocationImpl(singletonCImpl.fusedLocationProviderClient(), singletonCImpl.clockImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private FusedLocationProviderClient fusedLocationProviderClient() {
      return GoogleDependenciesModule_ProvideFusedLocationProviderClient$poczta_pocztao2ReleaseFactory.provideFusedLocationProviderClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private GenerateAndSaveCurrentPageViewIdImpl generateAndSaveCurrentPageViewIdImpl() {
      return new GenerateAndSaveCurrentPageViewIdImpl(singletonCImpl.generatePageViewId(), singletonCImpl.pageViewIdDaoImpl());
    }

    private GeneratePageViewId generatePageViewId() {
      return new GeneratePageViewId();
    }

    private GoogleAdvertisingIdService googleAdvertisingIdService() {
      return new GoogleAdvertisingIdService(singletonCImpl.getGoogleAdvertisingIdInfo());
    }

    private GetGoogleAdvertisingIdInfo getGoogleAdvertisingIdInfo() {
      return new GetGoogleAdvertisingIdInfo();
    }

    private ClearOldCookies clearOldCookies() {
      return new ClearOldCookies(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private CleanUpOldTooltipsImpl cleanUpOldTooltipsImpl() {
      return new CleanUpOldTooltipsImpl(singletonCImpl.tooltipsDaoImpl(), singletonCImpl.getLoggedUserEmailImpl());
    }

    private TooltipsDaoImpl tooltipsDaoImpl() {
      return tooltipsDaoImplProvider.get();
    }

    private CleanUpTooltipsLocalRepositoryImpl cleanUpTooltipsLocalRepositoryImpl() {
      return new CleanUpTooltipsLocalRepositoryImpl(singletonCImpl.provideCurrentUserDataStore(), singletonCImpl.provideGlobalDataStore());
    }

    private ProvideCurrentUserDataStore provideCurrentUserDataStore() {
      return new ProvideCurrentUserDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private CleanUpOldOnboardingsImpl cleanUpOldOnboardingsImpl() {
      return new CleanUpOldOnboardingsImpl(singletonCImpl.onboardingsDaoImpl());
    }

    @Override
    public InitializeWorkManager getInitializeWorkManager() {
      return singletonCImpl.initializeWorkManagerImpl();
    }

    @Override
    public UpdateHandler updateHandler() {
      return singletonCImpl.updateHandler2();
    }

    @Override
    public ConversationBuilder.Factory conversationBuilderFactory() {
      return singletonCImpl.conversationBuilderFactory2();
    }

    @Override
    public CreatePolishLocaleContext getLocaleContextFactory() {
      return singletonCImpl.createPolishLocaleContext();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return singletonCImpl.okHttpClient();
    }

    @Override
    public IEventManager getEventManager() {
      return singletonCImpl.eventManager();
    }

    @Override
    public ClearUser clearUser() {
      return singletonCImpl.clearUserImpl();
    }

    @Override
    public ImageLoader imageLoader() {
      return singletonCImpl.glideImageLoader();
    }

    @Override
    public IConversationDao getConversationDao() {
      return singletonCImpl.conversationDao();
    }

    @Override
    public GetGlideOkHttpUrlLoader urlLoaderFactory() {
      return singletonCImpl.getGlideOkHttpUrlLoader();
    }

    @Override
    public PageViewIdProvider getPageViewIdProvider() {
      return singletonCImpl.pageViewIdProvider();
    }

    @Override
    public PromptMessage getPromptMessage() {
      return singletonCImpl.messenger();
    }

    @Override
    public ControlUrlSender getControlUrlSender() {
      return singletonCImpl.controlUrlSender();
    }

    @Override
    public void inject(ProdApplicationPoczta prodApplicationPoczta) {
      singletonCImpl.injectProdApplicationPoczta(prodApplicationPoczta);
    }

    @Override
    public void inject(NativeLinkDetailsFragment nativeLinkDetailsFragment) {
      singletonCImpl.injectNativeLinkDetailsFragment(nativeLinkDetailsFragment);
    }

    @Override
    public void inject(pl.wp.pocztao2.services.push.PushMessagingService pushMessagingService) {
      singletonCImpl.injectPushMessagingService(pushMessagingService);
    }

    @Override
    public void inject(PaymentDetailsDialogFragment paymentDetailsDialogFragment) {
      singletonCImpl.injectPaymentDetailsDialogFragment(paymentDetailsDialogFragment);
    }

    @Override
    public void inject(DeliveryDetailsDialogFragment deliveryDetailsDialogFragment) {
      singletonCImpl.injectDeliveryDetailsDialogFragment(deliveryDetailsDialogFragment);
    }

    @CanIgnoreReturnValue
    private Ipv6Job injectIpv6Job(Ipv6Job instance) {
      Ipv6Job_MembersInjector.injectNetworkStatistics(instance, singletonCImpl.networkStatistics());
      return instance;
    }

    @CanIgnoreReturnValue
    private RealmRepository injectRealmRepository(RealmRepository instance) {
      RealmRepository_MembersInjector.injectRealmInitializer(instance, singletonCImpl.realmInitializer());
      return instance;
    }

    @CanIgnoreReturnValue
    private AliasesDao injectAliasesDao(AliasesDao instance) {
      AAsyncDao2_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      AAsyncDao2_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      AWsDao2_MembersInjector.injectApiManager(instance, singletonCImpl.apiManagerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private DraftDao injectDraftDao(DraftDao instance) {
      AAsyncDao2_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      AAsyncDao2_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      AWsDao2_MembersInjector.injectApiManager(instance, singletonCImpl.apiManagerImpl());
      DraftDao_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private SyncAfterOfflineJob injectSyncAfterOfflineJob(SyncAfterOfflineJob instance) {
      SyncAfterOfflineJob_MembersInjector.injectSyncActions(instance, singletonCImpl.syncActions());
      return instance;
    }

    @CanIgnoreReturnValue
    private PushTokenManager injectPushTokenManager(PushTokenManager instance) {
      PushTokenManager_MembersInjector.injectApiManager(instance, singletonCImpl.apiManagerImpl());
      PushTokenManager_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      PushTokenManager_MembersInjector.injectDeviceType(instance, singletonCImpl.getDeviceType());
      PushTokenManager_MembersInjector.injectTokenService(instance, singletonCImpl.googlePushTokenService());
      PushTokenManager_MembersInjector.injectTokenState(instance, singletonCImpl.tokenState());
      PushTokenManager_MembersInjector.injectTokenValidator(instance, singletonCImpl.tokenValidator());
      return instance;
    }

    @CanIgnoreReturnValue
    private TokenValidator injectTokenValidator(TokenValidator instance) {
      TokenValidator_MembersInjector.injectApiManager(instance, singletonCImpl.apiManagerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private ConversationDao injectConversationDao(ConversationDao instance) {
      ASyncableDao_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      ASyncableDao_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      ConversationDao_MembersInjector.injectConversationPersistenceManager(instance, singletonCImpl.conversationPersistenceManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ConversationPersistenceManager injectConversationPersistenceManager(ConversationPersistenceManager instance) {
      ConversationPersistenceManager_MembersInjector.injectUserLoginProvider(instance, singletonCImpl.getUserLoginFromLocal());
      ConversationPersistenceManager_MembersInjector.injectSaveMessagesFactory(instance, singletonCImpl.saveMessagesOperationFactory());
      ConversationPersistenceManager_MembersInjector.injectLocalDeleteOperationFactory(instance, singletonCImpl.localConversationsDeleteOperationFactory());
      ConversationPersistenceManager_MembersInjector.injectUpdateLabelsFactory(instance, singletonCImpl.updateConversationsLabelsFactory());
      ConversationPersistenceManager_MembersInjector.injectGetMessageByMailIdFactory(instance, singletonCImpl.getMessageByMailIdFactory());
      ConversationPersistenceManager_MembersInjector.injectMatchingConversationsFactory(instance, singletonCImpl.getMatchingConversationsUntilFactory());
      ConversationPersistenceManager_MembersInjector.injectReplaceLabelsFactory(instance, singletonCImpl.replaceMessagesLabelsFactory());
      ConversationPersistenceManager_MembersInjector.injectRepository(instance, singletonCImpl.realmRepository());
      ConversationPersistenceManager_MembersInjector.injectFlashcardsOptions(instance, singletonCImpl.getFlashcardsOptionsBlocking());
      ConversationPersistenceManager_MembersInjector.injectCurrentFolderId(instance, singletonCImpl.getCurrentFolderIdBlocking());
      ConversationPersistenceManager_MembersInjector.injectListingRules(instance, singletonCImpl.getListingRulesBlocking());
      ConversationPersistenceManager_MembersInjector.injectFolderListingRule(instance, singletonCImpl.getFolderListingRule2());
      ConversationPersistenceManager_MembersInjector.injectClock(instance, singletonCImpl.clockImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private ConversationSyncManager injectConversationSyncManager(ConversationSyncManager instance) {
      ConversationSyncManager_MembersInjector.injectPersistenceManager(instance, singletonCImpl.conversationPersistenceManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private UpdateHandler injectUpdateHandler(UpdateHandler instance) {
      UpdateHandler_MembersInjector.injectDraftDao(instance, singletonCImpl.draftDao());
      return instance;
    }

    @CanIgnoreReturnValue
    private DownloadsDao injectDownloadsDao(DownloadsDao instance) {
      ASyncableDao_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      ASyncableDao_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private DownloadsDBManager injectDownloadsDBManager(DownloadsDBManager instance) {
      ARealmDbManager_MembersInjector.injectRealmInitializer(instance, singletonCImpl.realmInitializer());
      return instance;
    }

    @CanIgnoreReturnValue
    private DownloadsSyncManager injectDownloadsSyncManager(DownloadsSyncManager instance) {
      DownloadsSyncManager_MembersInjector.injectPersistenceManager(instance, singletonCImpl.downloadsDBManager());
      DownloadsSyncManager_MembersInjector.injectNotificationChannelRegistry(instance, singletonCImpl.notificationChannelRegistry());
      return instance;
    }

    @CanIgnoreReturnValue
    private AttachmentsDao injectAttachmentsDao(AttachmentsDao instance) {
      ASyncableDao_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      ASyncableDao_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private AttachmentsDBManager injectAttachmentsDBManager(AttachmentsDBManager instance) {
      ARealmDbManager_MembersInjector.injectRealmInitializer(instance, singletonCImpl.realmInitializer());
      AttachmentsDBManager_MembersInjector.injectDateTextGenerator(instance, singletonCImpl.attachmentsDateTextGenerator());
      return instance;
    }

    @CanIgnoreReturnValue
    private ComposerViewManager injectComposerViewManager(ComposerViewManager instance) {
      ComposerViewManager_MembersInjector.injectAliasesDao(instance, singletonCImpl.aliasesDao());
      ComposerViewManager_MembersInjector.injectSignatureDao(instance, singletonCImpl.signatureDao());
      ComposerViewManager_MembersInjector.injectHtmlPurifier(instance, singletonCImpl.htmlPurifier());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignatureDao injectSignatureDao(SignatureDao instance) {
      AAsyncDao2_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      AAsyncDao2_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      AWsDao2_MembersInjector.injectApiManager(instance, singletonCImpl.apiManagerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private CellMessageWebViewCacher injectCellMessageWebViewCacher(CellMessageWebViewCacher instance) {
      CellMessageWebViewCacher_MembersInjector.injectHtmlPresentation(instance, singletonCImpl.messageHtmlPresentation());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchDao injectSearchDao(SearchDao instance) {
      ASyncableDao_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      ASyncableDao_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchDBManager injectSearchDBManager(SearchDBManager instance) {
      ARealmDbManager_MembersInjector.injectRealmInitializer(instance, singletonCImpl.realmInitializer());
      return instance;
    }

    @CanIgnoreReturnValue
    private AutoresponderDao injectAutoresponderDao(AutoresponderDao instance) {
      AAsyncDao2_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      AAsyncDao2_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      AWsDao2_MembersInjector.injectApiManager(instance, singletonCImpl.apiManagerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private AutoResponderDBManager injectAutoResponderDBManager(AutoResponderDBManager instance) {
      ARealmDbManager_MembersInjector.injectRealmInitializer(instance, singletonCImpl.realmInitializer());
      return instance;
    }

    @CanIgnoreReturnValue
    private SessionDao injectSessionDao(SessionDao instance) {
      AAsyncDao2_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      AAsyncDao2_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private HighlightsDao injectHighlightsDao(HighlightsDao instance) {
      AAsyncDao2_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      AAsyncDao2_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      AWsDao2_MembersInjector.injectApiManager(instance, singletonCImpl.apiManagerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private VersionInfoDao injectVersionInfoDao(VersionInfoDao instance) {
      AAsyncDao2_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      AAsyncDao2_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      AWsDao2_MembersInjector.injectApiManager(instance, singletonCImpl.apiManagerImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProdApplicationPoczta injectProdApplicationPoczta(ProdApplicationPoczta instance) {
      ProdApplicationPoczta_MembersInjector.injectAnalyticsLoggerService(instance, singletonCImpl.googleAnalyticsLoggerService());
      ProdApplicationPoczta_MembersInjector.injectAppRatingDao(instance, singletonCImpl.appRatingDaoImpl());
      ProdApplicationPoczta_MembersInjector.injectCleanUpDao(instance, singletonCImpl.cleanUpDaoImpl());
      ProdApplicationPoczta_MembersInjector.injectCleanUpOldOnboardings(instance, singletonCImpl.cleanUpOldOnboardingsImpl());
      ProdApplicationPoczta_MembersInjector.injectCleanUpOldTooltips(instance, singletonCImpl.cleanUpOldTooltipsImpl());
      ProdApplicationPoczta_MembersInjector.injectClearOldCookies(instance, singletonCImpl.clearOldCookies());
      ProdApplicationPoczta_MembersInjector.injectConnection(instance, singletonCImpl.connection());
      ProdApplicationPoczta_MembersInjector.injectCrashlyticsUtils(instance, singletonCImpl.crashlyticsUtils());
      ProdApplicationPoczta_MembersInjector.injectDotEventScribeLazy(instance, (Lazy) DoubleCheck.lazy(singletonCImpl.dotEventScribeProvider));
      ProdApplicationPoczta_MembersInjector.injectFirebaseAnalyticsEventScribe(instance, (Lazy) DoubleCheck.lazy(singletonCImpl.firebaseAnalyticsEventScribeProvider));
      ProdApplicationPoczta_MembersInjector.injectGetUserLoginFromLocal(instance, singletonCImpl.getUserLoginFromLocal());
      ProdApplicationPoczta_MembersInjector.injectInitAds(instance, singletonCImpl.initAds());
      ProdApplicationPoczta_MembersInjector.injectMigrateGlobalPrefsToV3(instance, singletonCImpl.migrateGlobalPrefsToV3Impl());
      ProdApplicationPoczta_MembersInjector.injectRxErrorLogger(instance, singletonCImpl.rxErrorLogger());
      ProdApplicationPoczta_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManager());
      ProdApplicationPoczta_MembersInjector.injectSurvey(instance, singletonCImpl.survey());
      ProdApplicationPoczta_MembersInjector.injectSyncAppLifecycleObserverLazy(instance, (Lazy) DoubleCheck.lazy(singletonCImpl.syncAppLifecycleObserverProvider));
      ProdApplicationPoczta_MembersInjector.injectThemeLifecycleObserver(instance, singletonCImpl.themeLifecycleObserver());
      return instance;
    }

    @CanIgnoreReturnValue
    private NativeLinkDetailsFragment injectNativeLinkDetailsFragment(NativeLinkDetailsFragment instance) {
      NativeLinkDetailsFragment_MembersInjector.injectBrowserLauncher(instance, singletonCImpl.browserLauncher());
      NativeLinkDetailsFragment_MembersInjector.injectErrorToast(instance, singletonCImpl.errorToast());
      return instance;
    }

    @CanIgnoreReturnValue
    private pl.wp.pocztao2.services.push.PushMessagingService injectPushMessagingService(pl.wp.pocztao2.services.push.PushMessagingService instance) {
      pl.wp.pocztao2.services.push.PushMessagingService_MembersInjector.injectNotificationHandler(instance, singletonCImpl.notificationHandler());
      pl.wp.pocztao2.services.push.PushMessagingService_MembersInjector.injectDataMapper(instance, singletonCImpl.firebaseMessageNotificationDataMapper2());
      pl.wp.pocztao2.services.push.PushMessagingService_MembersInjector.injectStatsSender(instance, singletonCImpl.notificationStatsSender());
      pl.wp.pocztao2.services.push.PushMessagingService_MembersInjector.injectTokenManager(instance, singletonCImpl.pushTokenManager());
      pl.wp.pocztao2.services.push.PushMessagingService_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManager());
      pl.wp.pocztao2.services.push.PushMessagingService_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaymentDetailsDialogFragment injectPaymentDetailsDialogFragment(PaymentDetailsDialogFragment instance) {
      PaymentDetailsDialogFragment_MembersInjector.injectHighlightsDao(instance, singletonCImpl.highlightsDao());
      PaymentDetailsDialogFragment_MembersInjector.injectDisplayRegistrar(instance, singletonCImpl.invoiceHighlightDisplayRegistrar());
      PaymentDetailsDialogFragment_MembersInjector.injectStatsSender(instance, singletonCImpl.statsSenderImpl());
      PaymentDetailsDialogFragment_MembersInjector.injectDownloadsDao(instance, singletonCImpl.downloadsDao());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeliveryDetailsDialogFragment injectDeliveryDetailsDialogFragment(DeliveryDetailsDialogFragment instance) {
      DeliveryDetailsDialogFragment_MembersInjector.injectMapFragmentCreator(instance, singletonCImpl.deliveryDetailsMapFragmentCreator());
      DeliveryDetailsDialogFragment_MembersInjector.injectImageLoader(instance, singletonCImpl.glideImageLoader());
      DeliveryDetailsDialogFragment_MembersInjector.injectStatsSender(instance, singletonCImpl.statsSenderImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private SessionManager injectSessionManager(SessionManager instance) {
      SessionManager_MembersInjector.injectApiManager(instance, singletonCImpl.apiManagerImpl());
      SessionManager_MembersInjector.injectCookieInjector(instance, singletonCImpl.appCookieInjectorImpl());
      SessionManager_MembersInjector.injectCrashlyticsUtils(instance, singletonCImpl.crashlyticsUtils());
      SessionManager_MembersInjector.injectNotificationHandlerProvider(instance, singletonCImpl.notificationHandlerProvider);
      SessionManager_MembersInjector.injectPremiumStatusCache(instance, singletonCImpl.premiumStatusCache());
      SessionManager_MembersInjector.injectSecureAuthenticationStoreProvider(instance, singletonCImpl.secureAuthenticationStoreProvider);
      SessionManager_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // AdsConfigDaoImpl
          return (T) new AdsConfigDaoImpl(singletonCImpl.remoteConfigImpl());
          case 1: // AliasesDaoImpl
          return (T) new AliasesDaoImpl(singletonCImpl.aliasesRemoteRepositoryImpl(), singletonCImpl.aliasesLocalRepositoryImpl(), singletonCImpl.aliasLocalDtoToEntityMapper(), singletonCImpl.aliasesRemoteResultToLocalDtoMapper(), singletonCImpl.fetchWithETag());
          case 2: // AppCookieInjectorImpl
          return (T) new AppCookieInjectorImpl(singletonCImpl.providersFactoryImpl(), singletonCImpl.cookieJarImpl());
          case 3: // AttachmentToAttachmentDataMapper
          return (T) singletonCImpl.attachmentToAttachmentDataMapper();
          case 4: // AutoSessionRefreshInterceptor
          return (T) singletonCImpl.autoSessionRefreshInterceptor();
          case 5: // BillingClient.Builder
          return (T) singletonCImpl.billingClientBuilder();
          case 6: // Connection
          return (T) new Connection();
          case 7: // ContactsDaoImpl
          return (T) new ContactsDaoImpl(singletonCImpl.contactsRemoteRepositoryImpl(), singletonCImpl.contactsLocalRepositoryImpl(), singletonCImpl.contactLocalDtoToContactMapper(), singletonCImpl.contactsOffsetToContactLocalDtoMapper(), singletonCImpl.createAddContactRequest(), singletonCImpl.throwableToBaseDataExceptionMapperImpl(), singletonCImpl.fetchOffsetWithETag());
          case 8: // ConversationCellsBuilder
          return (T) singletonCImpl.conversationCellsBuilder();
          case 9: // CookieCache
          return (T) CookiesModule_Companion_ProvideCookieCacheFactory.provideCookieCache();
          case 10: // CookieDaoImpl
          return (T) new CookieDaoImpl((Lazy) DoubleCheck.lazy(singletonCImpl.cookieJarImplProvider), singletonCImpl.consentsCookiesRefreshedLocalRepositoryImpl(), singletonCImpl.syncConsentsCookies(), singletonCImpl.cookieJarImpl());
          case 11: // CookieJarImpl
          return (T) new CookieJarImpl(singletonCImpl.cookieCache(), singletonCImpl.persistentCookiesCookieCache(), singletonCImpl.sessionCookiesCookieCache(), singletonCImpl.androidCookiePersistor(), singletonCImpl.persistentCookiesCookiePersistor(), singletonCImpl.globalCookiesCookiePersistor(), singletonCImpl.validateCookies(), singletonCImpl.getPersistentCookies(), singletonCImpl.isStatIdCookie());
          case 12: // CookieManager
          return (T) CookiesModule_Companion_ProvideCookieManagerFactory.provideCookieManager();
          case 13: // pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.create.CreateDraft
          return (T) singletonCImpl.createDraft();
          case 14: // CreateLocalDraftsMergedWithRemote
          return (T) singletonCImpl.createLocalDraftsMergedWithRemote();
          case 15: // CreateMessageAttributesLocalDto
          return (T) singletonCImpl.createMessageAttributesLocalDto();
          case 16: // CurrentFolderIdStore
          return (T) new CurrentFolderIdStore();
          case 17: // OkHttpClient
          return (T) NetworkModule_Companion_ProvideOkHttpClient$data_releaseFactory.provideOkHttpClient$data_release();
          case 18: // DataPrefetchStarterImpl
          return (T) new DataPrefetchStarterImpl(singletonCImpl.prefetchDaoImpl(), singletonCImpl.connection(), singletonCImpl.isUserLoggedInImpl(), singletonCImpl.prefetchAllData(), singletonCImpl.coroutineDispatchers());
          case 19: // DelayNextVersionCheckOperation
          return (T) singletonCImpl.delayNextVersionCheckOperation();
          case 20: // DeleteDraftOperation
          return (T) singletonCImpl.deleteDraftOperation();
          case 21: // DeleteMessages
          return (T) singletonCImpl.deleteMessages();
          case 22: // DotStatsSender
          return (T) singletonCImpl.dotStatsSender();
          case 23: // DownloadStatIdCookie
          return (T) singletonCImpl.downloadStatIdCookie();
          case 24: // DraftLocalRepositoryImpl
          return (T) singletonCImpl.draftLocalRepositoryImpl();
          case 25: // EventManager
          return (T) new EventManager(singletonCImpl.handler());
          case 26: // FlashcardsDaoImpl
          return (T) new FlashcardsDaoImpl(singletonCImpl.flashcardsSettingsLocalRepositoryImpl(), (Lazy) DoubleCheck.lazy(singletonCImpl.flashcardLocalRepositoryImplProvider), (Lazy) DoubleCheck.lazy(singletonCImpl.flashcardsRemoteRepositoryImplProvider), singletonCImpl.flashcardTypeEntityToDtoMapper(), singletonCImpl.mapInvoiceFlashcardLocalDtoToEntity(), singletonCImpl.invoicePaymentStatusToRemoteRequestMapper(), DoubleCheck.lazy(singletonCImpl.getFlashcardsOptionsFromRemoteProvider), singletonCImpl.fetchCacheBuilderOfStringOfFlashcardsOptionsResultFlashcardsOptions());
          case 27: // FolderCountersDaoImpl
          return (T) new FolderCountersDaoImpl((Lazy) DoubleCheck.lazy(singletonCImpl.profileFoldersRemoteRepositoryImplProvider), singletonCImpl.folderCountersLocalRepositoryImpl(), singletonCImpl.folderIdToFolderIdentifierMapper(), singletonCImpl.fetchCacheBuilderOfStringOfUnit());
          case 28: // GetAutoresponderOperation
          return (T) singletonCImpl.getAutoresponderOperation();
          case 29: // GetNhId
          return (T) singletonCImpl.getNhId();
          case 30: // GetParticipantsDataAsReplyTo
          return (T) singletonCImpl.getParticipantsDataAsReplyTo();
          case 31: // GetParticipantsDataAsReplyToAll
          return (T) singletonCImpl.getParticipantsDataAsReplyToAll();
          case 32: // GetRealmScheduler
          return (T) UtilsModule_Companion_ProvideGetRealmSchedulerFactory.provideGetRealmScheduler();
          case 33: // GetVersionInfoOperation
          return (T) singletonCImpl.getVersionInfoOperation();
          case 34: // GoogleAnalyticsLoggerService
          return (T) singletonCImpl.googleAnalyticsLoggerService();
          case 35: // GoogleApiAvailability
          return (T) ServicesAvailabilityModule_ProvideGoogleApiAvailabilityFactory.provideGoogleApiAvailability(singletonCImpl.servicesAvailabilityModule);
          case 36: // InMemoryPageViewIdLocalRepository
          return (T) new InMemoryPageViewIdLocalRepository();
          case 37: // InvoiceHighlightDisplayRegistrar
          return (T) new InvoiceHighlightDisplayRegistrar(singletonCImpl.statsSenderImpl());
          case 38: // ListingOnboardingDaoImpl
          return (T) new ListingOnboardingDaoImpl(singletonCImpl.remoteConfigImpl());
          case 39: // ListingRulesDaoImpl
          return (T) new ListingRulesDaoImpl(singletonCImpl.fetchCacheBuilderOfStringOfUnit(), singletonCImpl.bindersModeRemoteRepositoryImpl(), singletonCImpl.bindersModeLocalRepositoryImpl(), singletonCImpl.listingRulesRemoteRepositoryImpl(), singletonCImpl.listingRulesLocalRepositoryImpl(), singletonCImpl.getListingRulesEntity(), singletonCImpl.getBindersModeLocalDto(), singletonCImpl.throwableToBaseDataExceptionMapperImpl(), singletonCImpl.bindersModeDtoToListingRulesRequestMapper(), singletonCImpl.bindersModeLocalDtoToBindersSettingsMapper(), singletonCImpl.getUpdateBindersModeRemoteRequest(), singletonCImpl.getListingRulesLocalDto(), singletonCImpl.executeRealmTransaction(), singletonCImpl.bindersModeIdToApiMapper());
          case 40: // LocationStatisticsDaoImpl
          return (T) new LocationStatisticsDaoImpl(singletonCImpl.remoteConfigImpl());
          case 41: // LogoutReasonCache
          return (T) new LogoutReasonCache();
          case 42: // LogoutReasonDaoImpl
          return (T) new LogoutReasonDaoImpl(singletonCImpl.logoutReasonCache());
          case 43: // MailingSenderDaoImpl
          return (T) new MailingSenderDaoImpl(singletonCImpl.mailingSendersRemoteRepositoryImpl(), singletonCImpl.mailingSenderRemoteToEntityMapper(), singletonCImpl.throwableToBaseDataExceptionMapperImpl());
          case 44: // MessageDaoImpl
          return (T) new MessageDaoImpl((Lazy) DoubleCheck.lazy(singletonCImpl.messagesLocalRepositoryImplProvider), singletonCImpl.messagesRemoteRepositoryImpl(), singletonCImpl.conversationMessagesLocalDtoToEntityMapper(), singletonCImpl.folderIdentifierToFolderIdMapper(), singletonCImpl.folderIdToFolderIdentifierMapper(), singletonCImpl.updateOffsetDataFromRemote(), singletonCImpl.getFolderListingRule(), singletonCImpl.getMoveMessageRequest(), singletonCImpl.moveMessagesResultToSwapFoldersMapper(), singletonCImpl.throwableToBaseDataExceptionMapperImpl(), singletonCImpl.folderIdentifierToFolderApiNamesMapper(), singletonCImpl.getRemoveMessagesRequest(), singletonCImpl.getSourceFolderRules());
          case 45: // MessageParticipantToDataMapper
          return (T) singletonCImpl.messageParticipantToDataMapper();
          case 46: // MessagesLocalRepositoryImpl
          return (T) singletonCImpl.messagesLocalRepositoryImpl();
          case 47: // MessagesRemoteRepositoryImpl
          return (T) singletonCImpl.messagesRemoteRepositoryImpl();
          case 48: // Messenger
          return (T) new Messenger();
          case 49: // NotificationHandler
          return (T) new NotificationHandler(singletonCImpl.sessionManagerProvider, singletonCImpl.messageNotifier(), singletonCImpl.eventManager(), singletonCImpl.areNotificationsAllowed(), singletonCImpl.conversationDao(), singletonCImpl.refreshFoldersCountersImpl(), singletonCImpl.coroutineDispatchers());
          case 50: // NotificationStatsSender
          return (T) new NotificationStatsSender(singletonCImpl.statsSenderImpl());
          case 51: // OffsetInfoRemoteRepositoryImpl
          return (T) singletonCImpl.offsetInfoRemoteRepositoryImpl();
          case 52: // OkHttpClient.Builder
          return (T) singletonCImpl.okHttpClientBuilder();
          case 53: // OnboardingsDaoImpl
          return (T) new OnboardingsDaoImpl(singletonCImpl.clockImpl(), singletonCImpl.flashcardOnboardingLocalRepositoryImpl(), singletonCImpl.locationOnboardingLocalRepositoryImpl(), singletonCImpl.listingOnboardingLocalRepositoryImpl(), singletonCImpl.cleanUpOnboardingLocalRepositoryImpl());
          case 54: // PageViewIdDaoImpl
          return (T) new PageViewIdDaoImpl(singletonCImpl.inMemoryPageViewIdLocalRepository());
          case 55: // PendingPurchaseConsumeDaoImpl
          return (T) new PendingPurchaseConsumeDaoImpl(singletonCImpl.premiumPurchaseLocalRepositoryImpl(), singletonCImpl.premiumPurchaseToEntityMapper(), singletonCImpl.clockImpl());
          case 56: // PersistMessages
          return (T) singletonCImpl.persistMessages();
          case 57: // CookieCache
          return (T) CookiesModule_Companion_ProvideGlobalCookieCacheFactory.provideGlobalCookieCache();
          case 58: // PrefetchDaoImpl
          return (T) singletonCImpl.prefetchDaoImpl();
          case 59: // PremiumAcquisitionInboxBannerDaoImpl
          return (T) new PremiumAcquisitionInboxBannerDaoImpl(singletonCImpl.premiumAcquisitionInboxBannerLocalRepositoryImpl(), singletonCImpl.remoteConfigImpl(), singletonCImpl.inboxPremiumAcquisitionFeatureToConfigMapper(), singletonCImpl.createInboxPremiumAcquisitionBanner(), singletonCImpl.inboxPremiumAcquisitionBannerToEntityMapper(), singletonCImpl.premiumAcquisitionInboxBannerRejectionLocalRepositoryImpl());
          case 60: // PremiumFeatureConfigDaoImpl
          return (T) new PremiumFeatureConfigDaoImpl(singletonCImpl.premiumFeatureConfigRemoteRepositoryImpl(), singletonCImpl.premiumFeatureConfigRemoteToEntityMapper());
          case 61: // PremiumPackagesDaoImpl
          return (T) new PremiumPackagesDaoImpl(singletonCImpl.remoteConfigImpl(), singletonCImpl.premiumAccountLocalRepositoryImpl(), singletonCImpl.premiumPackagesRemoteRepositoryImpl(), singletonCImpl.premiumPackageDtoToEntityMapper(), singletonCImpl.promotePremiumPackageConfigMapper(), singletonCImpl.throwableToPackagePurchaseErrorMapper());
          case 62: // PremiumStatusCache
          return (T) new PremiumStatusCache(singletonCImpl.clock());
          case 63: // PremiumStatusDaoImpl
          return (T) new PremiumStatusDaoImpl(singletonCImpl.premiumStatusLocalRepositoryImpl(), singletonCImpl.premiumStatusRemoteRepositoryImpl(), singletonCImpl.createPremiumStatusLocalDto(), singletonCImpl.premiumStatusLocalDtoToEntityMapper(), singletonCImpl.fetchCacheBuilderOfStringOfUnit());
          case 64: // ProfileDaoImpl
          return (T) new ProfileDaoImpl((Lazy) DoubleCheck.lazy(singletonCImpl.profileRemoteRepositoryImplProvider), (Lazy) DoubleCheck.lazy(singletonCImpl.profileLocalRepositoryImplProvider), singletonCImpl.profileRemoteResultToProfileMapper(), singletonCImpl.getProfileLocalDto(), singletonCImpl.profileLocalDtoToEntityMapper(), singletonCImpl.fetchWithETag(), singletonCImpl.fetchCacheBuilderOfStringOfProfile());
          case 65: // PromoPremiumAcquisitionDaoImpl
          return (T) new PromoPremiumAcquisitionDaoImpl(singletonCImpl.remoteConfigImpl(), singletonCImpl.promoPremiumAcquisitionFeatureToConfigMapper(), singletonCImpl.promoPremiumAcquisitionLocalRepositoryImpl());
          case 66: // RealmConfiguration
          return (T) singletonCImpl.realmConfiguration();
          case 67: // RefreshSessionOperation
          return (T) singletonCImpl.refreshSessionOperation();
          case 68: // RestartableObserve
          return (T) singletonCImpl.restartableObserve();
          case 69: // Retrofit.Builder
          return (T) singletonCImpl.retrofitBuilder();
          case 70: // pl.wp.data.base.retrofit.RetrofitCreator
          return (T) singletonCImpl.retrofitCreator();
          case 71: // pl.wp.pocztao2.api.RetrofitCreator
          return (T) singletonCImpl.retrofitCreator2();
          case 72: // Router
          return (T) new Router();
          case 73: // SecureAuthenticator
          return (T) new SecureAuthenticator(singletonCImpl.secureAuthenticationStore(), singletonCImpl.statsSenderImpl(), singletonCImpl.appCookieInjectorImpl(), singletonCImpl.connection(), singletonCImpl.clockImpl(), singletonCImpl.remoteConfigImpl());
          case 74: // SendDraftOperation
          return (T) singletonCImpl.sendDraftOperation();
          case 75: // SendingDraftDaoImpl
          return (T) new SendingDraftDaoImpl(singletonCImpl.draftLocalRepositoryImpl(), singletonCImpl.sendingDraftLocalToEntityMapper(), singletonCImpl.throwableToBaseDataExceptionMapperImpl());
          case 76: // CookieCache
          return (T) CookiesModule_Companion_ProvideUserCookieCacheFactory.provideUserCookieCache();
          case 77: // SessionManager
          return (T) singletonCImpl.injectSessionManager(new SessionManager(singletonCImpl.externalLogIn(), singletonCImpl.getUserLoginFromLocal(), singletonCImpl.setLoggedUserEmailImpl(), singletonCImpl.clearUserImpl()));
          case 78: // SetAutoresponderOperation
          return (T) singletonCImpl.setAutoresponderOperation();
          case 79: // SharedPreferences
          return (T) singletonCImpl.sharedPreferences();
          case 80: // StateVerifierImpl
          return (T) new StateVerifierImpl(singletonCImpl.getStateFromUrl());
          case 81: // Survey
          return (T) new Survey(singletonCImpl.canAskToSurveyImpl(), singletonCImpl.setSurveySeenImpl(), singletonCImpl.coroutineDispatchers());
          case 82: // SurveyDaoImpl
          return (T) new SurveyDaoImpl(singletonCImpl.surveyLocalRepositoryImpl());
          case 83: // SyncDraftsOperation
          return (T) singletonCImpl.syncDraftsOperation();
          case 84: // ThemeModeDaoImpl
          return (T) new ThemeModeDaoImpl(singletonCImpl.themeModeLocalRepositoryImpl());
          case 85: // TooltipsDaoImpl
          return (T) new TooltipsDaoImpl(singletonCImpl.cleanUpTooltipsLocalRepositoryImpl());
          case 86: // UnsubscribeConfirmationSuppressionDaoImpl
          return (T) new UnsubscribeConfirmationSuppressionDaoImpl(singletonCImpl.unsubscribeConfirmationSuppressionLocalRepositoryImpl(), singletonCImpl.clockImpl(), singletonCImpl.throwableToBaseDataExceptionMapperImpl());
          case 87: // UnsubscribeDaoImpl
          return (T) new UnsubscribeDaoImpl(singletonCImpl.unsubscribeRemoteRepositoryImpl(), singletonCImpl.getMailingUnsubscribeState(), singletonCImpl.throwableToBaseDataExceptionMapperImpl());
          case 88: // UnsubscriberPromoDaoImpl
          return (T) new UnsubscriberPromoDaoImpl(singletonCImpl.unsubscriberPromoLocalRepositoryImpl());
          case 89: // UpdateComposerPropertiesOperation
          return (T) singletonCImpl.updateComposerPropertiesOperation();
          case 90: // UpdateUserActionPropertiesOperation
          return (T) singletonCImpl.updateUserActionPropertiesOperation();
          case 91: // Uri.Builder
          return (T) singletonCImpl.uriBuilder();
          case 92: // UserBirthdateDaoImpl
          return (T) new UserBirthdateDaoImpl(singletonCImpl.userBirthdateLocalRepositoryImpl(), singletonCImpl.userBirthdateRemoteRepositoryImpl(), singletonCImpl.createUserBirthdateLocalDto(), singletonCImpl.userBirthdateLocalDtoToEntityMapper(), singletonCImpl.fetchCacheBuilderOfStringOfUserBirthdateLocalDto(), singletonCImpl.throwableToBaseDataExceptionMapperImpl());
          case 93: // UserDaoImpl
          return (T) new UserDaoImpl(singletonCImpl.userLocalRepositoryImpl());
          case 94: // UserDataDaoImpl
          return (T) new UserDataDaoImpl(singletonCImpl.userDataLocalRepositoryImpl());
          case 95: // UserFoldersDaoImpl
          return (T) new UserFoldersDaoImpl(singletonCImpl.foldersLocalRepositoryImpl(), (Lazy) DoubleCheck.lazy(singletonCImpl.foldersRemoteRepositoryImplProvider), singletonCImpl.localFolderDtoToFolderMapper(), singletonCImpl.updateFoldersFromProfileInDb(), singletonCImpl.folderIdentifierToFolderIdMapper(), singletonCImpl.throwableToBaseDataExceptionMapperImpl(), singletonCImpl.fetchCacheBuilderOfStringOfUnit());
          case 96: // ConsumePurchaseJobWorker
          return (T) singletonCImpl.workerConsumePurchaseJobWorker();
          case 97: // Ipv6JobWorker
          return (T) singletonCImpl.workerIpv6JobWorker();
          case 98: // SyncAfterOfflineJobWorker
          return (T) singletonCImpl.workerSyncAfterOfflineJobWorker();
          case 99: // SyncDraftWorker
          return (T) singletonCImpl.workerSyncDraftWorker();
          case 100: // SyncDraftsJobWorker
          return (T) singletonCImpl.workerSyncDraftsJobWorker();
          case 101: // FlashcardLocalRepositoryImpl
          return (T) singletonCImpl.flashcardLocalRepositoryImpl();
          case 102: // FlashcardsRemoteRepositoryImpl
          return (T) singletonCImpl.flashcardsRemoteRepositoryImpl();
          case 103: // FoldersRemoteRepositoryImpl
          return (T) singletonCImpl.foldersRemoteRepositoryImpl();
          case 104: // GetFlashcardsOptionsFromRemote
          return (T) singletonCImpl.getFlashcardsOptionsFromRemote();
          case 105: // ProfileFoldersRemoteRepositoryImpl
          return (T) singletonCImpl.profileFoldersRemoteRepositoryImpl();
          case 106: // ProfileLocalRepositoryImpl
          return (T) singletonCImpl.profileLocalRepositoryImpl();
          case 107: // ProfileRemoteRepositoryImpl
          return (T) singletonCImpl.profileRemoteRepositoryImpl();
          case 108: // DotEventScribe
          return (T) singletonCImpl.dotEventScribe();
          case 109: // FirebaseAnalyticsEventScribe
          return (T) singletonCImpl.firebaseAnalyticsEventScribe();
          case 110: // MarketLauncher
          return (T) singletonCImpl.marketLauncher();
          case 111: // SecureAuthenticationStore
          return (T) singletonCImpl.secureAuthenticationStore();
          case 112: // SyncAppLifecycleObserver
          return (T) singletonCImpl.syncAppLifecycleObserver();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends ProdApplicationPoczta_HiltComponents$ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    final SavedStateHandleHolder savedStateHandleHolder;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
      this.savedStateHandleHolder = savedStateHandleHolder;
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
        @Override
        public ActivityRetainedLifecycle get() {
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
      });
      initialize();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }


    private void initialize() {
    }





    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityCImpl extends ProdApplicationPoczta_HiltComponents$ActivityC {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl = this;

    final Activity activity;

    ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activity;
      initialize();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.<Class<?>, Boolean>emptyMap(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }


    private void initialize() {
    }

    private BrowserUriHandler browserUriHandler() {
      return new BrowserUriHandler(singletonCImpl.browserLauncher(), activityCImpl.activity);
    }

    private OneLoginButtonDelegate oneLoginButtonDelegate() {
      return new OneLoginButtonDelegate(singletonCImpl.externalServiceAuthentication(), singletonCImpl.externalServiceAuthenticationParserImpl(), singletonCImpl.sessionManager(), singletonCImpl.errorToast(), singletonCImpl.infoToast(), singletonCImpl.statsService(), activityCImpl.unsecureConnectionDialog());
    }

    private UnsecureConnectionDialog unsecureConnectionDialog() {
      return new UnsecureConnectionDialog(singletonCImpl.getString(), activityCImpl.customDialogFactory(), activityCImpl.parseHtmlWithBulletList());
    }

    private ParseHtmlWithBulletList parseHtmlWithBulletList() {
      return new ParseHtmlWithBulletList(activityCImpl.createIndentedBulletList());
    }

    private CreateIndentedBulletList createIndentedBulletList() {
      return new CreateIndentedBulletList(activityCImpl.marginBulletSpanCreator());
    }

    private MarginBulletSpanCreator marginBulletSpanCreator() {
      return new MarginBulletSpanCreator(activityCImpl.activityContextContext(), singletonCImpl.getThemeAttributeValue());
    }

    private Context activityContextContext() {
      return activityCImpl.activity;
    }

    private CustomDialog.Factory customDialogFactory() {
      return new CustomDialog.Factory() {
          @Override
          public CustomDialog create(CustomDialogData p0) {
            return new CustomDialog(p0, singletonCImpl.getAlertDialogBuilder(), activityCImpl.bindCustomDialogData());
          }
        };
    }

    private BindCustomDialogData bindCustomDialogData() {
      return new BindCustomDialogData(singletonCImpl.bindCustomDialogButtonData(), activityCImpl.bindCustomDialogContent());
    }

    private BindCustomDialogContent bindCustomDialogContent() {
      return new BindCustomDialogContent(activityCImpl.activityContextContext());
    }

    private DeleteAccountDialogFactory deleteAccountDialogFactory() {
      return new DeleteAccountDialogFactory(activityCImpl.customDialogFactory(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private IntentDelegate intentDelegate() {
      return new IntentDelegate(activityCImpl.intentHandlerFactory());
    }

    private IntentHandlerFactory intentHandlerFactory() {
      return new IntentHandlerFactory(activityCImpl.notificationIntentHandler());
    }

    private NotificationIntentHandler notificationIntentHandler() {
      return new NotificationIntentHandler(activityCImpl.disposableLifecycleOwner(), activityCImpl.activityContextContext(), singletonCImpl.statsService(), singletonCImpl.notificationIntentCleanupDelegate(), singletonCImpl.conversationDao(), singletonCImpl.messageNotificationIntentsParser(), singletonCImpl.notificationStatsSender(), singletonCImpl.notificationActionHandler(), singletonCImpl.setCurrentFolderId(), singletonCImpl.loadingDialogBuilder(), singletonCImpl.infoToast(), singletonCImpl.getCurrentMainFolderIdImpl(), singletonCImpl.coroutineDispatchers());
    }

    private DisposableLifecycleOwner disposableLifecycleOwner() {
      return ActivityScopeModule_Companion_ProvideActivityDisposableLifecycleOwnerFactory.provideActivityDisposableLifecycleOwner(ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activityCImpl.activity));
    }


    @Override
    public void inject(ActivityMain activityMain) {
      activityCImpl.injectActivityMain(activityMain);
    }

    @Override
    public void inject(BrowserCallbackActivity browserCallbackActivity) {
      activityCImpl.injectBrowserCallbackActivity(browserCallbackActivity);
    }

    @Override
    public void inject(CaptchaActivity captchaActivity) {
      activityCImpl.injectCaptchaActivity(captchaActivity);
    }

    @Override
    public void inject(ActivityContactCard activityContactCard) {
      activityCImpl.injectActivityContactCard(activityContactCard);
    }

    @Override
    public void inject(ActivityPayment activityPayment) {
      activityCImpl.injectActivityPayment(activityPayment);
    }

    @Override
    public void inject(PaymentSuccessActivityDialog paymentSuccessActivityDialog) {
      activityCImpl.injectPaymentSuccessActivityDialog(paymentSuccessActivityDialog);
    }

    @Override
    public void inject(InvoiceOnboardingDialogActivity invoiceOnboardingDialogActivity) {
      activityCImpl.injectInvoiceOnboardingDialogActivity(invoiceOnboardingDialogActivity);
    }

    @Override
    public void inject(ActivityLightbox activityLightbox) {
      activityCImpl.injectActivityLightbox(activityLightbox);
    }

    @Override
    public void inject(ActivityLogin activityLogin) {
      activityCImpl.injectActivityLogin(activityLogin);
    }

    @Override
    public void inject(ActivityMessageList activityMessageList) {
      activityCImpl.injectActivityMessageList(activityMessageList);
    }

    @Override
    public void inject(ActivityMessage activityMessage) {
      activityCImpl.injectActivityMessage(activityMessage);
    }

    @Override
    public void injectActivitySearch(ActivitySearch activitySearch) {
      activityCImpl.injectActivitySearch2(activitySearch);
    }

    @Override
    public void injectActivitySettingsAccount(ActivitySettingsAccount activitySettingsAccount) {
      activityCImpl.injectActivitySettingsAccount2(activitySettingsAccount);
    }

    @Override
    public void injectActivitySettingsAutoresponder(ActivitySettingsAutoresponder activitySettingsAutoresponder) {
      activityCImpl.injectActivitySettingsAutoresponder2(activitySettingsAutoresponder);
    }

    @Override
    public void injectActivitySettingsBinders(ActivitySettingsBinders activitySettingsBinders) {
      activityCImpl.injectActivitySettingsBinders2(activitySettingsBinders);
    }

    @Override
    public void injectFooter(ActivitySettingsFooter activitySettingsFooter) {
      activityCImpl.injectActivitySettingsFooter(activitySettingsFooter);
    }

    @Override
    public void injectActivitySettingsSendOpinion(ActivitySettingsSendOpinion activitySettingsSendOpinion) {
      activityCImpl.injectActivitySettingsSendOpinion2(activitySettingsSendOpinion);
    }

    @Override
    public void injectVisual(ActivitySettingsVisual activitySettingsVisual) {
      activityCImpl.injectActivitySettingsVisual(activitySettingsVisual);
    }

    @CanIgnoreReturnValue
    private ActivityMain injectActivityMain(ActivityMain instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      ActivityMain_MembersInjector.injectAutoresponderDao(instance, singletonCImpl.autoresponderDao());
      ActivityMain_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManager());
      ActivityMain_MembersInjector.injectIntentDelegate(instance, activityCImpl.intentDelegate());
      ActivityMain_MembersInjector.injectStatsSender(instance, singletonCImpl.statsSenderImpl());
      ActivityMain_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      ActivityMain_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      ActivityMain_MembersInjector.injectMigrateToV3(instance, singletonCImpl.migrateToV3Impl());
      ActivityMain_MembersInjector.injectInitMobileServices(instance, singletonCImpl.initMobileServices());
      ActivityMain_MembersInjector.injectPushTokenManager(instance, singletonCImpl.pushTokenManager());
      ActivityMain_MembersInjector.injectAppRatingDao(instance, singletonCImpl.appRatingDaoImpl());
      ActivityMain_MembersInjector.injectCanAskToRateApp(instance, singletonCImpl.canAskToRateAppImpl());
      ActivityMain_MembersInjector.injectWithCurrentFolderId(instance, singletonCImpl.withCurrentFolderId());
      ActivityMain_MembersInjector.injectHandleGdprResults(instance, singletonCImpl.handleGdprResults());
      ActivityMain_MembersInjector.injectAppCookieInjector(instance, singletonCImpl.appCookieInjectorImpl());
      ActivityMain_MembersInjector.injectSetupUserTargeting(instance, singletonCImpl.setupUserTargeting());
      ActivityMain_MembersInjector.injectCoroutineDispatchers(instance, singletonCImpl.coroutineDispatchers());
      ActivityMain_MembersInjector.injectStartupPopups(instance, singletonCImpl.startupPopups());
      ActivityMain_MembersInjector.injectSetupAllowNotificationsPrompt(instance, singletonCImpl.setupAllowNotificationsPrompt());
      ActivityMain_MembersInjector.injectRemoteConfig(instance, singletonCImpl.remoteConfigImpl());
      ActivityMain_MembersInjector.injectMarketLauncher(instance, DoubleCheck.lazy(singletonCImpl.marketLauncherProvider));
      ActivityMain_MembersInjector.injectUserPreferencesProvider(instance, singletonCImpl.sharedPreferencesProvider);
      ActivityMain_MembersInjector.injectSecureAuthenticator(instance, singletonCImpl.secureAuthenticator());
      return instance;
    }

    @CanIgnoreReturnValue
    private BrowserCallbackActivity injectBrowserCallbackActivity(BrowserCallbackActivity instance) {
      BrowserCallbackActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private CaptchaActivity injectCaptchaActivity(CaptchaActivity instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      CaptchaActivity_MembersInjector.injectApiManager(instance, singletonCImpl.apiManagerImpl());
      CaptchaActivity_MembersInjector.injectEventBinder(instance, singletonCImpl.eventBinder());
      CaptchaActivity_MembersInjector.injectStatsSender(instance, singletonCImpl.statsSenderImpl());
      CaptchaActivity_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      CaptchaActivity_MembersInjector.injectErrorToast(instance, singletonCImpl.errorToast());
      CaptchaActivity_MembersInjector.injectAddCaptchaCookiesToWebView(instance, singletonCImpl.addCaptchaCookiesToWebView());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityContactCard injectActivityContactCard(ActivityContactCard instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      ActivityContactCard_MembersInjector.injectTryAddContact(instance, singletonCImpl.tryAddContact());
      ActivityContactCard_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      ActivityContactCard_MembersInjector.injectTimeRelatedStatsService(instance, singletonCImpl.timeRelatedStatsService());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityPayment injectActivityPayment(ActivityPayment instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      ActivityPayment_MembersInjector.injectHighlightsDao(instance, singletonCImpl.highlightsDao());
      ActivityPayment_MembersInjector.injectStatsSender(instance, singletonCImpl.statsSenderImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaymentSuccessActivityDialog injectPaymentSuccessActivityDialog(PaymentSuccessActivityDialog instance) {
      instance.statsSender = singletonCImpl.statsSenderImpl();
      return instance;
    }

    @CanIgnoreReturnValue
    private InvoiceOnboardingDialogActivity injectInvoiceOnboardingDialogActivity(InvoiceOnboardingDialogActivity instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityLightbox injectActivityLightbox(ActivityLightbox instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      ActivityLightbox_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      ActivityLightbox_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      ActivityLightbox_MembersInjector.injectTimeStatsService(instance, singletonCImpl.timeRelatedStatsService());
      ActivityLightbox_MembersInjector.injectAttachmentsDao(instance, singletonCImpl.attachmentsDao());
      ActivityLightbox_MembersInjector.injectDownloadsDao(instance, singletonCImpl.downloadsDao());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityLogin injectActivityLogin(ActivityLogin instance) {
      ActivityLogin_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManager());
      ActivityLogin_MembersInjector.injectDataPrefetchStarter(instance, singletonCImpl.dataPrefetchStarterImpl());
      ActivityLogin_MembersInjector.injectCookieInjector(instance, singletonCImpl.appCookieInjectorImpl());
      ActivityLogin_MembersInjector.injectRequireMobileServices(instance, singletonCImpl.requireMobileServices());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityMessageList injectActivityMessageList(ActivityMessageList instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      instance.conversationDao = singletonCImpl.conversationDao();
      instance.eventManager = singletonCImpl.eventManager();
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityMessage injectActivityMessage(ActivityMessage instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivitySearch injectActivitySearch2(ActivitySearch instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivitySettingsAccount injectActivitySettingsAccount2(ActivitySettingsAccount instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      ActivitySettingsAccount_MembersInjector.injectCoroutineDispatchers(instance, singletonCImpl.coroutineDispatchers());
      ActivitySettingsAccount_MembersInjector.injectDeleteAccountDialogFactory(instance, activityCImpl.deleteAccountDialogFactory());
      ActivitySettingsAccount_MembersInjector.injectDeleteLocalAccount(instance, singletonCImpl.deleteLocalAccountImpl());
      ActivitySettingsAccount_MembersInjector.injectErrorToast(instance, singletonCImpl.errorToast());
      ActivitySettingsAccount_MembersInjector.injectGetDeleteAccountState(instance, singletonCImpl.getDeleteAccountStateImpl());
      ActivitySettingsAccount_MembersInjector.injectGetFullUserName(instance, singletonCImpl.getFullUserName());
      ActivitySettingsAccount_MembersInjector.injectGetProfile(instance, singletonCImpl.getProfileImpl());
      ActivitySettingsAccount_MembersInjector.injectGetSavedUserCredentials(instance, singletonCImpl.getSavedUserCredentials());
      ActivitySettingsAccount_MembersInjector.injectInfoToast(instance, singletonCImpl.infoToast());
      ActivitySettingsAccount_MembersInjector.injectLogoutService(instance, singletonCImpl.logoutService());
      ActivitySettingsAccount_MembersInjector.injectSaveUserCredentials(instance, singletonCImpl.saveUserCredentials());
      ActivitySettingsAccount_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManager());
      ActivitySettingsAccount_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      ActivitySettingsAccount_MembersInjector.injectTimeRelatedStatsService(instance, singletonCImpl.timeRelatedStatsService());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivitySettingsAutoresponder injectActivitySettingsAutoresponder2(ActivitySettingsAutoresponder instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      ActivitySettingsAutoresponder_MembersInjector.injectAutoresponderDao(instance, singletonCImpl.autoresponderDao());
      ActivitySettingsAutoresponder_MembersInjector.injectConnection(instance, singletonCImpl.connection());
      ActivitySettingsAutoresponder_MembersInjector.injectEventBinder(instance, singletonCImpl.eventBinder());
      ActivitySettingsAutoresponder_MembersInjector.injectStatsSender(instance, singletonCImpl.statsSenderImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivitySettingsBinders injectActivitySettingsBinders2(ActivitySettingsBinders instance) {
      ActivitySettingsBinders_MembersInjector.injectBrowserUriHandler(instance, activityCImpl.browserUriHandler());
      ActivitySettingsBinders_MembersInjector.injectErrorToast(instance, singletonCImpl.errorToast());
      ActivitySettingsBinders_MembersInjector.injectGetBrandColors(instance, singletonCImpl.getBrandColors());
      ActivitySettingsBinders_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      ActivitySettingsBinders_MembersInjector.injectTimeRelatedStatsService(instance, singletonCImpl.timeRelatedStatsService());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivitySettingsFooter injectActivitySettingsFooter(ActivitySettingsFooter instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      ActivitySettingsFooter_MembersInjector.injectConnection(instance, singletonCImpl.connection());
      ActivitySettingsFooter_MembersInjector.injectEventBinder(instance, singletonCImpl.eventBinder());
      ActivitySettingsFooter_MembersInjector.injectSignatureDao(instance, singletonCImpl.signatureDao());
      ActivitySettingsFooter_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      ActivitySettingsFooter_MembersInjector.injectTimeRelatedStatsService(instance, singletonCImpl.timeRelatedStatsService());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivitySettingsSendOpinion injectActivitySettingsSendOpinion2(ActivitySettingsSendOpinion instance) {
      ActivityBase_MembersInjector.injectHandler(instance, singletonCImpl.handler());
      ActivitySettingsSendOpinion_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      ActivitySettingsSendOpinion_MembersInjector.injectTimeRelatedStatsService(instance, singletonCImpl.timeRelatedStatsService());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivitySettingsVisual injectActivitySettingsVisual(ActivitySettingsVisual instance) {
      ActivitySettingsVisual_MembersInjector.injectBrandColors(instance, singletonCImpl.getBrandColors());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class FragmentCImpl extends ProdApplicationPoczta_HiltComponents$FragmentC {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl = this;

    final Fragment fragment;

    FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragment;
      initialize();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }


    private void initialize() {
    }



    @Override
    public void injectMembers(FragmentMainInboxV2 fragmentMainInboxV2) {
      fragmentCImpl.injectFragmentMainInboxV2(fragmentMainInboxV2);
    }

    @Override
    public void injectFragmentMainOptions(FragmentMainOptions fragmentMainOptions) {
      fragmentCImpl.injectFragmentMainOptions2(fragmentMainOptions);
    }

    @Override
    public void injectFragmentMainPremium(FragmentMainPremium fragmentMainPremium) {
      fragmentCImpl.injectFragmentMainPremium2(fragmentMainPremium);
    }

    @Override
    public void injectFragmentMainSearch(FragmentMainSearch fragmentMainSearch) {
      fragmentCImpl.injectFragmentMainSearch2(fragmentMainSearch);
    }

    @Override
    public void injectFragmentMainTools(FragmentMainTools fragmentMainTools) {
      fragmentCImpl.injectFragmentMainTools2(fragmentMainTools);
    }

    @Override
    public void injectFragment(FragmentAttachments fragmentAttachments) {
      fragmentCImpl.injectFragmentAttachments(fragmentAttachments);
    }

    @Override
    public void injectFragmentContact(FragmentContact fragmentContact) {
      fragmentCImpl.injectFragmentContact2(fragmentContact);
    }

    @Override
    public void injectFragmentLightboxItem(FragmentLightboxItem fragmentLightboxItem) {
      fragmentCImpl.injectFragmentLightboxItem2(fragmentLightboxItem);
    }

    @Override
    public void inject(FragmentLoginV2 fragmentLoginV2) {
      fragmentCImpl.injectFragmentLoginV2(fragmentLoginV2);
    }

    @Override
    public void inject(FragmentLogin fragmentLogin) {
      fragmentCImpl.injectFragmentLogin(fragmentLogin);
    }

    @Override
    public void inject(FragmentMailings fragmentMailings) {
      fragmentCImpl.injectFragmentMailings(fragmentMailings);
    }

    @Override
    public void inject(FragmentConversation fragmentConversation) {
      fragmentCImpl.injectFragmentConversation(fragmentConversation);
    }

    @Override
    public void inject(FragmentMessage fragmentMessage) {
      fragmentCImpl.injectFragmentMessage(fragmentMessage);
    }

    @Override
    public void injectFragmentSettingsSendOpinion(FragmentSettingsSendOpinion fragmentSettingsSendOpinion) {
      fragmentCImpl.injectFragmentSettingsSendOpinion2(fragmentSettingsSendOpinion);
    }

    @Override
    public void injectFragmentAttachmentsList(FragmentAttachmentsList fragmentAttachmentsList) {
      fragmentCImpl.injectFragmentAttachmentsList2(fragmentAttachmentsList);
    }

    @Override
    public void injectFragmentConversationList(FragmentConversationList fragmentConversationList) {
      fragmentCImpl.injectFragmentConversationList2(fragmentConversationList);
    }

    @CanIgnoreReturnValue
    private FragmentMainInboxV2 injectFragmentMainInboxV2(FragmentMainInboxV2 instance) {
      FragmentMainInbox_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      FragmentMainInbox_MembersInjector.injectTimeRelatedStatsService(instance, singletonCImpl.timeRelatedStatsService());
      FragmentMainInbox_MembersInjector.injectConnection(instance, singletonCImpl.connection());
      FragmentMainInbox_MembersInjector.injectIsConversationRemoveAllowedFrom(instance, singletonCImpl.isConversationRemoveAllowedFromImpl());
      FragmentMainInboxV2_MembersInjector.injectPromptMessage(instance, singletonCImpl.messenger());
      FragmentMainInboxV2_MembersInjector.injectConversationOperationFacade(instance, singletonCImpl.conversationOperationIntentFacade());
      FragmentMainInboxV2_MembersInjector.injectSetCurrentFolderId(instance, singletonCImpl.setCurrentFolderId());
      FragmentMainInboxV2_MembersInjector.injectCoroutineDispatchers(instance, singletonCImpl.coroutineDispatchers());
      FragmentMainInboxV2_MembersInjector.injectDoOnLifecycleEvent(instance, singletonCImpl.doOnLifecycleEvent());
      FragmentMainInboxV2_MembersInjector.injectInvoiceHighlightRegistrar(instance, singletonCImpl.invoiceHighlightDisplayRegistrar());
      FragmentMainInboxV2_MembersInjector.injectLightboxActivityIntentFactory(instance, singletonCImpl.lightboxActivityIntentFactory());
      FragmentMainInboxV2_MembersInjector.injectMessagesStateHolder(instance, singletonCImpl.messenger());
      FragmentMainInboxV2_MembersInjector.injectWithCurrentFolderId(instance, singletonCImpl.withCurrentFolderId());
      FragmentMainInboxV2_MembersInjector.injectNextRouteStateHolder(instance, singletonCImpl.router());
      FragmentMainInboxV2_MembersInjector.injectSurvey(instance, singletonCImpl.survey());
      FragmentMainInboxV2_MembersInjector.injectClock(instance, singletonCImpl.uIClockImpl());
      FragmentMainInboxV2_MembersInjector.injectNotificationHandler(instance, singletonCImpl.notificationHandler());
      FragmentMainInboxV2_MembersInjector.injectPerformConversationOperation(instance, singletonCImpl.performHomeConversationOperation());
      FragmentMainInboxV2_MembersInjector.injectFolderIdentifierToIdMapper(instance, singletonCImpl.folderIdentifierToIdMapper());
      FragmentMainInboxV2_MembersInjector.injectFolderIdToIdentifierMapper(instance, singletonCImpl.folderIdToIdentifierMapper());
      FragmentMainInboxV2_MembersInjector.injectBrandColors(instance, singletonCImpl.getBrandColors());
      FragmentMainInboxV2_MembersInjector.injectGetSearchOnboardingBalloon(instance, singletonCImpl.getSearchOnboardingBalloon());
      FragmentMainInboxV2_MembersInjector.injectNavigateTo(instance, singletonCImpl.router());
      FragmentMainInboxV2_MembersInjector.injectToolbarManagerFactory(instance, singletonCImpl.toolbarManagerFactory());
      FragmentMainInboxV2_MembersInjector.injectDraftSendErrorDelegate(instance, singletonCImpl.draftSendErrorDelegate());
      FragmentMainInboxV2_MembersInjector.injectConversationDao(instance, singletonCImpl.conversationDao());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentMainOptions injectFragmentMainOptions2(FragmentMainOptions instance) {
      FragmentMainOptions_MembersInjector.injectSetupMainToolbar(instance, singletonCImpl.setupMainToolbar());
      FragmentMainOptions_MembersInjector.injectPremiumExpirationDateGenerator(instance, singletonCImpl.premiumExpirationDateGenerator());
      FragmentMainOptions_MembersInjector.injectBrowserLauncher(instance, singletonCImpl.browserLauncher());
      FragmentMainOptions_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManager());
      FragmentMainOptions_MembersInjector.injectAppInfo(instance, singletonCImpl.appInfoImpl());
      FragmentMainOptions_MembersInjector.injectGetPersistedConsents(instance, singletonCImpl.getPersistedConsents());
      FragmentMainOptions_MembersInjector.injectHandleGdprResults(instance, singletonCImpl.handleGdprResults());
      FragmentMainOptions_MembersInjector.injectGdprConsents(instance, singletonCImpl.gdprConsents());
      FragmentMainOptions_MembersInjector.injectWithPremiumFeatureEnabled(instance, singletonCImpl.withPremiumFeatureEnabled());
      FragmentMainOptions_MembersInjector.injectErrorToast(instance, singletonCImpl.errorToast());
      FragmentMainOptions_MembersInjector.injectOpenNotificationSettings(instance, singletonCImpl.openNotificationsSettings());
      FragmentMainOptions_MembersInjector.injectCoroutineDispatchers(instance, singletonCImpl.coroutineDispatchers());
      FragmentMainOptions_MembersInjector.injectGetFullUserName(instance, singletonCImpl.getFullUserName());
      FragmentMainOptions_MembersInjector.injectGetProfile(instance, singletonCImpl.getProfileImpl());
      FragmentMainOptions_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      FragmentMainOptions_MembersInjector.injectTimeRelatedStatsService(instance, singletonCImpl.timeRelatedStatsService());
      FragmentMainOptions_MembersInjector.injectEventBinder(instance, singletonCImpl.eventBinder());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentMainPremium injectFragmentMainPremium2(FragmentMainPremium instance) {
      FragmentMainPremium_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      FragmentMainPremium_MembersInjector.injectTimeRelatedStatsService(instance, singletonCImpl.timeRelatedStatsService());
      FragmentMainPremium_MembersInjector.injectInfoToast(instance, singletonCImpl.infoToast());
      FragmentMainPremium_MembersInjector.injectSetupMainToolbar(instance, singletonCImpl.setupMainToolbar());
      FragmentMainPremium_MembersInjector.injectBrandColors(instance, singletonCImpl.getBrandColors());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentMainSearch injectFragmentMainSearch2(FragmentMainSearch instance) {
      instance.connection = singletonCImpl.connection();
      instance.searchDao = singletonCImpl.searchDao();
      instance.eventManager = singletonCImpl.eventManager();
      instance.getMergedMessages = singletonCImpl.getMergedMessages();
      instance.itemClickRouterFactory = singletonCImpl.searchItemClickRouterItemClickRouterFactory();
      instance.incomingDateTextGenerator = singletonCImpl.incomingDateTextGenerator();
      instance.imageLoader = singletonCImpl.glideImageLoader();
      instance.serverErrorHandler = singletonCImpl.serverErrorHandler();
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentMainTools injectFragmentMainTools2(FragmentMainTools instance) {
      instance.statsService = singletonCImpl.statsService();
      instance.setupMainToolbar = singletonCImpl.setupMainToolbar();
      instance.timeRelatedStatsService = singletonCImpl.timeRelatedStatsService();
      instance.getBrandColors = singletonCImpl.getBrandColors();
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentAttachments injectFragmentAttachments(FragmentAttachments instance) {
      instance.connection = singletonCImpl.connection();
      FragmentAttachments_MembersInjector.injectAttachmentsDao(instance, singletonCImpl.attachmentsDao());
      FragmentAttachments_MembersInjector.injectImageLoader(instance, singletonCImpl.glideImageLoader());
      FragmentAttachments_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      FragmentAttachments_MembersInjector.injectToolbar(instance, singletonCImpl.setupMainToolbar());
      FragmentAttachments_MembersInjector.injectDownloadsDao(instance, singletonCImpl.downloadsDao());
      FragmentAttachments_MembersInjector.injectConnection(instance, singletonCImpl.connection());
      FragmentAttachments_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      FragmentAttachments_MembersInjector.injectTimeStatsService(instance, singletonCImpl.timeRelatedStatsService());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentContact injectFragmentContact2(FragmentContact instance) {
      FragmentBase_MembersInjector.injectDispatchingAndroidInjector(instance, singletonCImpl.dispatchingAndroidInjectorOfObject());
      FragmentContact_MembersInjector.injectToolbarSetup(instance, singletonCImpl.setupMainToolbar());
      FragmentContact_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      FragmentContact_MembersInjector.injectTimeStatsService(instance, singletonCImpl.timeRelatedStatsService());
      FragmentContact_MembersInjector.injectContactsLoader(instance, singletonCImpl.tryGetContacts());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentLightboxItem injectFragmentLightboxItem2(FragmentLightboxItem instance) {
      FragmentBase_MembersInjector.injectDispatchingAndroidInjector(instance, singletonCImpl.dispatchingAndroidInjectorOfObject());
      FragmentLightboxItem_MembersInjector.injectDownloadsDao(instance, singletonCImpl.downloadsDao());
      FragmentLightboxItem_MembersInjector.injectImageLoader(instance, singletonCImpl.glideImageLoader());
      FragmentLightboxItem_MembersInjector.injectLogoutService(instance, singletonCImpl.logoutService());
      FragmentLightboxItem_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      FragmentLightboxItem_MembersInjector.injectConnection(instance, singletonCImpl.connection());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentLoginV2 injectFragmentLoginV2(FragmentLoginV2 instance) {
      FragmentBase_MembersInjector.injectDispatchingAndroidInjector(instance, singletonCImpl.dispatchingAndroidInjectorOfObject());
      instance.oneLoginButtonDelegate = activityCImpl.oneLoginButtonDelegate();
      instance.launchRecoverPassword = singletonCImpl.launchRecoverPassword();
      instance.getTwoFactorRequiredTooltip = singletonCImpl.getTwoFactorRequiredTooltip();
      instance.errorToast = singletonCImpl.errorToast();
      instance.infoToast = singletonCImpl.infoToast();
      instance.browserLauncher = singletonCImpl.browserLauncher();
      instance.getBrandColors = singletonCImpl.getBrandColors();
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentLogin injectFragmentLogin(FragmentLogin instance) {
      FragmentBase_MembersInjector.injectDispatchingAndroidInjector(instance, singletonCImpl.dispatchingAndroidInjectorOfObject());
      instance.oneLoginButtonDelegate = activityCImpl.oneLoginButtonDelegate();
      instance.launchRecoverPassword = singletonCImpl.launchRecoverPassword();
      instance.getTwoFactorRequiredTooltip = singletonCImpl.getTwoFactorRequiredTooltip();
      instance.errorToast = singletonCImpl.errorToast();
      instance.infoToast = singletonCImpl.infoToast();
      instance.browserLauncher = singletonCImpl.browserLauncher();
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentMailings injectFragmentMailings(FragmentMailings instance) {
      FragmentMailings_MembersInjector.injectBrowserUriHandler(instance, activityCImpl.browserUriHandler());
      FragmentMailings_MembersInjector.injectBrandColors(instance, singletonCImpl.getBrandColors());
      FragmentMailings_MembersInjector.injectIncomingDateTextGenerator(instance, singletonCImpl.incomingDateTextGenerator());
      FragmentMailings_MembersInjector.injectSetupMainToolbar(instance, singletonCImpl.setupMainToolbar());
      FragmentMailings_MembersInjector.injectSnackbarProviderFactory(instance, singletonCImpl.snackbarProviderFactoryImpl());
      FragmentMailings_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      FragmentMailings_MembersInjector.injectTimeRelatedStatsService(instance, singletonCImpl.timeRelatedStatsService());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentConversation injectFragmentConversation(FragmentConversation instance) {
      instance.connection = singletonCImpl.connection();
      FragmentMessageList_MembersInjector.injectWebViewCacherFactory(instance, singletonCImpl.cellMessageWebViewCacherFactory());
      FragmentMessageList_MembersInjector.injectConnection(instance, singletonCImpl.connection());
      FragmentMessageList_MembersInjector.injectConversationDao(instance, singletonCImpl.conversationDao());
      FragmentMessageList_MembersInjector.injectDownloadsDao(instance, singletonCImpl.downloadsDao());
      FragmentMessageList_MembersInjector.injectEventBinder(instance, singletonCImpl.eventBinder());
      FragmentMessageList_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      FragmentMessageList_MembersInjector.injectDraftsManager(instance, singletonCImpl.liteDraftsManager());
      FragmentMessageList_MembersInjector.injectNavigationFactory(instance, singletonCImpl.navigationMessageListNormalControllerFactory());
      FragmentMessageList_MembersInjector.injectOutboxErrorFactory(instance, singletonCImpl.outboxMessageErrorDelegateFactory());
      FragmentMessageList_MembersInjector.injectStatsService(instance, singletonCImpl.statsService());
      FragmentMessageList_MembersInjector.injectTimeRelatedStatsService(instance, singletonCImpl.timeRelatedStatsService());
      FragmentConversation_MembersInjector.injectCloseMessageListWithLabelChange(instance, singletonCImpl.closeMessageListWithLabelChange());
      FragmentConversation_MembersInjector.injectCoroutineDispatchers(instance, singletonCImpl.coroutineDispatchers());
      FragmentConversation_MembersInjector.injectBrandColors(instance, singletonCImpl.getBrandColors());
      FragmentConversation_MembersInjector.injectCurrentMainFolderId(instance, singletonCImpl.getCurrentMainFolderIdImpl());
      FragmentConversation_MembersInjector.injectInfoToast(instance, singletonCImpl.infoToast());
      FragmentConversation_MembersInjector.injectSnackbarProviderFactory(instance, singletonCImpl.snackbarProviderFactoryImpl());
      FragmentConversation_MembersInjector.injectViewCellsGeneratorCreator(instance, singletonCImpl.viewCellsGeneratorCreator());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentMessage injectFragmentMessage(FragmentMessage instance) {
      instance.timeRelatedStatsService = singletonCImpl.timeRelatedStatsService();
      instance.composerViewManagerFactory = singletonCImpl.composerViewManagerFactory();
      instance.composerControllerFactory = singletonCImpl.composerControllerFactory();
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentSettingsSendOpinion injectFragmentSettingsSendOpinion2(FragmentSettingsSendOpinion instance) {
      FragmentSettingsSendOpinion_MembersInjector.injectUserAgent(instance, singletonCImpl.userAgentImpl());
      FragmentSettingsSendOpinion_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManager());
      FragmentSettingsSendOpinion_MembersInjector.injectConnection(instance, singletonCImpl.connection());
      FragmentSettingsSendOpinion_MembersInjector.injectAppInfo(instance, singletonCImpl.appInfoImpl());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentAttachmentsList injectFragmentAttachmentsList2(FragmentAttachmentsList instance) {
      instance.connection = singletonCImpl.connection();
      FragmentAttachmentsList_MembersInjector.injectImageLoader(instance, singletonCImpl.glideImageLoader());
      FragmentAttachmentsList_MembersInjector.injectAttachmentsDao(instance, singletonCImpl.attachmentsDao());
      FragmentAttachmentsList_MembersInjector.injectDownloadsDao(instance, singletonCImpl.downloadsDao());
      FragmentAttachmentsList_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private FragmentConversationList injectFragmentConversationList2(FragmentConversationList instance) {
      instance.connection = singletonCImpl.connection();
      FragmentConversationList_MembersInjector.injectCurrentFolderId(instance, singletonCImpl.getCurrentFolderId());
      FragmentConversationList_MembersInjector.injectConversationsWith(instance, singletonCImpl.getConversationsWith());
      FragmentConversationList_MembersInjector.injectDownloadsDao(instance, singletonCImpl.downloadsDao());
      FragmentConversationList_MembersInjector.injectStatsSender(instance, singletonCImpl.statsSenderImpl());
      FragmentConversationList_MembersInjector.injectEventManager(instance, singletonCImpl.eventManager());
      FragmentConversationList_MembersInjector.injectImageLoader(instance, singletonCImpl.glideImageLoader());
      FragmentConversationList_MembersInjector.injectDateTextGenerator(instance, singletonCImpl.incomingDateTextGenerator());
      FragmentConversationList_MembersInjector.injectErrorHandler(instance, singletonCImpl.serverErrorHandler());
      FragmentConversationList_MembersInjector.injectDispatchers(instance, singletonCImpl.coroutineDispatchers());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final ActivityCImpl activityCImpl;
      private final FragmentCImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewWithFragmentCImpl extends ProdApplicationPoczta_HiltComponents$ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl;
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    final View view;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
      this.view = view;
      initialize();
    }


    private void initialize() {
    }





    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final ActivityCImpl activityCImpl;
      private final FragmentCImpl fragmentCImpl;
      private final ViewWithFragmentCImpl viewWithFragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, ViewWithFragmentCImpl viewWithFragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.viewWithFragmentCImpl = viewWithFragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewCImpl extends ProdApplicationPoczta_HiltComponents$ViewC {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final ViewCImpl viewCImpl = this;

    final View view;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.view = view;
      initialize();
    }


    private void initialize() {
    }



    @Override
    public void injectRecipientEditTextView(RecipientEditTextView recipientEditTextView) {
      viewCImpl.injectRecipientEditTextView2(recipientEditTextView);
    }

    @Override
    public void injectDialogSpinner(DialogSpinner dialogSpinner) {
      viewCImpl.injectDialogSpinner2(dialogSpinner);
    }

    @CanIgnoreReturnValue
    private RecipientEditTextView injectRecipientEditTextView2(RecipientEditTextView instance) {
      instance.findContactsBlocking = singletonCImpl.findContactsBlocking();
      return instance;
    }

    @CanIgnoreReturnValue
    private DialogSpinner injectDialogSpinner2(DialogSpinner instance) {
      instance.observeTypedFolders = singletonCImpl.observeTypedFolders();
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final ActivityCImpl activityCImpl;
      private final ViewCImpl viewCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, ViewCImpl viewCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.viewCImpl = viewCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceCImpl extends ProdApplicationPoczta_HiltComponents$ServiceC {
    private final SingletonCImpl singletonCImpl;
    private final ServiceCImpl serviceCImpl = this;

    final Service service;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
      this.service = service;
      initialize();
    }


    private void initialize() {
    }



    @Override
    public void injectMessageNotificationService(MessageNotificationService messageNotificationService) {
      serviceCImpl.injectMessageNotificationService2(messageNotificationService);
    }

    @Override
    public void injectService(pl.wp.pocztao2.services.google.push.PushMessagingService pushMessagingService) {
      serviceCImpl.injectPushMessagingService(pushMessagingService);
    }

    @CanIgnoreReturnValue
    private MessageNotificationService injectMessageNotificationService2(MessageNotificationService instance) {
      instance.notificationBackgroundActions = singletonCImpl.notificationBackgroundActions();
      instance.cleanupDelegate = singletonCImpl.notificationIntentCleanupDelegate();
      instance.notificationsStatsSender = singletonCImpl.notificationStatsSender();
      instance.folderIdMapper = singletonCImpl.folderIdToFolderIdentifierMapper();
      return instance;
    }

    @CanIgnoreReturnValue
    private pl.wp.pocztao2.services.google.push.PushMessagingService injectPushMessagingService(pl.wp.pocztao2.services.google.push.PushMessagingService instance) {
      pl.wp.pocztao2.services.google.push.PushMessagingService_MembersInjector.injectNotificationHandler(instance, singletonCImpl.notificationHandler());
      pl.wp.pocztao2.services.google.push.PushMessagingService_MembersInjector.injectDataMapper(instance, singletonCImpl.firebaseMessageNotificationDataMapper());
      pl.wp.pocztao2.services.google.push.PushMessagingService_MembersInjector.injectStatsSender(instance, singletonCImpl.notificationStatsSender());
      pl.wp.pocztao2.services.google.push.PushMessagingService_MembersInjector.injectPushTokenManager(instance, singletonCImpl.pushTokenManager());
      pl.wp.pocztao2.services.google.push.PushMessagingService_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManager());
      pl.wp.pocztao2.services.google.push.PushMessagingService_MembersInjector.injectThreadManager(instance, singletonCImpl.threadManager());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ServiceCImpl serviceCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewModelCImpl extends ProdApplicationPoczta_HiltComponents$ViewModelC {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ViewModelCImpl viewModelCImpl = this;

    final SavedStateHandle savedStateHandle;

    final ViewModelLifecycle viewModelLifecycle;

    ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
      initialize();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.<Class<?>, javax.inject.Provider<ViewModel>>emptyMap();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }


    private void initialize() {
    }





    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class MavericksViewModelCImpl extends ProdApplicationPoczta_HiltComponents$MavericksViewModelC {
    private final SingletonCImpl singletonCImpl;
    private final MavericksViewModelCImpl mavericksViewModelCImpl = this;

    MavericksViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    @Override
    public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> getViewModelFactories() {
      return MapBuilder.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>newMapBuilder(18)
          .put(AcquisitionViewModel.class, mavericksViewModelCImpl.vmAcquisitionViewModel())
          .put(OnboardingViewModel.class, mavericksViewModelCImpl.vmOnboardingViewModel())
          .put(InvoiceFlashcardViewModel.class, mavericksViewModelCImpl.vmInvoiceFlashcardViewModel())
          .put(HomeViewModel.class, mavericksViewModelCImpl.vmHomeViewModel())
          .put(AdsViewModel.class, mavericksViewModelCImpl.vmAdsViewModel())
          .put(FoldersViewModel.class, mavericksViewModelCImpl.vmFoldersViewModel())
          .put(ClearFolderViewModel.class, mavericksViewModelCImpl.vmClearFolderViewModel())
          .put(UpsertFolderViewModel.class, mavericksViewModelCImpl.vmUpsertFolderViewModel())
          .put(InboxViewModel.class, mavericksViewModelCImpl.vmInboxViewModel())
          .put(CurrentUserViewModel.class, mavericksViewModelCImpl.vmCurrentUserViewModel())
          .put(LocationOnboardingViewModel.class, mavericksViewModelCImpl.vmLocationOnboardingViewModel())
          .put(VisualSettingsViewModel.class, mavericksViewModelCImpl.vmVisualSettingsViewModel())
          .put(BindersViewModel.class, mavericksViewModelCImpl.vmBindersViewModel())
          .put(PremiumPackagesViewModel.class, mavericksViewModelCImpl.vmPremiumPackagesViewModel())
          .put(PurchaseConsumeViewModel.class, mavericksViewModelCImpl.vmPurchaseConsumeViewModel())
          .put(PremiumStatusViewModel.class, mavericksViewModelCImpl.vmPremiumStatusViewModel())
          .put(ConversationViewModel.class, mavericksViewModelCImpl.vmConversationViewModel())
          .put(MailingsViewModel.class, mavericksViewModelCImpl.vmMailingsViewModel())
          .build();
    }


    private void initialize() {
    }

    private AssistedViewModelFactory<?, ?> vmMailingsViewModel() {
      return new AssistedViewModelFactory<MailingsViewModel, MailingsState>() {
          @Override
          public MailingsViewModel create(MailingsState p0) {
            return new MailingsViewModel(p0, singletonCImpl.observeMailingSendersImpl(), singletonCImpl.mailingSenderToStateMapper(), singletonCImpl.getUnsubscribeConfirmationDataImpl(), singletonCImpl.suppressUnsubscribeConfirmationImpl(), singletonCImpl.getMailingUnsubscribeStateImpl(), singletonCImpl.unsubscribeMailingImpl(), singletonCImpl.coroutineDispatchers());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmConversationViewModel() {
      return new AssistedViewModelFactory<ConversationViewModel, ConversationState>() {
          @Override
          public ConversationViewModel create(ConversationState p0) {
            return new ConversationViewModel(p0, singletonCImpl.conversationCellsBuilderProvider, singletonCImpl.coroutineDispatchers());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmPremiumStatusViewModel() {
      return new AssistedViewModelFactory<PremiumStatusViewModel, PremiumStatusState>() {
          @Override
          public PremiumStatusViewModel create(PremiumStatusState p0) {
            return new PremiumStatusViewModel(p0, singletonCImpl.observePremiumStatusImpl(), singletonCImpl.refreshPremiumStatusImpl(), singletonCImpl.premiumStatusResultToPremiumStatusMapper(), singletonCImpl.coroutineDispatchers());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmPurchaseConsumeViewModel() {
      return new AssistedViewModelFactory<PurchaseConsumeViewModel, PurchaseConsumeState>() {
          @Override
          public PurchaseConsumeViewModel create(PurchaseConsumeState p0) {
            return new PurchaseConsumeViewModel(p0, singletonCImpl.deleteOutdatedPendingPurchaseConsumesImpl(), singletonCImpl.coroutineDispatchers(), singletonCImpl.googlePaymentsController(), singletonCImpl.getObfuscatedAccountIdImpl(), singletonCImpl.getConsumablePendingPurchasesImpl(), singletonCImpl.workManagerJobScheduler());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmPremiumPackagesViewModel() {
      return new AssistedViewModelFactory<PremiumPackagesViewModel, PremiumPackagesState>() {
          @Override
          public PremiumPackagesViewModel create(PremiumPackagesState p0) {
            return new PremiumPackagesViewModel(p0, singletonCImpl.getAccountAvailablePackagesImpl(), singletonCImpl.googlePaymentsController(), singletonCImpl.getPackagePromotionImpl(), singletonCImpl.packagePromotionEntityToStateMapper(), singletonCImpl.accountAvailablePackagesEntityToStateMapper(), singletonCImpl.packagePurchaseEntityToStateMapper(), singletonCImpl.consumePremiumPackagePurchaseImpl(), singletonCImpl.packagePurchaseErrorMapper(), singletonCImpl.cancelPremiumPackagePurchaseImpl(), singletonCImpl.statsService(), singletonCImpl.coroutineDispatchers());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmBindersViewModel() {
      return new AssistedViewModelFactory<BindersViewModel, BindersState>() {
          @Override
          public BindersViewModel create(BindersState p0) {
            return new BindersViewModel(p0, singletonCImpl.setListingSettingsImpl(), singletonCImpl.getListingSettingsImpl(), singletonCImpl.listingSettingsEntityToStateMapper(), singletonCImpl.listingSettingsStateToEntityMapper(), singletonCImpl.coroutineDispatchers());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmVisualSettingsViewModel() {
      return new AssistedViewModelFactory<VisualSettingsViewModel, VisualSettingsState>() {
          @Override
          public VisualSettingsViewModel create(VisualSettingsState p0) {
            return new VisualSettingsViewModel(p0, singletonCImpl.observeThemeModeImpl(), singletonCImpl.setThemeModeImpl(), singletonCImpl.themeModeDataToEntityMapper(), singletonCImpl.themeModeEntityToDataMapper(), singletonCImpl.coroutineDispatchers());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmLocationOnboardingViewModel() {
      return new AssistedViewModelFactory<LocationOnboardingViewModel, LocationOnboardingState>() {
          @Override
          public LocationOnboardingViewModel create(LocationOnboardingState p0) {
            return new LocationOnboardingViewModel(p0, singletonCImpl.shouldShowLocationOnboardingImpl(), singletonCImpl.setLocationOnboardingSeenImpl(), singletonCImpl.coroutineDispatchers(), singletonCImpl.statsService());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmCurrentUserViewModel() {
      return new AssistedViewModelFactory<CurrentUserViewModel, CurrentUserState>() {
          @Override
          public CurrentUserViewModel create(CurrentUserState p0) {
            return new CurrentUserViewModel(p0, singletonCImpl.coroutineDispatchers(), singletonCImpl.observeCurrentUserImpl(), singletonCImpl.sessionManager(), singletonCImpl.clearUserImpl(), singletonCImpl.getLogOutReasonImpl(), singletonCImpl.clearLogOutReasonImpl(), singletonCImpl.userLogoutReasonMapper(), singletonCImpl.survey(), singletonCImpl.getProfileImpl());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmInboxViewModel() {
      return new AssistedViewModelFactory<InboxViewModel, InboxState>() {
          @Override
          public InboxViewModel create(InboxState p0) {
            return new InboxViewModel(p0, singletonCImpl.coroutineDispatchers(), singletonCImpl.observeCurrentFolderId());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmUpsertFolderViewModel() {
      return new AssistedViewModelFactory<UpsertFolderViewModel, UpsertFolderState>() {
          @Override
          public UpsertFolderViewModel create(UpsertFolderState p0) {
            return new UpsertFolderViewModel(p0, singletonCImpl.coroutineDispatchers(), singletonCImpl.validateUserFolderNameImpl(), singletonCImpl.validationResultMapper(), singletonCImpl.getParentFolders(), singletonCImpl.getUpsertFolderName(), singletonCImpl.getUpsertFolderParentId(), singletonCImpl.restartableObserve(), singletonCImpl.addFolderImpl(), singletonCImpl.editFolderImpl(), singletonCImpl.router(), singletonCImpl.invalidFolderNameErrorMapper());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmClearFolderViewModel() {
      return new AssistedViewModelFactory<ClearFolderViewModel, ClearFolderState>() {
          @Override
          public ClearFolderViewModel create(ClearFolderState p0) {
            return new ClearFolderViewModel(p0, singletonCImpl.coroutineDispatchers(), singletonCImpl.router(), singletonCImpl.removeAllConversationsFromFolderImpl(), singletonCImpl.folderIdToIdentifierMapper());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmFoldersViewModel() {
      return new AssistedViewModelFactory<FoldersViewModel, FoldersState>() {
          @Override
          public FoldersViewModel create(FoldersState p0) {
            return new FoldersViewModel(p0, singletonCImpl.observeSortedFoldersWithCountersImpl(), singletonCImpl.observeSendingDraftsImpl(), singletonCImpl.foldersToStateFoldersMapper(), singletonCImpl.canAddNewFolderImpl(), singletonCImpl.canDeleteConversationFrom(), singletonCImpl.coroutineDispatchers(), singletonCImpl.restartableObserve(), singletonCImpl.router());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmAdsViewModel() {
      return new AssistedViewModelFactory<AdsViewModel, AdsState>() {
          @Override
          public AdsViewModel create(AdsState p0) {
            return new AdsViewModel(p0, singletonCImpl.observeAdsImpl(), singletonCImpl.folderIdToIdentifierMapper(), singletonCImpl.coroutineDispatchers(), singletonCImpl.restartableObserve(), singletonCImpl.adsSlotsEntityToStateMapper());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmHomeViewModel() {
      return new AssistedViewModelFactory<HomeViewModel, HomeState>() {
          @Override
          public HomeViewModel create(HomeState p0) {
            return new HomeViewModel(p0, singletonCImpl.observeConversationsImpl(), singletonCImpl.observeSendingDraftsImpl(), singletonCImpl.observeSortedFoldersWithCountersImpl(), singletonCImpl.refreshFoldersCountersImpl(), singletonCImpl.conversationEntityToStateMapper(), singletonCImpl.sendingDraftEntityToStateMapper(), singletonCImpl.foldersEntityToFolderTabsMapper(), singletonCImpl.getConversationActions(), singletonCImpl.getGestureDeleteConversationActions(), singletonCImpl.getFolderTargetsForConversationMove(), singletonCImpl.moveConversationsImpl(), singletonCImpl.moveConversationsToTrashImpl(), singletonCImpl.moveConversationsToSpamImpl(), singletonCImpl.moveConversationsFromTrashImpl(), singletonCImpl.removeConversationsImpl(), singletonCImpl.undoMoveConversationsImpl(), singletonCImpl.getCurrentMainFolderIdImpl(), singletonCImpl.messageDaoImpl(), singletonCImpl.requireLoggedUserImpl(), singletonCImpl.folderIdToIdentifierMapper(), singletonCImpl.router(), singletonCImpl.coroutineDispatchers(), singletonCImpl.restartableObserve());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmInvoiceFlashcardViewModel() {
      return new AssistedViewModelFactory<InvoiceFlashcardViewModel, InvoiceFlashcardState>() {
          @Override
          public InvoiceFlashcardViewModel create(InvoiceFlashcardState p0) {
            return new InvoiceFlashcardViewModel(p0, singletonCImpl.getInvoiceFlashcardImpl(), singletonCImpl.coroutineDispatchers(), singletonCImpl.setInvoicePaymentStatusImpl(), singletonCImpl.router(), singletonCImpl.invoiceFlashcardEntityToStateMapper());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmOnboardingViewModel() {
      return new AssistedViewModelFactory<OnboardingViewModel, OnboardingState>() {
          @Override
          public OnboardingViewModel create(OnboardingState p0) {
            return new OnboardingViewModel(p0, singletonCImpl.shouldShowListingOnboardingImpl(), singletonCImpl.onboardingsDaoImpl(), singletonCImpl.coroutineDispatchers());
          }
        };
    }

    private AssistedViewModelFactory<?, ?> vmAcquisitionViewModel() {
      return new AssistedViewModelFactory<AcquisitionViewModel, AcquisitionState>() {
          @Override
          public AcquisitionViewModel create(AcquisitionState p0) {
            return new AcquisitionViewModel(p0, singletonCImpl.observePromoPanelImpl(), singletonCImpl.rejectPromoPanelImpl(), singletonCImpl.observePremiumAcquisitionInboxBannerImpl(), singletonCImpl.rejectPremiumAcquisitionInboxBannerImpl(), singletonCImpl.promoPanelEntityToStateMapper(), singletonCImpl.acquisitionPremiumBannerEntityToStateMapper(), singletonCImpl.router(), singletonCImpl.coroutineDispatchers(), singletonCImpl.restartableMultiObserve());
          }
        };
    }




    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final MavericksViewModelCImpl mavericksViewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, MavericksViewModelCImpl mavericksViewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.mavericksViewModelCImpl = mavericksViewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
