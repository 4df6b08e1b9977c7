/*
 * Top-level application component type. It collects the application's injector and the builder
 * entry points for activity-retained and service components. It also gathers entry points that let
 * other classes fetch singletons from this component, such as the work, Glide, web view, UI
 * utility, page view id and prompt message entry points. It implements
 * CreateMavericksViewModelComponent for Mavericks view models.
 */
package pl.wp.pocztao2;

import com.airbnb.mvrx.hilt.CreateMavericksViewModelComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import pl.wp.data.base.worker.WorkManagerInitializer;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor.HiltWrapper_DraftEditorBuilder_UpdateHandlerEntryPoint;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.mappers.HiltWrapper_ConversationMapper_ConversationMapperEntryPoint;
import pl.wp.pocztao2.ui.activity.base.ActivityBase;
import pl.wp.pocztao2.ui.customcomponents.webview.PocztaWebViewClient;
import pl.wp.pocztao2.ui.listing.base.ConversationOperation;
import pl.wp.pocztao2.utils.HiltWrapper_UtilsUI_UiUtilsEntryPoint;
import pl.wp.pocztao2.utils.image.GlideModule;
import pl.wp.ui_home.ads.hilt.PageViewIdProviderEntryPoint;
import pl.wp.ui_shared.messenger.PromptMessageEntryPoint;

/**
 * injectIfNecessary in Hilt_ProdApplicationPoczta casts the built component to
 * ProdApplicationPoczta_GeneratedInjector, so that interface has to stay in this list for
 * application injection to work.
 */
public abstract class ProdApplicationPoczta_HiltComponents$SingletonC implements CreateMavericksViewModelComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, WorkManagerInitializer.WorkEntryPoint, ProdApplicationPoczta_GeneratedInjector, HiltWrapper_DraftEditorBuilder_UpdateHandlerEntryPoint, HiltWrapper_ConversationMapper_ConversationMapperEntryPoint, ActivityBase.ActivityBaseEntryPoint, PocztaWebViewClient.PocztaWebViewEntryPoint, ConversationOperation.EventManagerEntryPoint, HiltWrapper_UtilsUI_UiUtilsEntryPoint, GlideModule.GlideModuleEntryPoint, PageViewIdProviderEntryPoint, PromptMessageEntryPoint {
}
