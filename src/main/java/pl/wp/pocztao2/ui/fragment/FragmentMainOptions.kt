/*
 * Settings screen of the mail app, shown as a fragment inside a host activity. It shows the
 * signed-in user's name and login, premium status, theme mode, autoresponder state and app
 * version, and its buttons open the settings activities, browser links, the consent editor and the
 * premium section. Data comes in on several paths: RxJava singles for the profile and consents, a
 * Mavericks subscription for premium status, a coroutine flow for the theme mode, and an event-bus
 * handler that refreshes the autoresponder text. Each Rx subscription is handed to
 * addDisposableFor with a lifecycle event: ON_DESTROY for premium, ON_PAUSE for profile loads,
 * ON_STOP for consents and GDPR results.
 */
package pl.wp.pocztao2.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.mvrx.activityViewModel
import dagger.hilt.android.AndroidEntryPoint
import dev.braletia.vbpd.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import pl.wp.androidgdpr.GdprConsents
import pl.wp.domain.data.model.Profile
import pl.wp.domain.feature.profile.GetProfile
import pl.wp.domain.system.device.AppInfo
import pl.wp.pocztao2.R
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.commons.eventmanager.EventBinder
import pl.wp.pocztao2.commons.extensions.toOptionalSingle
import pl.wp.pocztao2.config.Config
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.AutoresponderDao
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.response.SetAutoresponderResponse
import pl.wp.pocztao2.databinding.FragmentMainSettingsBinding
import pl.wp.pocztao2.domain.gdpr.GetPersistedConsents
import pl.wp.pocztao2.domain.user.GetFullUserName
import pl.wp.pocztao2.extensions.getColor
import pl.wp.pocztao2.extensions.view.hide
import pl.wp.pocztao2.extensions.view.show
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService
import pl.wp.pocztao2.ui.activity.BottomBarButtonListener
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAccount
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAutoresponder
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsBinders
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsFooter
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsSendOpinion
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsVisual
import pl.wp.pocztao2.ui.adverts.gdpr.HandleGdprResults
import pl.wp.pocztao2.ui.notifications.OpenNotificationsSettings
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.ui.premium.PremiumStatusState
import pl.wp.pocztao2.ui.premium.PremiumStatusViewModel
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel
import pl.wp.pocztao2.ui.utils.SetupMainToolbar
import pl.wp.pocztao2.ui.utils.WithPremiumFeatureEnabled
import pl.wp.pocztao2.utils.UtilsTransitions
import pl.wp.pocztao2.utils.date.PremiumExpirationDateGenerator
import pl.wp.pocztao2.utils.launcher.BrowserLauncher
import pl.wp.pocztao2.utils.view.toVisibility
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.Millis
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

/**
 * Hilt fills the lateinit fields below during attachment, so they are usable from onCreate onward.
 */
@AndroidEntryPoint
class FragmentMainOptions : Hilt_FragmentMainOptions() {

    /**
     * The handler is registered in onCreateView and unregistered in onDestroyView, so it lives for
     * one view lifetime.
     */
    @Inject
    lateinit var eventBinder: EventBinder

    /**
     * Supplies the login shown as the email line, instead of a field taken from the profile.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var getProfile: GetProfile

    @Inject
    lateinit var getFullUserName: GetFullUserName

    @Inject
    lateinit var errorToast: ErrorToast

    @Inject
    lateinit var premiumExpirationDateGenerator: PremiumExpirationDateGenerator

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var withPremiumFeatureEnabled: WithPremiumFeatureEnabled

    @Inject
    lateinit var setupMainToolbar: SetupMainToolbar

    @Inject
    lateinit var statsService: StatsService

    @Inject
    lateinit var browserLauncher: BrowserLauncher

    /**
     * Times the "v_Opcje" screen span: the timer is started in onResume and committed in onPause.
     */
    @Inject
    lateinit var timeRelatedStatsService: TimeRelatedStatsService

