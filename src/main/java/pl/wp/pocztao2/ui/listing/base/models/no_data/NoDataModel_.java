/*
 * Backs the listing's empty-state row as an Epoxy model. The builder-style setters call onMutation
 * before changing state, and the bind and unbind overrides pass the holder on to optional
 * listeners. equals and hashCode combine the superclass state, whether each listener is set, and
 * the message resource id, which gives Epoxy what it needs to decide whether a row must be
 * rebound. getDefaultLayout names the layout, and createNewHolder supplies the holder.
 */
package pl.wp.pocztao2.ui.listing.base.models.no_data;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pl.wp.pocztao2.R;

public class NoDataModel_ extends NoDataModel
    implements GeneratedModel<NoDataModel.Holder> {
  /**
   * Listeners count only by presence in equals and hashCode, so replacing one non-null listener
   * with another leaves two models equal.
   */
  public OnModelBoundListener<NoDataModel_, NoDataModel.Holder> onBoundListener;
  public OnModelUnboundListener<NoDataModel_, NoDataModel.Holder> onUnboundListener;
  public OnModelVisibilityStateChangedListener<NoDataModel_, NoDataModel.Holder> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<NoDataModel_, NoDataModel.Holder> onVisibilityChangedListener;

  @Override
  public NoDataModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The parent is not used, so every call returns a fresh, empty holder.
    return new NoDataModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, NoDataModel.Holder object, int position) {
  }

  @Override
  public void handlePostBind(final NoDataModel.Holder holder, int position) {
    // Runs after the base bind and passes this model, the bound holder and the adapter position.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
  }

  /**
   * This must call super.id; calling id would loop back through the override of id below.
   */
  public NoDataModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public NoDataModel_ withTextId(CharSequence id) {
    // This goes to the superclass id(CharSequence) overload, and only id(long) is overridden here,
    // so no call loops back.
    super.id(id);
    return this;
  }

  public NoDataModel_ withMessageRes(Integer messageRes) {
    // onMutation runs before the value changes so the base class can check that the model may
    // still be modified.
    onMutation();
    super.setMessageResId(messageRes);
    return this;
  }

  @Override
  public void unbind(NoDataModel.Holder holder) {
    // The base unbind runs first, so the listener sees the holder after the model's own cleanup.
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
    if (!(o instanceof NoDataModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoDataModel_ that = (NoDataModel_) o;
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
    // The resource ids are boxed, so they are compared with equals, and two nulls count as equal.
    if (getMessageResId() != null ? !getMessageResId().equals(that.getMessageResId()) : that.getMessageResId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0. With all four set and a null resource, starting from super hash
    // h, the result is ((((h*31+1)*31+1)*31+1)*31+1)*31.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getMessageResId() != null ? getMessageResId().hashCode() : 0);
    return result;
  }

  /**
   * Sends id(long) through withId so both ways of setting the id share one path.
   */
  @Override
  public EpoxyModel id(long id) {
    withId(id);
    return this;
  }

  @Override
  public String toString() {
    // The model's own field comes first, followed by the superclass description.
    return "NoDataModel_{"
        + "messageRes=" + getMessageResId()
        + "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Names the layout that Epoxy inflates for this row when no holder view exists yet.
    return R.layout.listing_no_data_layout;
  }
}
