/*
 * Typed reference to the one child of a login screen layout, a FrameLayout container inside a
 * LinearLayout root; bind returns the binding when the container is found by ID and otherwise
 * throws a NullPointerException carrying that ID's resource name.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityLoginFragmentContainer;

  public ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityLoginFragmentContainer) {
    this.rootView = rootView;
    this.activityLoginFragmentContainer = activityLoginFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_login_fragment_container;
      FrameLayout activityLoginFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFragmentContainer == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, activityLoginFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
