package pl.wp.pocztao2.utils.survey

import android.content.Context
import com.talsano.surveys.SurveyDisplayedEvent
import com.talsano.surveys.TalsanoEventListener
import com.talsano.surveys.traits.UserTrait
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.wp.domain.data.model.AdvertId
import pl.wp.domain.feature.user_feedback.CanAskToSurvey
import pl.wp.domain.feature.user_feedback.SetSurveySeen
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * The app's survey facade over the survey SDK. The SDK sees a started screen, and may show a
 * survey targeted at it, only once showIfNeeded finds that the app may ask for a survey now (no
 * onboarding or rating prompt in the way); a shown survey is recorded as seen.
 */
@Singleton
class Survey internal constructor(
    private val talsano: TalsanoWrapper,
    private val canAskToSurvey: CanAskToSurvey,
    private val setSurveySeen: SetSurveySeen,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    @Inject
    constructor(
        canAskToSurvey: CanAskToSurvey,
        setSurveySeen: SetSurveySeen,
        coroutineDispatchers: CoroutineDispatchers,
    ) : this(TalsanoWrapperImpl(), canAskToSurvey, setSurveySeen, coroutineDispatchers)

    enum class Screen(val tag: String) {
        HOME("home"),
    }

    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatchers.io)
    /** A screen once for each of its starts not yet stopped: a new inbox may start before the one it replaces stops. */
    private val startedScreens = mutableListOf<Screen>()

    fun init(context: Context) {
        talsano.init(context)
        talsano.addEventListener(object : TalsanoEventListener() {
            override fun onSurveyDisplayed(event: SurveyDisplayedEvent) {
                scope.launch { runCatching { setSurveySeen() }.onFailure { it.logThrowableWithTag(this@Survey) } }
            }
        })
    }

    /** The user's advertising id as a trait that surveys target; none while logged out. */
    fun setUser(advertId: AdvertId?) {
        advertId?.let { talsano.setUserTrait(UserTrait(ADVERT_ID_TRAIT, it.value)) }
    }

    @Synchronized
    fun onScreenStarted(screen: Screen) {
        startedScreens += screen
    }

    fun onScreenStopped(screen: Screen) {
        val stillStarted = synchronized(this) { startedScreens.remove(screen); screen in startedScreens }
        if (!stillStarted) talsano.leaveScreen(screen.tag)
    }

    /** Hands the started screens to the SDK when a survey may be shown, else takes them back. */
    suspend fun showIfNeeded() {
        // A check that fails (the remote config, which tells whether the location onboarding is due, can't be fetched)
        // leaves no onboarding in the way: the onboarding's own screen shows none when that check fails.
        val allowed = runCatching { canAskToSurvey() }.onFailure { it.logThrowableWithTag(this) }.getOrDefault(true)
        val screens = synchronized(this) { startedScreens.distinct() }
        withContext(coroutineDispatchers.main) {
            screens.forEach { if (allowed) talsano.trackScreen(it.tag) else talsano.leaveScreen(it.tag) }
        }
    }

    private companion object {
        const val ADVERT_ID_TRAIT = "advertId"
    }
}
