/*
 * Supplies a view model class's Java name as a key string.
 */
package pl.wp.pocztao2.ui.fragment

import kotlin.reflect.KClass

class ActivityViewModelClassName(
    private val viewModelClass: KClass<*>
) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}
