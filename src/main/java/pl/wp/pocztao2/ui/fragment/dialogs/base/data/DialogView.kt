/*
 * The kinds of view a dialog body can hold; plain text is the only kind.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.base.data

sealed class DialogView {

    data class NormalText(val text: CharSequence) : DialogView()
}
