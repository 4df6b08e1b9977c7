/*
 * Creates a ViewCellsGenerator for a message list fragment and returns null when the fragment has
 * no activity. The fragment is passed both as itself and as the cell callback, so
 * FragmentMessageList must implement CellMessage.CellMailCallback.
 */
package pl.wp.pocztao2.ui.message.generator

import javax.inject.Inject
import pl.wp.pocztao2.ui.customcomponents.messagelist.CellMessageWebViewCacher
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList
import pl.wp.ui_shared.theme.AppColors

class ViewCellsGeneratorCreator @Inject constructor(
    private val viewCellsGeneratorFactory: ViewCellsGenerator.Factory,
) {
    fun createGenerator(
        fragmentMessageList: FragmentMessageList,
        cellMessageWebViewCacher: CellMessageWebViewCacher,
        appColors: AppColors,
    ) = fragmentMessageList.activity?.let {
        viewCellsGeneratorFactory.create(it, fragmentMessageList, fragmentMessageList, cellMessageWebViewCacher, appColors)
    }
}
