/*
 * Abstract base type for highlight dialogs; it extends RxBottomSheetDialogFragment and adds no
 * members.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights

import pl.wp.pocztao2.ui.fragment.base.RxBottomSheetDialogFragment

abstract class HighlightDialog : RxBottomSheetDialogFragment()
