/*
 * Runs an invoice payment inside a WebView and reports the outcome to the caller as the activity
 * result. createIntent packs the payment content and the invoice, as JSON, into extras.
 * onPostNavigationSetup unpacks them, installs the WebView callbacks and asks HighlightsDao for
 * payment data, whose gateway URL and body are then POSTed into the WebView. Page loads are
 * tracked as statistics events, and reaching the success, failure or bare purchase URL sets result
 * code 10, 11 or 12 with the payment content and finishes. Back steps through WebView history,
 * then asks for confirmation before closing.
 */
package pl.wp.pocztao2.ui.activity.highlights;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.daoframework.dao.highlight.HighlightsDao;
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.GetHighlightPaymentDataRequest;
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.SetHighlightPaidRequest;
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.GetHighlightPaymentDataResponse;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;
import pl.wp.pocztao2.data.model.pojo.highlights.PaymentData;
import pl.wp.pocztao2.databinding.ActivityPaymentBinding;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.ui.fragment.dialogs.BaseAlertDialogFragment;
import pl.wp.pocztao2.ui.fragment.dialogs.DialogClickListener;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.scriptorium.ScriptoriumExtensions;

public class ActivityPayment extends Hilt_ActivityPayment implements DialogClickListener {

    /**
     * Result codes handed to setResult in place of the standard RESULT_ constants;
     * EVENT_PAYMENT_FAILURE also tags the dismiss dialog so onPositiveClick can recognise it.
     */
    private static final int EVENT_PAYMENT_SUCCESS = 10;
    private static final int EVENT_PAYMENT_FAILURE = 11;
    private static final int EVENT_PAYMENT_CANCEL = 12;

    /**
     * Passed to postDelayedOnHandler when closing after the dismiss dialog is confirmed.
     */
    private static final int DELAY_BEFORE_CLOSE = 10;
    /**
     * Matched exactly to mean cancel, whereas the SUCCESS and FAILURE URLs are matched as
     * prefixes.
     */
    private static final String MY_PURCHASE_URL = "https://mail.example/";
    private static final String MY_PURCHASE_URL_SUCCESS = "https://mail.example/success";
    private static final String MY_PURCHASE_URL_FAILURE = "https://mail.example/failure";
    /**
     * Opaque to this activity: it is only carried from the launching intent back into every result
     * intent.
     */
    public String paymentContent = "";
    public InvoiceHighlight invoiceHighlight;

    public HighlightsDao highlightsDao;

    public StatsSender statsSender;

    //UI
    public Toolbar toolbar;
    public WebView webView;
    public View loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    /**
     * The extras that onPostNavigationSetup reads: the content handed back with the result and the
     * invoice as JSON.
     */
    public static Intent createIntent(Context context, String paymentContent, InvoiceHighlight invoiceHighlight) {
        return new Intent(context, ActivityPayment.class)
                .putExtra("paymentContent", paymentContent)
                .putExtra("invoiceHighlightKey", new Gson().toJson(invoiceHighlight));
    }

    @Override
    public void onPreNavigationSetup() {
        ActivityPaymentBinding binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar.toolbar;
        loadingView = binding.progressWheel;
        webView = binding.paymentWebView;

        setupToolbar();
    }

