package pl.wp.pocztao2.auth

import android.net.Uri

import pl.wp.onelogin.ExternalServiceAuthentication

internal class ValidateSessionUrl() {
    fun validate(url: String) {
        val uri = Uri.parse(url)
        // Both checks are exact string matches; a missing scheme or host also fails.
        if (uri.scheme != "https" || uri.host != "poczta.mail.example") {
            throw ExternalServiceAuthentication.ExternalAuthError.InvalidAuthResponseError()
        }
    }
}
