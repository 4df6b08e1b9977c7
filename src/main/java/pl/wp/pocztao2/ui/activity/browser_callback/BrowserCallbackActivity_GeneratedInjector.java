/*
 * Declares the inject call that fills a BrowserCallbackActivity's injected fields.
 */
package pl.wp.pocztao2.ui.activity.browser_callback;

public interface BrowserCallbackActivity_GeneratedInjector {

    void inject(BrowserCallbackActivity browserCallbackActivity);
}
