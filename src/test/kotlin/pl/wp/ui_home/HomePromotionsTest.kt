/*
 * Tests the two home view models that sit on top of the listing: AcquisitionViewModel, which shows
 * a promo panel only in main folders and, on the panel's check, rejects it and navigates, and
 * OnboardingViewModel, which shows the listing onboarding while it is due and marks it seen on
 * close. Every dependency is a small object that records calls into the lists routes, rejected or
 * seen. Coroutines and Mavericks state run on Unconfined dispatchers, and after each action
 * ShadowLooper.idleMainLooper runs any posted main-thread work before state is read with
 * withState.
 */
package pl.wp.ui_home

import com.airbnb.mvrx.withState
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pl.wp.domain.data.OnboardingsDao
import pl.wp.domain.data.model.PromoPanel
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBanner
import pl.wp.domain.feature.listing.ObservePromoPanel
import pl.wp.domain.feature.listing.RejectPromoPanel
import pl.wp.domain.feature.premium.acquisition.banner.ObservePremiumAcquisitionInboxBanner
import pl.wp.domain.feature.premium.acquisition.banner.RejectPremiumAcquisitionInboxBanner
import pl.wp.domain.feature.user_guidance.onboarding.listing.ShouldShowListingOnboarding
import pl.wp.navigation.NavigateTo
import pl.wp.navigation.routes.Route
import pl.wp.navigation.routes.premium.PremiumRoute
import pl.wp.ui_home.mappers.AcquisitionPremiumBannerEntityToStateMapper
import pl.wp.ui_home.mappers.PromoPanelEntityToStateMapper
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.RestartableMultiObserve
import pl.wp.ui_shared.commons.RestartableObserve
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.mappers.FolderIdentifierToIdMapper

@RunWith(RobolectricTestRunner::class)
class HomePromotionsTest {

    /**
     * Unconfined runs each coroutine on the calling thread at once, so state has changed by the
     * time the assertions run.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * Records every navigation and rejection, so the tests can check which actions the view model
     * took.
     */
    private val routes = mutableListOf<Route>()
    private val rejected = mutableListOf<PromoPanel.PromoPanelId>()

    init {
        // Set in init so Mavericks is configured before the view model is built in each test;
        // false turns off debug mode.
        com.airbnb.mvrx.Mavericks.viewModelConfigFactory =
            com.airbnb.mvrx.MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @Test
    fun thePromoPanelShowsInMainFoldersAndItsButtonRejectsItAndOpensItsScreen() {
        // A MutableStateFlow, so the test can later move the screen to another folder.
        val folder = MutableStateFlow<FolderId>(MainFolderId.RECEIVED)
        val viewModel = AcquisitionViewModel(
            AcquisitionState(),
            object : ObservePromoPanel {
                // The panel texts are expected back unchanged in the state's PremiumPromoPanel.
                override fun invoke() = flowOf<PromoPanel?>(PromoPanel.PremiumAcquisitionPromoPanel("Premium", "Bez reklam", "Kup"))
            },
            object : RejectPromoPanel { override suspend fun rejectPromo(promoPanelId: PromoPanel.PromoPanelId) { rejected += promoPanelId } },
            object : ObservePremiumAcquisitionInboxBanner {
                override fun invoke() = flowOf<PremiumAcquisitionInboxBanner?>(null)
            },
            object : RejectPremiumAcquisitionInboxBanner { override suspend fun invoke() {} },
            PromoPanelEntityToStateMapper(),
            AcquisitionPremiumBannerEntityToStateMapper(FolderIdentifierToIdMapper()),
            object : NavigateTo { override fun navigate(nextRoute: Route) { routes += nextRoute } },
            dispatchers,
            RestartableMultiObserve(Provider { RestartableObserve() }),
        )

        // onScreenStart takes a provider of the current folder flow; RECEIVED is a main folder, so
        // the panel shows.
        viewModel.onScreenStart { folder }
        ShadowLooper.idleMainLooper()
        assertEquals(AcquisitionState.PromoPanel.PremiumPromoPanel("Premium", "Bez reklam", "Kup"), withState(viewModel) { it.promoPanel })

        // The check is expected to do two things: reject PREMIUM_ACQUISITION and navigate to
        // PremiumRoute.
        viewModel.onPromoPanelCheck()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(PromoPanel.PromoPanelId.PREMIUM_ACQUISITION), rejected)
        assertEquals(listOf<Route>(PremiumRoute), routes)

        // Switching to SPAM, a system folder, is expected to clear the panel even though the
        // source flow still offers it.
        folder.value = SystemFolderId.SPAM
        ShadowLooper.idleMainLooper()
        assertNull(withState(viewModel) { it.promoPanel })
    }

    @Test
    fun theListingOnboardingShowsWhenDueAndIsSeenOnceClosed() {
        val seen = mutableListOf<OnboardingsDao.Onboarding>()
        // shouldShow is true only while nothing is seen, so after markAsSeen the onboarding is no
        // longer due.
        val viewModel = OnboardingViewModel(
            OnboardingState(),
            object : ShouldShowListingOnboarding { override suspend fun shouldShow() = seen.isEmpty() },
            object : OnboardingsDao {
                override suspend fun cleanUp() {}
                override suspend fun getSeenTimestamp(onboarding: OnboardingsDao.Onboarding): TimestampMillis? = null
                // Records each markAsSeen call so the test can check it ran exactly once, with
                // LISTING.
                override suspend fun markAsSeen(onboarding: OnboardingsDao.Onboarding) { seen += onboarding }
            },
            dispatchers,
        )
        // No start call is made: the view model is expected to check for the onboarding as soon as
        // it is built.
        ShadowLooper.idleMainLooper()
        assertEquals(OnboardingState.Onboarding.LISTING, withState(viewModel) { it.currentOnboarding })

        viewModel.onListingOnboardingClose()
        ShadowLooper.idleMainLooper()
        assertNull(withState(viewModel) { it.currentOnboarding })
        assertEquals(listOf(OnboardingsDao.Onboarding.LISTING), seen)
    }
}
