/*
 * Gives Epoxy holders view properties that are resolved lazily: bindView stores the root view, and
 * each property declared with bind(id) looks up its view under that root on first read, then
 * caches it for later reads.
 */
package pl.wp.pocztao2.ui.customcomponents.epoxy.holder

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {

    var itemView: View? = null
        private set

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }

    /**
     * Read such properties only after bindView; before that itemView is null and the lookup
     * throws, naming the missing ID and property.
     */
    protected fun <V : View?> bind(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> {
        return Lazy { holder: KotlinEpoxyHolder, prop: KProperty<*> ->
            holder.itemView?.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${prop.name}' not found.")
        }
    }

    private class Lazy<out V>(private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V) : ReadOnlyProperty<KotlinEpoxyHolder, V> {

        // Holds EMPTY until the view has been looked up once
        private var value: Any? = EMPTY

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
            if (value == EMPTY) {
                value = initializer(thisRef, property)
            }
            return value as V
        }

        private object EMPTY
    }
}
