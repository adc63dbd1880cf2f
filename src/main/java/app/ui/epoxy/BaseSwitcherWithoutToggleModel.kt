/*
 * Displays a title-only row using the switcher-without-toggle layout; it sets no listeners and
 * holds no state besides the title.
 */
package app.ui.epoxy

import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwitcherWithoutToggleBinding

abstract class BaseSwitcherWithoutToggleModel :
    EpoxyModelWithHolder<BaseSwitcherWithoutToggleModel.SwitcherWithoutToggleHolder>() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so a title
     * must be set before bind.
     */
    @EpoxyAttribute
    lateinit var title: UiText.Simple

    override fun getDefaultLayout(): Int {
        return R.layout.v_adapter_switcher_without_toggle
    }

    override fun bind(holder: SwitcherWithoutToggleHolder) {
        holder.binding.switcherNameView.setUiText(title)
    }

    class SwitcherWithoutToggleHolder :
        ViewBindingHolder<VAdapterSwitcherWithoutToggleBinding>(VAdapterSwitcherWithoutToggleBinding::bind)
}
