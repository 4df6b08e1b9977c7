/*
 * Fills the contact card activity's view fields by looking each id up in the given root view, and
 * clears those fields again on unbind; the activity's ButterKnife.bind call sets this up.
 */
package pl.wp.pocztao2.ui.activity.contactcard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivityContactCard_ViewBinding implements Unbinder {
  public ActivityContactCard target;

  /**
   * Every view here is required: a missing id makes the lookup throw, and the quoted field name
   * goes into the error message. The two dividers are plain View lookups, so no type cast is
   * checked for them.
   */
  public ActivityContactCard_ViewBinding(ActivityContactCard target, View source) {
    this.target = target;

    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'mFragmentContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubtitle, "field 'toolbarSubTitle'", TextView.class);
    target.lTabConversation = Utils.findRequiredViewAsType(source, R.id.lTabConversation, "field 'lTabConversation'", LinearLayout.class);
    target.lTabConversationText = Utils.findRequiredViewAsType(source, R.id.lTabConversationText, "field 'lTabConversationText'", TextView.class);
    target.lTabConversationDivider = Utils.findRequiredView(source, R.id.lTabConversationDivider, "field 'lTabConversationDivider'");
    target.lTabAttachments = Utils.findRequiredViewAsType(source, R.id.lTabAttachments, "field 'lTabAttachments'", LinearLayout.class);
    target.lTabAttachmentsText = Utils.findRequiredViewAsType(source, R.id.lTabAttachmentsText, "field 'lTabAttachmentsText'", TextView.class);
    target.lTabAttachmentsDivider = Utils.findRequiredView(source, R.id.lTabAttachmentsDivider, "field 'lTabAttachmentsDivider'");
  }

  @Override
  public void unbind() {
    // The target is detached before the fields are nulled, so a second unbind call fails the null
    // check and throws.
    ActivityContactCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentContainer = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarSubTitle = null;
    target.lTabConversation = null;
    target.lTabConversationText = null;
    target.lTabConversationDivider = null;
    target.lTabAttachments = null;
    target.lTabAttachmentsText = null;
    target.lTabAttachmentsDivider = null;
  }
}
