/*
 * Describes one list row for a delivery highlight. The chained setters store an ImageLoader and a
 * DeliveryHighlightConversationExtra on inherited fields, and each calls onMutation before
 * writing. Epoxy then creates a Holder, inflates delivery_highlight_item by default, and runs
 * handlePreBind, the inherited bind and handlePostBind, followed later by unbind. The optional
 * bound and unbound listeners run after the base work in each of those steps. equals and hashCode
 * cover the item, the imageLoader and whether each listener is set, so diffing redraws the row
 * when any of these changes.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.utils.image.ImageLoader;

public class DeliveryHighlightModel_ extends DeliveryHighlightModel
        implements GeneratedModel<DeliveryHighlightModel.Holder> {
    /**
     * These listeners are public and assigned directly; equals and hashCode look only at whether
     * each one is null.
     */
    public OnModelBoundListener<DeliveryHighlightModel_, DeliveryHighlightModel.Holder> boundListener;
    public OnModelUnboundListener<DeliveryHighlightModel_, DeliveryHighlightModel.Holder> unboundListener;
    public OnModelVisibilityStateChangedListener<DeliveryHighlightModel_, DeliveryHighlightModel.Holder> visibilityStateListener;
    public OnModelVisibilityChangedListener<DeliveryHighlightModel_, DeliveryHighlightModel.Holder> visibilityListener;

    @Override
    public DeliveryHighlightModel.Holder createNewHolder(android.view.ViewParent parent) {
        // The parent is not used; the Holder starts empty for the base class to fill.
        return new DeliveryHighlightModel.Holder();
    }

    @Override
    public void handlePostBind(DeliveryHighlightModel.Holder holder, int position) {
        // The field is copied to a local so that the null check and the call use the same
        // listener.
        OnModelBoundListener<DeliveryHighlightModel_, DeliveryHighlightModel.Holder> onModelBoundListener = this.boundListener;
        if (onModelBoundListener != null)
        {
            onModelBoundListener.onModelBound(this, holder, position);
        }
    }

    public DeliveryHighlightModel_ withId(long id) {
        // Both id setters hand off to the base overloads and return the concrete type, so a chain
        // can go on to imageLoader or item.
        super.id(id);
        return this;
    }

    public DeliveryHighlightModel_ withKey(CharSequence key) {
        super.id(key);
        return this;
    }

    public DeliveryHighlightModel_ imageLoader(ImageLoader imageLoader) {
        // onMutation runs before the field is written, so the base model learns of every change
        // made through these setters.
        super.onMutation();
        this.imageLoader = imageLoader;
        return this;
    }

    public DeliveryHighlightModel_ item(DeliveryHighlightConversationExtra item) {
        super.onMutation();
        this.item = item;
        return this;
    }

    @Override
    public void unbind(DeliveryHighlightModel.Holder holder) {
        // The base unbind runs first, so the listener only sees the holder after the base cleanup
        // is done.
        super.unbind(holder);
        OnModelUnboundListener<DeliveryHighlightModel_, DeliveryHighlightModel.Holder> onModelUnboundListener = this.unboundListener;
        if (onModelUnboundListener != null)
        {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * No work is done before binding; the hook stays empty.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DeliveryHighlightModel.Holder object, int position) {
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof DeliveryHighlightModel_)) {
            return false;
        }
        // The base-class state must match before the fields of this class are compared.
        if (!super.equals(object)) {
            return false;
        }
        object = (DeliveryHighlightModel_)object;

        // Only the null-ness of each listener counts here, so two models holding different
        // non-null bound listeners pass this check.
        if ((this.boundListener == null) != (((DeliveryHighlightModel_)object).boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (((DeliveryHighlightModel_)object).unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (((DeliveryHighlightModel_)object).visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (((DeliveryHighlightModel_)object).visibilityListener == null)) {
            return false;
        }
        // This is a null-safe comparison: two null items count as equal, and a null item against a
        // set one does not.
        if (this.item != null ? !this.item.equals(((DeliveryHighlightModel_)object).item) : ((DeliveryHighlightModel_)object).item != null) {
            return false;
        }
        if (this.imageLoader != null ? !this.imageLoader.equals(((DeliveryHighlightModel_)object).imageLoader) : ((DeliveryHighlightModel_)object).imageLoader != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.delivery_highlight_item;
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 when set and 0 when unset. For example, with super.hashCode() = 1
        // and no listeners, result is 31^5 = 28629151, and int overflow simply wraps.
        int result = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (this.visibilityListener != null ? 1 : 0)) * 31;
        int itemHash = this.item != null ? this.item.hashCode() : 0;
        // With an item hash of 0 this gives 28629151 * 31 = 887503681, and the variables are then
        // reused so that the imageLoader hash is added last.
        itemHash = (result + itemHash) * 31;
        result = this.imageLoader != null ? this.imageLoader.hashCode() : 0;
        return result + itemHash;
    }

    @Override
    public EpoxyModel id(long l) {
        // Calls made through the EpoxyModel type also go through withId and still return this
        // model.
        this.withId(l);
        return this;
    }

    @Override
    public String toString() {
        // The base toString is appended after the item and imageLoader.
        return "DeliveryHighlightModel_{item=" + this.item + ", imageLoader=" + this.imageLoader + "}" + super.toString();
    }
}
