/*
 * Checks that ForceLogoutExceptionFactory turns each of three session failures into its own
 * force-logout exception. It compares exact classes, so a subclass or a shared type would not
 * pass. It also checks that ChangePasswordException's text form leaves out the "secret" part of
 * its URL.
 */
package pl.wp.pocztao2.exceptions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import pl.wp.pocztao2.exceptions.api.login.AccountBlockedException
import pl.wp.pocztao2.exceptions.api.login.ChangePasswordException
import pl.wp.pocztao2.exceptions.api.login.ForceLogoutAccountBlockedException
import pl.wp.pocztao2.exceptions.api.login.ForceLogoutChangePasswordException
import pl.wp.pocztao2.exceptions.api.login.ForceLogoutExceptionFactory
import pl.wp.pocztao2.exceptions.api.login.ForceLogoutSessionInactiveException
import pl.wp.pocztao2.exceptions.api.login.SessionInactiveException

class ForceLogoutExceptionFactoryTest {

    @Test
    fun eachSessionFailureGivesItsOwnForceLogout() {
        // One factory handles all three inputs. The mapping depends only on the exception's type,
        // not on its argument values.
        val factory = ForceLogoutExceptionFactory()
        assertEquals(ForceLogoutSessionInactiveException::class,
            factory.createForceLogoutException(SessionInactiveException())::class)
        assertEquals(ForceLogoutChangePasswordException::class,
            factory.createForceLogoutException(ChangePasswordException("https://change"))::class)
        assertEquals(ForceLogoutAccountBlockedException::class,
            factory.createForceLogoutException(AccountBlockedException("nh"))::class)
    }

    @Test
    fun changePasswordHidesItsUrlWhenPrinted() {
        // The URL's last segment is what must not appear when the exception is turned into a
        // string, for example in a log line.
        val error = ChangePasswordException("https://change/secret")
        assertFalse(error.toString().contains("secret"))
    }
}
