/*
 * Describes the fragment-scoped component. It extends FragmentComponent and the inject hook of
 * each listed fragment, so one fragment component can inject any of those fragments. Its entry
 * points give fragments the default ViewModel factories and the builder for view-with-fragment
 * components, which makes it the parent through which views hosted in a fragment get their
 * component.
 */
package pl.wp.pocztao2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainOptions_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainPremium_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainSearch_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.FragmentMainTools_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.attachments.FragmentAttachments_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.contacts.FragmentContact_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.lightbox.FragmentLightboxItem_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.login.FragmentLoginV2_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.login.FragmentLogin_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.mailings.FragmentMailings_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.message.FragmentConversation_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.message.FragmentMessage_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.settings.FragmentSettingsSendOpinion_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentAttachmentsList_GeneratedInjector;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentConversationList_GeneratedInjector;

/**
 * The body is empty; the whole API is the union of the implemented interfaces. A fragment whose
 * _GeneratedInjector is missing from this list has no inject method here, and casting the
 * component to that injector fails at runtime.
 */
public abstract class ProdApplicationPoczta_HiltComponents$FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, FragmentMainInboxV2_GeneratedInjector, FragmentMainOptions_GeneratedInjector, FragmentMainPremium_GeneratedInjector, FragmentMainSearch_GeneratedInjector, FragmentMainTools_GeneratedInjector, FragmentAttachments_GeneratedInjector, FragmentContact_GeneratedInjector, FragmentLightboxItem_GeneratedInjector, FragmentLoginV2_GeneratedInjector, FragmentLogin_GeneratedInjector, FragmentMailings_GeneratedInjector, FragmentConversation_GeneratedInjector, FragmentMessage_GeneratedInjector, FragmentSettingsSendOpinion_GeneratedInjector, FragmentAttachmentsList_GeneratedInjector, FragmentConversationList_GeneratedInjector {
}
