package pl.wp.pocztao2.commons.intent

import android.content.pm.PackageManager
import javax.inject.Inject

/**
 * Asks the package manager about the apps that handle intents; only its construction is used so
 * far (SecureAuthenticator's factory).
 */
class DefaultAppChecker @Inject constructor(
    private val packageManager: PackageManager,
)
