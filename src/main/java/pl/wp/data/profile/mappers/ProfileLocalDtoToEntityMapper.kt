/*
 * Turns a stored profile into the domain Profile and wraps advUuid in AdvertId. The email key is
 * dropped, since Profile holds only the names and the advert id.
 */
package pl.wp.data.profile.mappers

import pl.wp.data.profile.local.ProfileLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.AdvertId
import pl.wp.domain.data.model.Profile

internal class ProfileLocalDtoToEntityMapper : BaseMapper<ProfileLocalDto, Profile>() {

    override fun map(data: ProfileLocalDto): Profile {
        return Profile(
            firstName = data.firstName,
            lastName = data.lastName,
            advertId = AdvertId(data.advUuid)
        )
    }
}
