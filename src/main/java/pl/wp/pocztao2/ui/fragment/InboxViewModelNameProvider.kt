/*
 * Returns nameClass's JVM class name, used as the Inbox view model's lookup key.
 */
package pl.wp.pocztao2.ui.fragment

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class InboxViewModelNameProvider(private val nameClass: KClass<*>) : Lambda<String>(0),
    Function0<String> {
    override fun invoke(): String {
        return nameClass.java.name;
    }
}
