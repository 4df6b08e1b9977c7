/*
 * Writes a DeleteDraftWithSnackbar into a CellMessageDraft's deleteAction field. The class
 * implements no injector interface, so this static call is its only entry point.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.ui.cells.actions.DeleteDraftWithSnackbar;

public final class CellMessageDraft_MembersInjector {
  public static void injectDeleteDraftWithSnackbar(CellMessageDraft instance,
      DeleteDraftWithSnackbar deleteDraftWithSnackbar) {
    instance.deleteAction = deleteDraftWithSnackbar;
  }
}
