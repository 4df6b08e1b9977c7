/*
 * Holds typed references to the views of a toolbar layout. bind casts the given root to a Toolbar,
 * looks up the spinner and title children by ID, and keeps all of them in final fields. The root
 * view fills both root and toolbar, so those two fields refer to the same object.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogSpinner;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  public final Toolbar root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DialogSpinner spinner;

  @NonNull
  public final TextView title;

  public ToolBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull DialogSpinner spinner, @NonNull TextView title) {
    this.root = rootView;
    this.toolbar = toolbar;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // Resolves each required child; a missing one ends in the exception below.
    int id;
    missingId: {
      // The root is itself the toolbar, so it is cast rather than looked up; a root of any other
      // type throws ClassCastException before any child lookup.
      Toolbar toolbar = (Toolbar) rootView;

      // id is assigned before each lookup so that, after a break, it holds the ID of the view that
      // was not found.
      id = R.id.toolbar_spinner;
      DialogSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolBarBinding((Toolbar) rootView, toolbar, spinner, title);
    }
    // getResourceName turns the failing numeric ID back into its resource name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
