/*
 * Typed view references for a lightbox screen layout: a RelativeLayout root with back, download
 * and share image buttons, a ViewPager, a progress wheel, a status-bar view and a title text. The
 * two inflate overloads create the layout from its resource and hand the result to bind. bind
 * looks up all seven views by ID and either builds the binding or throws, naming the first absent
 * ID.
 */
package pl.wp.pocztao2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pnikosis.materialishprogress.ProgressWheel;

import pl.wp.pocztao2.R;

public final class ActivityLightboxBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton activityLightboxButtonBack;

  @NonNull
  public final ImageButton activityLightboxButtonDownload;

  @NonNull
  public final ImageButton activityLightboxButtonShare;

  @NonNull
  public final ViewPager activityLightboxPager;

  @NonNull
  public final ProgressWheel activityLightboxProgress;

  /**
   * Declared as a plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View activityLightboxStatusBar;

  @NonNull
  public final TextView activityLightboxTextTitle;

  public ActivityLightboxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityLightboxButtonBack,
      @NonNull ImageButton activityLightboxButtonDownload,
      @NonNull ImageButton activityLightboxButtonShare, @NonNull ViewPager activityLightboxPager,
      @NonNull ProgressWheel activityLightboxProgress, @NonNull View activityLightboxStatusBar,
      @NonNull TextView activityLightboxTextTitle) {
    this.rootView = rootView;
    this.activityLightboxButtonBack = activityLightboxButtonBack;
    this.activityLightboxButtonDownload = activityLightboxButtonDownload;
    this.activityLightboxButtonShare = activityLightboxButtonShare;
    this.activityLightboxPager = activityLightboxPager;
    this.activityLightboxProgress = activityLightboxProgress;
    this.activityLightboxStatusBar = activityLightboxStatusBar;
    this.activityLightboxTextTitle = activityLightboxTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so LayoutInflater has no parent from
   * which to build the root's layout parameters.
   */
  @NonNull
  public static ActivityLightboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root itself,
    // which bind needs; the parent, when given, is still used for layout parameters.
    View root = inflater.inflate(R.layout.activity_lightbox, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view still throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLightboxBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the error after the labelled block can name the first
    // missing view.
    int id;
    missingId: {
      id = R.id.activity_lightbox_button_back;
      ImageButton activityLightboxButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (activityLightboxButtonBack == null) {
        break missingId;
      }

      id = R.id.activity_lightbox_button_download;
      ImageButton activityLightboxButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (activityLightboxButtonDownload == null) {
        break missingId;
      }

      id = R.id.activity_lightbox_button_share;
      ImageButton activityLightboxButtonShare = ViewBindings.findChildViewById(rootView, id);
      if (activityLightboxButtonShare == null) {
        break missingId;
      }

      id = R.id.activity_lightbox_pager;
      ViewPager activityLightboxPager = ViewBindings.findChildViewById(rootView, id);
      if (activityLightboxPager == null) {
        break missingId;
      }

      id = R.id.activity_lightbox_progress;
      ProgressWheel activityLightboxProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityLightboxProgress == null) {
        break missingId;
      }

      id = R.id.activity_lightbox_status_bar;
      View activityLightboxStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (activityLightboxStatusBar == null) {
        break missingId;
      }

      id = R.id.activity_lightbox_text_title;
      TextView activityLightboxTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLightboxTextTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast expects the inflated root to be a
      // RelativeLayout.
      return new ActivityLightboxBinding((RelativeLayout) rootView, activityLightboxButtonBack,
          activityLightboxButtonDownload, activityLightboxButtonShare, activityLightboxPager,
          activityLightboxProgress, activityLightboxStatusBar, activityLightboxTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
