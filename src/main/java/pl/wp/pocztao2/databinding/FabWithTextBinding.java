package pl.wp.pocztao2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

/** View binding for the fab_with_text.xml layout. */
public final class FabWithTextBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView icon;
    public final TextView text;

    public FabWithTextBinding(
            LinearLayout rootLayout,
            ImageView icon,
            TextView text) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates and binds the layout.
     *
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @param parent         The parent ViewGroup to which the inflated view will be attached.
     * @param attachToParent Determines whether the inflated view should be attached to the parent ViewGroup.
     * @return A new instance of FabWithTextBinding.
     * @throws NullPointerException If the layout view is not found.
     */
    public static FabWithTextBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View layout = layoutInflater.inflate(R.layout.fab_with_text, parent, false);
        if (attachToParent) {
            parent.addView(layout);
        }
        return FabWithTextBinding.bind(layout);
    }

    /**
     * Binds the provided view to a FabWithTextBinding object.
     *
     * @param view The root view of the layout.
     * @return A new instance of FabWithTextBinding.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static FabWithTextBinding bind(final View view) {
        int lastIdChecked = R.id.fab_icon;

        final ImageView icon = ViewBindings.findChildViewById(view, R.id.fab_icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.fab_text;
        final TextView text = ViewBindings.findChildViewById(view, R.id.fab_text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        return new FabWithTextBinding(
                (LinearLayout) view,
                icon,
                text
        );
    }
}
