package pl.wp.pocztao2.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

val Fragment.hostingActivity: FragmentActivity?
    get() {
        val activity = activity
        // Returns null unless the fragment is added, even while activity is set.
        return if (activity != null && isAdded) {
            activity
        } else {
            null // fragment detached from activity
        }
    }

// The call forms under which callers read hostingActivity.

@JvmName("hostingActivityOf")
fun Fragment.getHostingActivity(): FragmentActivity? = hostingActivity

@JvmName("hostingActivityOfFragment")
fun getHostingActivity(fragment: Fragment): FragmentActivity? = fragment.hostingActivity
