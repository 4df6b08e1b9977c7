/*
 * A list cell that shows the given message as the list's no-data text.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.R;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.elements.CellElementText;

public class CellNoData extends ACell {

    public CellNoData(final String message) {
        addElements(new CellElementText(R.id.cell_no_data_message, message));
    }

    @Override
    public int getType() {
        return R.layout.cell_no_data;
    }

}
