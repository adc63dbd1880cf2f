/*
 * Epoxy model base for a day selector's title row. It supplies only the layout and a view-binding
 * holder, with no data of its own.
 */
package app.ui.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import databinding.VAdapterSelectorDayTitleBinding
import app.epoxy.ViewBindingHolder

abstract class SelectorDayTitleModel :
	EpoxyModelWithHolder<SelectorDayTitleModel.SelectorDayTitleHolder>() {

	override fun getDefaultLayout(): Int = R.layout.v_adapter_selector_day_title

	class SelectorDayTitleHolder :
		ViewBindingHolder<VAdapterSelectorDayTitleBinding>(VAdapterSelectorDayTitleBinding::bind)
}
