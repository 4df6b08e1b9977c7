/*
 * Runs the account settings screen: it shows the user's name and login and offers logout, account
 * switch, clearing saved credentials and account deletion. Setup happens in two stages:
 * onPreNavigationSetup sets up the toolbar and button listeners and checks for saved credentials,
 * then onPostNavigationSetup logs a dot event and loads the profile. Each background job is an Rx
 * chain that runs on the io scheduler, is observed on the main thread, and is registered with
 * addDisposableFor so it is disposed at ON_STOP or ON_DESTROY. Logout and switch confirmations
 * return integer codes to onPositiveClick, while deletion fetches a state, shows a dialog, clears
 * local data and then passes on the redirect URL.
 */
package pl.wp.pocztao2.ui.activity.settings

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import dev.braletia.vbpd.viewBinding
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import pl.wp.domain.data.model.Profile
import pl.wp.domain.feature.profile.GetProfile
import pl.wp.pocztao2.R
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleOwner
import pl.wp.pocztao2.databinding.ActivityAccountsBinding
import pl.wp.pocztao2.domain.account.DeleteLocalAccount
import pl.wp.pocztao2.domain.account.GetDeleteAccountState
import pl.wp.pocztao2.domain.login.GetSavedUserCredentials
import pl.wp.pocztao2.domain.login.SaveUserCredentials
import pl.wp.pocztao2.domain.user.GetFullUserName
import pl.wp.pocztao2.extensions.view.hide
import pl.wp.pocztao2.extensions.view.show
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService
import pl.wp.pocztao2.ui.customcomponents.LogoutService
import pl.wp.pocztao2.ui.fragment.dialogs.BaseAlertDialogFragment
import pl.wp.pocztao2.ui.fragment.dialogs.DialogClickListener
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast
import pl.wp.pocztao2.utils.Utils
import pl.wp.pocztao2.utils.UtilsTransitions
import pl.wp.pocztao2.utils.UtilsUI
import pl.wp.pocztao2.utils.view.visibilityOf
import pl.wp.scriptorium.logWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

