package app.ui.epoxy

import com.airbnb.epoxy.z_2
import com.veltelio.uniwell.R
import databinding.VAdapterSelectorDayTitleBinding
import app.epoxy.ViewBindingHolder

/**
 * Only supplies the layout and the holder; it binds no data.
 */
abstract class SelectorDayTitleModel :
	z_2<SelectorDayTitleModel.SelectorDayTitleHolder>() {

	override fun j(): Int = R.layout.v_adapter_selector_day_title

	class SelectorDayTitleHolder :
		ViewBindingHolder<VAdapterSelectorDayTitleBinding>(VAdapterSelectorDayTitleBinding::bind)
}
