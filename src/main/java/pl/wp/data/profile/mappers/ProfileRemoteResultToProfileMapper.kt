/*
 * Builds the domain Profile straight from the network response without going through local
 * storage. A null data block makes every ?. chain yield null, so all three fields reach
 * MappingRequirements' requireNotNull.
 */
package pl.wp.data.profile.mappers

import pl.wp.data.profile.remote.ProfileRemoteResult
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.AdvertId
import pl.wp.domain.data.model.Profile

internal class ProfileRemoteResultToProfileMapper : BaseMapper<ProfileRemoteResult, Profile>() {
    override fun map(data: ProfileRemoteResult): Profile {
        return with(MappingRequirements) {
            Profile(
                firstName = data.data?.name.requireNotNull(),
                lastName = data.data?.surname.requireNotNull(),
                advertId = AdvertId(data.data?.advertId.requireNotNull())
            )
        }
    }
}
