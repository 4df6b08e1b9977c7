/*
 * Resource id constants for two layouts, set in a static initializer.
 */
package pl.wp.androidgdpr;

public abstract class R$layout {
    public static final int consentLayout;
    public static final int debugModeLayout;

    static {
        consentLayout = 2131558479;
        debugModeLayout = 2131558681;
    }
}
