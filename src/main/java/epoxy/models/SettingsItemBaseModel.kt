/*
 * Renders a settings row from resource ids and plain values: an icon, a title, an optional
 * subtitle, a current-value label, a navigation icon and a divider. bind shows or hides each part
 * from the model's fields, and row taps go to optionalDelegate. The subclass adds equality,
 * hashing and an unbind that clears the icon and the click listener.
 */
package epoxy.models

import com.veltelio.uniwell.R

import android.view.View
import androidx.core.content.ContextCompat
import app.base.UiText
import binding.SettingsItemBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import delegates.ClickDelegate
import app.epoxy.ViewBindingHolder
import app.ui2.setUiText

abstract class SettingsItemBaseModel : EpoxyModelWithHolder<SettingsItemBaseModel.SettingsItemHolder>() {
    /**
     * Resource ids default to -1. bind treats any id that is not positive as unset and skips the
     * lookup.
     */
    var iconRes: Int = -1

    var titleRes: Int = -1

    var subTitleRes: Int = -1

    var subTitle: String = ""

    var currentValue: UiText = UiText.Simple()

    var showDivider: Boolean = true

    var showNavigationIcon: Boolean = false


    var optionalDelegate: ClickDelegate? = null

    override fun getDefaultLayout(): Int {
        return R.layout.settings_item_layout_2
    }

    override fun bind(holder: SettingsItemHolder) {
        with(holder.binding) {
            val context = rootView.context

            if (iconRes > 0) {
                val icon = ContextCompat.getDrawable(context, iconRes)
                holder.binding.icon.setImageDrawable(icon)
            }

            if (titleRes > 0) {
                holder.binding.titleView.text = context.getString(titleRes)
            }

            // The subtitle shows when either source is present. With subTitleRes -1 and subTitle "
            // " it stays hidden, because a blank string does not count.
            if (subTitleRes > 0 || subTitle.isNotBlank()) {
                holder.binding.subtitleView.visibility = View.VISIBLE
            } else {
                holder.binding.subtitleView.visibility = View.GONE
            }

            // A positive subTitleRes wins over the plain subTitle string when both are set.
            if (subTitleRes > 0) {
                holder.binding.subtitleView.text = context.getString(subTitleRes)
            } else {
                holder.binding.subtitleView.text = subTitle
            }

            holder.binding.currentValueView.setUiText(currentValue)
            // The label is filled first and then hidden when the value is empty, so no empty gap
            // takes up space in the row.
            if (!currentValue.isEmpty()) {
                holder.binding.currentValueView.visibility = View.VISIBLE
            } else {
                holder.binding.currentValueView.visibility = View.GONE
            }

            rootView.setOnClickListener { optionalDelegate?.invoke() }

            navigationIcon.visibility = if (showNavigationIcon) View.VISIBLE else View.GONE

            holder.binding.dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE

        }
    }

    class SettingsItemHolder : ViewBindingHolder<SettingsItemBinding>(SettingsItemBinding::bind)
}
