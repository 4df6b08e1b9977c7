package pl.wp.tools.components.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments: the activity that hosts the fragment.
 */
public abstract class AXdFragment extends Fragment {

    /**
     * Null while the fragment is not attached.
     */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Throws IllegalStateException while the fragment is not attached.
     */
    public FragmentActivity requireHostActivity() {
        return requireActivity();
    }
}
