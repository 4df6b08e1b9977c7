/*
 * A search screen that only supplies its layout resource to the base activity.
 */
package pl.wp.pocztao2.ui.activity.search

import dagger.hilt.android.AndroidEntryPoint
import pl.wp.pocztao2.R

@AndroidEntryPoint
class ActivitySearch : Hilt_ActivitySearch() {

    override val layoutId: Int
        get() = R.layout.activity_search
}
