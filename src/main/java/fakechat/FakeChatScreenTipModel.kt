/*
 * One chat tip; id stays null unless the caller sets it.
 */
package fakechat

data class FakeChatScreenTipModel(
    val id: Int? = null,
    val textRes: Int,
    val emoji: String,
    val analyticsValue: String
)
