/*
 * Converts one domain classic binder entry into screen state. It translates the identifier through
 * BinderIdentifierEntityToStateMapper and copies the enabled flag unchanged.
 */
package pl.wp.pocztao2.ui.settings.binders.mapper

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.BindersMode.Classic.BinderState
import pl.wp.pocztao2.ui.settings.binders.BindersState.Settings.ClassicBinderState

class ClassicBinderEntityToStateMapper(
    private val binderIdentifierEntityToStateMapper: BinderIdentifierEntityToStateMapper
) : BaseMapper<BinderState, ClassicBinderState>() {
    override fun map(data: BinderState): ClassicBinderState {
        return ClassicBinderState(
            id = binderIdentifierEntityToStateMapper.map(data.id),
            enabled = data.enabled
        )
    }
}
