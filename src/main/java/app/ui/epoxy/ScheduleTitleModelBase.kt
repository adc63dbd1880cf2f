package app.ui.epoxy

import app.base.UiText
import com.airbnb.epoxy.z_2
import com.veltelio.uniwell.R
import databinding.VAdapterScheduleTitleBinding
import app.epoxy.ViewBindingHolder
import extensions.setUiText

abstract class ScheduleTitleModelBase : z_2<ScheduleTitleModelBase.ScheduleTitleHolder>() {
	/**
	 * Must be set before binding, or reading it throws UninitializedPropertyAccessException.
	 */
	lateinit var titleText: UiText

	override fun f(holder: ScheduleTitleHolder) {
		holder.binding.titleView.setUiText(titleText)
	}

	override fun j(): Int = R.layout.v_adapter_schedule_title

	class ScheduleTitleHolder
		: ViewBindingHolder<VAdapterScheduleTitleBinding>(VAdapterScheduleTitleBinding::bind)
}
