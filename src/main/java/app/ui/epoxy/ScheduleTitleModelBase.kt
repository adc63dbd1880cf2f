/*
 * Base Epoxy model that shows titleText in the schedule title view. titleText is lateinit, so it
 * must be set before bind runs, or binding throws.
 */
package app.ui.epoxy

import app.base.UiText
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import databinding.VAdapterScheduleTitleBinding
import app.epoxy.ViewBindingHolder
import app.ui2.setUiText

abstract class ScheduleTitleModelBase : EpoxyModelWithHolder<ScheduleTitleModelBase.ScheduleTitleHolder>() {
	lateinit var titleText: UiText

	override fun bind(holder: ScheduleTitleHolder) {
		holder.binding.titleView.setUiText(titleText)
	}

	override fun getDefaultLayout(): Int = R.layout.v_adapter_schedule_title

	class ScheduleTitleHolder
		: ViewBindingHolder<VAdapterScheduleTitleBinding>(VAdapterScheduleTitleBinding::bind)
}
