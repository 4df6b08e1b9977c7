/*
 * Shows a native link's details in a fragment under a toolbar; the NativeLink travels as a
 * serializable intent extra written by IntentProvider and read lazily when onCreate builds the
 * fragment.
 */
package pl.wp.pocztao2.ui.adverts

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink
import pl.wp.pocztao2.utils.UtilsTransitions

private const val NATIVE_LINK_KEY = "NATIVE_LINK_KEY"

class NativeLinkDetailsActivity : AppCompatActivity() {

    private val nativeLink: NativeLink by createNativeLinkLazy()

    override fun onBackPressed() {
        super.onBackPressed()
        // The close transition is applied after super.onBackPressed, and the toolbar's up button
        // routes here as well, so both exits animate alike.
        UtilsTransitions.applyCloseTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.native_link_details_activity)

        setupToolbar()
        showDetailsFragment()
    }

    private fun showDetailsFragment() {
        // This runs on every onCreate, including recreation, so a restored fragment in the
        // container is replaced by a new one.
        NativeLinkDetailsFragment.InstanceProvider()
            .createFragment(nativeLink).let {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.native_link_details_fragment_container, it)
                    commit()
                }
            }
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.native_link_details_toolbar).let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun createNativeLinkLazy() = lazy {
        // The cast throws if the extra is missing or of another type, and it first runs during
        // onCreate through showDetailsFragment.
        intent.getSerializableExtra(NATIVE_LINK_KEY) as NativeLink
    }

    class IntentProvider {

        fun createIntent(context: Context, nativeLink: NativeLink) =
            Intent(context, NativeLinkDetailsActivity::class.java)
                .apply { putExtra(NATIVE_LINK_KEY, nativeLink) }
    }
}
