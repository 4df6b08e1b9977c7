/*
 * Entry screen that either sends an already stored session on to ActivityMain or shows the login
 * form. onCreate calls routeStart. With a stored login, it runs the prefetch and navigates,
 * finishing this activity. Otherwise, it loads statistics cookies, adds FragmentLoginV2 with the
 * intent's extras and data, and checks mobile services availability. Cookie loads are disposed on
 * pause and started again in onResume while no login is stored.
 */
package pl.wp.pocztao2.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import dev.braletia.vbpd.viewBinding
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleObserver
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleOwner
import pl.wp.pocztao2.databinding.ActivityLoginBinding
import pl.wp.pocztao2.domain.user.prefetch.DataPrefetchStarter
import pl.wp.pocztao2.services.availability.RequireMobileServices
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector
import pl.wp.pocztao2.ui.activity.ActivityMain
import pl.wp.pocztao2.ui.fragment.login.FragmentLoginV2
import pl.wp.pocztao2.utils.UtilsTransitions
import pl.wp.pocztao2.utils.bundle.copy
import pl.wp.pocztao2.utils.bundle.orEmpty
import pl.wp.scriptorium.logWithTag
import unnamed.LoginActivityThunk

@AndroidEntryPoint
open class ActivityLogin : Hilt_ActivityLogin(R.layout.activity_login), DisposableLifecycleOwner {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appCookieInjector: AppCookieInjector

    @Inject
    lateinit var requireMobileServices: RequireMobileServices

    @Inject
    lateinit var dataPrefetchStarter: DataPrefetchStarter

    /**
     * The thunk is cast to a function type and used as the lazy initializer, so the observer is
     * created on first access to observer.
     */
    @Suppress("UNCHECKED_CAST")
    private val lifecycleObserver by lazy(LoginActivityThunk(this) as () -> DisposableLifecycleObserver)

    override val observer: DisposableLifecycleObserver get() = lifecycleObserver

    private val binding by viewBinding(ActivityLoginBinding::bind)

    @JvmField var fragmentContainer: FrameLayout? = null

    /**
     * Set only after tryToStartPrefetch returns without throwing, so the prefetch and navigation
     * happen at most once per activity instance.
     */
    private var dataPrefetched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        routeStart()
    }

    override fun onResume() {
        super.onResume()
        if (sessionManager.hasStoredLogin().not()) {
            subscribeCookies()
        }
    }

    private fun routeStart() {
        when {
            sessionManager.hasStoredLogin() -> proceedIfReady()
            else -> {
                subscribeCookies()
                addLoginFragment()
                requireMobileServices.checkAvailability(this)
            }
        }
    }

    private fun addLoginFragment() {
        val fragment: Fragment = FragmentLoginV2()
        // The fragment gets the intent's extras together with the intent's data URI, which
        // attachIntentData stores under INTENT_DATA_KEY.
        fragment.arguments = attachIntentData(intent.extras?.copy().orEmpty())
        supportFragmentManager
            .beginTransaction()
            .replace(
                binding.activityLoginFragmentContainer.id,
                fragment,
            )
            .commit()
    }

    /**
     * NEW_TASK with CLEAR_TASK makes ActivityMain the root of a fresh task, so Back cannot return
     * to the login screen.
     */
    private fun createMainIntent(): Intent = Intent(this, ActivityMain::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    /**
     * Errors are only logged. The disposable is tied to ON_PAUSE, so the load stops when the
     * activity leaves the foreground.
     */
    private fun subscribeCookies() {
        appCookieInjector.loadStatIdCookies()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { it.logWithTag(this) }
            ).addDisposableFor(Lifecycle.Event.ON_PAUSE)
    }

    fun proceedIfReady() {
        if (dataPrefetched.not()) {
            runPrefetch()
        }
    }

    private fun runPrefetch() {
        try {
            dataPrefetchStarter.tryToStartPrefetch()

            dataPrefetched = true
            navigateToMain()
        } catch (exception: NullPointerException) {
            exception.logWithTag(this)
            if (isFinishing.not()) {
                finish()
            }
        }
    }

    private fun attachIntentData(extras: Bundle): Bundle = extras.apply {
        putParcelable("INTENT_DATA_KEY", intent.data)
    }

    private fun navigateToMain() {
        startActivity(createMainIntent())
        UtilsTransitions.resetFadeTransition(this)

        finish()
    }

    companion object {
        /**
         * The observer's initializer, which LoginActivityThunk runs.
         */
        @JvmStatic
        fun newLifecycleObserver(activity: ActivityLogin) = DisposableLifecycleObserver(activity.lifecycle)
    }
}
