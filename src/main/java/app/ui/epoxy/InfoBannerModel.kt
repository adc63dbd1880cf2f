/*
 * Epoxy model for the info banner, adding change validation and a chainable click setter on top of
 * InfoBannerModelBase. Setters call onMutation before they assign. The pre-bind and post-bind
 * hooks check that the model was not altered after it was added to a controller or while it was
 * being bound. unbind clears the click listener that the base bind sets.
 */
package app.ui.epoxy

import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import app.ui.epoxy.InfoBannerModelBase.InfoBannerHolder

class InfoBannerModel : InfoBannerModelBase(),
	GeneratedModel<InfoBannerHolder> {
	/**
	 * Adds the model, then registers it for Epoxy's debug validation of later changes.
	 */
	override fun addTo(controller: EpoxyController) {
		super.addTo(controller)
		addWithDebugValidation(controller)
	}

	override fun onVisibilityChanged(
		percentVisibleHeight: Float,
		percentVisibleWidth: Float,
		extraValue: Int,
		extraValue1: Int,
		holder: InfoBannerHolder,
	) {
	}

	override fun onViewAttachedToWindow(holder: InfoBannerHolder) {
	}

	override fun unbind(holder: InfoBannerHolder) {
		holder.binding.text.setOnClickListener(null)
	}

	override fun handlePostBind(holder: InfoBannerHolder, position: Int) {
		validateStateHasNotChangedSinceAdded(
			"The model was changed during the bind call.",
			position)
	}

	override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: InfoBannerHolder, position: Int) {
		validateStateHasNotChangedSinceAdded(
			"The model was changed between being added to the controller and being bound.",
			position)
	}

	override fun onVisibilityStateChanged(
		visibilityState: Int,
		holder: InfoBannerHolder,
	) {
	}

	override fun id(key: CharSequence?): InfoBannerModel {
		super.id(key)
		return this
	}

	/**
	 * onMutation runs before the field changes, so Epoxy can flag edits made after the model was
	 * added.
	 */
	fun onBannerClick(onBannerClick: (() -> Unit)?): InfoBannerModel {
		onMutation()
		this.onBannerClick = onBannerClick
		return this
	}

	override fun createNewHolder(parent: android.view.ViewParent): InfoBannerHolder = InfoBannerHolder()

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is InfoBannerModel) return false
		if (!super.equals(other)) return false

		// Compares only whether each side has a click callback, not the lambdas themselves, since
		// lambdas compare by identity. hashCode follows the same rule by adding 1 when a callback
		// is set.
		if (onBannerClick == null != (other.onBannerClick == null)) return false

		return true
	}

	override fun hashCode(): Int =
		(super.hashCode() * 28629151 + (if (onBannerClick != null) 1 else 0))

	override fun id(id: Long): EpoxyModel<InfoBannerHolder> {
		super.id(id)

		return this
	}

	override fun toString() =
		"InfoBannerEpoxyModel_{}" + super.toString()
}
