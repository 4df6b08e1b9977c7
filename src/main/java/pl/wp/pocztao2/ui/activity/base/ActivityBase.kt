/*
 * Base activity that wraps its context in a pl-PL locale, shows the subclass's layout, and sends
 * the user to the login screen when the current user's state reports a logout route. onCreate sets
 * the content view first, then runs the pre-navigation hook, the route watcher and the
 * post-navigation hook, in that order. The route watcher only collects while the activity is
 * resumed. Before leaving, it tells the user view model about the logout and turns the logout
 * reason into login extras.
 */
package pl.wp.pocztao2.ui.activity.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.mvrx.viewModel
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleObserver
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleOwner
import pl.wp.pocztao2.ui.activity.login.ActivityLogin
import pl.wp.pocztao2.ui.user.CurrentUserState
import pl.wp.pocztao2.ui.user.CurrentUserViewModel
import pl.wp.pocztao2.utils.UtilsTransitions

abstract class ActivityBase :
    AppCompatActivity(),
    IActivityBase,
    DisposableLifecycleOwner {
    lateinit var handler: Handler

    /**
     * Hilt cannot inject fields this early, so the locale factory is taken from the singleton
     * component through the entry point on the application context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            EntryPoints
                .get(newBase.applicationContext, ActivityBaseEntryPoint::class.java)
                .getLocaleContextFactory()
                .applyPolishLocale(newBase),
        )
    }

    val currentUserViewModel: CurrentUserViewModel by viewModel()

    open fun onPreNavigationSetup() = Unit

    open fun onPostNavigationSetup() = Unit

    override val observer by lazy { DisposableLifecycleObserver(lifecycle) }

    /**
     * The layout is set before the hooks, so overrides of onPreNavigationSetup can already reach
     * its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)

        onPreNavigationSetup()
        // This method is open, so a subclass that overrides it without calling super loses the
        // logout redirect.
        setUpNavigationRoute()
        onPostNavigationSetup()
    }

    /**
     * The handler is lateinit, so these calls throw if it has not been assigned first.
     */
    fun postOnHandler(runnable: Runnable): Boolean = handler.post(runnable)

    fun postDelayedOnHandler(
        runnable: Runnable,
        delayMillis: Long,
    ): Boolean = handler.postDelayed(runnable, delayMillis)

    open fun setUpNavigationRoute() {
        lifecycleScope.launch {
            // Each resume starts a fresh collection, which sees the current route again;
            // distinctUntilChanged then drops repeats only within that resumed period.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                currentUserViewModel.stateFlow
                    .map { it.nextRoute }
                    .distinctUntilChanged()
                    .collect { routeAsync ->
                        val route = routeAsync()
                        // Only a LogoutRoute acts here; any other route value is ignored.
                        if (route is CurrentUserState.LogoutRoute) {
                            currentUserViewModel.onUserLoggedOut()
                            redirectToLogin(route.logoutReason)
                        }
                    }
            }
        }
    }

    private fun redirectToLogin(logoutReason: CurrentUserState.LogoutReason?) {
        UtilsTransitions.applyFadeTransition(this)

        val loginIntent =
            Intent(applicationContext, ActivityLogin::class.java).apply {
                // NEW_TASK with CLEAR_TASK makes login the root of a new task, and finishAffinity
                // closes the remaining activities, so Back cannot return to signed-in screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtras(buildLogoutExtras(logoutReason))
            }
        startActivity(loginIntent)
        finishAffinity()
    }

    /**
     * Maps the reason to login extras. For example, ChangePasswordRequired yields two keys, a true
     * flag and its URL. A null reason yields an empty bundle, so login starts with no extras.
     */
    private fun buildLogoutExtras(logoutReason: CurrentUserState.LogoutReason?): Bundle {
        return when (logoutReason) {
            CurrentUserState.LogoutReason.AccountBlocked -> {
                bundleOf("KEY_ACCOUNT_BLOCKED" to true)
            }
            CurrentUserState.LogoutReason.SwitchExternalAccount -> {
                bundleOf("AUTO_EXTERNAL_LOGIN" to true)
            }
            is CurrentUserState.LogoutReason.DeleteAccount -> {
                bundleOf("KEY_DELETE_ACCOUNT_REDIRECT_URL" to logoutReason.redirectUrl)
            }
            is CurrentUserState.LogoutReason.ChangePasswordRequired -> {
                bundleOf(
                    "KEY_CHANGE_PASSWORD_REQUIRED" to true,
                    "KEY_CHANGE_PASSWORD_URL" to logoutReason.changePasswordUrl,
                )
            }
            null -> {
                bundleOf()
            }
        }
    }

    /**
     * Gives code outside injection, such as attachBaseContext, access to the singleton-scoped
     * locale factory.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ActivityBaseEntryPoint {
        fun getLocaleContextFactory(): CreatePolishLocaleContext
    }
}
