/*
 * Epoxy model for a single header line: bind writes textStyle into the title view through
 * setUiText. textStyle is lateinit and must be set before binding, or bind throws.
 */
package app.achievements

import app.base.UiText
import com.veltelio.uniwell.R
import app.epoxy.ViewBindingHolder
import app.ui.binding.CardTextBinding
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AchievementHeaderModel : EpoxyModelWithHolder<AchievementHeaderModel.HeaderHolder>() {

    lateinit var textStyle: UiText

    override fun getDefaultLayout(): Int = R.layout.raw_achievement_header

    override fun bind(holder: HeaderHolder) {
        holder.binding.titleText.setUiText(textStyle)
    }

    class HeaderHolder : ViewBindingHolder<CardTextBinding>(CardTextBinding::bind)
}