@AndroidEntryPoint
class ActivitySettingsAccount :
    Hilt_ActivitySettingsAccount(),
    DialogClickListener,
    DisposableLifecycleOwner {

    // region injected dependencies

    @Inject
    lateinit var saveUserCredentials: SaveUserCredentials

    @Inject
    lateinit var infoToast: InfoToast

    @Inject
    lateinit var errorToast: ErrorToast

    @Inject
    lateinit var getDeleteAccountState: GetDeleteAccountState

    @Inject
    lateinit var deleteLocalAccount: DeleteLocalAccount

    @Inject
    lateinit var deleteAccountDialogFactory: DeleteAccountDialogFactory

    @Inject
    lateinit var coroutineDispatchers: CoroutineDispatchers

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var getProfile: GetProfile

    @Inject
    lateinit var statsService: StatsService

    @Inject
    lateinit var timeRelatedStatsService: TimeRelatedStatsService

    @Inject
    lateinit var logoutService: LogoutService

    @Inject
    lateinit var getFullUserName: GetFullUserName

    @Inject
    lateinit var getSavedUserCredentials: GetSavedUserCredentials

    // endregion

    val binding by viewBinding(ActivityAccountsBinding::bind)

    @JvmField var mLogoutTextView: TextView? = null
    @JvmField var mNameText: TextView? = null
    @JvmField var mEmailText: TextView? = null
    @JvmField var toolbar: Toolbar? = null
    @JvmField var lToolbarTitle: TextView? = null

    override val layoutId: Int
        get() = R.layout.activity_accounts

    /**
     * Listeners are attached before any data loads, and the clear-credentials button appears only
     * later, once loadSavedCredentials succeeds.
     */
    override fun onPreNavigationSetup() {
        setupToolbar()

        binding.activityAccountsButtonSwitchExternal.setOnClickListener { showSwitchAccountDialog() }
        binding.activityAccountsButtonLogout.setOnClickListener { showLogoutDialog() }
        binding.deleteAccountButton.setOnClickListener {
            statsService.logAnalyticsEvent(STATS_DELETE_ACCOUNT_FROM_SETTINGS_DELETE_ACCOUNT_BUTTON_CLICKED)
            startDeleteAccount()
        }
        loadSavedCredentials()
    }

    /**
     * andThen makes the dot event log first, and the profile fetch starts only after that
     * Completable completes; if the logging throws, the profile is never fetched and onError shows
     * the toast instead. The suspend getProfile call is wrapped by rxSingle on
     * coroutineDispatchers.io, and the chain is disposed at ON_DESTROY.
     */
    override fun onPostNavigationSetup() {
        createLogOptionsCompletable()
            .andThen(rxSingle(coroutineDispatchers.io) { getProfile() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { showProfile(it) },
                onError = {
                    errorToast.showErrorToast(it)
                    it.logWithTag(this)
                }
            )
            .addDisposableFor(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * setSupportActionBar must come before supportActionBar is read; before that call the getter
     * returns null, and the safe call would silently skip disabling the default title.
     */
    private fun setupToolbar() {
        Utils.setTopNavigationStatusBar(this)
        val toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)
        // the title is shown by the custom title view below
        supportActionBar?.setDisplayShowTitleEnabled(false)
        UtilsUI.styleToolbar(toolbar)
        toolbar.setTitle(R.string.settings_account_title)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val toolbarTitle = binding.toolbar.title
        toolbarTitle.show()
        toolbarTitle.setText(R.string.settings_account_title)
    }

    /**
     * The name comes from the loaded profile through getFullUserName, but the email line shows
     * sessionManager.userLogin, not a profile field.
     */
    fun showProfile(profile: Profile) {
        val login = sessionManager.userLogin
        binding.activityAccountName.text = getFullUserName.buildFullName(profile)
        binding.activityAccountEmail.text = login
    }

    /**
     * The dialog carries code DIALOG_LOGOUT_CONFIRMATION (11), which comes back through
     * onPositiveClick. Any Throwable from building or showing it is logged and swallowed, so a
     * failed show leaves the screen unchanged.
     */
    fun showLogoutDialog() {
        try {
            BaseAlertDialogFragment
                .Builder(DIALOG_LOGOUT_CONFIRMATION)
                .setTitle(getString(R.string.settings_account_logout_dialog_title))
                .setMessage(getString(R.string.settings_account_logout_dialog_message))
                .setPositiveButton(getString(R.string.dialog_confirm))
                .setNegativeButton(getString(R.string.dialog_cancel))
                .build()
                .show(supportFragmentManager, DIALOG_FRAGMENT_TAG)
        } catch (e: Throwable) {
            e.logWithTag(this)
        }
    }

    /**
     * Same pattern with code 12; both dialogs use DIALOG_FRAGMENT_TAG as their fragment tag.
     */
    fun showSwitchAccountDialog() {
        try {
            BaseAlertDialogFragment
                .Builder(DIALOG_CHANGE_ACCOUNT_CONFIRMATION)
                .setTitle(getString(R.string.settings_account_switch_account_dialog_title))
                .setMessage(getString(R.string.settings_account_switch_account_dialog_message))
                .setPositiveButton(getString(R.string.dialog_confirm))
                .setNegativeButton(getString(R.string.dialog_cancel))
                .build()
                .show(supportFragmentManager, DIALOG_FRAGMENT_TAG)
        } catch (e: Throwable) {
            e.logWithTag(this)
        }
    }

    /**
     * The loading state turns on at subscribe, and doFinally turns it off after success, error or
     * disposal. Because the chain is disposed at ON_STOP, leaving the screen mid-request means no
     * dialog appears. On success the dialog's continue action logs an event and calls
     * deleteAccount with the state's redirect URL. Errors are logged and then handed to
     * logoutService.handleLogoutErrorInActivity.
     */
    fun startDeleteAccount() {
        getDeleteAccountState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(isVisible = true) }
            .doFinally { setLoading(isVisible = false) }
            .subscribeBy(
                onSuccess = { state ->
                    deleteAccountDialogFactory.createDialog(
                        isConnectToExternalAccount = state.isConnectToExternalAccount,
                        onContinueClick = {
                            statsService.logAnalyticsEvent(STATS_SHOW_DELETE_ACCOUNT_CONFIRM_DELETE_IN_INTERNET)

                            deleteAccount(state.redirectUrl.value)
                        }
                    ).show(supportFragmentManager, null)
                },
                onError = { error ->
                    error.logWithTag(this)
                    logoutService.handleLogoutErrorInActivity(error, this)
                }
            )
            .addDisposableFor(Lifecycle.Event.ON_STOP)
    }

    /**
     * Local data is deleted first, and only when that completes does
     * currentUserViewModel.onDeleteUser receive the URL; on error the URL is never passed. This
     * chain is disposed at ON_DESTROY rather than ON_STOP, so it keeps running while the screen is
     * merely stopped.
     */
    fun deleteAccount(deleteAccountUrl: String) {
        deleteLocalAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(isVisible = true) }
            .doFinally { setLoading(isVisible = false) }
            .subscribeBy(
                onError = { error ->
                    error.logWithTag(this)
                    logoutService.handleLogoutErrorInActivity(error, this)
                },
                onComplete = { currentUserViewModel.onDeleteUser(deleteAccountUrl) }
            )
            .addDisposableFor(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Swaps the two views: true shows the progress indicator and hides the delete button, false
     * does the reverse, so the button cannot be pressed again while a request runs.
     */
    fun setLoading(isVisible: Boolean) {
        binding.deleteAccountProgress.visibility = visibilityOf(isVisible)
        binding.deleteAccountButton.visibility = visibilityOf(!isVisible)
    }

    /**
     * Called only after a successful saved-credentials lookup. Saving null credentials clears
     * them, and on completion the button hides itself (inside apply, hide refers to the button)
     * and a success toast appears. this@ActivitySettingsAccount is needed for the log tag because
     * a plain this here is the button. Each click starts a new subscription disposed at ON_STOP.
     */
    fun setupClearCredentialsButton() {
        binding.activityAccountsButtonClearSavedCredentials.apply {
            show()
            setOnClickListener {
                saveUserCredentials.saveCredentials(credentials = null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { it.logWithTag(this@ActivitySettingsAccount) },
                        onComplete = {
                            hide()
                            infoToast.showResMessage(
                                R.string.settings_account_clear_saved_credentials_success
                            )
                        }
                    )
                    .addDisposableFor(Lifecycle.Event.ON_STOP)
            }
        }
    }

    /**
     * Codes 11 and 12 match the two confirmation builders; both clear the user and differ only in
     * withSwitchAccount, and any other code is ignored.
     */
    override fun onPositiveClick(code: Int) {
        when (code) {
            DIALOG_LOGOUT_CONFIRMATION ->
                currentUserViewModel.onClearUser(withSwitchAccount = false)

            DIALOG_CHANGE_ACCOUNT_CONFIRMATION ->
                currentUserViewModel.onClearUser(withSwitchAccount = true)
        }
    }

    override fun onNegativeClick(pCode: Int) {
        // do nothing
    }

    /**
     * The exit transition is applied after super.onBackPressed, which may already have started
     * finishing the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        UtilsTransitions.applyFinishTranslationTransition(this)
    }

    /**
     * Starts the screen timer each time the screen resumes; onPause commits it, so every visible
     * period is recorded as one event under SCREEN_SETTINGS_ACCOUNT.
     */
    override fun onResume() {
        super.onResume()

        timeRelatedStatsService.startTimer(SCREEN_SETTINGS_ACCOUNT)
    }

    /**
     * The event is committed before super.onPause runs.
     */
    override fun onPause() {
        timeRelatedStatsService.commitEvent(SCREEN_SETTINGS_ACCOUNT)

        super.onPause()
    }

    /**
     * fromAction defers the logging until subscription, so in onPostNavigationSetup it runs on the
     * io scheduler as the first step of the profile chain.
     */
    fun createLogOptionsCompletable(): Completable {
        return Completable.fromAction { statsService.logDotEvent(DOT_OPTIONS_ACCOUNT) }
    }

    /**
     * Any success shows the clear button and the emitted value is ignored; an error is only
     * logged, and the button keeps whatever visibility the layout gives it.
     */
    fun loadSavedCredentials() {
        getSavedUserCredentials.getSavedCredentials()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    setupClearCredentialsButton()
                },
                onError = { it.logWithTag(this) }
            )
            .addDisposableFor(Lifecycle.Event.ON_STOP)
    }

    /**
     * The integer codes identify which confirmation dialog was answered, and the strings are
     * screen, dot and action names passed to the statistics services.
     */
    companion object {
        private const val DIALOG_LOGOUT_CONFIRMATION = 11
        private const val DIALOG_CHANGE_ACCOUNT_CONFIRMATION = 12
        private const val DIALOG_FRAGMENT_TAG = "DIALOG"
        private const val SCREEN_SETTINGS_ACCOUNT = "v_Opcje_konto"
        private const val DOT_OPTIONS_ACCOUNT = "Opcje_konto"
        private const val STATS_DELETE_ACCOUNT_FROM_SETTINGS_DELETE_ACCOUNT_BUTTON_CLICKED =
            "a_Rozpocznij_usuwanie_konta"
        private const val STATS_SHOW_DELETE_ACCOUNT_CONFIRM_DELETE_IN_INTERNET =
            "a_Usun_konto_w_przegladarce"
    }
}
