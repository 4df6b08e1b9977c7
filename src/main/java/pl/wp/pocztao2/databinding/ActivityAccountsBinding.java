/*
 * Holds typed references to the views of an accounts screen layout: a LinearLayout root with two
 * text fields, three action texts, a delete-account wrapper with its button and progress wheel,
 * and an included toolbar. The static bind method searches the given root for each view by ID and
 * wraps the toolbar in its own ToolBarBinding. It builds the object only when every lookup
 * succeeds; otherwise it throws, naming the first missing ID. getRoot returns the root view that
 * was passed to bind.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import pl.wp.pocztao2.R;

public final class ActivityAccountsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activityAccountEmail;

  @NonNull
  public final TextView activityAccountName;

  @NonNull
  public final TextView activityAccountsButtonClearSavedCredentials;

  @NonNull
  public final TextView activityAccountsButtonLogout;

  @NonNull
  public final TextView activityAccountsButtonSwitchExternal;

  @NonNull
  public final LinearLayout activityAccountsDeleteAccountWrapper;

  @NonNull
  public final TextView deleteAccountButton;

  @NonNull
  public final ProgressWheel deleteAccountProgress;

  /**
   * Holds the binding object for the included toolbar layout rather than a plain View.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  public ActivityAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityAccountEmail, @NonNull TextView activityAccountName,
      @NonNull TextView activityAccountsButtonClearSavedCredentials,
      @NonNull TextView activityAccountsButtonLogout,
      @NonNull TextView activityAccountsButtonSwitchExternal,
      @NonNull LinearLayout activityAccountsDeleteAccountWrapper,
      @NonNull TextView deleteAccountButton, @NonNull ProgressWheel deleteAccountProgress,
      @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.activityAccountEmail = activityAccountEmail;
    this.activityAccountName = activityAccountName;
    this.activityAccountsButtonClearSavedCredentials = activityAccountsButtonClearSavedCredentials;
    this.activityAccountsButtonLogout = activityAccountsButtonLogout;
    this.activityAccountsButtonSwitchExternal = activityAccountsButtonSwitchExternal;
    this.activityAccountsDeleteAccountWrapper = activityAccountsDeleteAccountWrapper;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteAccountProgress = deleteAccountProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when a search fails and control leaves the block, it
    // still holds the ID that was not found.
    int id;
    // Any break out of this labelled block skips the constructor call and falls through to the
    // error path below; completing the block returns instead.
    missingId: {
      // The order of the lookups decides which ID the error names when several are absent: if both
      // the email text and the toolbar are missing, the message names the email text.
      id = R.id.activity_account_email;
      TextView activityAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountEmail == null) {
        break missingId;
      }

      id = R.id.activity_account_name;
      TextView activityAccountName = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountName == null) {
        break missingId;
      }

      id = R.id.activity_accounts_button_clear_saved_credentials;
      TextView activityAccountsButtonClearSavedCredentials = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountsButtonClearSavedCredentials == null) {
        break missingId;
      }

      id = R.id.activity_accounts_button_logout;
      TextView activityAccountsButtonLogout = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountsButtonLogout == null) {
        break missingId;
      }

      id = R.id.activity_accounts_button_switch_external;
      TextView activityAccountsButtonSwitchExternal = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountsButtonSwitchExternal == null) {
        break missingId;
      }

      id = R.id.activity_accounts_delete_account_wrapper;
      LinearLayout activityAccountsDeleteAccountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountsDeleteAccountWrapper == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      TextView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.delete_account_progress;
      ProgressWheel deleteAccountProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar field gets a ToolBarBinding built from the found view, not the view itself;
      // this runs only after the null check, so it never receives null.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // The cast assumes the root passed in is a LinearLayout; any other root type ends in a
      // ClassCastException here, after all lookups have passed.
      return new ActivityAccountsBinding((LinearLayout) rootView, activityAccountEmail,
          activityAccountName, activityAccountsButtonClearSavedCredentials,
          activityAccountsButtonLogout, activityAccountsButtonSwitchExternal,
          activityAccountsDeleteAccountWrapper, deleteAccountButton, deleteAccountProgress,
          binding_toolbar);
    }
    // Turns the numeric ID into its full resource name for the message, so the error shows a
    // readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
