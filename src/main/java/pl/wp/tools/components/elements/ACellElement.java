/*
 * Base for one bindable piece of a cell view, located by resId; subclasses supply bindElement, and
 * renderWithHolder then applies the element's visibility.
 */
package pl.wp.tools.components.elements;

import android.view.View;

import pl.wp.tools.components.AXdViewHolder;
import pl.wp.tools.components.IRefreshable;

public abstract class ACellElement {
    public final int resId;
    /**
     * Set to 0 by the only constructor.
     */
    public final int secondaryResId;
    public int visibility = View.VISIBLE;
    public int secondaryVisibility = View.VISIBLE;

    public ACellElement(int resId) {
        this.resId = resId;
        this.secondaryResId = 0;
    }

    /**
     * With a holder, a cached view is returned, otherwise the view is found and cached; a view
     * that is not found is not cached, so the search repeats next time. Without a holder every
     * call searches.
     */
    public View findElement(View parentView, AXdViewHolder holder, int resourceId) {
        if (holder == null) {
            return parentView.findViewById(resourceId);
        } else {
            View v = holder.getView(resourceId);
            if (v == null) {
                v = parentView.findViewById(resourceId);
            }
            if (v != null) {
                holder.putView(v, resourceId);
            }
            return v;
        }
    }

    public abstract View bindElement(View parentView, AXdViewHolder holder, IRefreshable refreshable);

    /**
     * Render Element
     */
    public View renderWithHolder(View parentView, AXdViewHolder holder, IRefreshable refreshable) {
        final View view = bindElement(parentView, holder, refreshable);
        if (view != null) {
            // Applied after bindElement, so it overrides any visibility the subclass set.
            view.setVisibility(getVisibility());
        }
        return view;
    }

    public View render(View parentView, IRefreshable refreshable) {
        // With no holder, lookups are not cached.
        return renderWithHolder(parentView, null, refreshable);
    }

    public int getVisibility() {
        return visibility;
    }

    public int getSecondaryVisibility() {
        return secondaryVisibility;
    }

    public ACellElement setVisibility(int visibility) {
        this.visibility = visibility;
        return this;
    }
}
