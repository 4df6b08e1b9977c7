/*
 * Screen for toggling debug settings and copying identifiers: each of the four checkboxes pushes
 * two setting lambdas into the injected DebugModeViewModel, and two text views copy their text to
 * the clipboard. onCreate first folds the saved settings into the view model's state. It then
 * starts StateLoaderCoroutine and DebugStateObserver in the activity's MainScope, and only then
 * attaches the listeners. onDestroy cancels both the activity scope and the view model.
 */
package pl.wp.ads.debug.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import app.debugui.ApplyDebugSettingsLambda
import app.debugui.DebugModeViewModel
import app.debugui.DebugStateObserver
import app.debugui.SetIfaLambda
import app.debugui.SetKaflogLambda
import app.debugui.SetNoGameLambda
import app.debugui.SetRekstagingLambda
import app.debugui.SetSaveButtonLambda
import app.debugui.SetUpdateSettingsLambda
import app.debugui.SetWebViewDebugLambda
import app.debugui.SetWebViewLambda
import app.debugui.StateLoaderCoroutine
import app.di2.KoinHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pl.wp.ads.R

internal class DebugModeActivity : Activity(), CoroutineScope by MainScope() {

    /**
     * Resolved from the Koin container on first access, which happens in onCreate.
     */
    internal val viewModel: DebugModeViewModel by KoinHolder.koinApp.koin.inject()

    /**
     * findViewById runs on the first .value read and lazy keeps that result for the activity's
     * life, so no holder may be read before setContentView.
     */
    private fun lazyView(viewId: Int): Lazy<View> = lazy { findViewById<View>(viewId) }

    @JvmField internal val consentCheckBox = lazyView(R.id.consentCheckBox)
    @JvmField internal val trackingCheckBox = lazyView(R.id.trackingCheckBox)
    @JvmField internal val debugCheckBox = lazyView(R.id.debugCheckBox)
    @JvmField internal val logCheckBox = lazyView(R.id.logCheckBox)
    @JvmField internal val ifaText = lazyView(R.id.ifaText)
    @JvmField internal val statIdText = lazyView(R.id.statIdText)

    /**
     * Both lambdas go into a single updateSettings call carrying the new checked value, so
     * checking the box passes true to both and unchecking passes false to both.
     */
    private fun onConsentCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateSettings(SetWebViewLambda(isChecked), SetIfaLambda(isChecked))
    }

    private fun onTrackingCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateSettings(SetUpdateSettingsLambda(isChecked), SetWebViewDebugLambda(isChecked))
    }

    private fun onDebugCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateSettings(SetRekstagingLambda(isChecked), SetKaflogLambda(isChecked))
    }

    private fun onLogCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateSettings(SetSaveButtonLambda(isChecked), SetNoGameLambda(isChecked))
    }

    /**
     * Reads the text the view shows at click time, not a stored value.
     */
    private fun onIfaClick(view: View) {
        copyToClipboard((ifaText.value as TextView).text.toString(), label = "IFA")
    }

    private fun onStatIdClick(view: View) {
        copyToClipboard((statIdText.value as TextView).text.toString(), label = "Stat ID")
    }

    /**
     * The label is used both as the clip label and in the toast, e.g. "IFA" gives "IFA copied to
     * clipboard".
     */
    private fun copyToClipboard(text: String, label: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        Toast.makeText(this, "$label copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.debugModeActivityLayout)

        // apply the saved debug settings to the state and start the viewModel's own work
        viewModel.run {
            // Runs synchronously inside onCreate, while the launched coroutines only start after
            // it returns, so the loader and observer already see the saved settings in
            // state.value.
            state.value = ApplyDebugSettingsLambda(getSavedDebugSettings.loadSettings()).invoke(state.value)
            // this@run is the view model, but the job belongs to the activity's scope and is
            // therefore ended by cancel() in onDestroy.
            launch { StateLoaderCoroutine(this@run).load() }
        }

        // watch changes in viewmodel and update views accordingly
        launch {
            // The observer is handed the activity itself.
            DebugStateObserver(this@DebugModeActivity).observe()
        }

        // setup listeners to propagate clicks to the viewModel
        (consentCheckBox.value as CheckBox).setOnCheckedChangeListener(::onConsentCheckChanged)
        (trackingCheckBox.value as CheckBox).setOnCheckedChangeListener(::onTrackingCheckChanged)
        (debugCheckBox.value as CheckBox).setOnCheckedChangeListener(::onDebugCheckChanged)
        (logCheckBox.value as CheckBox).setOnCheckedChangeListener(::onLogCheckChanged)
        (ifaText.value as TextView).setOnClickListener(::onIfaClick)
        (statIdText.value as TextView).setOnClickListener(::onStatIdClick)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the MainScope ends every coroutine launched from this activity, including the
        // loader and the observer.
        cancel()
        viewModel.cancel()
    }
}
