package pl.wp.pocztao2.ui.fragment.dialogs;

/**
 * Standardowy listener dla dialogów aplikacji.
 */

public interface DialogClickListener {
    /**
     * requestCode identifies which dialog produced the click.
     */
    void onPositiveClick(int requestCode);

    void onNegativeClick(int requestCode);
}
