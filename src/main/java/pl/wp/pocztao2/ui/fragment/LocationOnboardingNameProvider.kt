/*
 * Yields the Java name of the given class as a key, for example "a.b.C" for class a.b.C.
 */
package pl.wp.pocztao2.ui.fragment

import kotlin.reflect.KClass

class LocationOnboardingNameProvider(
    private val viewModelClassInlined: KClass<*>
) : () -> String {
    override fun invoke(): String = viewModelClassInlined.java.name
}
