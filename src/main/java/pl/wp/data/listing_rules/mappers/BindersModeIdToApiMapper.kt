/*
 * Converts a BindersModeId into the lowercase mode name, classic or simplified, sent to the API.
 */
package pl.wp.data.listing_rules.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.BindersModeId

internal class BindersModeIdToApiMapper : BaseMapper<BindersModeId, String>() {
    override fun map(data: BindersModeId): String {
        return when (data) {
            BindersModeId.CLASSIC -> "classic"
            BindersModeId.SIMPLIFIED -> "simplified"
        }
    }
}
