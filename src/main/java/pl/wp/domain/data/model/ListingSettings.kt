/*
 * Holds the selected binder mode id and the state of classic binders.
 */
package pl.wp.domain.data.model

data class ListingSettings(
    val selectedBinderModeId: BindersModeId,
    val classicBindersState: List<BindersMode.Classic.BinderState>,
)
