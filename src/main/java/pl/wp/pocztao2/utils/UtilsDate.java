/*
 * Turns an invoice's payment timestamp into a day, full month name and year string in the device
 * locale.
 */
package pl.wp.pocztao2.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;

public final class UtilsDate {

  public static String formatPaymentDate(InvoiceHighlight invoiceHighlight) {
    // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
    // formatter uses the default time zone and locale.
    SimpleDateFormat sdf = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());

    // Payment date is given in seconds, Date expects milliseconds.
    return sdf.format(new Date(1000L * invoiceHighlight.getPaymentDate()));
  }
}
