package app.ui.epoxy

import com.airbnb.epoxy.F_2
import com.airbnb.epoxy.t_2
import com.airbnb.epoxy.y_2
import app.ui.epoxy.InfoBannerModelBase.InfoBannerHolder

class InfoBannerModel : InfoBannerModelBase(),
	F_2<InfoBannerHolder> {
	override fun c(controller: t_2) {
		controller.addInternal(this)
		d(controller)
	}

	override fun t(
		percentVisibleHeight: Float,
		percentVisibleWidth: Float,
		extraValue: Int,
		extraValue1: Int,
		holder: InfoBannerHolder,
	) {
	}

	override fun B(holder: InfoBannerHolder) {
	}

	override fun v(holder: InfoBannerHolder) {
		// Dropping the listener stops a recycled view from calling the callback of a model that is
		// no longer shown.
		holder.binding.text.setOnClickListener(null)
	}

	/**
	 * Reports a model that was changed during the bind call.
	 */
	override fun a(position: Int, holder: InfoBannerHolder) {
		w(
			position,
			"The model was changed during the bind call.")
	}

	override fun b(position: Int, holder: InfoBannerHolder) {
		w(
			position,
			"The model was changed between being added to the controller and being bound.")
	}

	override fun u(
		visibilityState: Int,
		holder: InfoBannerHolder,
	) {
	}

	override fun y(): InfoBannerHolder = InfoBannerHolder()

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is InfoBannerModel) return false
		if (!super.equals(other)) return false

		// Compares only whether a callback is present, since lambdas cannot be compared
		// meaningfully; swapping one callback for another keeps the models equal.
		if (onBannerClick == null != (other.onBannerClick == null)) return false

		return true
	}

	/**
	 * Mirrors equals: only the callback's presence feeds the hash.
	 */
	override fun hashCode(): Int =
		(super.hashCode() * 28629151 + (if (onBannerClick != null) 1 else 0))

	override fun m(id: Long): y_2<InfoBannerHolder> {
		super.m(id)

		return this
	}

	override fun toString() =
		"InfoBannerEpoxyModel_{}" + super.toString()
}
