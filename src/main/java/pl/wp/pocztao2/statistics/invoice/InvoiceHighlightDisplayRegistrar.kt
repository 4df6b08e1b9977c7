package pl.wp.pocztao2.statistics.invoice

import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight
import pl.wp.pocztao2.statistics.StatsSender

/**
 * Collects the displays of invoice highlights and reports them on flush, when the screen stops
 * being in front. A highlight is reported once while the app runs; a display registered without
 * its highlight is reported each time.
 */
class InvoiceHighlightDisplayRegistrar(private val statsSender: StatsSender) {

    private val reportedHighlights = mutableSetOf<InvoiceHighlight>()
    private val pendingHighlights = mutableSetOf<InvoiceHighlight>()
    private var pendingDisplays = 0

    @Synchronized
    fun register(highlight: InvoiceHighlight) {
        if (highlight !in reportedHighlights) {
            pendingHighlights += highlight
        }
    }

    @Synchronized
    fun registerDisplay() {
        pendingDisplays++
    }

    @Synchronized
    fun flush() {
        repeat(pendingHighlights.size + pendingDisplays) {
            statsSender.sendEvent(HIGHLIGHT_IN_VIEWPORT)
        }
        reportedHighlights.addAll(pendingHighlights)
        pendingHighlights.clear()
        pendingDisplays = 0
    }

    private companion object {
        const val HIGHLIGHT_IN_VIEWPORT = "CustomStats.PaymentFlow.HIGHLIGHT_IN_VIEWPORT"
    }
}
