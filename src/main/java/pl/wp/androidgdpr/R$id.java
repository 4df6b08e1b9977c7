/*
 * Resource id constants for two views, set in a static initializer.
 */
package pl.wp.androidgdpr;

public abstract class R$id {
    public static final int consentButton;
    public static final int consentDialog;

    static {
        consentButton = 2131362093;
        consentDialog = 2131362944;
    }
}
