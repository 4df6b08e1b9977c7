package ad.creation

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map

/**
 * An ad rendered in its own view (GamAdView, WpWebView), which reports how its loading ended.
 */
interface AdCreation {
    val events: SharedFlow<AdLoadResult>

    val view: View

    fun stateFlow(): Flow<AdState> = events.map {
        when (it) {
            AdLoadResult.Success -> AdState.SUCCESS
            AdLoadResult.Fail -> AdState.FAILED
        }
    }
}
