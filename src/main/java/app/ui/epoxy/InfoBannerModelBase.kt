/*
 * Base Epoxy model for a banner view. bind attaches a ClickHandler of kind 0, which invokes
 * onBannerClick, if set, when the text is tapped.
 */
package app.ui.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import databinding.VAdapterInfoBannerBinding
import app.epoxy.ViewBindingHolder

abstract class InfoBannerModelBase : EpoxyModelWithHolder<InfoBannerModelBase.InfoBannerHolder>() {
	var onBannerClick: (() -> Unit)? = null

	override fun bind(holder: InfoBannerHolder) {
		holder.binding.text.setOnClickListener(ClickHandler(this, 0))
	}

	override fun getDefaultLayout(): Int = R.layout.v_adapter_info_banner

	class InfoBannerHolder
		: ViewBindingHolder<VAdapterInfoBannerBinding>(VAdapterInfoBannerBinding::bind)
}
