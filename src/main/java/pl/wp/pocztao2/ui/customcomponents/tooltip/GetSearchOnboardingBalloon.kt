/*
 * Builds the search introduction balloon around a Compose hint drawn in the app theme. The
 * balloon's arrow points down, and the balloon is tied to the activity's lifecycle. The hint's
 * close action dismisses the balloon, so every way of closing ends in the dismiss listener.
 * onCreated fires once the balloon has been initialized.
 */
package pl.wp.pocztao2.ui.customcomponents.tooltip

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import javax.inject.Inject
import pl.wp.pocztao2.ui.customcomponents.hint.SearchOnboardingHint
import pl.wp.ui_shared.theme.AppTheme

/**
 * The balloon over the search button that introduces the search; closing it, by its button or by a
 * touch outside, calls onDismiss.
 */
class GetSearchOnboardingBalloon @Inject constructor() {

    operator fun invoke(
        activity: ComponentActivity,
        onDismiss: () -> Unit,
        onCreated: () -> Unit,
    ): Balloon {
        // The variable is declared before it is assigned so the hint's close lambda can refer to
        // the balloon. The lambda only reads it when the user acts, which is after the assignment
        // below.
        lateinit var balloon: Balloon
        val content = ComposeView(activity).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent { AppTheme { SearchOnboardingHint(onDismiss = { balloon.dismiss() }) } }
        }
        balloon = Balloon.Builder(activity)
            .setLayout(content)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setLifecycleOwner(activity)
            .setDismissWhenTouchOutside(true)
            .setOnBalloonDismissListener { onDismiss() }
            .setOnBalloonInitializedListener { onCreated() }
            .build()
        return balloon
    }
}
