/*
 * Concrete Epoxy model for the bottom navigation spacer: it makes an empty holder, renders
 * R.layout.cell_bottom_spacing and forwards bind and unbind to optional listeners. Epoxy calls
 * createNewHolder, then handlePreBind and handlePostBind around binding, and unbind when the view
 * is recycled. Epoxy's list diffing relies on equals and hashCode, so the two must stay in step.
 */
package pl.wp.pocztao2.ui.customcomponents.epoxy

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import pl.wp.pocztao2.R

open class `NavigationAwareEpoxyController$BottomNavigationSpacingModel_` :
  NavigationAwareEpoxyController.BottomNavigationSpacingModel(), GeneratedModel<NavigationAwareEpoxyController.BottomNavigationSpacingModel.Holder> {
  /**
   * Listener slots; equals and hashCode only look at whether each one is set, never at which
   * instance it holds.
   */
  private var onBind_epoxyGeneratedModel: OnModelBoundListener<`NavigationAwareEpoxyController$BottomNavigationSpacingModel_`,
      NavigationAwareEpoxyController.BottomNavigationSpacingModel.Holder>? = null
  private var onUnbind_epoxyGeneratedModel: OnModelUnboundListener<`NavigationAwareEpoxyController$BottomNavigationSpacingModel_`,
      NavigationAwareEpoxyController.BottomNavigationSpacingModel.Holder>? = null
  private var onVisibilityStateChanged_epoxyGeneratedModel: OnModelVisibilityStateChangedListener<`NavigationAwareEpoxyController$BottomNavigationSpacingModel_`,
      NavigationAwareEpoxyController.BottomNavigationSpacingModel.Holder>? = null
  private var onVisibilityChanged_epoxyGeneratedModel: OnModelVisibilityChangedListener<`NavigationAwareEpoxyController$BottomNavigationSpacingModel_`,
      NavigationAwareEpoxyController.BottomNavigationSpacingModel.Holder>? = null

  /**
   * This holder declares no members of its own, so parent goes unused.
   */
  protected override fun createNewHolder(parent: android.view.ViewParent): NavigationAwareEpoxyController.BottomNavigationSpacingModel.Holder {
    return Holder()
  }

  /**
   * Nothing to prepare before binding, as the model carries no bound data.
   */
  override fun handlePreBind(holder: EpoxyViewHolder,
      objectToBind: NavigationAwareEpoxyController.BottomNavigationSpacingModel.Holder, position: Int) {
  }

  override fun handlePostBind(objectToBind: NavigationAwareEpoxyController.BottomNavigationSpacingModel.Holder,
      position: Int) {
    // Runs after the model is bound and passes the adapter position; a null listener skips it.
    onBind_epoxyGeneratedModel?.onModelBound(this, objectToBind, position)
  }

  /**
   * Overridden only to narrow the return type, so id calls chain on this subtype.
   */
  override fun id(id: Long): `NavigationAwareEpoxyController$BottomNavigationSpacingModel_` {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): `NavigationAwareEpoxyController$BottomNavigationSpacingModel_` {
    super.id(key)
    return this
  }

  override fun unbind(holder: NavigationAwareEpoxyController.BottomNavigationSpacingModel.Holder) {
    super.unbind(holder)
    // The listener runs only after the base unbind has finished.
    onUnbind_epoxyGeneratedModel?.onModelUnbound(this, holder)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is `NavigationAwareEpoxyController$BottomNavigationSpacingModel_`) {
      return false
    }
    // The base comparison covers shared state such as the id before the listener checks run.
    if (!super.equals(other)) {
      return false
    }
    if ((onBind_epoxyGeneratedModel == null) != (other.onBind_epoxyGeneratedModel == null)) {
      return false
    }
    if ((onUnbind_epoxyGeneratedModel == null) != (other.onUnbind_epoxyGeneratedModel == null)) {
      return false
    }
    if ((onVisibilityStateChanged_epoxyGeneratedModel == null) != (other.onVisibilityStateChanged_epoxyGeneratedModel == null)) {
      return false
    }
    return (onVisibilityChanged_epoxyGeneratedModel == null) == (other.onVisibilityChanged_epoxyGeneratedModel == null)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Example: with only the bind listener set and base hash h, the result is 923521*h + 29791 (31
    // cubed), wrapping on Int overflow.
    result = 31 * result + if (onBind_epoxyGeneratedModel != null) 1 else 0
    result = 31 * result + if (onUnbind_epoxyGeneratedModel != null) 1 else 0
    result = 31 * result + if (onVisibilityStateChanged_epoxyGeneratedModel != null) 1 else 0
    result = 31 * result + if (onVisibilityChanged_epoxyGeneratedModel != null) 1 else 0
    return result
  }

  override fun toString(): String {
    return "NavigationAwareEpoxyController\$BottomNavigationSpacingModel_{}" + super.toString()
  }

  /**
   * Layout used when no other layout is set on the model.
   */
  override fun getDefaultLayout(): Int {
    return R.layout.cell_bottom_spacing
  }
}
