/*
 * Concrete Epoxy model for the toolbar spacer placed above each list, built like the bottom spacer
 * model: an empty holder, the R.layout.cell_toolbar_spacing layout, and optional bind and unbind
 * listeners. Epoxy asks it for a holder, binds it, calls handlePostBind and later unbind. Its diff
 * uses equals and hashCode to decide whether the model changed.
 */
package pl.wp.pocztao2.ui.customcomponents.epoxy

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import pl.wp.pocztao2.R

open class `NavigationAwareEpoxyController$ToolbarSpacingModel_` :
  NavigationAwareEpoxyController.ToolbarSpacingModel(), GeneratedModel<NavigationAwareEpoxyController.ToolbarSpacingModel.Holder> {
  /**
   * Only the presence of these listeners counts for equality and hashing, so swapping one listener
   * for another leaves the model equal.
   */
  private var onBind_epoxyGeneratedModel: OnModelBoundListener<`NavigationAwareEpoxyController$ToolbarSpacingModel_`,
      NavigationAwareEpoxyController.ToolbarSpacingModel.Holder>? = null
  private var onUnbind_epoxyGeneratedModel: OnModelUnboundListener<`NavigationAwareEpoxyController$ToolbarSpacingModel_`,
      NavigationAwareEpoxyController.ToolbarSpacingModel.Holder>? = null
  private var onVisibilityStateChanged_epoxyGeneratedModel: OnModelVisibilityStateChangedListener<`NavigationAwareEpoxyController$ToolbarSpacingModel_`,
      NavigationAwareEpoxyController.ToolbarSpacingModel.Holder>? = null
  private var onVisibilityChanged_epoxyGeneratedModel: OnModelVisibilityChangedListener<`NavigationAwareEpoxyController$ToolbarSpacingModel_`,
      NavigationAwareEpoxyController.ToolbarSpacingModel.Holder>? = null

  /**
   * Returns a fresh holder each time; parent is ignored.
   */
  protected override fun createNewHolder(parent: android.view.ViewParent): NavigationAwareEpoxyController.ToolbarSpacingModel.Holder {
    return Holder()
  }

  /**
   * Left empty because the model binds no data of its own.
   */
  override fun handlePreBind(holder: EpoxyViewHolder,
      objectToBind: NavigationAwareEpoxyController.ToolbarSpacingModel.Holder, position: Int) {
  }

  override fun handlePostBind(objectToBind: NavigationAwareEpoxyController.ToolbarSpacingModel.Holder,
      position: Int) {
    // Reports the bound position to the bind listener if one is set.
    onBind_epoxyGeneratedModel?.onModelBound(this, objectToBind, position)
  }

  /**
   * Narrows the return type so id can be chained on this model.
   */
  override fun id(id: Long): `NavigationAwareEpoxyController$ToolbarSpacingModel_` {
    super.id(id)
    return this
  }

  /**
   * The controller's fixed string id enters here, and the base class turns it into the model's id.
   */
  override fun id(key: CharSequence?): `NavigationAwareEpoxyController$ToolbarSpacingModel_` {
    super.id(key)
    return this
  }

  override fun unbind(holder: NavigationAwareEpoxyController.ToolbarSpacingModel.Holder) {
    super.unbind(holder)
    // The unbind listener fires only after the base unbind completes.
    onUnbind_epoxyGeneratedModel?.onModelUnbound(this, holder)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is `NavigationAwareEpoxyController$ToolbarSpacingModel_`) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    // If one model has this listener and the other does not, the models are unequal.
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
    result = 31 * result + if (onBind_epoxyGeneratedModel != null) 1 else 0
    result = 31 * result + if (onUnbind_epoxyGeneratedModel != null) 1 else 0
    result = 31 * result + if (onVisibilityStateChanged_epoxyGeneratedModel != null) 1 else 0
    // Example: with no listeners set and base hash h, each step multiplies by 31 and adds 0,
    // giving 923521*h.
    result = 31 * result + if (onVisibilityChanged_epoxyGeneratedModel != null) 1 else 0
    return result
  }

  override fun toString(): String {
    // The dollar sign is escaped so the name prints literally instead of being read as a string
    // template.
    return "NavigationAwareEpoxyController\$ToolbarSpacingModel_{}" + super.toString()
  }

  override fun getDefaultLayout(): Int {
    return R.layout.cell_toolbar_spacing
  }
}
