/*
 * Hosts the signed-in main screen, where a bottom bar of four items swaps the fragment in one
 * container, and runs startup and resume work around it. The pre-navigation hook migrates data,
 * starts mobile services and the session, and binds the bar taps. The post-navigation hook
 * subscribes to premium status, syncs targeting and remote config, shows the inbox, requests the
 * autoresponder and loads popups. Taps pass through onClick to onMenuSelected, which keeps
 * currentMenu and menuReselectPending in step and calls openMenuFragment. Each resume with a
 * stored login refreshes the push token and cookies, may show the rate dialog and reapplies the
 * current tab.
 */
package pl.wp.pocztao2.ui.activity

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.viewModel
import dagger.Lazy
import dev.braletia.vbpd.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.withContext
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.feature.migration.MigrateToV3
import pl.wp.domain.feature.user_feedback.CanAskToRateApp
import pl.wp.pocztao2.R
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.commons.permissions.PermissionRequestCodes
import pl.wp.pocztao2.config.Config
import pl.wp.pocztao2.data.PrefsManager
import pl.wp.pocztao2.data.daoframework.dao.apprating.AppRatingDaoImpl
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.AutoresponderDao
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.request.GetAutoresponderRequest
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.response.GetAutoresponderResponse
import pl.wp.pocztao2.databinding.ActivityMainBinding
import pl.wp.pocztao2.extensions.view.isResumed
import pl.wp.pocztao2.extensions.view.runOnResume
import pl.wp.pocztao2.handlers.intent.IntentDelegate
import pl.wp.pocztao2.push.registration.PushTokenManager
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.services.availability.InitMobileServices
import pl.wp.pocztao2.services.market.MarketLauncher
import pl.wp.pocztao2.statistics.StatsSender
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticator
import pl.wp.pocztao2.statistics.`object`.RatingStatisticObject
import pl.wp.pocztao2.ui.activity.highlights.PaymentSuccessActivityDialog
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsSendOpinion
import pl.wp.pocztao2.ui.adverts.gdpr.HandleGdprResults
import pl.wp.pocztao2.ui.adverts.gdpr.SetupUserTargeting
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox
import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2
import pl.wp.pocztao2.ui.fragment.FragmentMainOptions
import pl.wp.pocztao2.ui.fragment.FragmentMainPremium
import pl.wp.pocztao2.ui.fragment.FragmentMainTools
import pl.wp.pocztao2.ui.fragment.dialogs.DialogClickListener
import pl.wp.pocztao2.ui.fragment.dialogs.RateDialogFragment
import pl.wp.pocztao2.ui.notifications.SetupAllowNotificationsPrompt
import pl.wp.pocztao2.ui.premium.PremiumStatusState
import pl.wp.pocztao2.ui.premium.PremiumStatusViewModel
import pl.wp.pocztao2.ui.premium.PurchaseConsumeViewModel
import pl.wp.pocztao2.ui.utils.WithCurrentFolderId
import pl.wp.pocztao2.utils.UtilsUI
import pl.wp.scriptorium.logError
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * Acts as its own click, rating-bar and dialog listener, so bottom-bar taps, star changes and
 * rate-dialog buttons all land in methods of this class.
 */
