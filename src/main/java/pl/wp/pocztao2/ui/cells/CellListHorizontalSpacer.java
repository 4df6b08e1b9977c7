/*
 * A list cell that only inflates the spacer layout; CellInbox places one between neighbouring
 * attachment cells.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.R;
import pl.wp.tools.components.cells.ACell;

public class CellListHorizontalSpacer extends ACell {
    @Override
    public int getType() {
        return R.layout.cell_list_horizontal_spacer;
    }
}
