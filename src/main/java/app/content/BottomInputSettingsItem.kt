package app.content

/**
 * Defaults give a range of 0 to 9 starting at 0; nothing here checks that min ≤ default ≤ max.
 */
data class BottomInputSettingsItem(
    val min: Int = 0,
    val max: Int = 9,
    val default: Int = 0
)
