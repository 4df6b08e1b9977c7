/*
 * Binds a Fragment lazily and drops that binding when the fragment's view is destroyed. The first
 * getValue builds the binding through the base class, then registers a callback on the fragment's
 * parent FragmentManager. When that manager reports a destroyed view for the same fragment
 * instance, clear() empties the cache and unregisters the callback, so the next access binds the
 * new view. fragmentManager and fragmentLifecycleCallback are set together and reset together.
 */
package dev.braletia.vbpd

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import dev.braletia.vbpd.internal.weakReference
import kotlin.reflect.KProperty

internal class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(viewBinder: (F) -> T) :
    LazyViewBindingProperty<F, T>(viewBinder) {

    private var fragmentManager: FragmentManager? = null
    private var fragmentLifecycleCallback: FragmentManager.FragmentLifecycleCallbacks? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        val result: T = super.getBinding(thisRef, property)
        registerLifecycleCallbackIfNeeded(thisRef)
        return result
    }

    override fun clear() {
        super.clear()
        fragmentLifecycleCallback?.let { fragmentManager?.unregisterFragmentLifecycleCallbacks(it) }
        fragmentManager = null
        fragmentLifecycleCallback = null
    }

    /**
     * Registers at most one callback until clear() clears it.
     */
    private fun registerLifecycleCallbackIfNeeded(fr: Fragment) {
        if (fragmentLifecycleCallback != null) {
            return
        }
        // parentFragmentManager throws if the fragment is not attached to a manager.
        val fm = fr.parentFragmentManager
        fragmentManager = fm

        val callback = VBFragmentLifecycleCallback(fr)
        // Passing false means only this manager's own fragments are reported, not nested child
        // fragments.
        fm.registerFragmentLifecycleCallbacks(callback, false)
        fragmentLifecycleCallback = callback
    }

    private inner class VBFragmentLifecycleCallback(fr: Fragment) : FragmentManager.FragmentLifecycleCallbacks() {
        /**
         * The manager keeps the callback, and the callback reaches the fragment only through a
         * weak reference.
         */
        private val fragment: Fragment? by fr.weakReference()

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            // Identity comparison; once the weak reference is cleared it yields null and never
            // matches.
            if (fragment === f) {
                this@FragmentViewBindingProperty.clear()
            }
        }
    }
}