    @Inject
    lateinit var gdprConsents: GdprConsents

    @Inject
    lateinit var getPersistedConsents: GetPersistedConsents

    /**
     * Receives the raw request code and data forwarded from onActivityResult.
     */
    @Inject
    lateinit var handleGdprResults: HandleGdprResults

    @Inject
    lateinit var coroutineDispatchers: CoroutineDispatchers

    @Inject
    lateinit var openNotificationSettings: OpenNotificationsSettings

    /**
     * Scoped to the host activity, so other fragments of the same activity see the same premium
     * state.
     */
    private val premiumStatusViewModel: PremiumStatusViewModel by activityViewModel()

    private val visualStatusViewModel: VisualSettingsViewModel by activityViewModel()

    /**
     * Null when the fragment is detached or the host is not an AppCompatActivity; consent editing
     * then does nothing.
     */
    private val appCompatActivity
        get() = activity as? AppCompatActivity

    /**
     * Binds the layout already inflated in onCreateView rather than inflating a new one, so it
     * needs an existing view.
     */
    private val binding by viewBinding(FragmentMainSettingsBinding::bind)

    override fun getNavigationComponent(): BaseNavigationComponent? = null

    // The layout is inflated in onCreateView.
    override fun getNavigationType(): Int = 0

    /**
     * Both subscriptions are set up before super.onCreate. The theme collector only runs while
     * RESUMED, which keeps its writes to the binding inside the time the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        addDisposableFor(subscribeToPremiumStatus(), Lifecycle.Event.ON_DESTROY)
        subscribeToThemeMode()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The response body is ignored. Any SetAutoresponderResponse just makes the status text
        // re-read its flag.
        eventBinder.addObjectHandler(SetAutoresponderResponse::class.java) {
            onAutoresponderChanged(it)
        }.register()

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_main_settings,
            container,
            false,
        )
    }

    private fun onAutoresponderChanged(response: SetAutoresponderResponse) {
        updateAutoresponderStatus()
    }

    /**
     * Unregisters the handler added in onCreateView, before the view and its binding go away.
     */
    override fun onDestroyView() {
        eventBinder.unregister()
        super.onDestroyView()
    }

    /**
     * Commits the timer started in onResume, so each logged span covers one resumed period.
     */
    override fun onPause() {
        timeRelatedStatsService.commitEvent("v_Opcje")
        super.onPause()
    }

    /**
     * The profile load writes to the binding on success, so it is skipped without a view. Stats
     * and the autoresponder text need the fragment to be attached.
     */
    override fun onResume() {
        super.onResume()
        if (view != null) {
            getUserProfile()
        }
        if (isAdded) {
            timeRelatedStatsService.startTimer("v_Opcje")
            statsService.logDotEvent("Opcje")
            updateAutoresponderStatus()
        }
    }

    /**
     * Wires the toolbar, every button and the version text once per created view.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupMainToolbar.setup(
            this,
            R.drawable.ic_settings_filled,
            R.string.settings_toolbar_title,
        )

        binding.notificationsButton.setOnClickListener {
            onNotificationSettingsClick(it)
        }

        setupSettingsButtons(view)

        binding.appVersionText.text = appInfo.versionName()
    }

    /**
     * Passes fixed flags, but refreshData ignores them both.
     */
    override fun onContentViewCreated(fragmentView: View?) {
        refreshData(true, false)
    }

    /**
     * Both flags are ignored. Every call just fetches the profile again.
     */
    override fun refreshData(isDataUpdatedFromWs: Boolean, isPullToRefresh: Boolean) {
        fetchProfileAndRefreshSession()
    }

    private fun onNotificationSettingsClick(v: View) {
        activity?.let { openNotificationSettings.open(it) }
    }

