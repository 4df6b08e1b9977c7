/*
 * Turns an already-inflated view into typed references to five required children and its root.
 * bind searches below the root for each ID in a fixed order and throws a NullPointerException with
 * the resource name of the first ID not found. It then casts the root to LinearLayout and hands
 * the results to the constructor, whose fields are final, so a binding always points at the same
 * views.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

/** View binding for the dialog_custom_layout.xml layout. */
public final class DialogCustomLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind after the cast; this is also the value getRoot returns.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout addFolderButton;
    public final ImageView closeButton;
    public final TextView chooseFolderTitle;
    public final ListView folderList;
    public final View divider;

    /**
     * Assigns each argument as given, with no null checks; the non-null guarantee comes only from
     * going through bind.
     */
    public DialogCustomLayoutBinding(
            LinearLayout rootLayout,
            LinearLayout addFolderButton,
            ImageView closeButton,
            TextView chooseFolderTitle,
            ListView folderList,
            View divider) {
        this.rootLayout = rootLayout;
        this.addFolderButton = addFolderButton;
        this.closeButton = closeButton;
        this.chooseFolderTitle = chooseFolderTitle;
        this.folderList = folderList;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds the provided view to a DialogCustomLayoutBinding object.
     *
     * @param view The root view of the layout.
     * @return A new instance of DialogCustomLayoutBinding.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static DialogCustomLayoutBinding bind(final View view) {
        // Set to the ID about to be searched, so the message built from getResourceName matches
        // the lookup that failed. For example, if only the divider is absent, the four checks
        // before it pass and the message carries the resource name of R.id.divider.
        int lastIdChecked = R.id.button_add_folder;

        // findChildViewById looks only among the root's descendants, never at the root, and
        // returns null when the root is not a ViewGroup. The generic result is cast to
        // LinearLayout on assignment, so a child with this ID but another class throws a
        // ClassCastException.
        final LinearLayout addFolderButton = ViewBindings.findChildViewById(view, R.id.button_add_folder);
        if (addFolderButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.button_close;
        final ImageView closeButton = ViewBindings.findChildViewById(view, R.id.button_close);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.dialog_choose_folder_title;
        final TextView chooseFolderTitle = ViewBindings.findChildViewById(view, R.id.dialog_choose_folder_title);
        if (chooseFolderTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.dialog_list;
        final ListView folderList = ViewBindings.findChildViewById(view, R.id.dialog_list);
        if (folderList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.divider;
        // Typed as a plain View, so any widget carrying this ID passes; the other lookups also
        // require their declared class.
        final View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        // A root that is not a LinearLayout fails here with a ClassCastException, and only after
        // all five children have been found.
        return new DialogCustomLayoutBinding(
                (LinearLayout) view,
                addFolderButton,
                closeButton,
                chooseFolderTitle,
                folderList,
                divider
        );
    }
}
