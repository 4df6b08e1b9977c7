/*
 * Describes a list row for an invoice highlight, built from a single
 * InvoiceHighlightConversationExtra set through item, which calls onMutation before storing it.
 * Epoxy creates an empty Holder, inflates cell_invoice_highlight by default, and calls
 * handlePreBind, the inherited bind and handlePostBind, then unbind. The bound and unbound
 * listeners are invoked, when set, after the base bind and unbind work. Row identity for diffing
 * depends on base equality, the item and which listeners are present.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pl.wp.pocztao2.R;

public class InvoiceHighlightModel_ extends InvoiceHighlightModel
        implements GeneratedModel<InvoiceHighlightModel.Holder> {
    /**
     * The listeners are assigned directly; equality and hashing ignore which listener object is
     * held and check only whether one is set.
     */
    public OnModelBoundListener<InvoiceHighlightModel_, InvoiceHighlightModel.Holder> boundListener;
    public OnModelUnboundListener<InvoiceHighlightModel_, InvoiceHighlightModel.Holder> unboundListener;
    public OnModelVisibilityStateChangedListener<InvoiceHighlightModel_, InvoiceHighlightModel.Holder> visibilityStateListener;
    public OnModelVisibilityChangedListener<InvoiceHighlightModel_, InvoiceHighlightModel.Holder> visibilityListener;

    @Override
    public InvoiceHighlightModel.Holder createNewHolder(android.view.ViewParent parent) {
        return new InvoiceHighlightModel.Holder();
    }

    @Override
    public void handlePostBind(InvoiceHighlightModel.Holder holder, int position) {
        // The listener is read once into a local so that the check and the call see the same
        // value.
        OnModelBoundListener<InvoiceHighlightModel_, InvoiceHighlightModel.Holder> onModelBoundListener = this.boundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, position);
        }
    }

    public InvoiceHighlightModel_ withId(long l) {
        // The base id overloads do the work, and this returns InvoiceHighlightModel_ so the caller
        // can go on to item.
        super.id(l);
        return this;
    }

    public InvoiceHighlightModel_ withKey(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public InvoiceHighlightModel_ item(InvoiceHighlightConversationExtra invoiceHighlightConversationExtra) {
        // The change is reported to the base model through onMutation before the item is stored.
        super.onMutation();
        this.item = invoiceHighlightConversationExtra;
        return this;
    }

    @Override
    public void unbind(InvoiceHighlightModel.Holder holder) {
        // The listener is told about the unbind only after the base class has unbound the holder.
        super.unbind(holder);
        OnModelUnboundListener<InvoiceHighlightModel_, InvoiceHighlightModel.Holder> onModelUnboundListener = this.unboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Nothing is prepared before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, InvoiceHighlightModel.Holder object, int position) {
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof InvoiceHighlightModel_)) {
            return false;
        }
        // The base fields are checked first, and any mismatch there ends the comparison.
        if (!super.equals(object)) {
            return false;
        }
        object = (InvoiceHighlightModel_)object;
        // Two models whose bound listeners are different non-null objects still match here,
        // because only presence is compared.
        if (this.boundListener == null != (((InvoiceHighlightModel_)object).boundListener == null)) {
            return false;
        }
        if (this.unboundListener == null != (((InvoiceHighlightModel_)object).unboundListener == null)) {
            return false;
        }
        if (this.visibilityStateListener == null != (((InvoiceHighlightModel_)object).visibilityStateListener == null)) {
            return false;
        }
        if (this.visibilityListener == null != (((InvoiceHighlightModel_)object).visibilityListener == null)) {
            return false;
        }
        // Two null items are treated as equal.
        if (this.item != null ? !this.item.equals(((InvoiceHighlightModel_)object).item) : ((InvoiceHighlightModel_)object).item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.cell_invoice_highlight;
    }

    @Override
    public int hashCode() {
        // Each set listener contributes 1 before the next multiply by 31. With super.hashCode() =
        // 1 and only boundListener set, this is 32 * 31^4 = 29552672.
        int result = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (this.visibilityListener != null ? 1 : 0)) * 31;
        // A null item adds 0, so the earlier example hashes to exactly 29552672.
        int itemHash = this.item != null ? this.item.hashCode() : 0;
        return result + itemHash;
    }

    @Override
    public EpoxyModel id(long l) {
        // This keeps the EpoxyModel-typed id(long) on the same path as withId.
        this.withId(l);
        return this;
    }

    @Override
    public String toString() {
        // Only the item is printed before the base toString.
        return "InvoiceHighlightModel_{item=" + this.item + "}" + super.toString();
    }
}
