/*
 * Base fragment that builds its view from a shared navigation layout. onCreateView puts the
 * subclass content layout into the content container, fills or clears the navigation slot, then
 * calls the two content hooks. Subclasses also get main-thread handler helpers and a
 * lifecycle-bound observer.
 */
package pl.wp.pocztao2.ui.fragment.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import pl.wp.tools.components.fragments.AXdFragment
import com.airbnb.mvrx.MvRxView
import pl.wp.pocztao2.R
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleObserver
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleOwner

abstract class FragmentBaseNavigation : AXdFragment(), MvRxView, IFragmentBaseNavigation, DisposableLifecycleOwner {

    /**
     * Left empty, so MvRx state changes redraw nothing here; subclasses that render state override
     * it.
     */
    override fun invalidate() {}

    /**
     * Runs postOnHandler, postOnHandlerDelayed and removeFromHandler on the main thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    var navigationContainer: FrameLayout? = null

    /**
     * Built at construction against this fragment's lifecycle and handed out through observer.
     */
    private val lifecycleObserver: DisposableLifecycleObserver = DisposableLifecycleObserver(this.lifecycle)

    override val observer: DisposableLifecycleObserver
        get() = lifecycleObserver

    fun postOnHandler(r: Runnable) = handler.post(r)

    fun postOnHandlerDelayed(r: Runnable, delayMillis: Long) = handler.postDelayed(r, delayMillis)

    fun removeFromHandler(r: Runnable) = handler.removeCallbacks(r)

    open fun refreshData(
        isDataUpdatedFromWs: Boolean, isPullToRefresh: Boolean
    ) = Unit

    /**
     * The content layout put in the navigation layout's container: by default the one that the
     * subclass names as its navigation type.
     */
    open val layoutId: Int
        get() = navigationType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_base_navigation, container, false)
        // Inflated with no parent and attached by hand below, so it ends up inside the content
        // container rather than the fragment's container.
        val contentView = inflater.inflate(layoutId, null)

        contentView?.let {
            view.findViewById<ViewGroup>(R.id.fragment_base_container_fragment).addView(contentView)
        }

        // Runs before the hooks so they already see navigationContainer set; both hooks run
        // synchronously, before the view is returned to the framework.
        setupNavigationComponent(view)
        onContentViewCreated(contentView)
        onContentViewLaidOut(contentView)

        return view
    }

    open fun onContentViewCreated(fragmentView: View?) = Unit

    open fun onContentViewLaidOut(fragmentView: View?) = Unit

    fun setupNavigationComponent(view: View) {
        navigationContainer = view.findViewById(R.id.fragment_base_container_navigation_component)

        // A returned view must not have a parent yet, since addView throws otherwise; with no
        // component, the container is emptied.
        if (getNavigationComponent() != null) {
            navigationContainer?.addView(getNavigationComponent())
        } else {
            navigationContainer?.removeAllViews()
        }
    }
}
