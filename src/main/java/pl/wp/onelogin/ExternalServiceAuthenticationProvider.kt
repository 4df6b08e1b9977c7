package pl.wp.onelogin

import android.accounts.AccountManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import javax.inject.Provider
import pl.wp.onelogin.impl.ExternalServiceAuthenticationImpl
import pl.wp.onelogin.impl.ExternalServiceAuthenticationParserImpl
import pl.wp.onelogin.impl.IsAppInstalled
import pl.wp.onelogin.impl.IsExternalServiceAvailable
import pl.wp.onelogin.impl.ObtainChooserAccountIntent

/**
 * Provides ExternalServiceAuthentication instance.
 */
public class ExternalServiceAuthenticationProvider {

  /**
   * Creates a new instance of ExternalServiceAuthentication for a given Context.
   *
   * @param context Context used to access system services
   * @return A new instance of ExternalServiceAuthentication
   */
  public fun createAuthentication(context: Context): ExternalServiceAuthentication {
    return ExternalServiceAuthenticationImpl(
      ObtainChooserAccountIntent(),
      Provider { AccountManager.get(context) },
      Provider { Handler(Looper.getMainLooper()) },
      IsAppInstalled(context.packageManager),
      IsExternalServiceAvailable(AccountManager.get(context))
    )
  }

  /**
   * Creates a new instance of the ExternalServiceAuthentication.Parser.
   *
   * @return A new instance of the parser
   */
  public fun createParser(): ExternalServiceAuthentication.Parser {
    return ExternalServiceAuthenticationParserImpl()
  }
}