class ActivityMain :
	Hilt_ActivityMain(),
	MvRxView,
	DialogClickListener,
	RatingBar.OnRatingBarChangeListener,
	BottomBarButtonListener,
	View.OnClickListener,
	ConversationScreenLauncher {

	override val layoutId: Int
		get() = R.layout.activity_main

	private val premiumStatusViewModel: PremiumStatusViewModel by viewModel()
	private val purchaseConsumeViewModel: PurchaseConsumeViewModel by viewModel()
	private val binding by viewBinding(ActivityMainBinding::bind)

	/**
	 * selectInboxMenu sets this just before its synthetic inbox click, so that one click skips the
	 * folder refresh in onMenuSelected, which then clears it.
	 */
	var menuReselectPending = false
	/**
	 * Tab whose fragment is shown. onMenuSelected writes it after handling a tap, onResume
	 * reapplies it, and onSaveInstanceState stores it.
	 */
	var currentMenu: Config.EnumMenu = Config.EnumMenu.MENU_INBOX
	/**
	 * Last star value from the rating bar, truncated to Int. It stays NO_SCORE (0) until the bar
	 * reports a change, and onPositiveClick compares it with RATING_LOWEST_POSITIVE_SCORE.
	 */
	var ratingScore = NO_SCORE

	/**
	 * Whatever fragment sits in the main container, or null before any transaction has put one
	 * there.
	 */
	val currentFragment: Fragment?
		get() = supportFragmentManager.findFragmentById(binding.activityMainContainerFragment.id)

	@Inject lateinit var remoteConfig: RemoteConfig
	@Inject lateinit var sessionManager: SessionManager
	@Inject lateinit var statsSender: StatsSender
	@Inject lateinit var statsService: StatsService
	@Inject lateinit var withCurrentFolderId: WithCurrentFolderId
	@Inject lateinit var appRatingDao: AppRatingDaoImpl
	@Inject lateinit var coroutineDispatchers: CoroutineDispatchers
	@Inject lateinit var autoresponderDao: AutoresponderDao
	@Inject lateinit var userPreferencesProvider: Provider<SharedPreferences>
	@Inject lateinit var threadManager: ThreadManager
	@Inject lateinit var migrateToV3: MigrateToV3
	@Inject lateinit var canAskToRateApp: CanAskToRateApp
	@Inject lateinit var startupPopups: StartupPopups

	@Inject lateinit var intentDelegate: IntentDelegate
	@Inject lateinit var marketLauncher: Lazy<MarketLauncher>
	@Inject lateinit var initMobileServices: InitMobileServices
	@Inject lateinit var appCookieInjector: AppCookieInjector
	@Inject lateinit var secureAuthenticator: SecureAuthenticator
	@Inject lateinit var pushTokenManager: PushTokenManager
	@Inject lateinit var setupAllowNotificationsPrompt: SetupAllowNotificationsPrompt
	@Inject lateinit var setupUserTargeting: SetupUserTargeting
	@Inject lateinit var handleGdprResults: HandleGdprResults

	/**
	 * Records the resume with appRatingDao, then checks on IO whether the user may be asked.
	 * Because that check can finish after the user has left, the dialog is shown on the main
	 * thread only if the activity is still resumed. Errors in the check are only logged.
	 */
	@Synchronized
	private fun handleRateDialog() {
		appRatingDao.onAppResumed()

		lifecycleScope.launch(
			Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
				throwable.logError(this@ActivityMain)
			},
		) {
			val canAskToRateApp = canAskToRateApp()

			if (canAskToRateApp) {
				withContext(Dispatchers.Main) {
					if (isResumed()) {
						appRatingDao.onRatingPrompted()
						// onPositiveClick matches RATE_DIALOG_TAG, the code given to this builder
						// together with this activity as the listener.
						RateDialogFragment.Builder(
							RATE_DIALOG_TAG,
							this@ActivityMain,
						).build().show(supportFragmentManager, "ActivityMain.RATE_DIALOG_TAG")
						statsSender.sendEvent("CustomStats.RatingApplication.DIALOG_SHOWN")
					}
				}
			}
		}
	}

	/**
	 * The migration, mobile services, session start and removal of a leftover KEY_USER_PASSWORD
	 * entry run only with a stored login. The session starts only if no refresh is already
	 * scheduled. Menu click binding and the authenticator observer are set up either way.
	 */
	override fun onPreNavigationSetup() {
		if (sessionManager.hasStoredLogin()) {
			migrateOldData()
			startMobileServices()
			if (!sessionManager.isRefreshScheduled) {
				sessionManager.startSession()
			}
			userPreferencesProvider.get()?.let { prefs ->
				if (prefs.contains("KEY_USER_PASSWORD")) {
					PrefsManager.User.remove("KEY_USER_PASSWORD")
				}
			}
		}
		bindMenuClicks()
		this.lifecycle.addObserver(secureAuthenticator)
	}

	/**
	 * Each bar item carries its Config.EnumMenu in tag, and onClick casts the tag back. A new item
	 * therefore needs both a tag and this listener, or the cast fails.
	 */
	private fun bindMenuClicks() {
		val menuContainer = binding.activityMainBottomContainer
		with(menuContainer) {
			inboxItem.apply {
				tag = Config.EnumMenu.MENU_INBOX
				setOnClickListener(this@ActivityMain)
			}
			toolsItem.apply {
				tag = Config.EnumMenu.MENU_TOOLS
				setOnClickListener(this@ActivityMain)
			}
			premiumItem.apply {
				tag = Config.EnumMenu.MENU_PREMIUM
				setOnClickListener(this@ActivityMain)
			}
			settingsItem.apply {
				tag = Config.EnumMenu.MENU_SETTINGS
				setOnClickListener(this@ActivityMain)
			}
		}
	}

	/**
	 * Order matters here. showInboxFragment commits the inbox first, and then selectInboxMenu taps
	 * with menuReselectPending set. Because currentMenu starts as MENU_INBOX, that tap takes the
	 * reselect branch and does not reopen the fragment.
	 */
	override fun onPostNavigationSetup() {
		addDisposableFor(
			subscribeToPremiumStatus(),
			Lifecycle.Event.ON_DESTROY,
		)
		syncUserTargeting()
		syncRemoteConfig()
		showInboxFragment()
		selectInboxMenu()
		requestAutoresponder()
		loadStartupPopups()
	}

	/**
	 * Swaps the premium item's top drawable: the active selector for PremiumStatus.Active, the
	 * inactive one for any other status.
	 */
	private fun subscribeToPremiumStatus(): Disposable =
		premiumStatusViewModel.selectSubscribe(PremiumStatusState::premiumStatus) { premiumStatus ->
			binding.activityMainBottomContainer.premiumItem.setCompoundDrawablesRelativeWithIntrinsicBounds(
				0,
				if (premiumStatus is PremiumStatusState.PremiumStatus.Active) {
					R.drawable.selector_main_navigation_premium_active
				} else {
					R.drawable.selector_main_navigation_premium_unactive
				},
				0,
				0,
			)
		}

	/**
	 * Builds through the manager's fragmentFactory rather than a constructor, so any factory set
	 * on the manager decides how the class is created.
	 */
	private fun instantiateFragment(
		fragmentManager: FragmentManager,
		className: String,
	): Fragment = fragmentManager.fragmentFactory.instantiate(
		classLoader,
		className,
	)

	/**
	 * Only adds the replace to the given transaction; the caller sets animations and commits.
	 */
	private fun replaceFragment(
		transaction: FragmentTransaction,
		fragmentContainerId: Int,
		className: String,
	) {
		val fragmentManager = supportFragmentManager
		val fragment = instantiateFragment(
			fragmentManager = fragmentManager,
			className = className,
		)

		transaction.replace(fragmentContainerId, fragment)
	}

	override fun onStart() {
		super.onStart()
		setupAllowNotificationsPrompt.show(this, binding.activityMainAllowNotificationPrompt.allowNotificationPromptLayout)
	}

	/**
	 * All work is skipped without a stored login. The push refresh is handed to threadManager, and
	 * the intent goes to intentDelegate with the current fragment as callback only when that
	 * fragment is a FragmentMainInboxV2. The switch reapplies the tab. Inbox is reselected.
	 * Settings and premium replay a tap, which, with currentMenu unchanged, takes the reselect
	 * branch of onMenuSelected. Tools does nothing. super.onResume runs last.
	 */
	override fun onResume() {
		if (sessionManager.hasStoredLogin()) {
			threadManager.execute { refreshPushToken() }
			handleRateDialog()
			syncAppCookies()
			purchaseConsumeViewModel.consumePendingPurchases()
			intentDelegate.handleIntent(
				intent = intent,
				callback = currentFragment as? FragmentMainInboxV2,
			)
			when (currentMenu) {
				Config.EnumMenu.MENU_INBOX -> selectInboxMenu()
				Config.EnumMenu.MENU_TOOLS -> Unit
				Config.EnumMenu.MENU_SETTINGS -> onClick(binding.activityMainBottomContainer.settingsItem)
				Config.EnumMenu.MENU_PREMIUM -> onClick(binding.activityMainBottomContainer.premiumItem)
			}
		}

		super.onResume()
	}

	override fun invalidate() {
	}

	private fun refreshPushToken() {
		pushTokenManager.refreshIfNotSynced()
	}

	private fun startMobileServices() {
		addDisposableFor(
			initMobileServices.initWhenAvailable(this),
			Lifecycle.Event.ON_DESTROY,
		)
	}

	/**
	 * The flag is set before callOnClick so the synthetic tap does not call onFolderChanged.
	 * updateMenuSelection follows because, when inbox is already current, onMenuSelected leaves
	 * the bar styling alone.
	 */
	private fun selectInboxMenu() {
		menuReselectPending = true
		binding.activityMainBottomContainer.inboxItem.callOnClick()
		updateMenuSelection(Config.EnumMenu.MENU_INBOX)
	}

	/**
	 * For a given menu exactly one item ends up selected and bold; the other three get the regular
	 * style.
	 */
	private fun updateMenuSelection(menu: Config.EnumMenu) {
		with(binding.activityMainBottomContainer) {
			fun setSelected(container: TextView, isSelected: Boolean) {
				container.isSelected = isSelected

				if (isSelected) {
					container.setTextAppearance(R.style.bodyBoldExtraSmall)
				} else {
					container.setTextAppearance(R.style.bodyRegularExtraSmall)
				}
			}

			setSelected(inboxItem, menu == Config.EnumMenu.MENU_INBOX)
			setSelected(toolsItem, menu == Config.EnumMenu.MENU_TOOLS)
			setSelected(premiumItem, menu == Config.EnumMenu.MENU_PREMIUM)
			setSelected(settingsItem, menu == Config.EnumMenu.MENU_SETTINGS)
		}
	}

	/**
	 * Commits straight away without animations or clearing the back stack, unlike
	 * openMenuFragment.
	 */
	private fun showInboxFragment() {
		supportFragmentManager
			.beginTransaction()
			.replace(
				binding.activityMainContainerFragment.id,
				instantiateFragment(
					fragmentManager = supportFragmentManager,
					className = FragmentMainInboxV2::class.java.name,
				),
			)
			.commit()
	}

	/**
	 * A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so screens stacked on
	 * the previous tab are dropped before the new tab fades in.
	 */
	private fun openMenuFragment(menu: Config.EnumMenu) {
		supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
		val transaction = supportFragmentManager.beginTransaction()
		transaction.setCustomAnimations(R.animator.animator_fade_in, R.animator.animator_fade_out)
		val fragmentContainerId = binding.activityMainContainerFragment.id
		when (menu) {
			Config.EnumMenu.MENU_INBOX ->
				replaceFragment(transaction, fragmentContainerId, FragmentMainInboxV2::class.java.name)
			Config.EnumMenu.MENU_TOOLS ->
				replaceFragment(transaction, fragmentContainerId, FragmentMainTools::class.java.name)
			Config.EnumMenu.MENU_SETTINGS ->
				replaceFragment(transaction, fragmentContainerId, FragmentMainOptions::class.java.name)
			Config.EnumMenu.MENU_PREMIUM ->
				replaceFragment(transaction, fragmentContainerId, FragmentMainPremium::class.java.name)
		}
		transaction.commit()
	}

	/**
	 * Locks on the class object so taps are handled one at a time. A different menu restyles the
	 * bar and replaces the fragment. The same menu reopens nothing, with two exceptions: a real
	 * inbox reselect on a FragmentMainInbox refreshes its folder, and tools reopens when the
	 * container no longer holds FragmentMainTools. For example, tapping inbox while on tools
	 * restyles the bar, opens the inbox and sets currentMenu to MENU_INBOX.
	 */
	override fun onMenuSelected(menu: Config.EnumMenu) {
		synchronized(ActivityMain::class.java) {
			if (menu != currentMenu) {
				updateMenuSelection(menu)
				openMenuFragment(menu)
			} else {
				val currentFragment = currentFragment
				when {
					currentMenu == Config.EnumMenu.MENU_INBOX &&
						!menuReselectPending &&
						currentFragment is FragmentMainInbox -> {
						currentFragment.onFolderChanged()
					}
					currentMenu == Config.EnumMenu.MENU_TOOLS && currentFragment !is FragmentMainTools -> {
						openMenuFragment(Config.EnumMenu.MENU_TOOLS)
					}
				}
			}
			// Cleared whichever branch ran, so only the single synthetic tap from selectInboxMenu
			// is affected.
			if (menuReselectPending) {
				menuReselectPending = false
			}
			currentMenu = menu
		}
	}

	/**
	 * Request code 666 with result 10 opens the payment success dialog, passing the paymentContent
	 * extra or an empty string when it is absent. Every result, whatever its codes, is also handed
	 * to handleGdprResults. Errors are logged, and that subscription is tied to ON_STOP.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (requestCode == 666) {
			if (resultCode == 10) {
				val itemType = if (data != null && data.hasExtra("paymentContent")) {
					data.getStringExtra("paymentContent")
				} else {
					""
				}

				val intent = PaymentSuccessActivityDialog.createIntent(this, itemType)
				startActivity(intent)
			}
		}
		addDisposableFor(
			handleGdprResults.handleResult(
				requestCode = requestCode,
				data = data,
			).subscribeBy(onError = { throwable ->
				throwable.logError(this)
			}),
			Lifecycle.Event.ON_STOP,
		)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable("SAVE_STATE_TAB", currentMenu)
	}

	/**
	 * On the inbox tab, a FragmentMainInbox with blocked bar animation gets onSetupRequested;
	 * otherwise the current folder decides what happens. On tools, default back runs only when
	 * something other than FragmentMainTools is shown. Every other case returns to the inbox tab.
	 * Exceptions are logged and not rethrown.
	 */
	@Suppress("DEPRECATION")
	override fun onBackPressed() {
		try {
			val fragment = currentFragment
			if (currentMenu == Config.EnumMenu.MENU_INBOX) {
				if (fragment is FragmentMainInbox) {
					if (fragment.isBarsAnimationBlocked)
						fragment.onSetupRequested() else {
						// The folder arrives through a callback. A regular main folder leaves
						// through default back, and any other folder resets the toolbar instead. A
						// lookup error is logged and also falls back to default back.
						withCurrentFolderId.observeWithErrorHandler(
							this,
							onError = {
								it.logError(this)
								super.onBackPressed()
							},

							onSuccess = { currentFolder ->
								if (currentFolder is RegularFolderId &&
									currentFolder.identifier is MainFolderIdentifier
								) {
									super.onBackPressed()
								} else {
									fragment.resetToolbar()
								}
							},
						)
					}
				} else {
					super.onBackPressed()
				}
			} else if (currentMenu == Config.EnumMenu.MENU_TOOLS && fragment !is FragmentMainTools) {
				super.onBackPressed()
			} else {
				selectInboxMenu()
			}
		} catch (e: Exception) {
			e.logError(this)
		}
	}

	/**
	 * Runs the V3 migration on IO inside lifecycleScope, so it is cancelled when the activity is
	 * destroyed; failures are only logged.
	 */
	private fun migrateOldData() {
		lifecycleScope.launch(
			Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
				throwable.logError(this@ActivityMain)
			},
		) {
			migrateToV3.migrate()
		}
	}

	/**
	 * Asks for the autoresponder with setEnabled(true). A Maybe that completes without a value
	 * shows nothing, and a value leads to the activated toast.
	 */
	private fun requestAutoresponder() {
		val request = GetAutoresponderRequest().setEnabled(true)
		addDisposableFor(
			autoresponderDao
				.toMaybe(request)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeBy(
					onError = { it.logError(this) },
					onSuccess = ::onAutoresponderLoaded,
				),
			Lifecycle.Event.ON_DESTROY,
		)
	}

	/**
	 * Posts the toast through postOnHandler instead of showing it directly inside the Rx success
	 * callback.
	 */
	private fun onAutoresponderLoaded(response: GetAutoresponderResponse) {
		postOnHandler {
			showAutoresponderActivated()
		}
	}

	private fun showAutoresponderActivated() {
		UtilsUI.showToast(R.string.settings_autoresponder_activated)
	}

	/**
	 * Every listener registration here is on a bar item, so the tag is cast straight to
	 * Config.EnumMenu. The keyboard is hidden after the switch.
	 */
	override fun onClick(view: View) {
		val menu = view.tag as Config.EnumMenu
		onMenuSelected(menu)
		UtilsUI.hideKeyboard(view)
	}

	/**
	 * toInt drops fractional stars: 2.5 stars becomes 2, which is below the positive threshold of
	 * 3.
	 */
	override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
		ratingScore = rating.toInt()
	}

	override fun onNegativeClick(code: Int) {
	}

	/**
	 * Waits until the activity is resumed, then forwards only if the fragment in the container
	 * also implements ConversationScreenLauncher. Otherwise nothing happens.
	 */
	override fun startActivityForIntent(intent: Intent) {
		runOnResume {
			currentFragment.let {
				if (it is ConversationScreenLauncher) {
					it.startActivityForIntent(intent = intent)
				}
			}
		}
	}

	/**
	 * Only request codes accepted by PermissionRequestCodes are checked, and only the first
	 * result. An empty result array (an interrupted request) or a denied first permission shows
	 * the download permission error toast.
	 */
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray,
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		if (PermissionRequestCodes.isValidRequestCode(requestCode)) {
			if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				UtilsUI.showToast(R.string.attachment_download_permission_error)
			}
		}
	}

	/**
	 * For the rate dialog, the prompt is marked done first. A score of 3 or more opens the store
	 * listing, and anything lower, including an untouched 0, opens the send-opinion screen. The
	 * score is sent as a statistic either way. Other codes are ignored.
	 */
	override fun onPositiveClick(code: Int) {
		when (code) {
			RATE_DIALOG_TAG -> {
				appRatingDao.markRatedOrDismissed()
				if (ratingScore >= RATING_LOWEST_POSITIVE_SCORE) {
					marketLauncher.get().openInMarket(this)
				} else {
					startActivity(Intent(this, ActivitySettingsSendOpinion::class.java))
				}
				statsSender.sendStatistic(RatingStatisticObject(ratingScore))
			}
			else -> Unit
		}
	}

	/**
	 * Fetches and activates remote config in a coroutine on the injected IO dispatcher.
	 * rxCompletable wraps it so it joins the other Rx disposables, and errors are logged.
	 */
	private fun syncRemoteConfig() {
		addDisposableFor(
			rxCompletable(coroutineDispatchers.io) { remoteConfig.fetchAndActivate() }
				.subscribeOn(Schedulers.io())
				.subscribeBy(onError = {
					it.logError(this)
				}),
			Lifecycle.Event.ON_DESTROY,
		)
	}

	/**
	 * Loads user cookies, then stat id cookies, in sequence. startupPopups.signalReady is called
	 * only when both complete; a failure in either is only logged and sends no signal.
	 */
	private fun syncAppCookies() {
		addDisposableFor(
			appCookieInjector.loadUserCookies()
				.andThen(appCookieInjector.loadStatIdCookies())
				.subscribeOn(Schedulers.io())
				.subscribeBy(
					onError = {
						it.logError(this)
					},
					onComplete = { startupPopups.signalReady() },
				),
			Lifecycle.Event.ON_DESTROY,
		)
	}

	/**
	 * The consent check runs on the IO scheduler. Errors are logged, and completion has no handler
	 * here.
	 */
	private fun syncUserTargeting() {
		addDisposableFor(
			setupUserTargeting.checkConsents(this)
				.subscribeOn(Schedulers.io())
				.subscribeBy(
					onError = {
						it.logError(this)
					},
				),
			Lifecycle.Event.ON_DESTROY,
		)
	}

	/**
	 * The popups are requested in onPostNavigationSetup, while startupPopups.signalReady is called
	 * after the cookie sync that starts in onResume.
	 */
	private fun loadStartupPopups() {
		addDisposableFor(
			startupPopups.showStartupPopups(this)
				.subscribeBy(
					onError = {
						it.logError(this)
					},
				),
			Lifecycle.Event.ON_DESTROY,
		)
	}

	companion object {

		/**
		 * Lowest star count that opens the store listing; lower scores go to the send-opinion
		 * screen.
		 */
		private const val RATING_LOWEST_POSITIVE_SCORE = 3
		private const val NO_SCORE = 0

		/**
		 * Dialog code passed to RateDialogFragment.Builder and matched in onPositiveClick.
		 */
		private const val RATE_DIALOG_TAG = 406
	}
}
