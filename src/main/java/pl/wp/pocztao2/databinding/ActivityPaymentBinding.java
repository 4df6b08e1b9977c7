/*
 * Typed view references for a payment screen layout: a RelativeLayout root holding a WebView, a
 * progress wheel and an included toolbar wrapped as a ToolBarBinding. Both inflate overloads build
 * the layout from its resource and pass it to bind. bind looks up the three views by ID in order
 * and returns the binding, or throws a NullPointerException naming the first absent ID.
 */
package pl.wp.pocztao2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import pl.wp.pocztao2.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final ToolBarBinding toolbar;

  public ActivityPaymentBinding(@NonNull RelativeLayout rootView, @NonNull WebView paymentWebView,
      @NonNull ProgressWheel progressWheel, @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.paymentWebView = paymentWebView;
    this.progressWheel = progressWheel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, which leaves the caller
    // to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Set before each search so that the error after the labelled block names the ID that failed,
    // for example the progress wheel's ID when only that view is absent.
    int id;
    missingId: {
      id = R.id.payment_web_view;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the wrapping never receives null.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      return new ActivityPaymentBinding((RelativeLayout) rootView, paymentWebView, progressWheel,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
