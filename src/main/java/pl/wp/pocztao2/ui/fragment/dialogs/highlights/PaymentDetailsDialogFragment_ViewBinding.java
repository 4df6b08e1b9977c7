/*
 * Connects the fragment to the inflated sheet layout: the constructor finds each required view by
 * id, stores it in the fragment's matching field and attaches click listeners that call the
 * fragment's click methods. ButterKnife.bind in setupContent creates this object. The five clicked
 * views are also kept here so that unbind can detach their listeners, and unbind can succeed only
 * once.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class PaymentDetailsDialogFragment_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can clear their listeners; a null setPaidClickView marks the binding as
     * cleared.
     */
    public View setPaidClickView;
    public View aboutPaymentClickView;
    public View aboutSecurityClickView;
    public View invoiceDetailsClickView;
    public View payClickView;

    /**
     * A view missing from the layout makes the lookup throw, with the quoted text naming the field
     * or method. Each click passes through a debouncing listener, so a second tap in quick
     * succession is not delivered.
     */
    public PaymentDetailsDialogFragment_ViewBinding(final PaymentDetailsDialogFragment target, View source) {
        target.paymentReceiver = Utils.findRequiredViewAsType(source, R.id.payment_highlight_details_payment_receiver_textview, "field 'paymentReceiver'", TextView.class);
        target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.payment_highlight_details_invoice_number_textview, "field 'invoiceNumber'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.payment_highlight_details_invoice_amount_textview, "field 'amount'", TextView.class);
        target.dateOfPayment = Utils.findRequiredViewAsType(source, R.id.payment_highlight_details_invoice_date_of_payment_textview, "field 'dateOfPayment'", TextView.class);
        target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.payment_highlight_details_invoice_status_textview, "field 'paymentStatus'", TextView.class);
        target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.payment_highlight_details_payment_price_textview, "field 'paymentPrice'", TextView.class);
        target.totalAmount = Utils.findRequiredViewAsType(source, R.id.payment_highlight_details_total_amount_price_textview, "field 'totalAmount'", TextView.class);
        // The set-paid view is both a field and a click target, so it is looked up once and then
        // cast to TextView.
        View setPaidView = Utils.findRequiredView(source, R.id.payment_highlight_details_set_paid_btn, "field 'setPaidButton' and method 'onSetPaidClick'");
        target.setPaidButton = Utils.castView(setPaidView, R.id.payment_highlight_details_set_paid_btn, "field 'setPaidButton'", TextView.class);
        setPaidClickView = setPaidView;
        setPaidView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onSetPaidClick();
            }
        });
        View aboutPaymentView = Utils.findRequiredView(source, R.id.payment_highlight_details_about_payment_container, "field 'aboutPayment' and method 'onAboutPaymentClick'");
        target.aboutPayment = aboutPaymentView;
        aboutPaymentClickView = aboutPaymentView;
        aboutPaymentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onAboutPaymentClick();
            }
        });
        View aboutSecurityView = Utils.findRequiredView(source, R.id.payment_highlight_details_about_security_container, "field 'aboutSecurity' and method 'onAboutSecurityClick'");
        target.aboutSecurity = aboutSecurityView;
        aboutSecurityClickView = aboutSecurityView;
        aboutSecurityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onAboutSecurityClick();
            }
        });
        View invoiceDetailsView = Utils.findRequiredView(source, R.id.payment_highlight_details_invoice_details_container, "field 'invoiceDetails' and method 'onShowInvoiceDetailsClick'");
        target.invoiceDetails = invoiceDetailsView;
        invoiceDetailsClickView = invoiceDetailsView;
        invoiceDetailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onShowInvoiceDetailsClick();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.payment_highlight_menu_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarShadow = Utils.findRequiredView(source, R.id.payment_highlight_sheet_content_toolbar_shadow, "field 'toolbarShadow'");
        // The pay button has no field; only its listener and the reference needed to unbind it are
        // kept.
        View payActionButton = Utils.findRequiredView(source, R.id.payment_highlight_sheet_content_pay_btn, "method 'onPayClick'");
        payClickView = payActionButton;
        payActionButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onPayClick();
            }
        });
    }

    @CallSuper
    @Override public void unbind() {
        // A second unbind fails here before it can touch the cleared references.
        if (setPaidClickView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Removing the listeners stops the views from calling into the fragment; the fragment's
        // own view fields keep their values.
        setPaidClickView.setOnClickListener(null);
        setPaidClickView = null;
        aboutPaymentClickView.setOnClickListener(null);
        aboutPaymentClickView = null;
        aboutSecurityClickView.setOnClickListener(null);
        aboutSecurityClickView = null;
        invoiceDetailsClickView.setOnClickListener(null);
        invoiceDetailsClickView = null;
        payClickView.setOnClickListener(null);
        payClickView = null;
    }
}
