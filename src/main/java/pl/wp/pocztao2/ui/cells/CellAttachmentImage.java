/*
 * Builds a single-image cell for an attachment. A non-empty sized thumbnail is loaded into
 * cell_image, along with whether it is a local file. Otherwise a placeholder drawable is shown.
 */
package pl.wp.pocztao2.ui.cells;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.tools.components.cells.ACell;

public class CellAttachmentImage extends ACell {

	public CellAttachmentImage(final Attachment data, final ImageLoader imageLoadingService) {
		setData(data);

		if (Utils.isNotNullOrEmpty(data.generateSizedThumbnail())) {
			addElements(new CellElementImage(R.id.cell_image, data.generateSizedThumbnail(), data.isFromLocalFile(),
					imageLoadingService));
		} else {
			addElements(new CellElementImage(R.id.cell_image, R.drawable.placeholder, imageLoadingService));
		}
	}

	@Override
	public int getType() {
		return R.layout.cell_attachment_image;
	}
}
