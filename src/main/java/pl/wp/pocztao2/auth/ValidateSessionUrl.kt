package pl.wp.pocztao2.auth

import android.net.Uri

import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.onelogin.ExternalServiceAuthentication

internal class ValidateSessionUrl() {
    fun validate(url: String) {
        val uri = Uri.parse(url)
        // The mail service's address; the system property pl.wp.data.baseUrl replaces it when set.
        val service = Uri.parse(System.getProperty(GetBaseUrl.BASE_URL_PROPERTY) ?: "https://poczta.mail.example")
        // Both checks are exact string matches; a missing scheme or host also fails.
        if (uri.scheme != service.scheme || uri.host != service.host) {
            throw ExternalServiceAuthentication.ExternalAuthError.InvalidAuthResponseError()
        }
    }
}
