/*
 * Typed reference to a messages screen layout: a LinearLayout root with one FrameLayout container.
 * The inflate overloads create the layout from its resource and pass it to bind. bind returns the
 * binding once the container is found by ID and otherwise throws, naming that ID.
 */
package pl.wp.pocztao2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityMessageContainer;

  public ActivityMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityMessageContainer) {
    this.rootView = rootView;
    this.activityMessageContainer = activityMessageContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // attaching then happens below, only when asked.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    // A null parent combined with attachToParent true makes this addView call fail, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_message_container;
      FrameLayout activityMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMessageContainer == null) {
        break missingId;
      }

      return new ActivityMessagesBinding((LinearLayout) rootView, activityMessageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
