/*
 * Picks a registered model builder by the item's runtime class and delegates model creation to it;
 * registering a class again replaces its builder.
 */
package pl.wp.pocztao2.ui.customcomponents.epoxy.model_builder

import com.airbnb.epoxy.EpoxyModel
import pl.wp.pocztao2.exceptions.ModelBuilderNotFoundException

abstract class ModelBuilders<MODEL : Any, MODEL_BUILDER : ModelBuilder<*>> {
    private val builders: MutableMap<Class<out MODEL>, MODEL_BUILDER> = linkedMapOf()

    fun <T : MODEL, R : MODEL_BUILDER> register(builder: R, itemClass: Class<T>) {
        builders[itemClass] = builder
    }

    @Suppress("UNCHECKED_CAST")
    fun buildModel(item: MODEL): EpoxyModel<*> {
        return findBuilder(item).build(item)
    }

    fun findBuilder(item: MODEL): MODEL_BUILDER {
        // The lookup uses the exact class, so a subclass of a registered type has no match and
        // throws ModelBuilderNotFoundException.
        return builders[item::class.java] ?: throw ModelBuilderNotFoundException()
    }
}
