/*
 * Builds a stored alias row from one remote alias entry and tags it with the owner address passed
 * in as email.
 */
package pl.wp.data.aliases.mappers

import pl.wp.data.aliases.local.AliasLocalDto
import pl.wp.data.aliases.remote.AliasesRemoteResult
import pl.wp.data.base.mapper.NullSafeMapperWithEmail
import pl.wp.domain.base.mapper.MappingRequirements

class AliasesRemoteResultToLocalDtoMapper : NullSafeMapperWithEmail<AliasesRemoteResult.Data, AliasLocalDto>() {

    override fun mapWithEmail(email: String, data: AliasesRemoteResult.Data) = with(MappingRequirements) {
        // Inside this block the bare email is the method parameter, because parameters take
        // precedence over receiver members, so the entry's own address needs this.email; name may
        // stay null.
        with(data.requireNotNull()) {
            AliasLocalDto(
                email = this.email.requireNotNull(),
                userEmail = email,
                name = name,
                isDefault = isDefault.requireNotNull()
            )
        }
    }
}
