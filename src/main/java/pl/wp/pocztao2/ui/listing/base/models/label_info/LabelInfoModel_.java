/*
 * Describes a list row for label information, built from a LabelInfoListingItem supplied through
 * item after a call to onMutation. Epoxy builds an empty Holder, inflates cell_infopanel unless
 * another layout is chosen, and runs the empty pre-bind hook, the inherited bind, handlePostBind
 * and, later, unbind. The optional bound and unbound listeners run after the base bind and unbind
 * steps. equals and hashCode combine base state, the item, and whether each of the four listeners
 * is set.
 */
package pl.wp.pocztao2.ui.listing.base.models.label_info;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pl.wp.pocztao2.R;

public class LabelInfoModel_ extends LabelInfoModel
        implements GeneratedModel<LabelInfoModel.Holder> {
    /**
     * Any listener can be set directly on the field; only its presence affects equality.
     */
    public OnModelBoundListener<LabelInfoModel_, LabelInfoModel.Holder> boundListener;
    public OnModelUnboundListener<LabelInfoModel_, LabelInfoModel.Holder> unboundListener;
    public OnModelVisibilityStateChangedListener<LabelInfoModel_, LabelInfoModel.Holder> visibilityStateListener;
    public OnModelVisibilityChangedListener<LabelInfoModel_, LabelInfoModel.Holder> visibilityListener;

    @Override
    public LabelInfoModel.Holder createNewHolder(android.view.ViewParent parent) {
        return new LabelInfoModel.Holder();
    }

    @Override
    public void handlePostBind(LabelInfoModel.Holder holder, int position) {
        // The local copy ensures that the listener checked for null is the same one that is
        // called.
        OnModelBoundListener<LabelInfoModel_, LabelInfoModel.Holder> onModelBoundListener = this.boundListener;
        if (onModelBoundListener != null)
        {
            onModelBoundListener.onModelBound(this, holder, position);
        }
    }

    public LabelInfoModel_ withId(long id) {
        // withId and withKey delegate to the base id overloads while keeping the LabelInfoModel_
        // return type for chaining.
        super.id(id);
        return this;
    }

    public LabelInfoModel_ withKey(CharSequence key) {
        super.id(key);
        return this;
    }

    public LabelInfoModel_ item(LabelInfoListingItem item) {
        // onMutation is called ahead of the assignment on every item change.
        super.onMutation();
        this.item = item;
        return this;
    }

    @Override
    public void unbind(LabelInfoModel.Holder holder) {
        // The base unbind work happens before the listener is notified.
        super.unbind(holder);
        OnModelUnboundListener<LabelInfoModel_, LabelInfoModel.Holder> onModelUnboundListener = this.unboundListener;
        if (onModelUnboundListener != null)
        {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, LabelInfoModel.Holder object, int position) {
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any other class, including another model type, is never equal to this one.
        if (!(object instanceof LabelInfoModel_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        object = (LabelInfoModel_)object;
        // The listeners are compared as set or unset, not by identity.
        if ((this.boundListener == null) != (((LabelInfoModel_)object).boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (((LabelInfoModel_)object).unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (((LabelInfoModel_)object).visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (((LabelInfoModel_)object).visibilityListener == null)) {
            return false;
        }
        // A null item on both sides counts as a match.
        if (this.item != null ? !this.item.equals(((LabelInfoModel_)object).item) : ((LabelInfoModel_)object).item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.cell_infopanel;
    }

    @Override
    public int hashCode() {
        // For example, with super.hashCode() = 1 and all four listeners set, this is
        // ((((32*31+1)*31+1)*31+1)*31+1)*31 = 29583403.
        int result = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (this.visibilityListener != null ? 1 : 0)) * 31;
        // That value gains the item hash, or nothing when the item is null.
        int itemHash = this.item != null ? this.item.hashCode() : 0;
        return result + itemHash;
    }

    @Override
    public EpoxyModel id(long l) {
        // Routing through withId makes both id(long) entry points behave the same.
        this.withId(l);
        return this;
    }

    @Override
    public String toString() {
        // The item is printed first, followed by the base description.
        return "LabelInfoModel_{item=" + this.item + "}" + super.toString();
    }
}
