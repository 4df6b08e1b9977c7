/*
 * Once the owner is created, every theme mode emitted by ObserveThemeMode is turned into an
 * AppCompatDelegate night-mode constant and applied to the app. This keeps happening until the
 * owner is destroyed.
 */
package pl.wp.pocztao2.commons.lifecycle

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.wp.domain.data.model.ThemeMode
import pl.wp.domain.feature.settings.ObserveThemeMode

/**
 * Registered on the process lifecycle: from its creation on, the stored theme mode sets the app's
 * night mode.
 */
class ThemeLifecycleObserver @Inject constructor(
    private val observeThemeMode: ObserveThemeMode,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // The coroutine belongs to the owner's lifecycleScope, which is cancelled on destroy and
        // ends the collection.
        owner.lifecycleScope.launch {
            observeThemeMode().collect { AppCompatDelegate.setDefaultNightMode(it.toNightMode()) }
        }
    }

    /**
     * The when is an expression over the enum, so a new ThemeMode constant won't compile until it
     * gets a mapping here.
     */
    private fun ThemeMode.toNightMode() = when (this) {
        ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        ThemeMode.AUTO -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}
