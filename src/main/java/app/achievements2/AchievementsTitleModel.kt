/*
 * Epoxy row model for the achievements info title layout; bind writes the optional resource-backed
 * title into titleView through setUiText, and TitleHolder supplies the view binding for the row.
 */
package app.achievements2

import com.airbnb.epoxy.EpoxyModelWithHolder
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui2.setUiText
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterAchievementsInfoTitleBinding

abstract class AchievementsTitleModel : EpoxyModelWithHolder<AchievementsTitleModel.TitleHolder>() {

    @JvmField
    var title: UiText.Resource? = null

    override fun getDefaultLayout(): Int = R.layout.v_adapter_achievements_info_title

    override fun bind(holder: TitleHolder) {
        // With title null, bind does nothing.
        title?.let { text ->
            holder.binding.titleView.setUiText(text)
        }
    }


    class TitleHolder : ViewBindingHolder<VAdapterAchievementsInfoTitleBinding>(VAdapterAchievementsInfoTitleBinding::bind)

}
