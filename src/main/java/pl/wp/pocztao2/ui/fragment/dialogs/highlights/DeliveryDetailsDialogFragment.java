/*
 * Shows a parcel-delivery highlight as a bottom-sheet dialog. The highlight arrives as JSON in the
 * fragment arguments and is decoded in setupDialog; onCreateView then fills the optional fields,
 * QR image, map child fragment, toolbar and scroll shadow, making each wrapper visible only when
 * its value is non-empty. Once the dialog shows, the parent view's BottomSheetBehavior gets a 75%
 * peek height and a callback that dismisses the fragment when hidden and, on API 21+, whitens the
 * status bar while the sheet fills the screen and restores the inbox colour otherwise. setupDialog
 * must run before onCreateView, since binding reads highlight and the injected members.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.Unit;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.highlights.DeliveryHighlight;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsHighlight;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.image.ImageLoader;

public class DeliveryDetailsDialogFragment extends HighlightDialog {

  @BindView(R.id.delivery_highlight_sheet_toolbar)
  public Toolbar toolbar;

  @BindView(R.id.delivery_highlight_sheet_toolbar_shadow)
  public View toolbarShadow;

  @BindView(R.id.delivery_highlight_sheet_scroll_view)
  public NestedScrollView nestedScrollView;

  @BindView(R.id.delivery_highlight_sheet_from)
  public TextView from;

  @BindView(R.id.delivery_highlight_sheet_code)
  public TextView code;

  @BindView(R.id.delivery_highlight_sheet_phone)
  public TextView phone;

  @BindView(R.id.delivery_highlight_sheet_qr)
  public ImageView qr;

  @BindView(R.id.delivery_highlight_sheet_number)
  public TextView number;

  @BindView(R.id.delivery_highlight_sheet_deadline)
  public TextView deadline;

  @BindView(R.id.delivery_highlight_sheet_point)
  public TextView point;

  @BindView(R.id.delivery_highlight_sheet_address)
  public TextView address;

  @BindView(R.id.delivery_highlight_sheet_from_wrapper)
  public View fromWrapper;

  @BindView(R.id.delivery_highlight_sheet_code_wrapper)
  public View codeWrapper;

  @BindView(R.id.delivery_highlight_sheet_phone_wrapper)
  public View phoneWrapper;

  @BindView(R.id.delivery_highlight_sheet_qr_wrapper)
  public View qrWrapper;

  @BindView(R.id.delivery_highlight_sheet_qr_divider)
  public View qrDivider;

  @BindView(R.id.delivery_highlight_sheet_number_wrapper)
  public View numberWrapper;

  @BindView(R.id.delivery_highlight_sheet_deadline_wrapper)
  public View deadlineWrapper;

  @BindView(R.id.delivery_highlight_sheet_location_wrapper)
  public View locationWrapper;

  @BindView(R.id.delivery_highlight_sheet_qr_progress)
  public View qrProgress;

  @Inject
  public ImageLoader imageLoader;

  @Inject
  public DeliveryDetailsMapFragmentCreator mapFragmentCreator;

  @Inject
  public StatsSender statsSender;

  /**
   * Set only in the dialog's show listener, so it stays null until the dialog is shown;
   * hideBottomSheet checks for that.
   */
  public BottomSheetBehavior bottomSheetBehavior;

  public DeliveryHighlight highlight;

  /**
   * Screen and status bar heights are read in setupDialog; the callback adds the status bar height
   * to the sheet height to decide whether the sheet covers the whole screen.
   */
  public int screenHeight;
  public int statusBarHeight;
  /**
   * Read in onStart; the status bar methods compare the current colour with it so the bar is only
   * animated or reset when it is not already in the wanted state.
   */
  public int inboxStatusBarColor;

  public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
      // Hiding the sheet, by a swipe or through hideBottomSheet, dismisses the fragment; isAdded
      // keeps dismiss from running on a fragment that is no longer attached.
      if (newState == BottomSheetBehavior.STATE_HIDDEN && isAdded()) {
        DeliveryDetailsDialogFragment.this.dismiss();
      }

      // Below API 21 only the dismiss above applies and status bar colouring is skipped.
      if (Build.VERSION.SDK_INT < 21) {
        return;
      }

      switch (newState) {
        case BottomSheetBehavior.STATE_EXPANDED:
          // Whitens the bar only when sheet plus status bar reach the screen height, e.g. screen
          // 2000, status bar 60, sheet 1950: 2000 <= 2010, so it turns white; a 1500 sheet leaves
          // the colour as it is.
          if (screenHeight <= bottomSheet.getHeight() + statusBarHeight) {
            animateStatusBarToWhite();
          }
          break;

        // The inbox colour is put back whenever the sheet settles or collapses.
        case BottomSheetBehavior.STATE_SETTLING:
        case BottomSheetBehavior.STATE_COLLAPSED:
          restoreStatusBarColor();
          break;

        default:
      }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
      if (Build.VERSION.SDK_INT < 21) {
        return;
      }

      // Only user drags are handled here: any offset below fully expanded restores the colour, and
      // reaching 1 with a full-height sheet whitens it, matching the checks in onStateChanged.
      if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_DRAGGING) {
        if (slideOffset < 1f) {
          restoreStatusBarColor();
        } else if (slideOffset >= 1f && screenHeight <= bottomSheet.getHeight() + statusBarHeight) {
          animateStatusBarToWhite();
        }
      }
    }
  };

  /**
   * The highlight is stored as Gson JSON under deliveryHighlightKey in the arguments bundle;
   * loadHighlightFromArguments reads the same key back.
   */
  public static DeliveryDetailsDialogFragment newInstance(DeliveryHighlight highlight) {
    DeliveryDetailsDialogFragment fragment = new DeliveryDetailsDialogFragment();
    Bundle args = new Bundle();
    args.putString("deliveryHighlightKey", new Gson().toJson(highlight));
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Only the opened event is reported, and the callback is used at once, not kept.
   */
  public void notifyHighlightCallback(HighlightBottomSheetCallback callback) {
    callback.onHighlightOpened();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.delivery_highlight_sheet_content, container, false);
    // Binding must come before the steps below, which all use the bound views.
    ButterKnife.bind(this, view);

    // highlight must already be decoded by setupDialog, otherwise the first bind step throws on
    // the null highlight.
    bindHighlightContent();
    showMapFragment();
    setupToolbar();
    setupScrollShadow();
    setupBottomSheet();

    return view;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Moves the sheet to the hidden state once the dialog is dismissed; hideBottomSheet does
    // nothing if the dialog was never shown.
    hideBottomSheet();
  }

  @Override
  public void onStart() {
    super.onStart();
    inboxStatusBarColor = ContextCompat.getColor(requireActivity(), R.color.inbox_statusbar_background);
    setWrapContentHeight();
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void setupDialog(Dialog dialog, int style) {
    // The requested style is ignored; the dialog always uses the translucent no-title theme.
    super.setupDialog(dialog, android.R.style.Theme_Translucent_NoTitleBar);
    // Injection happens here, before onCreateView, because statsSender is used below and the image
    // loader and map creator are used while the view is built.
    ApplicationPoczta.getInstance().getAppComponent().inject(this);
    screenHeight = UtilsUI.getScreenHeight(requireActivity());
    statusBarHeight = Utils.getStatusBarHeight(requireActivity());

    loadHighlightFromArguments();
    // One statistics event is sent each time the dialog is set up.
    statsSender.sendEvent("CustomStats.DeliveryFlow.HIGHLIGHT_DETAILS");
  }

  /**
   * Makes the dialog window wrap its content height on API 21+; without a window nothing changes.
   */
  public final void setWrapContentHeight() {
    if (Build.VERSION.SDK_INT < 21) {
      return;
    }

    Window window = getDialog().getWindow();

    if (window == null) {
      return;
    }

    WindowManager.LayoutParams wlp = window.getAttributes();
    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getDialog().getWindow().setAttributes(wlp);
  }

  /**
   * Does nothing until the show listener has set bottomSheetBehavior.
   */
  public final void hideBottomSheet() {
    if (bottomSheetBehavior != null) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
  }

  /**
   * Returns Unit to fit the success callback passed to subscribe in loadQrCode; it runs once the
   * QR image has loaded.
   */
  public final Unit hideQrProgress() {
    qrProgress.setVisibility(View.GONE);

    return Unit.INSTANCE;
  }

  public final void loadHighlightFromArguments() {
    // Expects the arguments written by newInstance, since it reads their deliveryHighlightKey
    // entry.
    highlight = new Gson().fromJson(getArguments().getString("deliveryHighlightKey"), DeliveryHighlight.class);
  }

  public final void bindHighlightContent() {
    bindPrimaryFields();
    bindDeadline();
    bindLocation();
    loadQrCode();
  }

  public final void bindPrimaryFields() {
    showField(from, fromWrapper, highlight.getSender());
    showField(code, codeWrapper, highlight.getPickupCode());
    showField(phone, phoneWrapper, highlight.getPhone());
    showField(number, numberWrapper, highlight.getParcelId());
  }

  public final void bindDeadline() {
    // Days left come from the message's incoming date and the highlight's time limit; the count
    // both picks the plural form and fills the template, so 1 and 5 can give different wordings.
    int days = UtilsHighlight.getDaysLeft(highlight.getMessage().getIncomingDate(), highlight.getTimeLimit());
    showField(deadline, deadlineWrapper, getResources().getQuantityString(R.plurals.delivery_highlight_deadline_template, days, days));
  }

  public final void bindLocation() {
    // The location block shows if either value is present; each text view acts as its own wrapper,
    // so only the non-empty lines appear inside it.
    if (Utils.isNotEmpty(highlight.getPointId()) || Utils.isNotEmpty(highlight.getDeliveryAddress())) {
      showField(point, point, highlight.getPointId());
      showField(address, address, highlight.getDeliveryAddress());
      locationWrapper.setVisibility(View.VISIBLE);
    }
  }

  public final void showField(TextView textView, View wrapper, String text) {
    // Empty text or a missing view leaves the wrapper unchanged; this method only ever shows,
    // never hides.
    if (textView != null && Utils.isNotEmpty(text)) {
      textView.setText(text);
      wrapper.setVisibility(View.VISIBLE);
    }
  }

  public final void loadQrCode() {
    // The QR row and divider are shown before loading starts; the progress view is hidden only on
    // success, while an error is only logged.
    if (qr != null && Utils.isNotEmpty(highlight.getQrUrl())) {
      qrWrapper.setVisibility(View.VISIBLE);
      qrDivider.setVisibility(View.VISIBLE);

      addDisposable(imageLoader.load(highlight.getQrUrl(), qr)
              .subscribe(this::hideQrProgress, error -> ScriptoriumExtensions.logError(error)));
    }
  }

  public final void setupBottomSheet() {
    getDialog().setOnShowListener(dialog -> {
      // Runs when the dialog shows; the sheet behaviour is read from the content view's parent, so
      // with no view or no parent nothing is set up.
      if (getView() == null || getView().getParent() == null) {
        return;
      }

      View parent = (View) getView().getParent();
      bottomSheetBehavior = BottomSheetBehavior.from(parent);
      // Peek height is 75% of the screen height, e.g. 2000 gives 1500; the int cast drops any
      // fraction.
      bottomSheetBehavior.setPeekHeight((int) (screenHeight * 0.75d));
      bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
    });
  }

  public final void showMapFragment() {
    // The map fragment receives latitude and longitude as a Pair and is added as a child into the
    // map container on each onCreateView.
    Pair location = new Pair<>(highlight.getLatitude(), highlight.getLongitude());
    Fragment mapFragment = mapFragmentCreator.createMapFragment(location);
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(R.id.delivery_highlight_sheet_map, mapFragment);
    transaction.commit();
  }

  public final void setupToolbar() {
    toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    toolbar.setNavigationIcon(R.drawable.ic_close_24);
    // Closing hides the sheet, and the hidden state then dismisses the fragment through the sheet
    // callback.
    toolbar.setNavigationOnClickListener(view -> hideBottomSheet());
  }

  /**
   * The shadow appears while content can still scroll down and disappears only at scrollY 0, so
   * once the bottom is reached it keeps whatever state it last had.
   */
  public final void setupScrollShadow() {
    nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      // 1 checks whether the content can still scroll down
      if (v.canScrollVertically(1)) {
        toolbarShadow.setVisibility(View.VISIBLE);
      }

      if (scrollY == 0) {
        toolbarShadow.setVisibility(View.INVISIBLE);
      }
    });
  }

  public void animateStatusBarToWhite() {
    try {
      // Animates only while the bar still has the inbox colour, so repeated callbacks do not
      // restart the animation; any exception is logged, not thrown.
      if (Utils.getStatusBarColor(requireActivity()) == inboxStatusBarColor) {
        Utils.animateStatusBarColor(requireActivity(), R.color.inbox_statusbar_background, android.R.color.white, 300);
      }
    } catch (Exception e) {
      ScriptoriumExtensions.logException(e, this);
    }
  }


  public void restoreStatusBarColor() {
    try {
      // Sets the inbox colour at once, without animation, and only when the bar currently differs
      // from it.
      if (Utils.getStatusBarColor(requireActivity()) != inboxStatusBarColor) {
        Utils.setStatusBarColor(requireActivity(), R.color.inbox_statusbar_background);
      }
    } catch (Exception e) {
      ScriptoriumExtensions.logException(e, this);
    }
  }
}
