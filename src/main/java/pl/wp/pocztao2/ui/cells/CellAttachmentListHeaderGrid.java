/*
 * Header for the grid layout: its button is the list button, and a click calls onListButtonClick.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.R;

public class CellAttachmentListHeaderGrid extends CellAttachmentListHeaderBase {

    public CellAttachmentListHeaderGrid(final String title, final onAttachmentListButtonActionListener buttonListener) {
        super(title, buttonListener);
    }

    @Override
    public int getType() {
        return R.layout.cell_attachment_list_header_grid;
    }

    @Override
    public int getButtonId() {
        return R.id.cell_attachments_header_button_list;
    }

    @Override
    public void handleButtonClick(onAttachmentListButtonActionListener clickListener) {
        // The base class checks the listener for null before calling this.
        clickListener.onListButtonClick();
    }
}
