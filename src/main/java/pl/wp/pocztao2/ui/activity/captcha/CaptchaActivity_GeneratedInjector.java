/*
 * Declares the inject call that fills a CaptchaActivity's injected fields.
 */
package pl.wp.pocztao2.ui.activity.captcha;

public interface CaptchaActivity_GeneratedInjector {

    void inject(CaptchaActivity captchaActivity);
}
