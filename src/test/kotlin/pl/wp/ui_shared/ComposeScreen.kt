/*
 * Tests build a ComposeScreen around their content, then read texts and click through the
 * semantics trees. Each click runs the main looper, so recompositions and newly shown dialogs
 * settle before the next lookup. Every lookup rebuilds the node list from the current roots, so a
 * dialog opened by one click is found by the next.
 */
package pl.wp.ui_shared

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import pl.wp.ui_shared.theme.AppTheme

/**
 * Renders content in a ComponentActivity under the app's theme and reaches it through the
 * semantics of every Compose root on screen (the activity's and those of shown dialogs).
 */
class ComposeScreen(content: @Composable () -> Unit) {
    /**
     * setup() takes the activity through create, start and resume, so setContent has a live window
     * to attach to.
     */
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    init {
        activity.setContent { AppTheme(darkTheme = false) { content() } }
        // Runs pending main-looper work, so the first composition is finished before the
        // constructor returns.
        idle()
    }

    fun idle() = ShadowLooper.idleMainLooper()

    private fun roots(): List<ViewRootForTest> {
        // Each shown dialog has its own window, so its decor view is searched alongside the
        // activity's.
        val views = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }
        return views.flatMap { it.composeRoots() }
    }

    /**
     * A depth-first search that stops at the first ViewRootForTest on each branch and does not
     * look for further roots beneath it.
     */
    private fun View.composeRoots(): List<ViewRootForTest> = when {
        this is ViewRootForTest -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

    private fun nodes() = roots().flatMap { it.semanticsOwner.rootSemanticsNode.flatten() }

    /**
     * Both the displayed text and the content description count as a node's texts, so a node can
     * be clicked by its description.
     */
    private fun SemanticsNode.texts() =
        (config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }) +
            config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Clicks the clickable node that shows [text]. */
    fun click(text: String) {
        // Takes the first match in tree order. first throws NoSuchElementException when no
        // clickable node shows that text.
        val node = nodes().first { text in it.texts() && it.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idles after the action, so its effects appear in the next lookup.
        idle()
    }
}
