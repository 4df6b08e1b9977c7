package pl.wp.pocztao2.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.commons.clock.ClockImpl;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;
import pl.wp.pocztao2.data.model.pojo.highlights.PaymentData;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.InvoiceHighlightConversationExtra;
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.utils.InvoiceHighlightPaymentStatusTextGenerator;
import pl.wp.scriptorium.ScriptoriumExtensions;

import retrofit2.Response;

/**
 * Utility methods for highlight
 */
public abstract class UtilsHighlight {

    /**
     * @param receiveDate fire time as epoch timestamp in seconds
     * @param duration    duration in seconds
     * @return whole hours left until receiveDate + duration, capped at 72
     */
    public static int getRemainingHours(long receiveDate, long duration) {

        // The sum of two longs can overflow, which the negative check below catches.
        long fireTime = receiveDate + duration;
        long now = (System.currentTimeMillis() / 1000);

        // A non-positive duration returns 0 whatever receiveDate is.
        if (duration <= 0) {
            return 0;
        }

        // overflowed sum is treated as the maximum
        if (fireTime < 0) {
            return 72;
        }

        if (now >= fireTime) {
            return 0;
        } else {

            // Examples: 5000 s left gives floor(1.39) = 1 hour, and 300000 s left gives 83 hours,
            // capped to 72.
            return (int) Math.min(72.0,
                    Math.floor((fireTime - now) / 3600f));
        }
    }


    /**
     * Extracts payment data from given response
     *
     * @param response API data with payment details
     * @param advUuid uuid of campaign
     * @return transformed payment data
     */
    public static PaymentData buildPaymentData(Response<JsonObject> response, String advUuid)  {
        // These defaults are returned whenever parsing fails partway.
        String paymentFormData="", paymentFormAction= "https://payments.example/pay_direct";
        try {
            // A null body throws here. The catch below logs it and both defaults are returned.
            JsonObject source = response.body();
            StringBuilder paramBuilder = new StringBuilder();

            for (String key : source.keySet()) {
                // Every field, including "gateway", becomes a key=value pair. For example,
                // {"a":"1","gateway":"g"} starts the form data with "a=1&gateway=g&". A
                // non-primitive value makes getAsString throw, and the form data then stays empty.
                paramBuilder.append(key).append('=').append(source.get(key).getAsString()).append('&');
            }
            // An empty body yields empty form data with no callback parameters.
            if (paramBuilder.length() > 0) {
                paramBuilder.append("positive_url=")
                        .append("https://mail-service.example/success")
                        .append("&neutral_url=")
                        .append("https://mail-service.example/")
                        .append("&negative_url=")
                        .append("https://mail-service.example/failure")
                        .append("&poczta_ui=")
                        .append("app_android");
                if (advUuid!=null){
                    paramBuilder.append("&adv_uuid=").append(advUuid);
                }

                paymentFormData=paramBuilder.toString();
            }

            if (source.has("gateway")) {
                paymentFormAction = source.get("gateway").getAsString();
            } else {
                // The form data assigned above is kept. The exception is only logged, and the
                // action keeps its default.
                throw new IllegalStateException("Field \"gateway\" is missing!");
            }

        }catch (Exception e){
            ScriptoriumExtensions.logThrowableWithTag(e,"UtilsHighlight");
        }

        return new PaymentData(paymentFormData, paymentFormAction);
    }

    /**
     * Shows the payment status of the invoice highlight on the text view, hides the view on failure
     *
     * @param context   android context
     * @param highlight data with highlight for payment data
     * @param textView  view presenting the payment status
     */
    public static void applyPaymentStatusText(Context context,
                                              InvoiceHighlight highlight, TextView textView) {
        // With a null view or highlight, the method returns without touching the view.
        if (textView == null || highlight == null) {
            return;
        }

        if (context==null){
            return;
        }

        try{

            // The generator receives the application context. The context argument is only
            // null-checked.
            InvoiceHighlightPaymentStatusTextGenerator invoiceHighlightPaymentStatusTextGenerator =
                    new InvoiceHighlightPaymentStatusTextGenerator(ApplicationPoczta.getContext(), new ClockImpl());

            InvoiceHighlightConversationExtra.PaymentStatusText paymentStatusText =
                    invoiceHighlightPaymentStatusTextGenerator.buildPaymentStatusText(highlight);

            textView.setTypeface(paymentStatusText.getTypeface());
            textView.setText(paymentStatusText.getText());
            textView.setAllCaps(paymentStatusText.getUpperCased());
            textView.setTextColor(paymentStatusText.getColor());
            textView.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e,"UtilsHighlight");
            // INVISIBLE keeps the view's layout space, unlike GONE.
            textView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Whole days left until receiveDate + duration (both in seconds), as getRemainingHours counts
     * hours; 0 when there is no limit or it has passed.
     */
    public static int getDaysLeft(long receiveDate, long duration) {
        long fireTime = receiveDate + duration;
        long now = (System.currentTimeMillis() / 1000);

        if (duration <= 0 || now >= fireTime) {
            return 0;
        }
        return (int) ((fireTime - now) / (24 * 3600));
    }

    public static void bindStatus(Context context, InvoiceHighlight highlight, TextView textView) {
        applyPaymentStatusText(context, highlight, textView);
    }
}
