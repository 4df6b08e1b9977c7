/*
 * Robolectric tests of the list components: a vertical list filled from a data provider, a
 * horizontal list built through a cell element, and the logging done when an element's view is
 * missing or has the wrong type. Each test builds its views in code and then forces a measure and
 * layout pass with layOut before it reads child texts or positions. TextCell gives rows of a fixed
 * width, so child offsets and tap positions can be worked out in advance.
 */
package pl.wp.tools

import android.app.Activity
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import pl.wp.scriptorium.Scriptorium
import pl.wp.scriptorium.scribes.base.LogScribe
import pl.wp.tools.components.IListDataProvider
import pl.wp.tools.components.IRefreshable
import pl.wp.tools.components.XdList
import pl.wp.tools.components.XdListHorizontal
import pl.wp.tools.components.cells.ACell
import pl.wp.tools.components.elements.CellElementListHorizontal
import pl.wp.tools.components.elements.CellElementText

@RunWith(RobolectricTestRunner::class)
class XdListTest {

    /**
     * JUnit creates a fresh test instance for each test method, so each test gets its own set-up
     * activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    /** A cell whose row is one TextView of the given width, built in code instead of inflated. */
    private class TextCell(text: String, val width: Int = 100) : ACell() {
        // The element targets android.R.id.text1, the id createView gives its TextView, so binding
        // finds the view it has to fill.
        init { addElements(CellElementText(android.R.id.text1, text)) }
        override fun getType() = 1
        override fun createView(inflater: LayoutInflater, refreshable: IRefreshable, parent: ViewGroup): View {
            val row = LinearLayout(parent.context)
            // The fixed width puts the horizontal list's children at 0, 100 and 200.
            row.addView(TextView(parent.context).apply { id = android.R.id.text1 }, width, 40)
            // Without this binding the TextView would stay empty, because the row is built by hand
            // rather than inflated.
            bindView(row, inflater, refreshable)
            return row
        }
    }

    private fun View.layOut(width: Int, height: Int) {
        // EXACTLY specs make the view take exactly width by height, whatever its content asks for.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    /**
     * The !! fails the test if any child lacks a text1 view.
     */
    private fun ViewGroup.texts() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(android.R.id.text1)!!.text.toString() }

    @Test
    fun listShowsTheProvidersCellsAndRebindsRowsOnReload() {
        var cells = listOf(TextCell("first"), TextCell("second"))
        // The provider lambda reads the variable cells on every call, so reassigning cells and
        // calling reload shows the new list.
        val list = XdList(activity, inflater, IListDataProvider { cells })
        list.reload()
        list.layOut(400, 800)
        assertEquals(listOf("first", "second"), list.texts())
        // Kept so the test can later check that the adapter reuses this row.
        val recycledRow = list.getChildAt(0)

        cells = listOf(TextCell("third"))
        list.reload()
        list.layOut(400, 800)

        assertEquals(listOf("third"), list.texts())
        // A row of the same cell type is bound again rather than rebuilt.
        assertSame(recycledRow, list.adapter.getView(0, recycledRow, list))
        // The reused row now shows the new cell's text, which shows it was bound again.
        assertEquals("third", recycledRow.findViewById<TextView>(android.R.id.text1)!!.text.toString())
    }

    @Test
    fun horizontalListLaysCellsInARowAndReportsTheTappedOne() {
        val parent = FrameLayout(activity)
        // Id 42 matches the id given to the element below, which finds the list inside parent
        // through that id.
        parent.addView(XdListHorizontal(activity, null).apply { id = 42 })
        val clicked = mutableListOf<Int>()
        val element = CellElementListHorizontal(42, { listOf(TextCell("a"), TextCell("b"), TextCell("c")) },
            AdapterView.OnItemClickListener { _, _, position, _ -> clicked += position }, null)

        // render looks up the view with id 42 inside parent and fills it with the provider's three
        // cells.
        val list = element.render(parent, null) as XdListHorizontal
        // At 250 wide with 100-wide cells, the third child starts at 200 and is only half visible.
        list.layOut(250, 40)

        assertEquals(listOf(0, 100, 200), (0 until list.childCount).map { list.getChildAt(it).left })
        val time = SystemClock.uptimeMillis()
        // x = 150 falls inside the second cell (100 to 200), so the listener gets position 1.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 150f, 10f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 150f, 10f, 0))
        assertEquals(listOf(1), clicked)

        // The assert below expects -50: the content is 300 wide and the view 250, so the 500
        // requested stops at 50.
        list.scrollBy(500)
        list.layOut(250, 40)
        assertEquals(-50, list.getChildAt(0).left)
    }

    @Test
    fun elementsLogAMissingOrWrongView() {
        val logged = mutableListOf<String>()
        // This scribe records each log call as its level letter, its tag and, for errors, the
        // throwable's simple class name.
        Scriptorium.register(object : LogScribe {
            override fun logDebug(tag: String?, message: String?, throwable: Throwable?) { logged += "D $tag" }
            override fun logError(tag: String?, message: String?, throwable: Throwable?) { logged += "E $tag ${throwable?.javaClass?.simpleName}" }
        })
        val row = LinearLayout(activity).apply { addView(View(activity).apply { id = 7 }) }

        // View 7 is a plain View, not a TextView, so the element logs a ClassCastException as an
        // error and returns null.
        assertNull(CellElementText(7, "x").render(row, null))
        // No view has id 8, so this case logs at debug level only and also returns null.
        assertNull(CellElementText(8, "x").render(row, null))

        assertEquals(listOf("E ICellElement ClassCastException", "D ICellElement"), logged)
    }
}
