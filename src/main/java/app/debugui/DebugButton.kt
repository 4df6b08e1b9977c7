/*
 * Builds an Android button with the debug_button id, a drawable background and white "debug" text,
 * which starts DebugModeActivity when tapped.
 */
package app.debugui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import pl.wp.ads.R
import pl.wp.ads.debug.ui.DebugModeActivity

/**
 * The lint suppression covers the hard-coded "debug" label set below.
 */
@SuppressLint("SetTextI18n")
internal class DebugButton(context: Context) : Button(context) {
    init {
        this.id = R.id.debug_button
        this.background = ContextCompat.getDrawable(context, R.drawable.debug_button_background)
        this.text = "debug"
        this.setTextColor(context.getColor(android.R.color.white))
        // setPadding takes raw pixels, so this is 16 px on each side, not scaled by screen
        // density.
        this.setPadding(16, 16, 16, 16)
        this.setOnClickListener { view -> openDebugActivity(context, view) }
    }

    private companion object {
        private fun openDebugActivity(context: Context, view: View) {
            context.startActivity(Intent(context, DebugModeActivity::class.java))
        }
    }
}
