/*
 * Defines the activity-scoped component type. It is one abstract type that combines
 * ActivityComponent with the inject hook of each listed activity, so a single activity component
 * can inject any of them. It also carries the entry points that give activities the default
 * ViewModel factories and the builders for fragment and view components, which is how those child
 * components are created from an activity.
 */
package pl.wp.pocztao2;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import pl.wp.pocztao2.ui.activity.ActivityMain_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.browser_callback.BrowserCallbackActivity_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.captcha.CaptchaActivity_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.contacts.ActivityContactCard_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.highlights.ActivityPayment_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.highlights.PaymentSuccessActivityDialog_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.highlights.onboarding.InvoiceOnboardingDialogActivity_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.login.ActivityLogin_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.message.ActivityMessage_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.search.ActivitySearch_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAccount_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAutoresponder_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsBinders_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsFooter_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsSendOpinion_GeneratedInjector;
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsVisual_GeneratedInjector;

/**
 * There is no body here; every method comes from the implemented interfaces. An activity that
 * needs injection must have its _GeneratedInjector interface in this list. If it is removed, this
 * component has no inject method for that activity, and casting the component to that injector
 * fails at runtime.
 */
public abstract class ProdApplicationPoczta_HiltComponents$ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, ActivityMain_GeneratedInjector, BrowserCallbackActivity_GeneratedInjector, CaptchaActivity_GeneratedInjector, ActivityContactCard_GeneratedInjector, ActivityPayment_GeneratedInjector, PaymentSuccessActivityDialog_GeneratedInjector, InvoiceOnboardingDialogActivity_GeneratedInjector, ActivityLightbox_GeneratedInjector, ActivityLogin_GeneratedInjector, ActivityMessageList_GeneratedInjector, ActivityMessage_GeneratedInjector, ActivitySearch_GeneratedInjector, ActivitySettingsAccount_GeneratedInjector, ActivitySettingsAutoresponder_GeneratedInjector, ActivitySettingsBinders_GeneratedInjector, ActivitySettingsFooter_GeneratedInjector, ActivitySettingsSendOpinion_GeneratedInjector, ActivitySettingsVisual_GeneratedInjector {
}
