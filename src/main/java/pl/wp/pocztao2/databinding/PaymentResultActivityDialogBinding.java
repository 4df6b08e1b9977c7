package pl.wp.pocztao2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

/** View binding for the payment_result_activity_dialog.xml layout. */
public final class PaymentResultActivityDialogBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final TextView confirmButton;
    public final TextView contentText;
    public final ImageView headerImage;
    public final FrameLayout headerView;
    public final TextView titleText;

    public PaymentResultActivityDialogBinding(
            FrameLayout rootLayout,
            TextView confirmButton,
            TextView contentText,
            ImageView headerImage,
            FrameLayout headerView,
            TextView titleText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.headerImage = headerImage;
        this.headerView = headerView;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates and binds the layout.
     *
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @return A new instance of PaymentResultActivityDialogBinding.
     * @throws NullPointerException If the layout view is not found.
     */
    public static PaymentResultActivityDialogBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates and binds the layout.
     *
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @param parent         The parent ViewGroup to which the inflated view will be attached.
     * @param attachToParent Determines whether the inflated view should be attached to the parent ViewGroup.
     * @return A new instance of PaymentResultActivityDialogBinding.
     * @throws NullPointerException If the layout view is not found.
     */
    public static PaymentResultActivityDialogBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View layout = layoutInflater.inflate(R.layout.payment_result_activity_dialog, parent, false);
        if (attachToParent) {
            parent.addView(layout);
        }
        return PaymentResultActivityDialogBinding.bind(layout);
    }

    /**
     * Binds the provided view to a PaymentResultActivityDialogBinding object.
     *
     * @param view The root view of the layout.
     * @return A new instance of PaymentResultActivityDialogBinding.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static PaymentResultActivityDialogBinding bind(final View view) {
        int lastIdChecked = R.id.confirm_button;

        final TextView confirmButton = ViewBindings.findChildViewById(view, R.id.confirm_button);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.content_text;
        final TextView contentText = ViewBindings.findChildViewById(view, R.id.content_text);
        if (contentText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.header_image_view;
        final ImageView headerImage = ViewBindings.findChildViewById(view, R.id.header_image_view);
        if (headerImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.header_view;
        final FrameLayout headerView = ViewBindings.findChildViewById(view, R.id.header_view);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.title_text;
        final TextView titleText = ViewBindings.findChildViewById(view, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        return new PaymentResultActivityDialogBinding(
                (FrameLayout) view,
                confirmButton,
                contentText,
                headerImage,
                headerView,
                titleText
        );
    }
}
