/*
 * Binds an already-inflated view to typed references. bind first casts the root to FrameLayout,
 * then checks four required children by ID in a fixed order, throwing a NullPointerException that
 * names the first one missing. The root is stored twice, as rootLayout and as menuContainer, and
 * getRoot returns the former.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

/** View binding for the navigation_inbox_normal.xml layout. */
public final class NavigationInboxNormalBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    /**
     * When built by bind, this is the same object as rootLayout, since both come from casting the
     * root view.
     */
    public final FrameLayout menuContainer;
    public final TextView inboxItem;
    public final TextView premiumItem;
    public final TextView settingsItem;
    public final TextView toolsItem;

    /**
     * Stores its six arguments unchanged and with no null checks; only bind ensures they are
     * present.
     */
    public NavigationInboxNormalBinding(
            FrameLayout rootLayout,
            FrameLayout menuContainer,
            TextView inboxItem,
            TextView premiumItem,
            TextView settingsItem,
            TextView toolsItem) {
        this.rootLayout = rootLayout;
        this.menuContainer = menuContainer;
        this.inboxItem = inboxItem;
        this.premiumItem = premiumItem;
        this.settingsItem = settingsItem;
        this.toolsItem = toolsItem;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds the provided view to a NavigationInboxNormalBinding object.
     *
     * @param view The root view of the layout.
     * @return A new instance of NavigationInboxNormalBinding.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static NavigationInboxNormalBinding bind(final View view) {
        // Unlike the other binding methods here, this one casts before any lookup, so a root that
        // is not a FrameLayout fails with a ClassCastException before any child is searched.
        final FrameLayout menuContainer = (FrameLayout) view;

        // Tracks the ID under test so the message can name it. If only the tools item is absent,
        // the three earlier checks pass and the message carries the resource name of
        // R.id.activity_main_menu_tools.
        int lastIdChecked = R.id.activity_main_menu_inbox;

        // findChildViewById searches the root's descendants only; the result is cast to TextView,
        // so a child with this ID and another class throws a ClassCastException.
        final TextView inboxItem = ViewBindings.findChildViewById(view, R.id.activity_main_menu_inbox);
        if (inboxItem == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_main_menu_premium;
        final TextView premiumItem = ViewBindings.findChildViewById(view, R.id.activity_main_menu_premium);
        if (premiumItem == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_main_menu_settings;
        final TextView settingsItem = ViewBindings.findChildViewById(view, R.id.activity_main_menu_settings);
        if (settingsItem == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_main_menu_tools;
        final TextView toolsItem = ViewBindings.findChildViewById(view, R.id.activity_main_menu_tools);
        if (toolsItem == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        // The second cast repeats the one that succeeded at the start of bind, so it cannot throw
        // at this point.
        return new NavigationInboxNormalBinding(
                (FrameLayout) view,
                menuContainer,
                inboxItem,
                premiumItem,
                settingsItem,
                toolsItem
        );
    }
}
