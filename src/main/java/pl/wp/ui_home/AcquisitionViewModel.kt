/*
 * Holds the listing's promo panel and premium inbox banner as AcquisitionState. onScreenStart
 * fills it through two keyed observations, and onScreenStop schedules their stop in
 * viewModelScope. Each observation runs on the io dispatcher and writes its Async result into one
 * state field through a companion reducer. The panel's buttons go through AcquisitionStateMapper
 * under withState. The banner's click navigates directly, and its close rejects the banner in the
 * background.
 */
package pl.wp.ui_home

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.airbnb.mvrx.withState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import pl.wp.domain.data.model.PromoPanel
import pl.wp.domain.feature.listing.ObservePromoPanel
import pl.wp.domain.feature.listing.RejectPromoPanel
import pl.wp.domain.feature.premium.acquisition.banner.ObservePremiumAcquisitionInboxBanner
import pl.wp.domain.feature.premium.acquisition.banner.RejectPremiumAcquisitionInboxBanner
import pl.wp.navigation.NavigateTo
import pl.wp.navigation.routes.Route
import pl.wp.navigation.routes.premium.PremiumRoute
import pl.wp.navigation.routes.tools.MailingsRoute
import pl.wp.ui_home.mappers.AcquisitionPremiumBannerEntityToStateMapper
import pl.wp.ui_home.mappers.PromoPanelEntityToStateMapper
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.RestartableMultiObserve
import pl.wp.ui_shared.commons.reportOnError
import pl.wp.ui_shared.folders.ObserveSelectedFolder
import unnamed.AcquisitionPromoPanelMapper
import unnamed.AcquisitionStateMapper
import unnamed.PromoPanelIdMapper

/**
 * The premium and unsubscriber promotions of the listing: the promo panel above the main folders
 * and the premium banner among the conversations of its folder.
 */
