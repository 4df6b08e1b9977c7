/*
 * Declares the application-wide dependency graph's entry points as an interface. Void methods take
 * an object that already exists, such as an activity, fragment, DAO, cell or service, so an
 * implementation can fill its injected fields. No-argument methods hand out ready-built objects
 * such as StatsService or ConversationCellsGenerator. Because each target is passed in, it is
 * built elsewhere and lacks its dependencies until its inject method has run.
 */
package pl.wp.pocztao2.dagger.components;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.api.helpers.ETagClient;
import pl.wp.pocztao2.api.helpers.PocztaApiRequestInterceptor;
import pl.wp.pocztao2.commons.background_work.ipv6.Ipv6Job;
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJob;
import pl.wp.pocztao2.data.DataManager;
import pl.wp.pocztao2.data.daoframework.dao.base.AAsyncDao2;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao;
import pl.wp.pocztao2.data.daoframework.dao.base.AWsDao2;
import pl.wp.pocztao2.data.daoframework.dao.cleanup.CleanUpDao;
import pl.wp.pocztao2.data.daoframework.dao.conversation.ConversationDao;
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor.UpdateHandler;
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.SendDraftOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.RealmRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.ARealmDbManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.AttachmentsDBManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.operations.SelectProfile;
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.ConversationSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.downloads.DownloadsSyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.listing.ListingSyncManager;
import pl.wp.pocztao2.data.prefetch.DataPrefetchManager;
import pl.wp.pocztao2.exceptions.api.login.ForceLogoutExceptionFactory;
import pl.wp.pocztao2.handlers.intent.IntentHandler;
import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService;
import pl.wp.pocztao2.push.registration.GcmCleaner;
import pl.wp.pocztao2.push.registration.PushTokenManager;
import pl.wp.pocztao2.services.push.PushMessagingService;
import pl.wp.pocztao2.statistics.GwpStatisticLowApi;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.ui.activity.ActivityMain;
import pl.wp.pocztao2.ui.activity.captcha.CaptchaActivity;
import pl.wp.pocztao2.ui.activity.highlights.ActivityPayment;
import pl.wp.pocztao2.ui.activity.highlights.PaymentSuccessActivityDialog;
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox;
import pl.wp.pocztao2.ui.activity.login.ActivityLogin;
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAccount;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAutoresponder;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsFooter;
import pl.wp.pocztao2.ui.adverts.NativeLinkDetailsFragment;
import pl.wp.pocztao2.ui.adverts.domain.ControlUrlSender;
import pl.wp.pocztao2.ui.cells.CellElementImage;
import pl.wp.pocztao2.ui.cells.CellInbox;
import pl.wp.pocztao2.ui.cells.CellMessage;
import pl.wp.pocztao2.ui.cells.CellSearch;
import pl.wp.pocztao2.ui.cells.highlights.CellElementDeliveryHighlightDescription;
import pl.wp.pocztao2.ui.cells.highlights.CellInvoiceHighlight;
import pl.wp.pocztao2.ui.customcomponents.messagelist.CellMessageWebViewCacher;
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogSpinner;
import pl.wp.pocztao2.ui.fragment.FragmentMainAttachments;
import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2;
import pl.wp.pocztao2.ui.fragment.FragmentMainOptions;
import pl.wp.pocztao2.ui.fragment.FragmentMainSearch;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsDialogFragment;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.PaymentDetailsDialogFragment;
import pl.wp.pocztao2.ui.fragment.lightbox.FragmentLightboxItem;
import pl.wp.pocztao2.ui.fragment.login.FragmentLogin;
import pl.wp.pocztao2.ui.fragment.message.FragmentConversation;
import pl.wp.pocztao2.ui.fragment.settings.FragmentSettingsSendOpinion;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentAttachmentsList;
import pl.wp.pocztao2.ui.listing.base.models.label_info.utils.LabelInfoDisplayStatus;
import pl.wp.pocztao2.ui.listing.inbox.domain.NativeLinksService;
import pl.wp.pocztao2.ui.message.generator.ConversationCellsGenerator;
import pl.wp.pocztao2.ui.message.generator.ConversationCellsModifier;
import pl.wp.pocztao2.ui.message.generator.ViewCellsGeneratorCreator;
import pl.wp.pocztao2.ui.viewcontroller.viewmanagers.message.ComposerViewManager;

/**
 * Inject methods each have their own name and one parameter, so Java picks the method by name
 * alone and a subclass argument reaches the same method as its declared type; the getters at the
 * end take nothing from the caller.
 */
public interface ApplicationComponent {
    /**
     * Takes the application object itself, so it too is filled through this interface rather than
     * built by it.
     */
    void injectApplicationPoczta(ApplicationPoczta activity);

    /**
     * Fragments and activities are created by the Android framework, which is why they are passed
     * in to be filled rather than obtained from a getter.
     */
    void injectFragmentMainOptions(FragmentMainOptions fragment);

    void injectFragmentMainInboxV2(FragmentMainInboxV2 fragmentMainInboxV2);

    void injectFragmentLogin(FragmentLogin fragment);

    /**
     * ActivityLogin and FragmentLogin have separate methods, so an activity and the fragment it
     * hosts are filled independently, each by its own call.
     */
    void injectActivityLogin(ActivityLogin activity);

    void injectActivityMain(ActivityMain activityMain);

    void injectFragmentSettingsSendOpinion(FragmentSettingsSendOpinion fragment);

    void injectCaptchaActivity(CaptchaActivity captchaActivity);

    void injectActivitySettingsAccount(ActivitySettingsAccount activitySettingsAccount);

    void injectActivitySettingsAutoresponder(ActivitySettingsAutoresponder activitySettingsAutoresponder);

