/*
 * Turns a stored alias into the domain Alias: email and the default flag go through
 * requireNotNull, while a null name becomes an empty string.
 */
package pl.wp.data.aliases.mappers

import pl.wp.data.aliases.local.AliasLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.Alias

class AliasLocalDtoToEntityMapper : BaseMapper<AliasLocalDto, Alias>() {

    override fun map(data: AliasLocalDto) = with(MappingRequirements) {
        Alias(
            email = data.email.requireNotNull(),
            name = data.name.orEmpty(),
            isDefault = data.isDefault.requireNotNull()
        )
    }
}
