/*
 * Shows a "show more messages" row for a message group. The label holds the group's message count,
 * read once in the constructor. A tap on the main wrapper sends this cell to the callback's
 * onCellClick, which can reach the group through getGroup.
 */
package pl.wp.pocztao2.ui.cells;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;
import pl.wp.pocztao2.ui.message.cells.GroupCell;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.elements.CellElementText;

public class CellMessageShowMore extends ACell {

    public final CellMessage.CellMailCallback callback;

    public final GroupCell group;

    public CellMessageShowMore(final GroupCell group, final IMessage message, final CellMessage.CellMailCallback callback) {
        super();
        setData(message);

        this.callback = callback;
        this.group = group;

        // The count is fixed when the cell is created; later changes to the group's messages do
        // not update the label.
        final String showMoreString = "Pokaż " + group.getMessages().size() + " wiadomości";
        addElements(new CellElementText(R.id.cell_message_show_more, showMoreString));
    }

    @Override
    public int getType() {
        return R.layout.cell_message_show_more_messages;
    }

    private void onShowMoreClick(final View v) {
        callback.onCellClick(this);
    }

    @Override
    public View bindView(View v, LayoutInflater inflater, IRefreshable refreshable) {
        v = super.bindView(v, inflater, refreshable);

        final LinearLayout mainWrapper = v.findViewById(R.id.cell_message_main_wrapper);
        mainWrapper.setOnClickListener(this::onShowMoreClick);

        return v;
    }

    public GroupCell getGroup() {
        return group;
    }
}