    /**
     * Returns the disposable that onCreate ties to ON_DESTROY. Each delivered premium status goes
     * through the feature check below.
     */
    private fun subscribeToPremiumStatus() =
        premiumStatusViewModel.selectSubscribe(PremiumStatusState::premiumStatus, uniqueOnly()) {
            onPremiumStatusChanged(it)
        }

    /**
     * The feature check runs on lifecycleScope and reports the flag through the callback, which
     * then updates the premium row.
     */
    private fun onPremiumStatusChanged(premiumStatus: PremiumStatusState.PremiumStatus) {
        withPremiumFeatureEnabled.checkPremiumFeature(lifecycleScope) { isPremiumEnabled ->
            applyPremiumStatus(premiumStatus, isPremiumEnabled)
        }
    }

    /**
     * The row is hidden only when the status is Inactive and the feature is disabled. For example,
     * Active with the feature disabled still shows the expiry text, but the button gets no
     * listener. Inactive with the feature enabled shows the disable-ads text and is clickable. In
     * every shown case the progress placeholder is swapped for the row.
     */
    private fun applyPremiumStatus(premiumStatus: PremiumStatusState.PremiumStatus, isPremiumEnabled: Boolean) {
        if (premiumStatus != PremiumStatusState.PremiumStatus.Inactive || isPremiumEnabled) {
            when (premiumStatus) {
                is PremiumStatusState.PremiumStatus.Active -> showActivePremium(premiumStatus)
                PremiumStatusState.PremiumStatus.Inactive -> showInactivePremium()
            }

            if (isPremiumEnabled) {
                binding.premiumButton.setOnClickListener(::onPremiumClicked)
            } else {
                binding.premiumButton.setOnClickListener(null)
            }
            binding.premiumClickIcon.visibility = isPremiumEnabled.toVisibility()

            binding.premiumProgressWrapper.hide()
            binding.premiumWrapper.show()
        } else {
            binding.premiumButton.hide()
        }
    }