class AcquisitionViewModel @AssistedInject internal constructor(
    @Assisted state: AcquisitionState,
    private val observePromoPanel: ObservePromoPanel,
    internal val rejectPromoPanel: RejectPromoPanel,
    private val observePremiumAcquisitionInboxBanner: ObservePremiumAcquisitionInboxBanner,
    private val rejectPremiumAcquisitionInboxBanner: RejectPremiumAcquisitionInboxBanner,
    internal val promoPanelMapper: PromoPanelEntityToStateMapper,
    internal val premiumInboxBannerMapper: AcquisitionPremiumBannerEntityToStateMapper,
    internal val navigator: NavigateTo,
    private val dispatchers: CoroutineDispatchers,
    private val restartableMultiObserve: RestartableMultiObserve,
) : MavericksViewModel<AcquisitionState>(state) {

    /** The promo panel to show now; asked again at every folder change. */
    internal val promoPanelFlowProvider: () -> Flow<PromoPanel?> = { deferredValue(this) }

    /**
     * Each call registers both keys again. observeSelectedFolder is passed in, not injected, so
     * the caller decides which folder stream drives the panel.
     */
    fun onScreenStart(observeSelectedFolder: ObserveSelectedFolder) {
        restartableMultiObserve.observeKey(PROMO_PANEL) {
            PromoPanelStateFlow(PromoPanelFlow(observeSelectedFolder(), this), this)
                .reportOnError(this)
                .execute(dispatchers.io) { refreshState(this, it) }
        }
        // Unlike the panel, the banner observation does not depend on the selected folder.
        restartableMultiObserve.observeKey(PREMIUM_INBOX_BANNER) {
            PremiumInboxBannerStateFlow(observePremiumAcquisitionInboxBanner(), this)
                .reportOnError(this)
                .execute(dispatchers.io) { combineState(this, it) }
        }
    }

    fun onScreenStop() {
        restartableMultiObserve.scheduleStopAll(viewModelScope)
    }

    /** The panel's button: the panel goes away and its screen opens. */
    fun onPromoPanelCheck() {
        withState(this, AcquisitionStateMapper(AcquisitionPromoPanelMapper(this, PromoPanelIdMapper())))
    }

    /**
     * Built like onPromoPanelCheck, with ClosePromoPanelIgnore where that passes a
     * PromoPanelIdMapper.
     */
    fun onPromoPanelClose() {
        withState(this, AcquisitionStateMapper(AcquisitionPromoPanelMapper(this, ClosePromoPanelIgnore)))
    }

    fun onPremiumInboxBannerClick() {
        navigator.navigate(PremiumRoute)
    }

    fun onPremiumInboxBannerClose() {
        // State is untouched here; the banner changes only through the PREMIUM_INBOX_BANNER
        // observation, and a failed rejection is dropped.
        viewModelScope.launch(dispatchers.io) {
            runCatching { rejectPremiumAcquisitionInboxBanner() }
        }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<AcquisitionViewModel, AcquisitionState>

    companion object : MavericksViewModelFactory<AcquisitionViewModel, AcquisitionState>
    by HiltMavericksViewModelFactory(AcquisitionViewModel::class.java) {

        /**
         * Keys naming the two observations in restartableMultiObserve; onScreenStart registers
         * each under its own key.
         */
        private const val PROMO_PANEL = "promoPanel"
        private const val PREMIUM_INBOX_BANNER = "premiumInboxBanner"

        /**
         * Calls observePromoPanel anew each time, so every invocation of promoPanelFlowProvider
         * gets a new flow.
         */
        @JvmStatic
        fun deferredValue(viewModel: AcquisitionViewModel): Flow<PromoPanel?> = viewModel.observePromoPanel()

        /**
         * Copies the state with only promoPanel replaced. Invoking the Async gives its value, or
         * null when it holds none, which clears the panel.
         */
        @JvmStatic
        fun refreshState(state: AcquisitionState, promoPanel: Async<AcquisitionState.PromoPanel>): AcquisitionState =
            state.copy(promoPanel = promoPanel())

        @JvmStatic
        fun combineState(state: AcquisitionState, banner: Async<AcquisitionState.PremiumInboxBanner>): AcquisitionState =
            state.copy(premiumInboxBanner = banner())

        /** Hands the id of the panel shown, if any, to [closePanel]. */
        @JvmStatic
        fun mapAcquisitionState(closePanel: (PromoPanel.PromoPanelId) -> Any?, state: AcquisitionState): Any? =
            when (state.promoPanel) {
                is AcquisitionState.PromoPanel.PremiumPromoPanel -> closePanel(PromoPanel.PromoPanelId.PREMIUM_ACQUISITION)
                // An UnsubscriberPromoPanel in state calls closePanel with UNSUBSCRIBER and
                // returns whatever closePanel returns.
                AcquisitionState.PromoPanel.UnsubscriberPromoPanel -> closePanel(PromoPanel.PromoPanelId.UNSUBSCRIBER)
                // When no panel is shown, closePanel is not called and the result is null.
                null -> null
            }

        /** Rejects the panel [id], then follows the route [withRoute] gives for it. */
        @JvmStatic
        fun mapPromoPanel(viewModel: AcquisitionViewModel, withRoute: (PromoPanel.PromoPanelId) -> Route?, id: PromoPanel.PromoPanelId): Job =
            viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                // Runs on the io dispatcher in viewModelScope, so clearing the view model cancels
                // it; failures are caught and dropped.
                runCatching { viewModel.closePromoPanelAndRoute(id, withRoute) }
            }

        /** The screen of a promoted panel: the premium offer or the mailing senders. */
        @JvmStatic
        fun mapPromoPanelId(id: PromoPanel.PromoPanelId): Route = when (id) {
            // The when is exhaustive over the enum, so a new PromoPanelId does not compile until
            // it gets a route here.
            PromoPanel.PromoPanelId.PREMIUM_ACQUISITION -> PremiumRoute
            PromoPanel.PromoPanelId.UNSUBSCRIBER -> MailingsRoute
        }
    }
}
