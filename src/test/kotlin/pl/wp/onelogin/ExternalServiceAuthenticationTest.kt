/*
 * Tests the external login helpers made by ExternalServiceAuthenticationProvider under
 * Robolectric. The support level is read from the installed package and the registered
 * authenticator. The account manager flow passes a stored token to a callback. A deep link becomes
 * a redirect URL. An account is parsed from a result intent. installAuthenticatorApp prepares the
 * package manager and account manager shadows that getAppAuthSupport inspects. The tests that
 * install nothing see the MISSING_APP state.
 */
package pl.wp.onelogin

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorDescription
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import pl.wp.onelogin.ExternalServiceAuthentication.AppAuthSupport
import pl.wp.onelogin.ExternalServiceAuthentication.ExternalAuthError

@RunWith(RobolectricTestRunner::class)
class ExternalServiceAuthenticationTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val provider = ExternalServiceAuthenticationProvider()
    /**
     * The account type equals the package name and authenticator type that the helper installs.
     */
    private val account = Account("jan@wp.pl", "pl.wp.onelogin")

    /**
     * Always installs the package. With withService false no authenticator is registered, and the
     * support check then reports APP_UPDATE_REQUIRED.
     */
    private fun installAuthenticatorApp(withService: Boolean) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "pl.wp.onelogin" })
        if (withService) {
            shadowOf(AccountManager.get(context)).addAuthenticator(
                AuthenticatorDescription("pl.wp.onelogin", "pl.wp.onelogin", 0, 0, 0, 0)
            )
        }
    }

    @Test
    fun accountManagerFlowHandsTheTokenToTheCallback() {
        installAuthenticatorApp(withService = true)
        val accountManager = shadowOf(AccountManager.get(context))
        accountManager.addAccount(account)
        // Uses an empty token type. The stored token is a URL, and the callback receives it
        // unchanged as the redirect URL.
        AccountManager.get(context).setAuthToken(account, "", "https://login.example/token?t=1")
        val auth = provider.createAuthentication(context)
        // SUPPORTED needs both the package and the authenticator.
        assertEquals(AppAuthSupport.SUPPORTED, auth.getAppAuthSupport())

        val results = mutableListOf<Any>()
        // A started activity hosts the account manager call. Idling the main looper lets the
        // callbacks run before the controller is closed and the results are checked.
        Robolectric.buildActivity(Activity::class.java).setup().use { controller ->
            auth.authByAccountManager(controller.get(), account, { "https://login.example/init" },
                object : ExternalServiceAuthentication.RedirectUrlCallback {
                    override fun onSuccess(redirectUrl: String) { results += redirectUrl }
                    // Errors are collected into the same list, so a failure shows up as a mismatch
                    // rather than being lost.
                    override fun onFailure(error: ExternalAuthError) { results += error }
                })
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf<Any>("https://login.example/token?t=1"), results)
    }

    @Test
    fun supportLevelFollowsTheInstalledAppAndService() {
        val auth = provider.createAuthentication(context)
        // With nothing installed the result is MISSING_APP, and asking for the chooser intent
        // throws.
        assertEquals(AppAuthSupport.MISSING_APP, auth.getAppAuthSupport())
        assertThrows(ExternalAuthError.OneLoginAppAuthNotSupportedError::class.java) { auth.obtainChooserIntent() }
        installAuthenticatorApp(withService = false)
        assertEquals(AppAuthSupport.APP_UPDATE_REQUIRED, auth.getAppAuthSupport())
    }

    @Test
    fun redirectUrlIsTheTokenUrlWithTheOtherParameters() {
        val auth = provider.createAuthentication(context)
        // token_url is encoded so that its own query survives. state stays a separate parameter of
        // the link.
        val deepLink = Uri.parse("poczta://login?token_url=" + Uri.encode("https://login.example/cb?a=1") + "&state=xyz")
        // The token URL already has ?a=1, so state is appended with &.
        assertEquals("https://login.example/cb?a=1&state=xyz", auth.buildRedirectUrl(deepLink))
        assertThrows(ExternalAuthError.InvalidAuthResponseError::class.java) {
            // A link without token_url raises InvalidAuthResponseError.
            auth.buildRedirectUrl(Uri.parse("poczta://login?state=xyz"))
        }
    }

    @Test
    fun parserReadsTheAccountOrReportsTheError() {
        val parser = provider.createParser()
        // authAccount and accountType are read back into an Account equal to the test's account.
        val data = Intent().putExtra("authAccount", "jan@wp.pl").putExtra("accountType", "pl.wp.onelogin")
        assertEquals(account, parser.parseAccount(data))

        val error = assertThrows(ExternalAuthError.AccountsNotFoundError::class.java) {
            // An intent with errorMessage but no account throws AccountsNotFoundError, which
            // carries that message.
            parser.parseAccount(Intent().putExtra("errorMessage", "no accounts"))
        }
        assertEquals("no accounts", error.message)
    }
}
