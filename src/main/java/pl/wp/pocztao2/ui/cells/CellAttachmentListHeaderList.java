/*
 * Header for the list layout: its button is the grid button, and a click calls onGridButtonClick.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.R;

public class CellAttachmentListHeaderList extends CellAttachmentListHeaderBase {

    public CellAttachmentListHeaderList(final String title, final onAttachmentListButtonActionListener buttonListener) {
        super(title, buttonListener);
    }

    @Override
    public int getType() {
        return R.layout.cell_attachment_list_header_list;
    }

    @Override
    public int getButtonId() {
        return R.id.cell_attachments_header_button_grid;
    }

    @Override
    public void handleButtonClick(onAttachmentListButtonActionListener clickListener) {
        // The base class checks the listener for null before calling this.
        clickListener.onGridButtonClick();
    }
}
