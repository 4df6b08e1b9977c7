/*
 * Separator cell in the attachment spacer layout that shows only the given title in cell_title.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.R;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.elements.CellElementText;

public class CellAttachmentListSpacer extends ACell {

    public CellAttachmentListSpacer(final String title) {
        addElements(new CellElementText(R.id.cell_title, title));
    }

    @Override
    public int getType() {
        return R.layout.cell_attachment_list_spacer;
    }


}