    void injectActivitySettingsFooter(ActivitySettingsFooter activitySettingsFooter);

    /**
     * SessionManager_MembersInjector writes seven of SessionManager's fields, two of them Provider
     * fields that defer building the notification handler and the secure authentication store.
     */
    void injectSessionManager(SessionManager instance);

    void injectETagClient(ETagClient instance);

    void injectIntentHandler(IntentHandler instance);

    void injectAttachmentsDBManager(AttachmentsDBManager instance);

    /**
     * SyncAfterOfflineJob_MembersInjector sets this job's syncActions field directly.
     */
    void injectSyncAfterOfflineJob(SyncAfterOfflineJob instance);

    /**
     * Typed to the ARealmDbManager base class, so any subclass instance is accepted; AWsDao2,
     * ASyncableDao and AAsyncDao2 are likewise taken at base-class type.
     */
    void injectARealmDbManager(ARealmDbManager instance);

    void injectComposerViewManager(ComposerViewManager instance);

    void injectAWsDao2(AWsDao2 instance);

    void injectRealmRepository(RealmRepository instance);

    void injectMessageNotificationService(MessageNotificationService instance);

    // dao
    void injectConversationDao(ConversationDao conversationDao);

    /**
     * DAO classes are passed in, so they are created elsewhere and stay without their dependencies
     * until the matching method runs.
     */
    void injectCleanUpDao(CleanUpDao cleanUpDao);

    void injectASyncableDao(ASyncableDao instance);

    void injectDraftDao(DraftDao instance);

    void injectAAsyncDao2(AAsyncDao2 instance);

    /**
     * Operations and helpers from the draft DAO packages get entry points separate from DraftDao
     * itself.
     */
    void injectSendDraftOperation(SendDraftOperation instance);

    void injectUpdateHandler(UpdateHandler instance);

    void injectLiteDraftsManager(LiteDraftsManager instance);

    void injectSelectProfile(SelectProfile instance);

    // syncmanager
    void injectListingSyncManager(ListingSyncManager instance);
    /**
     * Each sync manager type has a distinct method, and Java only lets an argument of the declared
     * type, or a subclass of it, reach that method.
     */
    void injectConversationSyncManager(ConversationSyncManager instance);
    void injectDownloadsSyncManager(DownloadsSyncManager instance);

    // GWP
    void injectGwpStatisticLowApi(GwpStatisticLowApi gwpStatisticLowApi);

    // cells
    void injectCellMessage(CellMessage activity);

    /**
     * Cell views are also filled after construction, one method per cell class.
     */
    void injectCellInbox(CellInbox cellInbox);

    void injectCellSearch(CellSearch cellSearch);

    void injectCellMessageWebViewCacher(CellMessageWebViewCacher cellMessageWebViewCacher);

    void injectCellInvoiceHighlight(CellInvoiceHighlight cellInvoiceHighlight);

    void injectCellElementImage(CellElementImage view);

    void injectCellElementDeliveryHighlightDescription(CellElementDeliveryHighlightDescription cellElementDeliveryHighlightDescription);

    void injectFragmentMainAttachments(FragmentMainAttachments fragmentMainSearch);

    void injectActivityPayment(ActivityPayment activityPayment);

    void injectPaymentDetailsDialogFragment(PaymentDetailsDialogFragment activityPayment);

    void injectDeliveryDetailsDialogFragment(DeliveryDetailsDialogFragment activityDelivery);

    void injectPaymentSuccessActivityDialog(PaymentSuccessActivityDialog paymentSuccessActivityDialog);

    /**
     * The message list activity and the conversation fragment are filled separately, so both calls
     * are needed if both use injected fields.
     */
    void injectActivityMessageList(ActivityMessageList activityMessageList);

    void injectFragmentConversation(FragmentConversation fragmentConversation);

    void injectActivityLightbox(ActivityLightbox activityLightbox);

    void injectFragmentLightboxItem(FragmentLightboxItem fragment);

    void injectFragmentAttachmentsList(FragmentAttachmentsList fragment);

    void injectFragmentMainSearch(FragmentMainSearch fragmentMainSearch);

    void injectDialogSpinner(DialogSpinner spinner);

    //other
    void injectPocztaApiRequestInterceptor(PocztaApiRequestInterceptor instance);

    /**
     * Ipv6Job_MembersInjector fills this job's networkStatistics field.
     */
    void injectIpv6Job(Ipv6Job instance);

    /**
     * DataManager, the prefetch manager and the push token manager are filled by their own
     * methods, so each must be passed in after it is created.
     */
    void injectDataManager(DataManager instance);

    void injectDataPrefetchManager(DataPrefetchManager instance);

    void injectPushTokenManager(PushTokenManager instance);

    void injectGcmCleaner(GcmCleaner instance);

    void injectNativeLinkDetailsFragment(NativeLinkDetailsFragment instance);

    /**
     * Services started by the system, such as the push messaging service, are passed in like
     * activities.
     */
    void injectPushMessagingService(PushMessagingService instance);

    /**
     * Getters from here on return objects built from the graph; whether repeated calls share one
     * instance is not fixed by this interface.
     */
    ViewCellsGeneratorCreator getViewCellsGeneratorCreator();

    ConversationCellsGenerator getConversationCellsGenerator();

    ConversationCellsModifier getConversationCellsModifier();

    ControlUrlSender getControlUrlSender();

    /**
     * StatsService is handed out rather than injected, so code that is not itself injected can
     * still reach it by holding the component.
     */
    StatsService getStatsService();

    LabelInfoDisplayStatus getLabelInfoDisplayStatus();

    ForceLogoutExceptionFactory getForceLogoutExceptionFactory();

    NativeLinksService getNativeLinksService();
}
