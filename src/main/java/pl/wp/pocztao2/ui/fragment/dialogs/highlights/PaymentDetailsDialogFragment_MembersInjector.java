/*
 * Each static method stores one service in the matching public field of the given fragment, with
 * no check, so a null argument leaves that field null; the fragment reads all four services.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights;

import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.daoframework.dao.highlight.HighlightsDao;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.statistics.invoice.InvoiceHighlightDisplayRegistrar;

/**
 * Writes the injected services straight into the fragment's fields. Those fields must stay
 * non-private for these assignments.
 */
public final class PaymentDetailsDialogFragment_MembersInjector {
    /**
     * Each call touches only its own field, so the order of the calls does not matter.
     */
    public static void injectHighlightsDao(
            PaymentDetailsDialogFragment instance, HighlightsDao highlightsDao) {
        instance.highlightsDao = highlightsDao;
    }

    public static void injectDisplayRegistrar(
            PaymentDetailsDialogFragment instance,
            InvoiceHighlightDisplayRegistrar displayRegistrar) {
        instance.displayRegistrar = displayRegistrar;
    }

    public static void injectStatsSender(
            PaymentDetailsDialogFragment instance, StatsSender statsSender) {
        instance.statsSender = statsSender;
    }

    public static void injectDownloadsDao(
            PaymentDetailsDialogFragment instance, IDownloadsDao downloadsDao) {
        instance.downloadsDao = downloadsDao;
    }
}
