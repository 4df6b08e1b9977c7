package pl.wp.pocztao2.ui.cells;

import dagger.MembersInjector;

import pl.wp.pocztao2.ui.cells.actions.DeleteDraftWithSnackbar;

/**
 * Sets only the draft-deletion action; the cell's field must stay visible within this package.
 */
public final class CellMessageDraft_MembersInjector implements MembersInjector<CellMessageDraft> {
  public static void injectDeleteDraftWithSnackbar(CellMessageDraft instance,
      DeleteDraftWithSnackbar deleteDraftWithSnackbar) {
    instance.deleteDraftWithSnackbar = deleteDraftWithSnackbar;
  }
}
