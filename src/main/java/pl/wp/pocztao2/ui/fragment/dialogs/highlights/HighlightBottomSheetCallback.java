/*
 * Lets a highlight dialog report when it opens and when it closes.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.highlights;

public interface HighlightBottomSheetCallback {

  void onHighlightOpened();

  void onHighlightClosed();
}
