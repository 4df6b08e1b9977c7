package pl.wp.pocztao2.ui.fragment.base;

import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent;

/**
 * FragmentBaseNavigationList adds the returned component, or clears its container when it is null.
 */
public interface IFragmentBaseNavigation {

    /**
     * Zwraca typ nawigacji
     */
    public int getNavigationType ();

    /**
     * Zwraca główny element komponentu nawigacji
     */
    public BaseNavigationComponent getNavigationComponent ();
}
