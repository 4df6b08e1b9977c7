package pl.wp.pocztao2.ui.customcomponents.toolbar;

import androidx.appcompat.widget.Toolbar;

/**
 * Base of the helpers that drive a screen's custom {@link Toolbar}; a helper works on the toolbar
 * once it has been set.
 */
public abstract class ToolbarHelperBase {

    public Toolbar toolbar;

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Throws when no toolbar has been set yet.
     */
    public void checkListObjectSet() {
        if (toolbar == null) {
            throw new IllegalStateException("setToolbar() method wasn't called! Call first setToolbar()!");
        }
    }
}
