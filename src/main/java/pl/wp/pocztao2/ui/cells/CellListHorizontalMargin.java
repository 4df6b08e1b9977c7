/*
 * A list cell that only inflates the margin layout; CellInbox puts one at each end of its
 * horizontal list.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.R;
import pl.wp.tools.components.cells.ACell;

public class CellListHorizontalMargin extends ACell {
    @Override
    public int getType() {
        return R.layout.cell_list_horizontal_margin;
    }
}
