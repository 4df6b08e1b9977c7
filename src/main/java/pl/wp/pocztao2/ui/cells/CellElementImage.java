package pl.wp.pocztao2.ui.cells;

import android.view.View;
import android.widget.ImageView;

import io.reactivex.disposables.Disposable;

import pl.wp.pocztao2.extensions.view.ViewExtensionsKt;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.scriptorium.Scriptorium;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.AXdViewHolder;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.elements.ACellElement;

/**
 * Image element bound into a recycled cell. It shows either a placeholder resource or an image
 * loaded by URL, with an optional progress view hidden once loading finishes.
 */
public class CellElementImage extends ACellElement {

	/** URL path to image. */
	public String imageUrl;

	/** Click listener. */
	public View.OnClickListener clickListener;

	/** ID of the progress bar component. */
	public int progressId = -1;

	/** Resource ID of background */
	public int placeholderResId;

	/** Is it local file or remote url */
	public boolean fromLocalFile;

	public final ImageLoader imageLoader;

	/** Disposable for image loading task cancellation */
	public Disposable loadDisposable;


	/**
	 * Constructor.
	 *
	 * @param id ID of the image component.
	 * @param imageLoading image loading service
	 */
	public CellElementImage(final int id, final ImageLoader imageLoading) {
		super(id);
		imageLoader = imageLoading;
	}

	/**
	 * Constructor.
	 *  @param id ID of the image component.
	 * @param image URL path to image.
	 * @param imageLoading image loading service
	 */
	public CellElementImage(final int id, final String image, final ImageLoader imageLoading) {
		this(id, imageLoading);
		// A URL image uses no placeholder. A null URL passed here shows nothing, because the
		// placeholder branch needs a positive id.
		this.placeholderResId = 0;
		this.imageUrl = image;
	}

	/**
	 * Constructor.
	 * @param id ID of the image component.
	 * @param image URL path to image.
	 * @param imageLoading image loading service
	 */
	public CellElementImage(final int id, final String image, boolean isLocalFile, final ImageLoader imageLoading) {
		this(id, imageLoading);
		this.placeholderResId = 0;
		this.imageUrl = image;
		this.fromLocalFile = isLocalFile;
	}

	/**
	 * Constructor.
	 *
	 * @param id ID of the image component.
	 * @param placeholderResId ID of background image resource used for placeholder.
	 * @param imageLoading image loading service
	 */
	public CellElementImage(final int id, final int placeholderResId, final ImageLoader imageLoading) {
		this(id, imageLoading);
		this.placeholderResId = placeholderResId;
		this.imageUrl = null;
	}

	@Override
	public View bindElement(final View convertView, final AXdViewHolder holder, final IRefreshable data) {
		ImageView view = null;
		View progressElement = null;

		// A wrong view type is logged with the id in hex, and null is returned before any listener
		// or image is set.
		try {

			// FIND BY ID
			view = (ImageView)findElement(convertView, holder, resId);

			// IF NEED TO SHOW PROGRESS ELEMENT
			if (progressId > 0) {

				// FIND PROGRESS ELEMENT
				progressElement = findElement(convertView, holder, progressId);

				if (progressElement != null) {

					progressElement.setVisibility(View.VISIBLE);
					progressElement.bringToFront();
					// PROGRESS ELEMENT NOW VISIBLE AND WILL BE HIDDEN WHEN ELEMENT LOADED
				}
			}

		} catch (ClassCastException ex) {
			Scriptorium.logDebugWithThrowable(CellElementImage.class.getSimpleName(),
					"Invalid element type! ImageView expected for element R.id." + Integer.toHexString(resId), ex);
			return null;
		}

		// IF IMAGE VIEW NOT FOUND
		if (view == null) {
			Scriptorium.logDebug(CellElementImage.class.getSimpleName(),
					"Missing element! ImageView expected for element R.id." + Integer.toHexString(resId));
			return null;
		}

		// IF NEED TO ADD CLICK LISTENER
		if (clickListener != null) {
			view.setOnClickListener(clickListener);
		}

		// The placeholder is used only when there is no URL. An empty URL with no placeholder sets
		// nothing, so the view keeps its current image.
		if ((imageUrl == null) && (placeholderResId > 0)) {
			view.setImageResource(placeholderResId);
		} else if (imageUrl != null && !imageUrl.isEmpty()) {
			// Clear previous image
			view.setImageResource(android.R.color.transparent);
			// Load image by url
			final View finalProgressElement = progressElement;
			View finalProgressElement1 = finalProgressElement;
			// Local files are loaded without caching; remote URLs are cached.
			final boolean cache = !fromLocalFile;
			loadDisposable = imageLoader.load(imageUrl, view, fromLocalFile, createParams(cache))
					.subscribe(
							() -> {if (finalProgressElement1 != null) ViewExtensionsKt.hide(finalProgressElement1); },
							e -> {
								if (finalProgressElement1 != null) ViewExtensionsKt.hide(finalProgressElement1);
								ScriptoriumExtensions.logThrowable(e);
							}
					);
		}
		// Ties the current load to the view, so it is disposed when the view detaches.
		ViewExtensionsKt.disposeOnDetach(view, loadDisposable);
		return view;
	}

	public final ImageLoader.AdditionalParams createParams(Boolean cache) {
		return new ImageLoader.AdditionalParams(cache, null,
				null, null, ImageLoader.Transformation.CENTER_FIT);
	}

	/**
	 * Set onClickListener of the view object.
	 *
	 * @param listener Click listener.
	 * @return Returns self for method chain.
	 */
	public CellElementImage setClickListener(final View.OnClickListener listener) {
		this.clickListener = listener;
		return this;
	}

	/**
	 * Set ID of the progress component.
	 *
	 * @param progressId ID of the progress component.
	 * @return Returns self for method chain.
	 */
	public CellElementImage setProgressId(final int progressId) {
		this.progressId = progressId;
		return this;
	}
}
