/*
 * Epoxy model for one file attachment shown as an extra under a conversation row, inflating
 * item_file_attachment_conversation_extra into an empty Holder. Content goes in through item(),
 * which calls onMutation() so that, in Epoxy, an attached model cannot be changed. After binding,
 * handlePostBind notifies the bound listener with the position. unbind lets the superclass release
 * the holder before it notifies the unbound listener. Diffing rebinds the view only when the
 * superclass state, item, or which listeners are present differ, since listener identity is not
 * compared.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pl.wp.pocztao2.R;

/**
 * Adds four optional listeners to FileAttachmentModel. Equality and hash cover the superclass
 * state, which listeners are set and item.
 */
public class FileAttachmentModel_ extends FileAttachmentModel implements GeneratedModel<FileAttachmentModel.Holder> {
  /**
   * Invoked from handlePostBind with this model, the holder and the adapter position when it is
   * not null.
   */
  public OnModelBoundListener<FileAttachmentModel_, FileAttachmentModel.Holder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<FileAttachmentModel_, FileAttachmentModel.Holder> onUnbindListener_epoxyGeneratedModel;
  /**
   * Neither visibility listener is called in this class; each affects only equals and hashCode, by
   * whether it is null.
   */
  public OnModelVisibilityStateChangedListener<FileAttachmentModel_, FileAttachmentModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<FileAttachmentModel_, FileAttachmentModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public FileAttachmentModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used; Epoxy fills the holder's views when it binds the inflated
    // layout.
    return new FileAttachmentModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_file_attachment_conversation_extra;
  }

  @Override
  public void handlePostBind(FileAttachmentModel.Holder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * Calls super.id, because id on this class overrides it and would recurse without end.
   */
  public FileAttachmentModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Forwards to the superclass without calling onMutation() first, unlike item.
   */
  public FileAttachmentModel_ text(CharSequence text) {
    super.id(text);
    return this;
  }

  /**
   * Stores into item, the field that equals and hashCode compare.
   */
  public FileAttachmentModel_ item(FileAttachmentConversationExtra item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public void unbind(FileAttachmentModel.Holder holder) {
    // The superclass unbinds first, so the listener receives a holder the base model has already
    // torn down.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FileAttachmentModel_)) return false;
    if (!super.equals(o)) return false;
    FileAttachmentModel_ that = (FileAttachmentModel_) o;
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
    // Two null items are equal; a null item against a non-null one makes the models unequal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, so models that equals treats as the same also hash
    // the same; with superclass hash h and no listeners, the result before item is h*31^4.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null item adds 0, matching equals, which treats two null items as equal.
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }


  @Override
  public String toString() {
    // Only item is printed from this class; the superclass's own text follows the closing brace.
    return "FileAttachmentModel_{" +
        "item=" + item +
        "}" + super.toString();
  }

  /**
   * Deliberately empty: no work runs before the superclass binds.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, FileAttachmentModel.Holder object,
      int position) {
  }
}
