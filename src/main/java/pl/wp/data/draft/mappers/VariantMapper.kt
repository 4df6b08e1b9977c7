/*
 * Maps a draft variant to a string, with the when giving "new" for New.
 */
package pl.wp.data.draft.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.Draft

class VariantMapper : BaseMapper<Draft.Variant, String>() {
    override fun map(data: Draft.Variant): String =
        when (data) {
            is Draft.Variant.New -> "new"
        }
}
