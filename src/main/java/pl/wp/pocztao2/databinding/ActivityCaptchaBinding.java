/*
 * Typed view references for a captcha screen layout: a LinearLayout root holding a progress wheel,
 * a title text and a WebView. bind looks each one up by ID in order and returns a new binding when
 * all three exist. Otherwise it throws a NullPointerException naming the first ID it could not
 * find.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import pl.wp.pocztao2.R;

public final class ActivityCaptchaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  public ActivityCaptchaBinding(@NonNull LinearLayout rootView, @NonNull ProgressWheel progress,
      @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptchaBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the absent view; if
    // progress and webView are both missing, the progress ID is reported.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCaptchaBinding((LinearLayout) rootView, progress, titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
