/*
 * Static setters for CaptchaActivity's six injected fields: API access, event binding, statistics,
 * threading, error toasts and captcha cookie setup. Each one assigns its argument directly, with
 * no null check, and overwrites any earlier value.
 */
package pl.wp.pocztao2.ui.activity.captcha;

import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.domain.cookies.AddCaptchaCookiesToWebView;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast;

public abstract class CaptchaActivity_MembersInjector {
    public static void injectApiManager(CaptchaActivity instance, ApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectEventBinder(CaptchaActivity instance, EventBinder eventBinder) {
        instance.eventBinder = eventBinder;
    }

    public static void injectStatsSender(CaptchaActivity instance, StatsSender statsSender) {
        instance.statsSender = statsSender;
    }

    public static void injectThreadManager(CaptchaActivity instance, ThreadManager threadManager) {
        instance.threadManager = threadManager;
    }

    public static void injectErrorToast(CaptchaActivity instance, ErrorToast errorToast) {
        instance.errorToast = errorToast;
    }

    /**
     * Stores the cookie helper object; this method does not touch any WebView itself.
     */
    public static void injectAddCaptchaCookiesToWebView(CaptchaActivity instance, AddCaptchaCookiesToWebView addCaptchaCookiesToWebView) {
        instance.addCaptchaCookiesToWebView = addCaptchaCookiesToWebView;
    }
}
