/*
 * A list cell that shows the given title in its title text view.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.R;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.elements.CellElementText;

public class CellMessageTitle extends ACell {

    public CellMessageTitle(final String title) {
        addElements(new CellElementText(R.id.cell_title, title));
    }

    @Override
    public int getType() {
        return R.layout.cell_message_title;
    }

}
