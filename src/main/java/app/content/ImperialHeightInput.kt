/*
 * An imperial height range with separate feet and inches settings, and a toString that prints a
 * fixed custom label.
 */
package app.content

data class ImperialHeightInput(val feetItem: BottomInputSettingsItem,
                                                val inchesItem: BottomInputSettingsItem) {
    override fun toString(): String {
        return "BottomHeightInputSettingsImperial(feetItem=$feetItem, inchesItem=$inchesItem)"
    }
}
