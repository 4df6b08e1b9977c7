/*
 * Tests the viewBinding property delegate on an Activity and on a Fragment, using a hand-made
 * TextBinding. In the activity, the binding is expected to come from the single content view on
 * its first read and then be reused. In the fragment, it comes from the fragment's view and must
 * be rebuilt once that view is destroyed and created again.
 */
package dev.braletia.vbpd

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingDelegateTest {

    /**
     * A minimal ViewBinding whose root is the TextView it was made from, so a test can tell which
     * view a binding came from.
     */
    class TextBinding(private val root: TextView) : ViewBinding {
        override fun getRoot(): View = root
        companion object {
            /**
             * The cast makes bind throw ClassCastException for any view that is not a TextView.
             */
            fun bind(view: View) = TextBinding(view as TextView)
        }
    }

    class BoundActivity : Activity() {
        val binding by viewBinding(TextBinding::bind)
    }

    class BoundFragment : Fragment() {
        val binding by viewBinding(TextBinding::bind)
        /**
         * A bare TextView is the fragment's whole view, so TextBinding.bind receives exactly what
         * it can cast.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            TextView(inflater.context)
    }

    @Test
    fun activityBindingIsMadeFromTheContentViewOnceAndKept() {
        val activity = Robolectric.buildActivity(BoundActivity::class.java).setup().get()
        val text = TextView(activity)
        activity.setContentView(text)

        // The binding's root must be the view passed to setContentView, and a second read must
        // return the same binding object.
        assertSame(text, activity.binding.root)
        assertSame(activity.binding, activity.binding)

        val fresh = Robolectric.buildActivity(BoundActivity::class.java).setup().get()
        // A FrameLayout content view plus an added TextView leave the content root with two
        // children, so there is no single view to bind and reading binding is expected to throw
        // IllegalStateException.
        fresh.setContentView(FrameLayout(fresh))
        fresh.addContentView(TextView(fresh), FrameLayout.LayoutParams(0, 0))
        assertThrows(IllegalStateException::class.java) { fresh.binding }
    }

    @Test
    fun fragmentBindingIsDroppedWhenItsViewIsDestroyed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BoundFragment()
        // commitNow runs the transaction at once, so the fragment's view exists when binding is
        // read on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val first = fragment.binding
        assertSame(fragment.requireView(), first.root)
        assertSame(first, fragment.binding)

        // Detaching destroys the fragment's view and attaching creates a new one, each committed
        // at once, so the binding read afterwards should be built over the new view.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()

        val second = fragment.binding
        // A binding kept from the destroyed view would fail here, since the new read must be a
        // different object.
        assertNotSame(first, second)
        assertSame(fragment.requireView(), second.root)
    }
}
