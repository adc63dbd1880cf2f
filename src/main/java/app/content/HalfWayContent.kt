/*
 * Half-way screen content made of two condition images, a title, a subtitle, a mutable grid list,
 * an additional section and a more-text string. The nested additional section holds its own title,
 * condition name and string map. Both classes print conditionName through ConditionName.
 */
package app.content

import app.monetization2.ConditionName

data class HalfWayContent(
    val backImage: ConditionImage,
    val frontImage: ConditionImage,
    val title: String,
    val subtitle: String,
    val grid: ArrayList<GridItem>,
    val additional: HalfwayAdditional,
    val moreText: String
) {
    data class HalfwayAdditional(
        val title: String,
        val conditionName: String,
        val values: Map<String, String>
    ) {
        /**
         * Prints conditionName wrapped in ConditionName rather than as the bare string.
         */
        override fun toString(): String {
            return "HalfwayAdditional(title=$title, conditionName=${ConditionName(conditionName)}, values=$values)"
        }
    }

    /**
     * Relies on HalfwayAdditional's own toString for the additional field.
     */
    override fun toString(): String {
        return "HalfWayContent(backImage=$backImage, frontImage=$frontImage, title=$title, subtitle=$subtitle, grid=$grid, additional=$additional, moreText=$moreText)"
    }

}
