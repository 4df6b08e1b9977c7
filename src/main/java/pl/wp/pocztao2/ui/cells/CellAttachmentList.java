/*
 * Builds a list row for one attachment with its name, a human-readable size and a preview image.
 * The image loads the file URL when either the thumbnail URL or the file URL is set, and shows a
 * placeholder otherwise. When the raw thumbnail URL is null or at most one character long, binding
 * also inserts a CellAttachment card into the wrapper, tagged so the next bind can find and remove
 * it.
 */
package pl.wp.pocztao2.ui.cells;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.elements.CellElementGroup;
import pl.wp.tools.components.elements.CellElementText;

public class CellAttachmentList extends ACell {

	public final Attachment attachment;

	public CellAttachmentList(final Attachment data, final ImageLoader imageLoadingService) {
		this.attachment = data;
		setData(data);
		addElements(new CellElementText(R.id.cell_text_title, data.getName()));
		addElements(new CellElementText(R.id.cell_text_subtitle, formatSize(data.getSize())));

		// The image loads getFileUrl even when only the thumbnail URL made hasPreview true.
		if (hasPreview(data)) {
			addElements(
					new CellElementImage(R.id.cell_image, data.getFileUrl(), imageLoadingService)
			);
			addElements(new CellElementGroup(R.id.cell_attachment_wrapper).setVisibility(View.INVISIBLE));
		} else {
			addElements(new CellElementImage(R.id.cell_image, R.drawable.placeholder, imageLoadingService));
		}
	}

	@Override
	public int getType() {
		return R.layout.cell_attachment_list;
	}

	@Override
	public View bindView(final View convertView, final LayoutInflater inflater, final IRefreshable data) {
		final View ret = super.bindView(convertView, inflater, data);
		// Uses the same cut-off as the grid cell: a URL of 0 or 1 characters, or null, gets the
		// card.
		if (attachment.getRawThumbnailUrl() == null || attachment.getRawThumbnailUrl().length() <= 1) {
			ViewGroup cellWarapper = (ViewGroup) ret.findViewById(R.id.cell_attachment_wrapper);
			// A recycled row drops the attachment view of its earlier bind; the title and subtitle stay.
			cellWarapper.removeView(cellWarapper.findViewWithTag(CellAttachment.class));
			cellWarapper.setVisibility(View.VISIBLE);
			CellAttachment cellAttachment = new CellAttachment(attachment);
			View viewAttachment = cellAttachment.createView(inflater, null, null);
			// Tagging the card with the class object lets the next bind find it with
			// findViewWithTag and remove it.
			viewAttachment.setTag(CellAttachment.class);
			cellWarapper.addView(viewAttachment);
		}
		return ret;
	}

	/**
	 * For example, 1536 gives digitGroups 1 (1536 is about 1024 to the power 1.06, truncated to
	 * 1), then 1536 / 1024 = 1.5, so the result is "1.5 kB". An input of 500 gives "500 B". Zero
	 * or negative sizes return "0" with no unit.
	 */
	public final String formatSize(double size) {

		if (size <= 0) {
			return "0";
		}

		final String[] units = {"B", "kB", "MB", "GB", "TB"};
		int digitGroups = (int) ( Math.log10(size) / Math.log10(1024) );
		final double size1024 = size / Math.pow(1024, digitGroups);
		return new DecimalFormat("#,##0.#").format(size1024) + " " + units[ digitGroups ];
	}

	public final boolean hasPreview(Attachment data) {
		// Depending on preview type:
		return Utils.isNotNullOrEmpty(data.getRawThumbnailUrl())
				|| Utils.isNotNullOrEmpty(data.getFileUrl());
	}
}
