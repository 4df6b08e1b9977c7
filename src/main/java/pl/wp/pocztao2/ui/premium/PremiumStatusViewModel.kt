/*
 * Keeps the premium status screen state in a Mavericks view model created through Hilt assisted
 * injection. On creation it subscribes to the premium status stream, maps each result to the UI
 * model on the IO dispatcher and copies it into state. A refresh runs a one-off suspend call whose
 * reducer returns the state unchanged, so premiumStatus changes only through the observed stream.
 * Both paths pass errors to reportOnError before execute.
 */
package pl.wp.pocztao2.ui.premium

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.map
import pl.wp.domain.feature.premium_status.ObservePremiumStatus
import pl.wp.domain.feature.premium_status.RefreshPremiumStatus
import pl.wp.pocztao2.ui.premium.mapper.PremiumStatusResultToPremiumStatusMapper
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.reportOnError

class PremiumStatusViewModel @AssistedInject constructor(
    @Assisted state: PremiumStatusState,
    private val observePremiumStatus: ObservePremiumStatus,
    private val refreshPremiumStatus: RefreshPremiumStatus,
    private val premiumStatusResultToPremiumStatusMapper: PremiumStatusResultToPremiumStatusMapper,
    private val coroutineDispatchers: CoroutineDispatchers
) : BaseMvRxViewModel<PremiumStatusState>(state) {

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<PremiumStatusViewModel, PremiumStatusState>

    /**
     * Lets Mavericks build this view model through HiltMavericksViewModelFactory instead of a
     * hand-written create method.
     */
    companion object : MavericksViewModelFactory<PremiumStatusViewModel, PremiumStatusState> by HiltMavericksViewModelFactory(PremiumStatusViewModel::class.java)

    init {
        observePremium()
    }

    internal fun observePremium() {
        observePremiumStatus()
            .map { premiumStatus -> premiumStatusResultToPremiumStatusMapper.map(premiumStatus) }
            .reportOnError(this)
            .execute(dispatcher = coroutineDispatchers.io) { asyncPremiumStatus ->
                // Keeps the current state until a status value is available
                asyncPremiumStatus()?.let { copy(premiumStatus = it) } ?: this
            }
    }

    internal fun refreshPremium() {
        suspend { refreshPremiumStatus.refresh() }
            .reportOnError(this)
            .execute(dispatcher = coroutineDispatchers.io) {
                // The refresh result is dropped here, and the state stays as it was.
                this
            }
    }
}
