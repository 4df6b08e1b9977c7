package pl.wp.domain.feature.settings.binders

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.BindersMode

/**
 * The binders mode of the logged user.
 */
interface ObserveBindersMode {
    fun observe(forceUpdate: Boolean = false): Flow<BindersMode>
}
