/*
 * Loads the profile on the IO dispatcher and emits its advert id, or completes empty when the id
 * is blank.
 */
package pl.wp.pocztao2.statistics.cookies.providers

import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxSingle
import pl.wp.domain.feature.profile.GetProfile
import pl.wp.ui_shared.commons.CoroutineDispatchers

class GetAdvUuid(private val getProfile: GetProfile,
                 private val coroutineDispatchers: CoroutineDispatchers) {

    fun loadAdvUuid(): Maybe<String> = rxSingle(coroutineDispatchers.io) { getProfile() }
            .map { profile -> profile.advertId.value }
            .filter(String::isNotBlank)
}
