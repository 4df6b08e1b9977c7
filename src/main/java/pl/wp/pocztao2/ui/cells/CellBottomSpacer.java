/*
 * Empty cell whose layout provides toolbar spacing.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.R;
import pl.wp.tools.components.cells.ACell;

public class CellBottomSpacer extends ACell {
	@Override
	public int getType() {
		return R.layout.cell_toolbar_spacing;
	}
}
