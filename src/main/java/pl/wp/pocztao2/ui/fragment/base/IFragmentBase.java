package pl.wp.pocztao2.ui.fragment.base;

/**
 * FragmentBase.onCreateView inflates the layout with this resource id.
 */
public interface IFragmentBase {

    /**
     * Zwraca id layoutu fragmentu
     */
    public abstract int getLayoutId ();
}
