/*
 * A Mavericks state whose only field, empty, defaults to true.
 */
package pl.wp.pocztao2.ui.premium

import com.airbnb.mvrx.MavericksState

data class PurchaseConsumeState(
    val empty: Boolean = true
) : MavericksState
