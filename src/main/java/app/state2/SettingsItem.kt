/*
 * Sealed item type for a settings list, covering dividers, a help label and option rows with icon,
 * title and optional subtitle and value.
 */
package app.state2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.base.UiText

sealed class SettingsItem{
    data object Divider:SettingsItem()

    data class OptionItem(
        val id:Int,
        @DrawableRes val iconRes:Int,
        @StringRes val titleRes:Int,
        @StringRes val subTitleRes:Int = -1,
        val subTitle:String = "",
        val value:UiText = UiText.Simple(),
        val showNavigationIcon:Boolean = true

    ):SettingsItem(){

    }

    data object RiskUserHelpLabel:SettingsItem()
}
