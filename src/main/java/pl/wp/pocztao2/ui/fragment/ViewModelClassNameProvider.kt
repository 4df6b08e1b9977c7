/*
 * Turns a class into its Java name for use as a key string.
 */
package pl.wp.pocztao2.ui.fragment

import kotlin.reflect.KClass

class ViewModelClassNameProvider(
    private val viewModelClass: KClass<*>
) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}
