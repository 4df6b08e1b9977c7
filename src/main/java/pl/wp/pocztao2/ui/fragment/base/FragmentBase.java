package pl.wp.pocztao2.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.DispatchingAndroidInjector;

import pl.wp.tools.components.fragments.AXdFragment;

/**
 * Base fragment that inflates getLayoutId() and then runs initViews before setupViews, so setup
 * code can use views looked up in initViews.
 */
public abstract class FragmentBase extends AXdFragment implements IFragmentBase {

    public View rootView;

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    //region Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container (false), because the fragment manager adds the
        // returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView);
        setupViews(rootView);
        return rootView;
    }

    //endregion

    //region Protected methods

    /**
     * Initializraj views do uzycia
     *
     * @param container widok main
     */
    public void initViews(View container) {
    }

    /**
     * Ustaw podstawowe ustawienia viewow
     *
     * @param container widok main
     */
    public void setupViews(View container) {
    }

    //endregion
}
