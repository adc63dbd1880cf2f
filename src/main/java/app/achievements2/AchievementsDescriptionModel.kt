/*
 * Epoxy row model that shows an optional resource-backed text in the achievements info description
 * layout. Epoxy inflates the layout from getDefaultLayout, DescriptionHolder builds the view
 * binding from it, and bind writes description into descriptionView.
 */
package app.achievements2

import com.airbnb.epoxy.EpoxyModelWithHolder
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui2.setUiText
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterAchievementsInfoDescriptionBinding

abstract class AchievementsDescriptionModel : EpoxyModelWithHolder<AchievementsDescriptionModel.DescriptionHolder>() {

    @JvmField
    var description: UiText.Resource? = null

    override fun getDefaultLayout() = R.layout.v_adapter_achievements_info_description

    override fun bind(holder: DescriptionHolder) {
        // A null description makes bind do nothing, so descriptionView is left as it was.
        description?.let { text ->
            holder.binding.descriptionView.setUiText(text)
        }
    }


    class DescriptionHolder : ViewBindingHolder<VAdapterAchievementsInfoDescriptionBinding>(VAdapterAchievementsInfoDescriptionBinding::bind)

}
