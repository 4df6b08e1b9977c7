/*
 * Epoxy model for one conversation row: it extends ConversationModel, inflates cell_conversation
 * and creates an empty Holder for each view. The chained setters for item and for the nested
 * extras models call onMutation() before they store anything. In Epoxy, that call rejects changes
 * to a model already handed to a controller. After the superclass binds, handlePostBind passes the
 * holder to the bound listener, and unbind runs the superclass teardown before the unbound
 * listener. equals and hashCode combine the superclass result with which listeners are set, item
 * and the extras list, so Epoxy's diffing rebinds the row when any of them differ.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import pl.wp.pocztao2.R;

public class ConversationModel_ extends ConversationModel implements GeneratedModel<ConversationModel.Holder> {
  /**
   * Optional callback that handlePostBind calls with this model, the holder and the adapter
   * position; null means no call.
   */
  public OnModelBoundListener<ConversationModel_, ConversationModel.Holder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ConversationModel_, ConversationModel.Holder> onUnbindListener_epoxyGeneratedModel;
  /**
   * The two visibility listeners are never invoked here; this class reads them only in equals and
   * hashCode.
   */
  public OnModelVisibilityStateChangedListener<ConversationModel_, ConversationModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ConversationModel_, ConversationModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void unbind(ConversationModel.Holder holder) {
    // Superclass teardown comes first, so the listener sees the holder after the base model has
    // released it.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ConversationModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The parent is ignored; the holder's views are attached later by Epoxy when it binds the
    // inflated layout.
    return new ConversationModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.cell_conversation;
  }

  public ConversationModel_ extras(
      List<? extends EpoxyModel<?>> extras) {
    // Checking for mutation before setModels makes a model that is already in use fail before its
    // extras change.
    onMutation();
    super.setModels(extras);
    return this;
  }

  @Override
  public void handlePostBind(ConversationModel.Holder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * Calls super.id, because id on this class overrides it and would recurse without end.
   */
  public ConversationModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Unlike item and extras, this forwards straight to the superclass without calling onMutation() first.
   */
  public ConversationModel_ texts(CharSequence text,
      CharSequence... textStyle) {
    super.id(text, textStyle);
    return this;
  }

  public ConversationModel_ item(ConversationListingItem item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ConversationModel_)) return false;
    if (!super.equals(o)) return false;
    ConversationModel_ that = (ConversationModel_) o;
    // Listeners only count by whether they are set.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null items match, and a null item never matches a non-null one.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Compared with List.equals, so two extras lists match only when they hold equal models in the
    // same order.
    if (getModels() != null ? !getModels().equals(that.getModels()) : that.getModels() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A set listener adds 1 and an unset one adds 0, which matches equals comparing listeners only
    // by presence; with superclass hash h and only the bound listener set, the four steps give
    // h*31^4 + 31^3.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (getModels() != null ? getModels().hashCode() : 0);
    return result;
  }


  @Override
  public String toString() {
    // The superclass text is appended after the closing brace, so base model state follows this
    // class's fields.
    return "ConversationModel_{" +
        "item=" + item +
        ", extras=" + getModels() +
        "}" + super.toString();
  }

  /**
   * Intentionally empty: nothing runs before the superclass binds.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ConversationModel.Holder object,
      int position) {
  }
}
