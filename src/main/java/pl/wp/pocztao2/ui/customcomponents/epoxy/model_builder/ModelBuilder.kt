/*
 * Turns items of type T into Epoxy models; build casts untyped items, so a mismatched type fails.
 */
package pl.wp.pocztao2.ui.customcomponents.epoxy.model_builder

import com.airbnb.epoxy.EpoxyModel

abstract class ModelBuilder<in T: Any> {
    @Suppress("UNCHECKED_CAST")
    internal fun build(item: Any): EpoxyModel<*> {
        return buildModel(item as T)
    }

    abstract fun buildModel(item: T): EpoxyModel<*>
}
