/*
 * Sets up a WebView for the consent page, loads that page and writes a consent-string cookie taken
 * from a Bundle. The members are extension functions declared inside the class, so callers need an
 * instance in scope, for example through with. The cookie should be set before loadConsentUrl so
 * that the page request carries it.
 */
package pl.wp.androidgdpr.screens.impl

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class ConsentsViewImpl {

    fun WebView.init(client: WebViewClient) {
        webViewClient = client

        val webSettings = settings
        webSettings.configureWebSettings()
    }

    private fun WebSettings.configureWebSettings() {
        javaScriptEnabled = true
        allowContentAccess = false
        allowFileAccess = false
    }

    /**
     * The system property [CONSENTS_URL_PROPERTY], when set, replaces the consent service's page.
     */
    fun WebView.loadConsentUrl() {
        loadUrl(System.getProperty(CONSENTS_URL_PROPERTY) ?: "https://pilot.consents.example/aplikacje/zgody-rodo/")
    }

    fun Bundle.setConsentStringCookieFromBundle() {
        // No cookie is written when the key is missing or holds null.
        getString("CONSENT_STRING")?.let { consentstring ->
            CookieManager.getInstance().setCookie("https://consents.example", "WPtcs2=$consentstring")
        }
    }

    companion object {
        const val CONSENTS_URL_PROPERTY = "pl.wp.androidgdpr.consentsUrl"
    }
}
