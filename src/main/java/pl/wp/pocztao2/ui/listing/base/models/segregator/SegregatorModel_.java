/*
 * Wraps a segregator listing entry as an Epoxy model. withItem stores the entry after onMutation,
 * and the bind and unbind overrides pass the holder on to optional listeners. equals and hashCode
 * mix the superclass state, whether each listener is set, and the item, so the item's own equals
 * decides whether Epoxy rebinds a row.
 */
package pl.wp.pocztao2.ui.listing.base.models.segregator;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pl.wp.pocztao2.R;

public class SegregatorModel_ extends SegregatorModel
    implements GeneratedModel<SegregatorModel.Holder> {
  /**
   * Only null versus non-null matters for these fields when models are compared or hashed.
   */
  public OnModelBoundListener<SegregatorModel_, SegregatorModel.Holder> onBoundListener;
  public OnModelUnboundListener<SegregatorModel_, SegregatorModel.Holder> onUnboundListener;
  public OnModelVisibilityStateChangedListener<SegregatorModel_, SegregatorModel.Holder> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<SegregatorModel_, SegregatorModel.Holder> onVisibilityChangedListener;

  @Override
  public SegregatorModel.Holder createNewHolder(android.view.ViewParent parent) {
    // Each call builds a new holder without looking at the parent.
    return new SegregatorModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, SegregatorModel.Holder object, int position) {
  }

  @Override
  public void handlePostBind(final SegregatorModel.Holder holder, int position) {
    // The bound listener fires only after the base bind has finished.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
  }

  /**
   * Returns the subclass type, so calls can be chained without a cast.
   */
  public SegregatorModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public SegregatorModel_ withTextId(CharSequence id) {
    super.id(id);
    return this;
  }

  public SegregatorModel_ withItem(SegregatorListingItem item) {
    // Called before the write so the base class can refuse changes to a model that is already in
    // use.
    onMutation();
    // The inherited field keeps the reference it is given, and equals later compares it with
    // SegregatorListingItem.equals.
    this.item = item;
    return this;
  }

  @Override
  public void unbind(SegregatorModel.Holder holder) {
    // Base cleanup comes first, then the unbound listener is told.
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SegregatorModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SegregatorModel_ that = (SegregatorModel_) o;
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
    // This null-safe check relies on SegregatorListingItem.equals, so a stale equals there would
    // stop changed entries from being redrawn.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    // A null item adds 0. Otherwise the item's hashCode is folded in with the same factor of 31
    // used above.
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  /**
   * Delegates to withId, which calls super.id, so the override does not recurse.
   */
  @Override
  public EpoxyModel id(long id) {
    withId(id);
    return this;
  }

  @Override
  public String toString() {
    // The item's toString is included, followed by the superclass description.
    return "SegregatorModel_{"
        + "item=" + item
        + "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // The layout inflated for segregator rows.
    return R.layout.simple_segregator_item_layout;
  }
}
