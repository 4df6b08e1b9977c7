/*
 * Shows an invoice highlight as a bottom sheet dialog with its receiver, number, amounts, payment
 * date and status, and lets the user pay it, toggle its paid status, open the invoice file or read
 * two info popups. setupDialog injects services, restores the highlight from the arguments written
 * by newInstance, binds the views and wires two click subjects to HighlightsDao requests whose
 * results are handled on the main thread. Opening the invoice goes through downloadsDao: the
 * request is tagged with this fragment's toString(), and the result comes back later through
 * eventBinder. Measurements taken in onStart feed the sheet callback and the layout listeners,
 * which set the peek height and switch the status bar between the inbox color and white.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.daoframework.dao.highlight.HighlightsDao;
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.GetHighlightAttachmentRequest;
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.SetHighlightPaidRequest;
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.GetHighlightAttachmentResponse;
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.SetHighlightPaidResponse;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoicePaymentStatus;
import pl.wp.pocztao2.exceptions.api.ServerErrorException;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.statistics.invoice.InvoiceHighlightDisplayRegistrar;
import pl.wp.pocztao2.ui.activity.highlights.ActivityPayment;
import pl.wp.pocztao2.ui.customcomponents.InfoPopup;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsDate;
import pl.wp.pocztao2.utils.UtilsHighlight;
import pl.wp.pocztao2.utils.UtilsString;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.file.FileOpener;

public class PaymentDetailsDialogFragment extends HighlightDialog {

    @BindView(R.id.payment_highlight_menu_toolbar) public Toolbar toolbar;
    @BindView(R.id.payment_highlight_sheet_content_toolbar_shadow) public View toolbarShadow;

    @BindView(R.id.payment_highlight_details_payment_receiver_textview) public TextView paymentReceiver;
    @BindView(R.id.payment_highlight_details_invoice_number_textview) public TextView invoiceNumber;
    @BindView(R.id.payment_highlight_details_invoice_amount_textview) public TextView amount;
    @BindView(R.id.payment_highlight_details_invoice_date_of_payment_textview) public TextView dateOfPayment;
    @BindView(R.id.payment_highlight_details_invoice_status_textview) public TextView paymentStatus;
    @BindView(R.id.payment_highlight_details_payment_price_textview) public TextView paymentPrice;
    @BindView(R.id.payment_highlight_details_total_amount_price_textview) public TextView totalAmount;

    @BindView(R.id.payment_highlight_details_set_paid_btn) public TextView setPaidButton;

    @BindView(R.id.payment_highlight_details_about_payment_container) public View aboutPayment;
    @BindView(R.id.payment_highlight_details_about_security_container) public View aboutSecurity;
    @BindView(R.id.payment_highlight_details_invoice_details_container) public View invoiceDetails;

    /**
     * Click events for opening the invoice; the value is ignored, and each emission that passes
     * the 200 ms throttle starts one attachment request.
     */
    public final PublishSubject<Boolean> showInvoiceSubject = PublishSubject.create();
    /**
     * Carries the paid status the user wants to set, which is the inverse of highlight.isPaid() at
     * the time of the click.
     */
    public final PublishSubject<Boolean> setPaidSubject = PublishSubject.create();

    @Inject public HighlightsDao highlightsDao;
    @Inject public InvoiceHighlightDisplayRegistrar displayRegistrar;
    @Inject public StatsSender statsSender;
    @Inject public IDownloadsDao downloadsDao;

    /**
     * Behavior of the dialog's sheet container; it is null until setupContent runs, and
     * hideBottomSheet checks for that.
     */
    public BottomSheetBehavior bottomSheet;
    public HighlightBottomSheetCallback callback;
    /**
     * screenHeight, navBarHeight and statusBarColor are filled in onStart and stay 0 until then;
     * every height test in this class compares pixel values against them.
     */
    public int screenHeight;
    public int navBarHeight;
    public int statusBarColor;
    /**
     * Text passed to the payment activity; it stays empty until bindInvoiceData builds it from the
     * receiver name and the invoice title.
     */
    public String resultMessage = "";
    /**
     * Restored from the Gson JSON in the arguments; in this class it is only assigned in
     * setupContent.
     */
    public InvoiceHighlight highlight;
    /**
     * Subscribed and started at the end of setupDialog, and unregistered in onDismiss.
     */
    public EventBinder eventBinder = new EventBinder();

    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Status bar colors are only changed from API 21 (Lollipop) on, so older versions skip
            // all slide handling.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }

            // Only user drags are handled here; settling and final states go through
            // onStateChanged.
            if (getBottomSheet(PaymentDetailsDialogFragment.this).getState() == BottomSheetBehavior.STATE_DRAGGING) {
                if (slideOffset < 1) {
                    resetStatusBarColor();
                } else if (slideOffset >= 1 && screenHeight <= (bottomSheet.getHeight() + navBarHeight)) {
                    animateStatusBarColor();
                }
            }
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Hiding the sheet dismisses the dialog on every API level, because this runs before
            // the version check, but only while the fragment is still attached.
            if (newState == BottomSheetBehavior.STATE_HIDDEN && isAdded()) {
                dismiss();
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }

            // Dragging leaves the color as onSlide set it, settling or collapsing restores the
            // inbox color, and expanding turns the bar white under the same full-screen test that
            // onSlide uses.
            switch (newState) {
                case BottomSheetBehavior.STATE_DRAGGING:
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                case BottomSheetBehavior.STATE_COLLAPSED: {
                    resetStatusBarColor();
                    break;
                }
                case BottomSheetBehavior.STATE_EXPANDED: {
                    if (screenHeight <= (bottomSheet.getHeight() + navBarHeight)) {
                        animateStatusBarColor();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The style passed in is replaced by a translucent theme with no title bar.
        super.setupDialog(dialog, android.R.style.Theme_Translucent_NoTitleBar);
        // Injection has to come first, because statsSender, highlightsDao and downloadsDao are
        // used below.
        ApplicationPoczta.getInstance().getAppComponent().inject(this);
        // Binds the views that the subscriptions below touch, so it must run before them.
        setupContent(dialog);

        statsSender.sendEvent("CustomStats.PaymentFlow.HIGHLIGHT_DETAILS");

        // The clicked view stays disabled until the request finishes
        addDisposable(showInvoiceSubject
                      .throttleFirst(200L, TimeUnit.MILLISECONDS)
                      .doOnNext(__ -> invoiceDetails.post(() -> invoiceDetails.setClickable(false)))
                      .flatMap(__ -> highlightsDao.observe(new GetHighlightAttachmentRequest(highlight))
                               .observeOn(AndroidSchedulers.mainThread())
                               .doOnNext(response -> {
                                   // A failed response is reported here and then filtered out
                                   // below, so onAttachmentLoaded only receives responses without
                                   // an error.
                                   if (response.getError() != null) {
                                       handleRequestError(response.getError());
                                   }
                               })
                               .doFinally(() -> invoiceDetails.setClickable(true))
                               .filter(response -> response.getError() == null))
                      .subscribe(response -> onAttachmentLoaded(response),
                                 error -> ScriptoriumExtensions.logException(error, this)));

        // Same pattern as the invoice stream: taps within 200 ms of a handled tap are dropped, the
        // button is disabled through post, and flatMap lets a new request start while an earlier
        // one is still open.
        addDisposable(setPaidSubject
                      .throttleFirst(200L, TimeUnit.MILLISECONDS)
                      .doOnNext(__ -> setPaidButton.post(() -> setPaidButton.setClickable(false)))
                      .flatMap(isPaid -> highlightsDao.observe(new SetHighlightPaidRequest(highlight, isPaid))
                               .observeOn(AndroidSchedulers.mainThread())
                               .doOnNext(response -> {
                                   if (response.getError() != null) {
                                       handleRequestError(response.getError());
                                   }
                               })
                               .doFinally(() -> setPaidButton.setClickable(true))
                               .filter(response -> response.getError() == null))
                      .subscribe(response -> onPaidStatusChanged(response),
                                 error -> ScriptoriumExtensions.logException(error, this)));

        // Both download events reach this instance; onDownloadSuccess then filters by the owner
        // tag.
        eventBinder.subscribe(IDownloadsDao.Events.DATA_RESPONSE, bundle -> onDownloadSuccess(bundle));
        eventBinder.subscribe(IDownloadsDao.Events.ON_ERROR, bundle -> onDownloadError(bundle));
        // Started only after both handlers are registered.
        eventBinder.start();
    }

    /**
     * Every error is logged first. Server errors show a generic backend toast, skipped when the
     * fragment has no activity, and any other error goes to the activity-level handler.
     */
    public final void handleRequestError(Throwable throwable) {
        ScriptoriumExtensions.logException(throwable, this);
        if (throwable instanceof ServerErrorException) {
            if (getActivity() == null) {
                return;
            }
            UtilsUI.showToast(R.string.backend_error);
        } else {
            UtilsUI.handleThrowableInActivity((Exception) throwable, getActivity(), true);
        }
    }

    /**
     * Does nothing unless isContextReady holds: an activity is present, a callback is set and the
     * API level is 21 or newer. A missing attachment or a blank file URL shows a download error
     * toast and sends no request.
     */
    public final void onAttachmentLoaded(GetHighlightAttachmentResponse response) {
        Attachment attachment = response.getAttachment();
        if (isContextReady()) {
            if (attachment == null || Utils.isEmpty(attachment.getFileUrl())) {
                UtilsUI.showToastText(getString(R.string.invoice_highlight_invoice_download_error));
                return;
            }

            statsSender.sendEvent("CustomStats.PaymentFlow.INVOICE_PREVIEW");
            DataBundle bundle = new DataBundle();
            // The pair gives the download target path and the display name; the attachment itself
            // travels under attachmentKey so that onDownloadSuccess can read its name and MIME
            // type.
            bundle.putPair(new Pair<>(attachment.acquireAttachmentFilePath(), attachment.getName()));
            bundle.put("attachmentKey", attachment);
            // This instance's toString() tags the request, and onDownloadSuccess skips results
            // carrying any other tag.
            bundle.setOwner(toString());
            downloadsDao.request(bundle);
        }
    }

    /**
     * Takes the new status from the response rather than from highlight, sends a paid or unpaid
     * stats event, notifies the callback when one is set and shows the matching success toast.
     */
    public final void onPaidStatusChanged(SetHighlightPaidResponse response) {
        InvoicePaymentStatus status = response.getPaymentStatus();
        statsSender.sendEvent(status.isPaid() ? "CustomStats.PaymentFlow.INVOICE_SET_AS_PAID" : "CustomStats.PaymentFlow.INVOICE_SET_AS_UNPAID");
        if (callback != null) {
            callback.onHighlightOpened();
        }

        UtilsUI.showToast(status.isPaid() ? R.string.invoice_highlight_change_status_paid_success : R.string.invoice_highlight_change_status_not_paid_success);
    }

    public final void onDownloadError(DataBundle bundle) {
        // The bundle data is cast to Exception; no owner check is made here, unlike in
        // onDownloadSuccess.
        UtilsUI.handleThrowableInActivity((Exception) bundle.getData(), getActivity(), true);
    }

    public final void onDownloadSuccess(DataBundle bundle) {
        if (getActivity() == null) {
            return;
        }

        // Ignores downloads whose bundle is not tagged for this instance; the tag is set in
        // onAttachmentLoaded.
        if (!bundle.isFor(toString())) {
            return;
        }

        File file = (File) bundle.getData();
        Attachment attachment = (Attachment) bundle.get("attachmentKey");
        // A null or wildcard MIME type is replaced by one derived from the attachment name before
        // the file is opened.
        if (attachment.getMimeType() == null || "*/*".equals(attachment.getMimeType())) {
            attachment.setMimeType(UtilsString.getMimeTypeFromName(attachment.getName()));
        }

        // The display is registered only after a download succeeds, right before the file is
        // opened.
        displayRegistrar.registerDisplay();

        new FileOpener().openFile(getContext(), file, attachment.getMimeType());
    }

    @Override public void onStart() {
        super.onStart();
        // The sheet callback and the layout listeners compare their pixel heights against these
        // values.
        screenHeight = UtilsUI.getScreenHeight(getActivity());
        navBarHeight = Utils.getNavBarHeight(getActivity());
        statusBarColor = ContextCompat.getColor(getActivity(), R.color.inbox_statusbar_background);

        adjustWindowHeight();
    }

    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops download events from reaching this dismissed instance, then hides the sheet if it
        // is still shown.
        eventBinder.unregister();
        hideBottomSheet();
    }

    @OnClick(R.id.payment_highlight_details_invoice_details_container)
    public void onShowInvoiceDetailsClick() {
        showInvoiceSubject.onNext(true);
    }

    @OnClick(R.id.payment_highlight_details_about_security_container) public void onAboutSecurityClick() {
        // Both info handlers anchor their popup to the container that was tapped.
        showInfoPopup(R.layout.security_info_popup, aboutSecurity);
    }

    @OnClick(R.id.payment_highlight_details_about_payment_container) public void onAboutPaymentClick() {
        showInfoPopup(R.layout.payment_info_popup, aboutPayment);
    }

    @OnClick(R.id.payment_highlight_details_set_paid_btn) public void onSetPaidClick() {
        if (!ApplicationPoczta.isNetworkAvailable()) {
            UtilsUI.showToast(R.string.no_connection);
            return;
        }

        // Hiding the sheet also dismisses the dialog through onStateChanged; the request is
        // emitted afterwards, with the inverse of the stored paid flag.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        setPaidSubject.onNext(!highlight.isPaid());
    }

    @OnClick(R.id.payment_highlight_sheet_content_pay_btn) public void onPayClick() {
        // Without a connection only a no-connection toast is shown, and the payment screen does
        // not open.
        if (!ApplicationPoczta.isNetworkAvailable()) {
            UtilsUI.showToast(R.string.no_connection);
            return;
        }

        startPaymentActivity();
    }

    /**
     * Does nothing when detached. The fourth show argument is minus the button margin plus the
     * elevation and the fifth is the margin plus twice the elevation, so a 16 px margin and 4 px
     * elevation give -12 and 24.
     */
    public final void showInfoPopup(@LayoutRes int layout, View button) {
        if (!isAdded()) {
            return;
        }

        int popupButtonMargin = getResources().getDimensionPixelSize(R.dimen.invoice_highlight_popup_button_margin);
        int popupElevation = getResources().getDimensionPixelSize(R.dimen.invoice_highlight_popup_elevation);

        InfoPopup infoPopup = new InfoPopup(getActivity(), layout);
        infoPopup.show(button, 1, 4, popupButtonMargin * (-1) + popupElevation, popupButtonMargin + 2 * popupElevation);
    }

    /**
     * Stores the highlight as JSON under invoiceHighlightKey, which setupContent reads back, so
     * the fragment has to be created here for its arguments to hold the highlight.
     */
    public static PaymentDetailsDialogFragment newInstance(InvoiceHighlight highlight) {
        PaymentDetailsDialogFragment fragment = new PaymentDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putString("invoiceHighlightKey", new Gson().toJson(highlight));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters here: ButterKnife.bind must come before any use of the bound fields, and
     * setContentView must come before BottomSheetBehavior.from, because the behavior is looked up
     * on the parent that the dialog gives the content view.
     */
    public final void setupContent(final Dialog dialog) {
        highlight = new Gson().fromJson(getArguments().getString("invoiceHighlightKey"), InvoiceHighlight.class);

        @SuppressLint("InflateParams")
        LinearLayout contentView = (LinearLayout) View.inflate(getContext(), R.layout.payment_highlight_sheet_content, null);

        // A paid invoice hides the whole set-paid container.
        if (highlight.isPaid()) {
            contentView.findViewById(R.id.payment_highlight_details_set_paid_container).setVisibility(View.GONE);
        }

        ButterKnife.bind(this, contentView);

        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_close_24);
        toolbar.setNavigationOnClickListener(v -> bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN));

        NestedScrollView scrollView = contentView.findViewById(R.id.payment_highlight_sheet_content_scroll_view);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The shadow shows while more content lies below and hides at the top; when both
                // hold, the later INVISIBLE wins.
                if (scrollView.canScrollVertically(1)) {
                    toolbarShadow.setVisibility(View.VISIBLE);
                }
                if (scrollY == 0) {
                    toolbarShadow.setVisibility(View.INVISIBLE);
                }
            }
        });

        dialog.setContentView(contentView);

        // This behavior drives both the toolbar close button and the state callback.
        bottomSheet = BottomSheetBehavior.from((View) contentView.getParent());
        bottomSheet.setBottomSheetCallback(bottomSheetCallback);

        observeTopPart(contentView.findViewById(R.id.payment_highlight_sheet_content_top_part_layout));

        // State and button text are set once the dialog is shown: a paid invoice opens collapsed
        // with the not-paid label, and an unpaid one opens expanded with the paid label.
        dialog.setOnShowListener(dialog1 -> {
            if (highlight.isPaid()) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                setPaidButton.setText(getString(R.string.invoice_highlight_change_status_not_paid));
            } else {

                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                setPaidButton.setText(getString(R.string.invoice_highlight_change_status_paid));
            }
        });

        // Runs last, once the views are bound.
        bindInvoiceData();
    }

    public final void bindInvoiceData() {
        paymentReceiver.setText(highlight.getName());
        invoiceNumber.setText(highlight.getTitle());
        // All three amounts use the same currency template; the total is amount plus payment cost,
        // e.g. 100.00 and 1.50 give 101.50.
        amount.setText(String.format(getResources().getString(R.string.invoice_highlight_currency_template), highlight.getAmount()));
        dateOfPayment.setText(UtilsDate.formatPaymentDate(highlight));
        paymentPrice.setText(String.format(getResources().getString(R.string.invoice_highlight_currency_template), highlight.getPaymentCost()));
        totalAmount.setText(String.format(getResources().getString(R.string.invoice_highlight_currency_template), highlight.getAmount() + highlight.getPaymentCost()));
        UtilsHighlight.bindStatus(getActivity(), highlight, paymentStatus);
        resultMessage = getString(R.string.invoice_highlight_result_dialog_message_template, highlight.getName(), highlight.getTitle());
    }

    /**
     * Adds two layout listeners to the sheet's top part; a null view is reported and no listener
     * is added.
     */
    public final void observeTopPart(final View topPart) {
        if (topPart == null) {
            ScriptoriumExtensions.reportException(new NullPointerException("setDynamicTopPartTreeObservers: topPart is null"));
            return;
        }

        final int detailsContainerHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.highlight_details_height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // From API 21 on, turns the status bar white once the sheet is expanded and the top
            // part, navigation bar and details area together reach the screen height; the listener
            // removes itself only after it fires.
            topPart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("ObsoleteSdkInt")
                @Override
                public void onGlobalLayout() {
                    if (getBottomSheet(PaymentDetailsDialogFragment.this).getState() == BottomSheetBehavior.STATE_EXPANDED &&
                            screenHeight <= (topPart.getHeight() + navBarHeight + detailsContainerHeight)) {
                        animateStatusBarColor();
                        topPart.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    }
                }
            });
        }

        // Waits for the first layout with a nonzero height, then removes itself so the peek height
        // is computed only once.
        topPart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                if (topPart.getHeight() > 0) {
                    topPart.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Shrink the peek height of an unpaid invoice so the details still fit on the screen
                    int newPeekHeight;
                    // E.g. screen 1920, top part 1500, details 400 and navigation bar 126: 2026
                    // exceeds 1920, so an unpaid invoice peeks at 1920 - 400 - 126 = 1394 px while
                    // a paid one keeps 1500.
                    if (screenHeight < topPart.getHeight() + detailsContainerHeight + navBarHeight) {
                        newPeekHeight = screenHeight - detailsContainerHeight - navBarHeight;
                        if (getHighlight(PaymentDetailsDialogFragment.this).isPaid()) {
                            newPeekHeight = topPart.getHeight();
                        }
                    } else {
                        newPeekHeight = topPart.getHeight();
                    }
                    getBottomSheet(PaymentDetailsDialogFragment.this).setPeekHeight(newPeekHeight);
                    // The top part is resized to the peek height as well, so its height matches
                    // what the collapsed sheet shows.
                    topPart.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, newPeekHeight));
                }
            }
        });
    }

    public final void startPaymentActivity() {
        if (isAdded()) {
            // Started through the activity, so the result and request code 666 reach the activity
            // rather than this fragment; the dialog is dismissed right after.
            getActivity().startActivityForResult(ActivityPayment.createIntent(getActivity(), resultMessage, highlight), 666);
            dismiss();
        }
    }

    public final void adjustWindowHeight() {
        // From API 21 on, the window wraps its content height; this is skipped when the dialog has
        // no window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Animates from the inbox color to white over 300 ms, but only while the bar still shows the
     * color captured in onStart, so repeated calls do not restart the animation; failures are
     * logged.
     */
    public void animateStatusBarColor() {
        try {
            if (Utils.getStatusBarColor(getActivity()) == statusBarColor) {
                Utils.setStatusBarColorAnimated(getActivity(), R.color.inbox_statusbar_background, android.R.color.white, 300);
            }
        } catch (Exception ex) {
            ScriptoriumExtensions.logException(ex, this);
        }
    }

    /**
     * Restores the inbox color only when the bar shows another color; failures are logged.
     */
    public void resetStatusBarColor() {
        try {
            if (Utils.getStatusBarColor(getActivity()) != statusBarColor) {
                Utils.setStatusBarColor(getActivity(), R.color.inbox_statusbar_background);
            }
        } catch (Exception ex) {
            ScriptoriumExtensions.logException(ex, this);
        }
    }

    public final void hideBottomSheet() {
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * The callback must not be null, because onHighlightClosed is called on it right away.
     */
    public void setHighlightCallback(HighlightBottomSheetCallback callback) {
        this.callback = callback;
        callback.onHighlightClosed();
    }

    /**
     * Guards onAttachmentLoaded, so no attachment is downloaded until a callback has been set.
     */
    public final boolean isContextReady() {
        return getActivity() != null && callback != null && Utils.isApiAtLeast(getActivity(), Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * Static accessors that the anonymous listener classes use to reach the fragment's state.
     */
    public static BottomSheetBehavior getBottomSheet(PaymentDetailsDialogFragment fragment) {
        return fragment.bottomSheet;
    }

    public static InvoiceHighlight getHighlight(PaymentDetailsDialogFragment fragment) {
        return fragment.highlight;
    }
}
