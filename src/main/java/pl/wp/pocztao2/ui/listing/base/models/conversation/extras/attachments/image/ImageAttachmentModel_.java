/*
 * Epoxy model for an image attachment shown as a conversation extra. It inflates
 * item_message_attachment_image and creates an empty Holder per view. The item() and imageLoader()
 * setters each call onMutation() before storing, which in Epoxy blocks edits to a model already
 * attached to a controller. The bind lifecycle notifies the bound listener after the superclass
 * binds, and notifies the unbound listener after the superclass unbinds. equals and hashCode
 * combine the superclass result, which listeners are set, item and imageLoader. A loader that is
 * not equal to the previous one therefore makes Epoxy rebind the view even when the item is
 * unchanged.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.image;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.utils.image.ImageLoader;

public class ImageAttachmentModel_ extends ImageAttachmentModel implements GeneratedModel<ImageAttachmentModel.Holder> {
  /**
   * Called by handlePostBind with this model, the holder and the adapter position when not null.
   */
  public OnModelBoundListener<ImageAttachmentModel_, ImageAttachmentModel.Holder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ImageAttachmentModel_, ImageAttachmentModel.Holder> onUnbindListener_epoxyGeneratedModel;
  /**
   * The visibility listeners are not invoked by this class; they count only in equals and
   * hashCode, by presence.
   */
  public OnModelVisibilityStateChangedListener<ImageAttachmentModel_, ImageAttachmentModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ImageAttachmentModel_, ImageAttachmentModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public ImageAttachmentModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The parent is ignored; the holder's views are taken from the inflated layout when Epoxy
    // binds it.
    return new ImageAttachmentModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_message_attachment_image;
  }

  @Override
  public void handlePostBind(ImageAttachmentModel.Holder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * Calls super.id, because id on this class overrides it and would recurse without end.
   */
  public ImageAttachmentModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Takes any number of sizes, including none, and passes the array to the superclass without
   * calling onMutation() first.
   */
  public ImageAttachmentModel_ sizes(Number... sizes) {
    super.id(sizes);
    return this;
  }

  public ImageAttachmentModel_ imageLoader(ImageLoader imageLoader) {
    onMutation();
    // Stored here and compared in equals, so replacing the loader with one whose equals fails
    // marks the model as changed.
    this.imageLoader = imageLoader;
    return this;
  }

  public ImageAttachmentModel_ item(ImageAttachmentConversationExtra item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public void unbind(ImageAttachmentModel.Holder holder) {
    // Base teardown runs before the listener, which therefore sees the holder after the superclass
    // has unbound it.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ImageAttachmentModel_)) return false;
    if (!super.equals(o)) return false;
    ImageAttachmentModel_ that = (ImageAttachmentModel_) o;
    // Listeners only count by whether they are set.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // The null-safe check means two models with no loader are equal on this field; null against a
    // non-null loader is not.
    if (imageLoader != null ? !imageLoader.equals(that.imageLoader) : that.imageLoader != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A set listener adds 1 and an unset one adds 0, mirroring equals; with superclass hash h and
    // all four listeners set, these steps give h*31^4 + 31^3 + 31^2 + 31 + 1.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    // A null loader adds 0, so two models without a loader hash alike when the other fields match.
    result = 31 * result + (imageLoader != null ? imageLoader.hashCode() : 0);
    return result;
  }


  @Override
  public String toString() {
    // The superclass text is appended after this class's item and imageLoader, outside the braces.
    return "ImageAttachmentModel_{" +
        "item=" + item +
        ", imageLoader=" + imageLoader +
        "}" + super.toString();
  }

  /**
   * Deliberately empty: nothing happens before the superclass binds.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ImageAttachmentModel.Holder object,
      int position) {
  }
}
