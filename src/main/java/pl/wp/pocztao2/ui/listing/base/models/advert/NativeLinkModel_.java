/*
 * Extends the native link listing model with optional bind and unbind callbacks, fluent setters
 * and value equality for Epoxy. Each setter calls onMutation before storing its field, which lets
 * Epoxy reject changes to a model already added to a controller. equals and hashCode cover the
 * item, the text generator and whether each listener is set, so Epoxy's diffing treats a change in
 * any of these as a changed row.
 */
package pl.wp.pocztao2.ui.listing.base.models.advert;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.utils.TextWithLeadingIconGenerator;

public class NativeLinkModel_ extends NativeLinkModel implements GeneratedModel<NativeLinkModel.Holder>{

  /**
   * Listeners count in equals and hashCode only by being null or not, so swapping one listener for
   * another does not make two models differ.
   */
  public OnModelBoundListener<NativeLinkModel_, NativeLinkModel.Holder> onBoundListener;
  public OnModelUnboundListener<NativeLinkModel_, NativeLinkModel.Holder> onUnboundListener;
  public OnModelVisibilityStateChangedListener<NativeLinkModel_, NativeLinkModel.Holder> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<NativeLinkModel_, NativeLinkModel.Holder> onVisibilityChangedListener;

  @Override
  public NativeLinkModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new NativeLinkModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_native_link_listing;
  }

  /**
   * Fluent id setters that return this type; setIdText passes the key to Epoxy's CharSequence id
   * overload.
   */
  public NativeLinkModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public NativeLinkModel_ setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public NativeLinkModel_ item(NativeLinkListingItem item) {
    this.onMutation();
    this.item = item;
    return this;
  }

  public NativeLinkModel_ setTextGenerator(TextWithLeadingIconGenerator textWithLeadingIconGenerator) {
    this.onMutation();
    this.textWithLeadingIconGenerator = textWithLeadingIconGenerator;
    return this;
  }

  @Override
  public void handlePostBind(NativeLinkModel.Holder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(NativeLinkModel.Holder holder) {
    // super.unbind runs first, so the listener sees the holder after the base class's own unbind
    // work.
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NativeLinkModel_)) return false;
    if (!super.equals(o)) return false;
    NativeLinkModel_ that = (NativeLinkModel_) o;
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
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (textWithLeadingIconGenerator != null ? !textWithLeadingIconGenerator.equals(that.textWithLeadingIconGenerator) : that.textWithLeadingIconGenerator != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with only onBoundListener set and both item and generator null, a super hash h
    // becomes h·31⁶ + 31⁵, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (textWithLeadingIconGenerator != null ? textWithLeadingIconGenerator.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NativeLinkModel_{" +
        "item=" + item +
        ", textWithLeadingIconGenerator=" + textWithLeadingIconGenerator +
        "}" + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
     setId(id);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, NativeLinkModel.Holder object, int position) {

  }
}
