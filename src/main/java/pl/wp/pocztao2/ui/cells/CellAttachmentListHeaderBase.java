/*
 * Base class for attachment-list header cells that show a title and one image button. Each
 * subclass supplies the layout, the button id and which listener method a click calls.
 */
package pl.wp.pocztao2.ui.cells;

import android.view.View;

import pl.wp.pocztao2.R;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.elements.CellElementImageButton;
import pl.wp.tools.components.elements.CellElementText;

public abstract class CellAttachmentListHeaderBase extends ACell {

    public interface onAttachmentListButtonActionListener {

        void onListButtonClick();

        void onGridButtonClick();
    }

    abstract public int getButtonId();

    abstract public void handleButtonClick(onAttachmentListButtonActionListener clickListener);

    /**
     * getButtonId is called from this constructor before subclass fields are initialised, so
     * implementations must return a constant. With a null listener, clicks do nothing.
     */
    public CellAttachmentListHeaderBase(final String title, final onAttachmentListButtonActionListener buttonListener) {
        addElements(new CellElementText(R.id.cell_title, title));
        addElements(
                new CellElementImageButton(getButtonId(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonListener != null)
                            handleButtonClick(buttonListener);
                    }
                })
        );
    }
}
