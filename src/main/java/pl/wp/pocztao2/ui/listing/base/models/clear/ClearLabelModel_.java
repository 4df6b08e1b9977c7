/*
 * Extends the clear-label listing model for Epoxy in the same way as the native link model, but
 * with the item as its only data field. It supplies the holder and layout, a fluent item setter
 * that calls onMutation before storing, and bind and unbind callbacks. equals and hashCode compare
 * the item plus whether each of the four listeners is set.
 */
package pl.wp.pocztao2.ui.listing.base.models.clear;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pl.wp.pocztao2.R;

public class ClearLabelModel_ extends ClearLabelModel implements GeneratedModel<ClearLabelModel.Holder>{

  /**
   * Only the bound and unbound listeners are invoked in this class; all four enter equality as
   * null or not null.
   */
  public OnModelBoundListener<ClearLabelModel_, ClearLabelModel.Holder> onBoundListener;
  public OnModelUnboundListener<ClearLabelModel_, ClearLabelModel.Holder> onUnboundListener;
  public OnModelVisibilityStateChangedListener<ClearLabelModel_, ClearLabelModel.Holder> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<ClearLabelModel_, ClearLabelModel.Holder> onVisibilityChangedListener;

  @Override
  public ClearLabelModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new ClearLabelModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_clear_label_listing;
  }

  public ClearLabelModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public ClearLabelModel_ setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation runs before the field changes, so Epoxy can catch edits to a model it already
   * holds.
   */
  public ClearLabelModel_ item(ClearLabelListingItem item) {
    this.onMutation();
    this.item = item;
    return this;
  }

  @Override
  public void handlePostBind(ClearLabelModel.Holder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(ClearLabelModel.Holder holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ClearLabelModel_)) return false;
    // super.equals is checked first, so models that differ in base state never reach the field
    // comparison.
    if (!super.equals(o)) return false;
    ClearLabelModel_ that = (ClearLabelModel_) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // A null item equals only a null item; otherwise ClearLabelListingItem.equals decides.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with no listeners set and a null item, the result is the super hash times 31⁵,
    // wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ClearLabelModel_{" +
        "item=" + item +
        "}" + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
     setId(id);
    return this;
  }

  /**
   * Empty, so nothing is prepared before the base bind runs.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ClearLabelModel.Holder object, int position) {

  }
}