    @Override
    public void onPostNavigationSetup() {
        if (getIntent() != null) {
            paymentContent = getIntent().getStringExtra("paymentContent");
            Gson gson = new Gson();
            invoiceHighlight = gson.fromJson(getIntent().getStringExtra("invoiceHighlightKey"), InvoiceHighlight.class);
        }
        // With missing extras the error is only logged: no WebView callbacks are set, no request
        // is made, and the loading view stays up.
        if (Utils.isNullOrEmpty(paymentContent) || invoiceHighlight == null)
            ScriptoriumExtensions.logThrowableWithTag(new NullPointerException("content or invoiceHighlight is null!!!"), this);
        else {
            // Callbacks go in before the request, so they are in place by the time the payment
            // page loads.
            setupWebView(); //Here we set callbacks
            // On the main thread, every response first passes onPaymentDataError, which shows an
            // error only when the response carries one. filter then lets only error-free responses
            // reach onPaymentDataSuccess, while a failed stream is logged by onPaymentError.
            Disposable disposable = highlightsDao.getHighlightPaymentData(new GetHighlightPaymentDataRequest(invoiceHighlight))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::onPaymentDataError) //We listen for errors here
                    .filter(getHighlightPaymentDataResponse -> getHighlightPaymentDataResponse.getError() == null)   //We only continue if no errors
                    .subscribe(this::onPaymentDataSuccess, this::onPaymentError);   //Here we handle successfull response and error outside the request
            addDisposable(disposable); }
    }

    public final void onPaymentDataError(GetHighlightPaymentDataResponse getHighlightPaymentDataResponse) {
        if (getHighlightPaymentDataResponse.getError() != null) {
            UtilsUI.showError(getHighlightPaymentDataResponse.getError(), this, true); } }

    public final void onPaymentDataSuccess(GetHighlightPaymentDataResponse getHighlightPaymentDataResponse) {
        // Loading is posted through postOnHandler rather than run inside the subscriber.
        postOnHandler(() -> onPaymentDataReceived(getHighlightPaymentDataResponse)); }

    public final void onPaymentDataReceived(GetHighlightPaymentDataResponse getHighlightPaymentDataResponse) {
        loadPaymentPage(getHighlightPaymentDataResponse.getPaymentData()); }

    public final void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the first finished page swaps the loader for the WebView; later pages find
                // the loader already gone and change nothing.
                if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Checks run in order and the first match wins; e.g. a URL containing
                // "/singles/new" counts as adding a card, while "/singles?id=1" counts as the
                // payment summary. URLs that match none send nothing.
                if(url.contains("/show_pay_options")){
                    statsSender.sendEvent("CustomStats.PaymentFlow.PAY_OPTIONS");
                } else if(url.contains("/singles/new") || url.contains("/profiles/new")){
                    statsSender.sendEvent("CustomStats.PaymentFlow.CLICK_NEXT_WHEN_ADDING_PAYMENT_CARD");
                } else if (url.contains("/singles?") || url.contains("/profiles?") || url.contains("/transfers?")){
                    statsSender.sendEvent("CustomStats.PaymentFlow.PAYMENT_SUMMARY");
                } else if (url.contains("/error")){
                    statsSender.sendEvent("CustomStats.PaymentFlow.PAYMENT_ERROR");
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Success and failure are prefix matches, so anything after those URLs still
                // counts; every result intent carries paymentContent back.
                if (url.startsWith(MY_PURCHASE_URL_SUCCESS)) {
                    markHighlightPaid();
                    setResult(EVENT_PAYMENT_SUCCESS, new Intent().putExtra("paymentContent", paymentContent));
                    finish();
                } else if (url.startsWith(MY_PURCHASE_URL_FAILURE)) {
                    setResult(EVENT_PAYMENT_FAILURE, new Intent().putExtra("paymentContent", paymentContent));
                    finish();
                } else if (url.equals(MY_PURCHASE_URL)) {
                    setResult(EVENT_PAYMENT_CANCEL, new Intent().putExtra("paymentContent", paymentContent));
                    finish(); }
                return super.shouldOverrideUrlLoading(view, url); } });
        webView.setWebChromeClient(new WebChromeClient()); }

    public final void loadPaymentPage(PaymentData paymentData) {
        try {
            // If either value is missing, the error is logged and the page stays unloaded, with
            // the loader still visible.
            if(paymentData.getGateway() == null || paymentData.getData() == null){
                Throwable throwable = new IllegalStateException("Either paymentTargetUrl or paymentDataToSend is null!");
                ScriptoriumExtensions.logThrowableWithTag(throwable, this);
                return;
            }
            // postUrl sends the data to the gateway URL as a POST body of UTF-8 bytes.
            webView.postUrl(paymentData.getGateway(), paymentData.getData().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public final void closeActivity() {
        finish(); }

    public final void markHighlightPaid() {
        highlightsDao.setHighlightPaid(new SetHighlightPaidRequest(invoiceHighlight, true));
        highlightsDao = null;
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first; only when there is no page to return to does it
        // ask before leaving.
        if (webView != null && webView.canGoBack()) webView.goBack();
        else showDismissDialog(); }

    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_thin);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(R.string.payment_toolbar_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // The close icon finishes at once, without the confirmation the back key shows, and sets
        // no result.
        toolbar.setNavigationOnClickListener(this::onBackClicked); }

    public final void onBackClicked(@SuppressWarnings("unused") View view) {
        finish(); }

    public final void onPaymentError(Throwable error) {
        ScriptoriumExtensions.logThrowableWithTag(error, this); }

    public final void showDismissDialog() {
        try {
            // The EVENT_PAYMENT_FAILURE event type comes back in onPositiveClick; a failure to
            // show the dialog is logged instead of thrown.
            new BaseAlertDialogFragment.Builder(EVENT_PAYMENT_FAILURE)
                    .setTitle(getString(R.string.dismiss_payment_dialog_title))
                    .setMessage(getString(R.string.dismiss_payment_dialog_message))
                    .setPositiveButton(getString(R.string.dismiss_payment_dialog_confirm))
                    .setNegativeButton(getString(R.string.dismiss_payment_dialog_cancel))
                    .build()
                    .show(getSupportFragmentManager(), "DIALOG_DISMISS_PAYMENT");
        } catch (Throwable throwable) {
            ScriptoriumExtensions.logThrowableWithTag(throwable, this);
        }
    }

    @Override
    public void onPositiveClick(int eventType) {
        // Confirming the dismiss dialog closes after DELAY_BEFORE_CLOSE through the handler; no
        // result is set on this path.
        if (eventType == EVENT_PAYMENT_FAILURE) scheduleClose(); }

    @Override
    public void onNegativeClick(int eventType) {

    }

    public final void scheduleClose() {
        postDelayedOnHandler(this::closeActivity, DELAY_BEFORE_CLOSE);
    }
}
