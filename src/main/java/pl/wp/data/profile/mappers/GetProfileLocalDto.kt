/*
 * Builds a storable profile from a network response, pairing it with the caller's email because
 * the response carries none. Each remote field, including the case of a null data block, passes
 * through MappingRequirements' requireNotNull.
 */
package pl.wp.data.profile.mappers

import pl.wp.data.profile.local.ProfileLocalDto
import pl.wp.data.profile.remote.ProfileRemoteResult
import pl.wp.domain.base.mapper.MappingRequirements

internal class GetProfileLocalDto {
    fun toLocalDto(email: String, remoteResult: ProfileRemoteResult): ProfileLocalDto {
        return with(MappingRequirements) {
            ProfileLocalDto(
                email = email,
                firstName = remoteResult.data?.name.requireNotNull(),
                lastName = remoteResult.data?.surname.requireNotNull(),
                advUuid = remoteResult.data?.advertId.requireNotNull()
            )
        }
    }
}