    private fun onPremiumClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        openPremiumFromSettings()
    }

    /**
     * Each of the six screen buttons starts its activity and then applies the slide transition.
     * The last two rows are browser links, followed by the consents button.
     */
    private fun setupSettingsButtons(rootView: View) {
        rootView.findViewById<View>(R.id.activity_settings_button_visual).setOnClickListener {
            startActivity(Intent(activity, ActivitySettingsVisual::class.java))
            UtilsTransitions.applySlideTransition(activity)
        }

        rootView.findViewById<View>(R.id.activity_settings_button_account).setOnClickListener {
            startActivity(Intent(activity, ActivitySettingsAccount::class.java))
            UtilsTransitions.applySlideTransition(activity)
        }

        rootView.findViewById<View>(R.id.activity_settings_button_autoresponder).setOnClickListener {
            startActivity(Intent(activity, ActivitySettingsAutoresponder::class.java))
            UtilsTransitions.applySlideTransition(activity)
        }

        rootView.findViewById<View>(R.id.activity_settings_button_signature).setOnClickListener {
            startActivity(Intent(activity, ActivitySettingsFooter::class.java))
            UtilsTransitions.applySlideTransition(activity)
        }

        rootView.findViewById<View>(R.id.activity_settings_button_segregator).setOnClickListener {
            startActivity(Intent(activity, ActivitySettingsBinders::class.java))
            UtilsTransitions.applySlideTransition(activity)
        }

        rootView.findViewById<View>(R.id.activity_settings_button_send_opinion).setOnClickListener {
            startActivity(Intent(activity, ActivitySettingsSendOpinion::class.java))
            UtilsTransitions.applySlideTransition(activity)
        }

        setupLinkButton(
            rootView,
            R.id.activity_settings_button_privacy,
            R.string.privacy_policy_url,
            "Opcje_polityka_prywatnosci",
        )
        setupLinkButton(
            rootView,
            R.id.activity_settings_button_terms,
            R.string.terms_of_use_url,
            "Opcje_regulamin",
        )
        setupConsentsButton(rootView)
    }

    /**
     * Each link button carries its own stat name and URL resource, and both are used at click
     * time.
     */
    private fun setupLinkButton(
        rootView: View,
        @IdRes layoutId: Int,
        @StringRes urlStringRes: Int,
        dotStat: String,
    ) {
        rootView.findViewById<View>(layoutId).setOnClickListener {
            onLinkClicked(dotStat, urlStringRes, it)
        }
    }

    /**
     * Nothing is logged or opened while the fragment has no activity. The URL is read from
     * resources only when clicked.
     */
    private fun onLinkClicked(
        dotStat: String,
        urlStringRes: Int,
        @Suppress("UNUSED_PARAMETER") v: View,
    ) {
        activity?.let {
            statsService.logDotEvent(dotStat)
            browserLauncher.launchUrl(it, it.getString(urlStringRes))
        }
    }

    private fun setupConsentsButton(rootView: View) {
        rootView.findViewById<View>(R.id.activity_settings_button_edit_consents).setOnClickListener {
            onEditConsentsClicked(it)
        }
    }

    /**
     * The activity is captured at click time. Persisted consents load on the io scheduler and are
     * delivered on the main thread. The subscription is tied to ON_STOP, and a failure is only
     * logged.
     */
    private fun onEditConsentsClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        val activity = appCompatActivity ?: return
        addDisposableFor(
            getPersistedConsents.load()
                .toOptionalSingle()
                .subscribeOn(
                    Schedulers.io(),
                )
                .observeOn(
                    AndroidSchedulers.mainThread(),
                ).subscribeBy(
                    onError = ::logError,
                    onSuccess = { onConsentsLoaded(activity, it) },
                ),
            Lifecycle.Event.ON_STOP,
        )
    }

    /**
     * When no consents are stored, the Optional is empty and the consent screen receives null.
     */
    private fun onConsentsLoaded(activity: AppCompatActivity, optional: Optional<String>) {
        gdprConsents.show(
            activity,
            optional.getOrNull(),
        )
        UtilsTransitions.applySlideTransition(activity)
    }

    /**
     * Tags the log entry with this fragment.
     */
    private fun logError(it: Throwable) {
        logThrowableWithTag(it, this)
    }

    /**
     * resultCode is not forwarded. The GDPR handler only sees requestCode and data, and its errors
     * are logged. The work is tied to ON_STOP.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        addDisposableFor(
            handleGdprResults.handleResult(requestCode, data).subscribeBy(onError = ::logError),
            Lifecycle.Event.ON_STOP,
        )
    }

    /**
     * Replaces the loading placeholder with the account row. The name is built from the profile,
     * while the email line comes from the session login.
     */
    private fun showUserProfile(userProfile: Profile) {
        binding.accountCredentialsProgressWrapper.hide()
        binding.accountCredentialsWrapper.show()
        binding.userText.text = getFullUserName.buildFullName(userProfile)
        binding.emailText.text = sessionManager.login
    }

    /**
     * Styles only the expiry date inside the sentence.
     */
    private fun showActivePremium(premiumStatus: PremiumStatusState.PremiumStatus.Active) {
        binding.premiumStatusIcon.setImageResource(R.drawable.ic_premium_gray_active)

        val expirationDate = premiumExpirationDateGenerator.format(Millis(premiumStatus.expirationTimestampMillis))
        val premiumEnabledText = getString(
            R.string.premium_enabled_form,
            expirationDate,
        )

        // The formatted date ends the text, so it starts this many chars in.
        val dateStartPosition = premiumEnabledText.length - expirationDate.length

        binding.premiumStatusText.text = SpannableString(premiumEnabledText)
            .applyBoldSpan(dateStartPosition)
            .applyColorSpan(
                dateStartPosition,
            )

        binding.premiumWrapper.show()
    }

    /**
     * Leaves row visibility alone, because applyPremiumStatus shows the row after calling this.
     */
    private fun showInactivePremium() {
        binding.premiumStatusIcon.setImageResource(R.drawable.ic_premium_gray_unactive_unselected)
        binding.premiumStatusText.text = getString(R.string.disable_ads)
    }

    /**
     * The analytics event is logged even when the host does not implement BottomBarButtonListener;
     * in that case there is no navigation.
     */
    private fun openPremiumFromSettings() {
        statsService.logAnalyticsEvent("a_Pakiety_otworz_przez_ustawienia")
        (activity as? BottomBarButtonListener)?.onMenuSelected(Config.EnumMenu.MENU_PREMIUM)
    }

    /**
     * The loaded profile is not used here. Only a failure has an effect: it is logged and shown as
     * an error toast. getProfile runs on the injected io dispatcher, and the subscription is tied
     * to ON_PAUSE.
     */
    private fun fetchProfileAndRefreshSession() {
        addDisposableFor(
            rxSingle(coroutineDispatchers.io) {
                getProfile()
            }
                .subscribeOn(
                    Schedulers.io(),
                )
                .observeOn(
                    AndroidSchedulers.mainThread(),
                )
                .subscribeBy(
                    onError = { logThrowableWithTag(it, this); errorToast.showErrorToast(it) },
                ),
            Lifecycle.Event.ON_PAUSE,
        )
    }

    /**
     * Same load as fetchProfileAndRefreshSession, but on success it fills the account row.
     */
    private fun getUserProfile() {
        addDisposableFor(
            rxSingle(coroutineDispatchers.io) {
                getProfile()
            }
                .subscribeOn(
                    Schedulers.io(),
                )
                .observeOn(
                    AndroidSchedulers.mainThread(),
                )
                .subscribeBy(
                    onError = { logThrowableWithTag(it, this); errorToast.showErrorToast(it) },
                    onSuccess = {
                        if (!isAdded) {
                            // The result can arrive after the fragment has been detached, so the
                            // binding is left untouched then.
                            return@subscribeBy
                        }

                        showUserProfile(it)
                    },
                ),
            Lifecycle.Event.ON_PAUSE,
        )
    }

    /**
     * repeatOnLifecycle restarts collection on every resume and cancels it when the fragment
     * leaves RESUMED. distinctUntilChanged skips repeated modes only within one collection.
     */
    private fun subscribeToThemeMode() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                visualStatusViewModel.stateFlow
                    .map { it.themeMode() }
                    .distinctUntilChanged()
                    .collect { themeMode ->
                        binding.themeModeText.text =
                            getString(
                                if (themeMode == VisualSettingsState.ThemeModeData.DARK) {
                                    // Only DARK selects the dark label. Every other mode shows the
                                    // light label.
                                    R.string.dark_theme
                                } else {
                                    R.string.light_theme
                                },
                            )
                    }
            }
        }
    }

    /**
     * By default the span covers the whole string. requireContext() throws if the fragment is
     * detached when this runs.
     */
    private fun SpannableString.applyColorSpan(fromChar: Int = 0, toChar: Int = length): SpannableString = apply {
        setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.gray100)),
            fromChar,
            toChar,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    /**
     * Covers the whole string unless a range is given. Here it is called with the date's start
     * position.
     */
    private fun SpannableString.applyBoldSpan(fromChar: Int = 0, toChar: Int = length): SpannableString = apply {
        setSpan(StyleSpan(Typeface.BOLD), fromChar, toChar, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    /**
     * Called from onResume and from the autoresponder event. It is skipped while detached, and the
     * state is read from the static AutoresponderDao flag rather than from the event.
     */
    private fun updateAutoresponderStatus() {
        if (!isAdded) {
            return
        }

        val statusText = if (AutoresponderDao.isAutoresponderEnabled()) {
            R.string.settings_autoresponder_active
        } else {
            R.string.settings_autoresponder_inactive
        }
        binding.autoresponderStatusText.setText(statusText)
    }
}
