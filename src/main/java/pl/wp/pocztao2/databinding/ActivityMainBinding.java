/*
 * Typed view references for a main screen layout with a CoordinatorLayout root. Two children are
 * included layouts, a notification prompt and a bottom navigation area, and are exposed as their
 * own binding objects. The other two are a FrameLayout fragment container and a LinearLayout of
 * toolbar filters. bind finds the four views by ID in order, wraps each included one as it is
 * found, and throws naming the first ID that is absent.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AllowNotificationPromptBinding activityMainAllowNotificationPrompt;

  @NonNull
  public final NavigationInboxNormalBinding activityMainBottomContainer;

  @NonNull
  public final FrameLayout activityMainContainerFragment;

  @NonNull
  public final LinearLayout toolbarFilters;

  public ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AllowNotificationPromptBinding activityMainAllowNotificationPrompt,
      @NonNull NavigationInboxNormalBinding activityMainBottomContainer,
      @NonNull FrameLayout activityMainContainerFragment, @NonNull LinearLayout toolbarFilters) {
    this.rootView = rootView;
    this.activityMainAllowNotificationPrompt = activityMainAllowNotificationPrompt;
    this.activityMainBottomContainer = activityMainBottomContainer;
    this.activityMainContainerFragment = activityMainContainerFragment;
    this.toolbarFilters = toolbarFilters;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_main_allow_notification_prompt;
      // Found as a plain View because only its binding is kept; the wrapping comes after the null
      // check, so a missing prompt goes to the error path first.
      View activityMainAllowNotificationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAllowNotificationPrompt == null) {
        break missingId;
      }
      // If a later lookup fails, this nested binding is discarded with everything else, since the
      // method throws instead of returning.
      AllowNotificationPromptBinding binding_activityMainAllowNotificationPrompt = AllowNotificationPromptBinding.bind(activityMainAllowNotificationPrompt);

      id = R.id.activity_main_bottom_container;
      View activityMainBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBottomContainer == null) {
        break missingId;
      }
      NavigationInboxNormalBinding binding_activityMainBottomContainer = NavigationInboxNormalBinding.bind(activityMainBottomContainer);

      id = R.id.activity_main_container_fragment;
      FrameLayout activityMainContainerFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityMainContainerFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_filters;
      LinearLayout toolbarFilters = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilters == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root, and the two binding objects, not their views,
      // go to the constructor.
      return new ActivityMainBinding((CoordinatorLayout) rootView,
          binding_activityMainAllowNotificationPrompt, binding_activityMainBottomContainer,
          activityMainContainerFragment, toolbarFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
