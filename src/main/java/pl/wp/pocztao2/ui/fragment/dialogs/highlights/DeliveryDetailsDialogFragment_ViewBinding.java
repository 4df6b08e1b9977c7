/*
 * Binds the fragment's layout views to its public fields by id. The constructor looks each view up
 * in the given root and assigns it, and unbind clears the same fields so the fragment keeps no
 * references to an old view. The target is held from construction until the first unbind. The
 * field list here must match the fragment's @BindView fields and the layout ids.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class DeliveryDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private DeliveryDetailsDialogFragment target;

  /**
   * Every lookup is required: a missing id or wrong view type makes the lookup throw with the
   * quoted field description, rather than leaving a null field.
   */
  public DeliveryDetailsDialogFragment_ViewBinding(DeliveryDetailsDialogFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.delivery_highlight_sheet_toolbar, "field 'toolbar'", Toolbar.class);
    // Views used only for visibility are bound as plain View, with no type check.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.delivery_highlight_sheet_toolbar_shadow, "field 'toolbarShadow'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.delivery_highlight_sheet_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.delivery_highlight_sheet_from, "field 'from'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.delivery_highlight_sheet_code, "field 'code'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.delivery_highlight_sheet_phone, "field 'phone'", TextView.class);
    target.qr = Utils.findRequiredViewAsType(source, R.id.delivery_highlight_sheet_qr, "field 'qr'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.delivery_highlight_sheet_number, "field 'number'", TextView.class);
    target.deadline = Utils.findRequiredViewAsType(source, R.id.delivery_highlight_sheet_deadline, "field 'deadline'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.delivery_highlight_sheet_point, "field 'point'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.delivery_highlight_sheet_address, "field 'address'", TextView.class);
    target.fromWrapper = Utils.findRequiredView(source, R.id.delivery_highlight_sheet_from_wrapper, "field 'fromWrapper'");
    target.codeWrapper = Utils.findRequiredView(source, R.id.delivery_highlight_sheet_code_wrapper, "field 'codeWrapper'");
    target.phoneWrapper = Utils.findRequiredView(source, R.id.delivery_highlight_sheet_phone_wrapper, "field 'phoneWrapper'");
    target.qrWrapper = Utils.findRequiredView(source, R.id.delivery_highlight_sheet_qr_wrapper, "field 'qrWrapper'");
    target.qrDivider = Utils.findRequiredView(source, R.id.delivery_highlight_sheet_qr_divider, "field 'qrDivider'");
    target.numberWrapper = Utils.findRequiredView(source, R.id.delivery_highlight_sheet_number_wrapper, "field 'numberWrapper'");
    target.deadlineWrapper = Utils.findRequiredView(source, R.id.delivery_highlight_sheet_deadline_wrapper, "field 'deadlineWrapper'");
    target.locationWrapper = Utils.findRequiredView(source, R.id.delivery_highlight_sheet_location_wrapper, "field 'locationWrapper'");
    target.qrProgress = Utils.findRequiredView(source, R.id.delivery_highlight_sheet_qr_progress, "field 'qrProgress'");
  }

  /**
   * Clears the fragment's view references on unbind.
   */
  @Override
  public void unbind() {
    DeliveryDetailsDialogFragment target = this.target;
    // A second unbind finds target null and returns, so repeated calls have no effect.
    if (target == null) return;
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added to one list must be added
    // to the other as well.
    target.toolbar = null;
    target.toolbarShadow = null;
    target.nestedScrollView = null;
    target.from = null;
    target.code = null;
    target.phone = null;
    target.qr = null;
    target.number = null;
    target.deadline = null;
    target.point = null;
    target.address = null;
    target.fromWrapper = null;
    target.codeWrapper = null;
    target.phoneWrapper = null;
    target.qrWrapper = null;
    target.qrDivider = null;
    target.numberWrapper = null;
    target.deadlineWrapper = null;
    target.locationWrapper = null;
    target.qrProgress = null;
  }
}
