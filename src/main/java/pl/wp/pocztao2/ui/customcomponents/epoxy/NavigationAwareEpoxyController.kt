/*
 * Base typed Epoxy controller that wraps every built model list between a toolbar spacer and a
 * bottom navigation spacer. Both spacer instances are made once in init with fixed string ids and
 * reused on each build. The nested abstract models only fix their holder types.
 */
package pl.wp.pocztao2.ui.customcomponents.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.TypedEpoxyController
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.KotlinEpoxyHolder

abstract class NavigationAwareEpoxyController<T> : TypedEpoxyController<T>() {

    private val toolbarSpacingId = "TOOLBAR_SPACING"
    private val bottomSpacingId = "BOTTOM_SPACING"

    init {
        val topSpacer = `NavigationAwareEpoxyController$ToolbarSpacingModel_`().apply { id(toolbarSpacingId) }
        val bottomSpacer = `NavigationAwareEpoxyController$BottomNavigationSpacingModel_`().apply { id(bottomSpacingId) }
        // Puts the toolbar spacer before and the bottom navigation spacer after every built model list
        addInterceptor { models ->
            models.add(0, topSpacer)
            // Appending after the insert at index 0 means an empty list still gets both spacers.
            models.add(bottomSpacer)
        }
    }

    abstract class ToolbarSpacingModel : EpoxyModelWithHolder<ToolbarSpacingModel.Holder>() {

        class Holder : KotlinEpoxyHolder()
    }

    abstract class BottomNavigationSpacingModel : EpoxyModelWithHolder<BottomNavigationSpacingModel.Holder>() {

        class Holder : KotlinEpoxyHolder()
    }
}
