package pl.wp.pocztao2.ui.cells;

import android.view.View;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState;
import pl.wp.tools.components.AXdViewHolder;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.elements.ACellElement;

/**
 * Shows either the "marked to send" marker or the error button for an outbox draft, never both.
 * Nothing is changed unless both views are found.
 */
public final class CellElementOutboxMarker extends ACellElement {

	/** Click listener for button action on cell element. */
	public View.OnClickListener clickListener;

	public DraftState draftState;

	public int buttonId;

	/**
	 * Public constructor.
	 *
	 * @param id ID of component.
	 */
	public CellElementOutboxMarker(int id, int buttonId, DraftState draftState, boolean invert) {
		super(id);

		this.draftState = draftState;
		this.buttonId = buttonId;
	}

	/**
	 * Returns an marker instance.
	 * @param cellElementId ID of component.
	 * @return Returns new instance of the class.
	 */
	public static CellElementOutboxMarker createMarker(int cellElementId, int buttonId, DraftState draftState) {
		return new CellElementOutboxMarker(cellElementId, buttonId, draftState, false);
	}

	/**
	 * Returns an marker instance with alternative appearance.
	 *
	 * @param cellElementId ID of component.
	 * @return Returns new instance of the class.
	 */
	public static CellElementOutboxMarker createAlternateMarker(int cellElementId, int buttonId, DraftState draftState) {
		return new CellElementOutboxMarker(cellElementId, buttonId, draftState, true);
	}

	@Override
	public View bindElement(final View convertView, final AXdViewHolder holder, final IRefreshable data) {

		//  getting mark View
		View view = findElement(convertView, holder, resId);

		//  getting errorMarker button view
		View viewErrorMarker = findElement(convertView, holder, buttonId);
		if (view != null && viewErrorMarker != null) {
			// setting on click listener
			viewErrorMarker.setOnClickListener(this.clickListener);
			view.setBackgroundResource(R.color.transparent);
			// error marker is shown for failed, blocked or not syncable drafts
			if (!draftState.isSendFailed() && !draftState.isBlocked() && draftState.isSyncable()) {
				// setting marker visible if draft is marked to send
				if (draftState.getUserActionsState().isMarkedToSend()) {
					view.setVisibility(View.VISIBLE);
					viewErrorMarker.setVisibility(View.GONE);
				} else {
					view.setVisibility(View.GONE);
					viewErrorMarker.setVisibility(View.GONE);
				}
			} else {
				view.setVisibility(View.GONE);
				viewErrorMarker.setVisibility(View.VISIBLE);
			}

		}
		return convertView;
	}

	/**
	 * Set onClickListener of the view object.
	 *
	 * @param listener Click listener.
	 * @return Returns self for method chain.
	 */
	public CellElementOutboxMarker setClickListener(final View.OnClickListener listener) {
		this.clickListener = listener;
		return this;
	}
}
