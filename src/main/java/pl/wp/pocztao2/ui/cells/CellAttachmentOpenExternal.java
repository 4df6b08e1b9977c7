/*
 * Cell that inflates the open-external layout and carries the attachment as its data, binding no
 * elements of its own.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.tools.components.cells.ACell;

public class CellAttachmentOpenExternal extends ACell {

    public CellAttachmentOpenExternal(final Attachment data) {
        setData(data);
    }

    @Override
    public int getType() {
        return R.layout.cell_attachment_open_external;
    }
}
